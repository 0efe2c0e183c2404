/*
 * Plain JUnit checks, without the Robolectric runner, of how ErrorMapper classifies exceptions and
 * how FileNameUtils cleans titles into file names.
 */
package com.draroza.thumbnaildownloader.util;

import com.draroza.thumbnaildownloader.util.ErrorMapper.ErrorType;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

import java.net.ConnectException;

import static org.junit.Assert.assertEquals;

public class UtilRulesTest {

    /** A failed connection is a connection error; an HTTP error answer or anything else is the default. */
    @Test
    public void errorTypes() {
        // ConnectException counts as a connection error, as UnknownHostException does in
        // SearchPagingTest.
        assertEquals(ErrorType.CONNECTION_ERROR, ErrorMapper.mapError(new ConnectException("refused")));
        HttpException http = new HttpException(Response.error(500, ResponseBody.create(null, "")));
        // Even an HTTP error answer from the server maps to the default type, not to a connection
        // error.
        assertEquals(ErrorType.DEFAULT_ERROR, ErrorMapper.mapError(http));
        assertEquals(ErrorType.DEFAULT_ERROR, ErrorMapper.mapError(new RuntimeException()));
    }

    /** Separators, reserved and control characters become underscores; surrounding spaces go. */
    @Test
    public void unsafeTitles() {
        // Trace: the two spaces at each end go; slash, backslash, colon, star, question mark,
        // quote, angle brackets, bar and the tab each become one underscore, while the dot stays
        // so .l remains an extension.
        assertEquals("a_b_c_d_e_f_g_h_i_j_k.l",
                FileNameUtils.toSafeFileName("  a/b\\c:d*e?f\"g<h>i|j\tk.l  "));
    }
}
