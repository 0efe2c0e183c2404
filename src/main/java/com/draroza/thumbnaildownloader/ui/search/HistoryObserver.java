package com.draroza.thumbnaildownloader.ui.search;

import com.draroza.thumbnaildownloader.ui.base.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumer that forwards a history list to a live event. It assumes that it runs on the main
 * thread, as loadHistory arranges.
 */
final class HistoryObserver implements Consumer<List<String>> {

    private final SingleLiveEvent<List<String>> liveEvent;

    private HistoryObserver(SingleLiveEvent<List<String>> liveEvent) {
        this.liveEvent = liveEvent;
    }

    static Consumer<List<String>> of(SingleLiveEvent<List<String>> liveEvent) {
        return new HistoryObserver(liveEvent);
    }

    @Override
    public void accept(List<String> history) {
        liveEvent.setValue(history);
    }
}
