/*
 * Base for view models. Subclasses use the DataSource directly, register each subscription through
 * addDisposable, and read strings from the application context, which outlives any activity.
 */
package com.draroza.thumbnaildownloader.ui.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.draroza.thumbnaildownloader.data.source.DataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the data source and the subscriptions of a screen. They are disposed when the view model
 * is cleared.
 */
public abstract class BaseViewModel extends AndroidViewModel {

    protected final DataSource dataSource;

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected BaseViewModel(Application application, DataSource dataSource) {
        super(application);
        this.dataSource = dataSource;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected String getString(int resId) {
        return getApplication().getString(resId);
    }

    @Override
    protected void onCleared() {
        // clear() disposes every registered subscription but leaves the container usable, so a
        // later add still works rather than being disposed at once.
        disposables.clear();
        super.onCleared();
    }
}
