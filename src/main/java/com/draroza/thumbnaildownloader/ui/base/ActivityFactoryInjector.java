/*
 * Must be called before the activity's onCreate runs, because BaseActivity.onCreate reads this
 * field to obtain the view model.
 */
package com.draroza.thumbnaildownloader.ui.base;

import com.draroza.thumbnaildownloader.viewmodel.ViewModelFactory;

/**
 * Writes straight into BaseActivity's package-private field, so it must stay in the same package
 * as that class.
 */
public final class ActivityFactoryInjector {

    public static void setViewModelFactory(BaseActivity<?> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
