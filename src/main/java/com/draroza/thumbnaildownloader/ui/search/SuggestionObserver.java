package com.draroza.thumbnaildownloader.ui.search;

import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.ui.base.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumer that forwards suggestions to a live event. It assumes that delivery is on the main
 * thread, as loadSuggestions arranges.
 */
final class SuggestionObserver implements Consumer<List<Suggestion>> {

    private final SingleLiveEvent<List<Suggestion>> liveEvent;

    private SuggestionObserver(SingleLiveEvent<List<Suggestion>> liveEvent) {
        this.liveEvent = liveEvent;
    }

    static Consumer<List<Suggestion>> of(SingleLiveEvent<List<Suggestion>> liveEvent) {
        return new SuggestionObserver(liveEvent);
    }

    @Override
    public void accept(List<Suggestion> suggestions) {
        liveEvent.setValue(suggestions);
    }
}
