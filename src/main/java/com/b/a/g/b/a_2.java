package com.b.a.g.b;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class a_2 implements TransitionFactory<Drawable> {

    /**
     * Protected, so callers outside the package and its subclasses go through a_3; its no-argument
     * form passes size 300.
     */
    protected a_2(int size, boolean useCache) {
        this.a = size;
        this.b = useCache;
    }

    private DrawableCrossFadeTransition c;

    private final int a;

    private final boolean b;

    /**
     * Built on the first call from the size and flag given to the constructor, then the same
     * instance is returned on every later call.
     */
    private Transition<Drawable> a() {
        if (c == null) {
            c = new DrawableCrossFadeTransition(a, b);
        }
        return c;
    }

    @Override
    public Transition<Drawable> build(DataSource strategy, boolean bitmap) {
        // Resources served from the memory cache get the shared instance instead of the lazily built one
        if (strategy == DataSource.MEMORY_CACHE) {
            return NoTransition.get();
        }
        return a();
    }

    public static class a_3 {

        public a_3() {
            this(300);
        }

        public a_3(int size) {
            this.a = size;
        }

        private final int a;

        private boolean b;

        public a_2 a() {
            return new a_2(a, b);
        }
    }
}
