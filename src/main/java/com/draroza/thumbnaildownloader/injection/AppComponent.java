/*
 * Declares the app-wide injector, which injects a DaggerApplication or a MainApplication, and its
 * Builder, which takes the Application before build().
 */
package com.draroza.thumbnaildownloader.injection;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import android.app.Application;

import com.draroza.thumbnaildownloader.MainApplication;

public interface AppComponent extends AndroidInjector<DaggerApplication> {
    /**
     * Java picks this overload for a MainApplication-typed argument.
     */
    void inject(MainApplication mainApplication);

    /**
     * application(...) must be called before build(), or build() throws IllegalStateException.
     */
    interface Builder {
        Builder application(Application app);
        AppComponent build();
    }

}
