/*
 * Static helpers that assign the package-private dataSource and viewModelFactory fields of a
 * MainApplication. Each one is a single field write with no null check.
 */
package com.draroza.thumbnaildownloader;

import com.draroza.thumbnaildownloader.data.source.DataSource;
import com.draroza.thumbnaildownloader.viewmodel.ViewModelFactory;

public final class MainApplicationInjector {

    public static void injectViewModelFactory(MainApplication instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectDataSource(MainApplication instance,
            DataSource dataSource) {
        instance.dataSource = dataSource;
    }
}
