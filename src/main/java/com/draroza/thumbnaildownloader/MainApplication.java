/*
 * Builds the app's dependency graph. applicationInjector() creates the AppComponent for this
 * application, injects this instance's own fields, then returns the component so DaggerApplication
 * can use it.
 */
package com.draroza.thumbnaildownloader;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import com.draroza.thumbnaildownloader.data.source.DataSource;
import com.draroza.thumbnaildownloader.injection.AppComponent;
import com.draroza.thumbnaildownloader.injection.DaggerAppComponent;
import com.draroza.thumbnaildownloader.viewmodel.ViewModelFactory;

public class MainApplication extends DaggerApplication {
    /**
     * Package-private so that MainApplicationInjector, in the same package, can assign it.
     */
    DataSource dataSource;

    ViewModelFactory viewModelFactory;

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        AppComponent component = DaggerAppComponent.builder().application(this).build();
        component.inject(this);
        return component;
    }
}
