/*
 * Exposes R.styleable.SuggestionSearchView through AppResources.Styleable, so views read the
 * attribute array from this class rather than from R.
 */
package com.draroza.thumbnaildownloader;

import com.thumbdl12.R;

/**
 * The app's attribute arrays, as the views read them.
 */
public final class AppResources {

    public static final class Styleable {
        /**
         * Index 0 is expandOnFocus.
         */
        public static final int[] SuggestionSearchView = R.styleable.SuggestionSearchView;
    }
}
