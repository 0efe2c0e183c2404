package com.draroza.thumbnaildownloader.injection2;

import a.a.c_2;

import android.app.Application;

import com.draroza.thumbnaildownloader.MainApplication;

public interface AppComponent extends a.a.b_2<c_2> {
    void inject(MainApplication mainApplication);

    /**
     * application(...) must be called before build(), or build() throws IllegalStateException.
     */
    interface Builder {
        Builder application(Application app);
        AppComponent build();
    }

}
