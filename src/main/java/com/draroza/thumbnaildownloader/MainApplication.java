package com.draroza.thumbnaildownloader;

import a.a.c_2;

import com.draroza.thumbnaildownloader.data.source.DataSource;
import com.draroza.thumbnaildownloader.injection2.AppComponent;
import com.draroza.thumbnaildownloader.injection2.DaggerAppComponent;
import com.draroza.thumbnaildownloader.viewmodel.ViewModelFactory;

public class MainApplication extends c_2 {
    /**
     * Package-private so MainApplicationInjector, in the same package, can assign it directly.
     */
    DataSource dataSource;

    ViewModelFactory appComponent;

    @Override
    protected a.a.b_2<? extends c_2> a() {
        // The builder takes this application, and the built component then fills this object's
        // fields before being handed back as the return value.
        AppComponent component = DaggerAppComponent.builder().inject(this).build();
        component.inject(this);
        return component;
    }
}
