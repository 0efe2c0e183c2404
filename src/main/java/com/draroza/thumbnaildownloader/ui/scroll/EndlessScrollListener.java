/*
 * Watches a RecyclerView laid out by a LinearLayoutManager and calls LoadMoreCallback when a
 * downward scroll gets within VISIBLE_THRESHOLD rows of the end. previousTotal and loading form a
 * latch. When the callback fires, the item count at that moment is remembered, and no further call
 * happens until the count rises above it. reset must be called when a shorter list replaces the
 * current one.
 */
package com.draroza.thumbnaildownloader.ui.scroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for more items when a downward scroll brings the last rows into view. It asks once, then
 * waits until the list has grown before asking again.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many rows may remain below the last visible one when more are asked for.
     */
    private static final int VISIBLE_THRESHOLD = 3;

    private final LinearLayoutManager layoutManager;
    private final LoadMoreCallback callback;

    private int previousTotal = 0;
    private boolean loading = false;

    public EndlessScrollListener(LinearLayoutManager layoutManager, LoadMoreCallback callback) {
        this.layoutManager = layoutManager;
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls, and scroll events with dy of zero, never ask for more.
        if (dy <= 0) return;

        int totalItemCount = layoutManager.getItemCount();
        if (loading && totalItemCount > previousTotal) {
            loading = false;
        }
        // Example: with 21 items and last visible position 18, 18 + 3 = 21 >= 21, so it fires. At
        // position 17 it waits.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            previousTotal = totalItemCount;
            callback.onLoadMore();
        }
    }

    /**
     * Starts over for a list that was cleared.
     */
    public void reset() {
        previousTotal = 0;
        loading = false;
    }

    public interface LoadMoreCallback {
        void onLoadMore();
    }
}
