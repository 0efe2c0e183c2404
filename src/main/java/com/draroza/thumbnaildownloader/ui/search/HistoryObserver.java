package com.draroza.thumbnaildownloader.ui.search;

import com.draroza.thumbnaildownloader.ui.base.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Raw consumer that forwards a history list to a live event. It assumes each value is a
 * List<String> and that it runs on the main thread, as loadHistory arranges.
 */
final class HistoryObserver implements Consumer {

    private final SingleLiveEvent liveEvent;

    private HistoryObserver(SingleLiveEvent liveEvent) {
        this.liveEvent = liveEvent;
    }

    static Consumer of(SingleLiveEvent liveEvent) {
        return new HistoryObserver(liveEvent);
    }

    @Override
    public void accept(Object o) {
        liveEvent.setValue((List<String>)o);
    }
}
