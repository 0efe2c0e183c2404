/*
 * Lets the injection graph build a MainViewModel on demand. create wraps the two providers, and
 * get, through createViewModel, passes what they yield to MainViewModel's package-private
 * constructor. Only code in this package can call that constructor.
 */
package com.draroza.thumbnaildownloader.ui.main;

import android.app.Application;

import com.draroza.thumbnaildownloader.data.source.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MainViewModel. Each get() builds a new instance and reads both providers
 * again.
 */
public final class MainViewModelFactory implements Factory {

    private final Provider<Application> applicationProvider;
    private final Provider<DataSource> repositoryProvider;

    public MainViewModelFactory(Provider<Application> applicationProvider,
                                  Provider<DataSource> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MainViewModelFactory create(Provider<Application> applicationProvider,
                                                Provider<DataSource> repositoryProvider) {
        return new MainViewModelFactory(applicationProvider, repositoryProvider);
    }

    public MainViewModel createViewModel() {
        // The providers are read at each call, not once in the constructor.
        return new MainViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public Object get() {
        return createViewModel();
    }
}
