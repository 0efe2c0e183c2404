/*
 * Supplies Glide with a transition for each loaded drawable. Images from disk or network get a
 * cross-fade of the configured duration, and images already in memory get none, so they appear at
 * once. The cross-fade is built on first use and then reused by this factory. Builder fixes the
 * duration and passes the flag at its default, false.
 */
package com.draroza.thumbnaildownloader.ui.base;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {

    /**
     * Protected, so callers outside the package and its subclasses go through Builder; its
     * no-argument form passes duration 300.
     */
    protected DrawableCrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    private DrawableCrossFadeTransition resourceTransition;

    private final int duration;

    private final boolean isCrossFadeEnabled;

    /**
     * Built on the first call from the duration and flag given to the constructor, then the same
     * instance is returned on every later call.
     */
    private Transition<Drawable> getResourceTransition() {
        if (resourceTransition == null) {
            resourceTransition = new DrawableCrossFadeTransition(duration, isCrossFadeEnabled);
        }
        return resourceTransition;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Resources served from the memory cache get the shared instance instead of the lazily built one
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.get();
        }
        return getResourceTransition();
    }

    public static class Builder {

        public Builder() {
            this(300);
        }

        public Builder(int durationMillis) {
            this.durationMillis = durationMillis;
        }

        private final int durationMillis;

        private boolean isCrossFadeEnabled;

        public DrawableCrossFadeFactory build() {
            // Each build() returns a new factory with its own transition, which is built lazily on
            // first use.
            return new DrawableCrossFadeFactory(durationMillis, isCrossFadeEnabled);
        }
    }
}
