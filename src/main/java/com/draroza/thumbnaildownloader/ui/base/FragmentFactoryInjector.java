/*
 * Must run before BaseFragment.onCreate reads the field. DaggerFragment injects in onAttach, which
 * comes before onCreate.
 */
package com.draroza.thumbnaildownloader.ui.base;

import com.draroza.thumbnaildownloader.viewmodel.ViewModelFactory;

/**
 * Writes straight into BaseFragment's package-private field, so it must stay in the same package
 * as that class.
 */
public final class FragmentFactoryInjector {

    public static void setViewModelFactory(BaseFragment<?> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
