package com.draroza.thumbnaildownloader.ui.search;

import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.ui.base.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Raw consumer that forwards suggestions to a live event. It assumes each value is a
 * List<Suggestion> and that delivery is on the main thread, as loadSuggestions arranges.
 */
final class SuggestionObserver implements Consumer {

    private final SingleLiveEvent liveEvent;

    private SuggestionObserver(SingleLiveEvent liveEvent) {
        this.liveEvent = liveEvent;
    }

    static Consumer of(SingleLiveEvent liveEvent) {
        return new SuggestionObserver(liveEvent);
    }

    @Override
    public void accept(Object o) {
        liveEvent.setValue((List<Suggestion>)o);
    }
}
