/*
 * Static setters that the binding classes call to push values into a RecyclerView, a
 * SwipeRefreshLayout and an ImageView. Glide loads each image asynchronously, tied to the view's
 * context.
 */
package com.draroza.thumbnaildownloader.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.draroza.thumbnaildownloader.data.model.VideoItem;
import com.draroza.thumbnaildownloader.ui.base.adapter.VideoAdapter;

import java.util.List;

/**
 * What the bindings call to put their values into views.
 */
public final class BindingAdapters {

    /**
     * Hands the list to the RecyclerView's VideoAdapter. A null list, given while there is no view
     * model, leaves the adapter as it is.
     */
    public static void setItems(RecyclerView recyclerView, List<VideoItem> items, boolean showFooter) {
        // The cast assumes a VideoAdapter, so any other adapter type throws ClassCastException. A
        // RecyclerView with no adapter yet is simply skipped.
        VideoAdapter adapter = (VideoAdapter) recyclerView.getAdapter();
        if (adapter != null && items != null) {
            adapter.setItems(items, showFooter);
        }
    }

    public static void setRefreshing(SwipeRefreshLayout refreshLayout, boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Loads the image at url into the view, fading it in with the project's cross-fade.
     */
    public static void loadImage(ImageView imageView, String url) {
        // Each call builds a new cross-fade factory, so the transition it caches is not shared
        // between loads.
        Glide.with(imageView.getContext())
                .load(url)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().build()))
                .into(imageView);
    }
}
