package com.draroza.thumbnaildownloader.data.source;

import com.draroza.thumbnaildownloader.data.source.database.SuggestionStore;

import java.util.concurrent.Callable;

/**
 * Raw Callable that returns dao.getSuggestions(), a List of String, each time it is called.
 */
final class LoadSuggestionsCallable implements Callable {

    private final SuggestionStore dao;

    private LoadSuggestionsCallable(SuggestionStore dao) {
        this.dao = dao;
    }

    static Callable create(SuggestionStore dao) {
        return new LoadSuggestionsCallable(dao);
    }

    @Override
    public Object call() {
        return dao.getSuggestions();
    }
}
