/*
 * Sorts a failed request's Throwable into one of two ErrorType values that screens turn into a
 * message. Only the exception's type is checked.
 */
package com.draroza.thumbnaildownloader.util;

import java.io.IOException;

/**
 * Sorts the errors of a request into the kinds that the screens tell apart.
 */
public final class ErrorMapper {

    public enum ErrorType {
        CONNECTION_ERROR,
        DEFAULT_ERROR
    }

    /**
     * A request that could not reach the server or read its answer is a connection error; an error
     * answer of the server, or anything else, is the default one.
     */
    public static ErrorType mapError(Throwable throwable) {
        // null is not an instance of IOException, so it maps to DEFAULT_ERROR.
        return throwable instanceof IOException ? ErrorType.CONNECTION_ERROR : ErrorType.DEFAULT_ERROR;
    }
}
