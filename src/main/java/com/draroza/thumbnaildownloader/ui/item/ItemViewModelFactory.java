/*
 * Builds ItemViewModel from two injected providers. It can call the view model's package-private
 * constructor because it lives in the same package.
 */
package com.draroza.thumbnaildownloader.ui.item;

import android.app.Application;

import com.draroza.thumbnaildownloader.data.source.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ItemViewModel. Each get() builds a new instance and reads both providers
 * again.
 */
public final class ItemViewModelFactory implements Factory {

    private final Provider<Application> applicationProvider;
    private final Provider<DataSource> repositoryProvider;

    public ItemViewModelFactory(Provider<Application> applicationProvider,
                                  Provider<DataSource> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ItemViewModelFactory create(Provider<Application> applicationProvider,
                                                Provider<DataSource> repositoryProvider) {
        return new ItemViewModelFactory(applicationProvider, repositoryProvider);
    }

    /**
     * Asks applicationProvider first, then repositoryProvider. An exception from either one
     * propagates to the caller.
     */
    public ItemViewModel createViewModel() {
        return new ItemViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public Object get() {
        // Returns Object because the class implements the raw Factory type. Callers that need the
        // typed result use createViewModel.
        return createViewModel();
    }
}
