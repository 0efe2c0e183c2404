/*
 * Adapts a SuggestionStore read into a Callable so DataSourceImpl can hand it to
 * Observable.fromCallable and defer the query until subscription.
 */
package com.draroza.thumbnaildownloader.data.source;

import com.draroza.thumbnaildownloader.data.source.database.SuggestionStore;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable that returns dao.getSuggestions() each time it is called.
 */
final class LoadSuggestionsCallable implements Callable<List<String>> {

    private final SuggestionStore dao;

    private LoadSuggestionsCallable(SuggestionStore dao) {
        this.dao = dao;
    }

    /**
     * The private constructor makes this the only way to build one.
     */
    static Callable<List<String>> create(SuggestionStore dao) {
        return new LoadSuggestionsCallable(dao);
    }

    @Override
    public List<String> call() {
        return dao.getSuggestions();
    }
}
