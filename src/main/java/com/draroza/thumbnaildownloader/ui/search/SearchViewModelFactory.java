/*
 * Builds SearchViewModel instances from providers of the application and the data source. get and
 * createViewModel each build a new view model and read fresh values from both providers on every
 * call.
 */
package com.draroza.thumbnaildownloader.ui.search;

import android.app.Application;

import com.draroza.thumbnaildownloader.data.source.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory {

    private final Provider<Application> applicationProvider;
    private final Provider<DataSource> repositoryProvider;

    public SearchViewModelFactory(Provider<Application> applicationProvider,
                                  Provider<DataSource> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static form of the constructor that keeps the same two providers.
     */
    public static SearchViewModelFactory create(Provider<Application> applicationProvider,
                                                Provider<DataSource> repositoryProvider) {
        return new SearchViewModelFactory(applicationProvider, repositoryProvider);
    }

    public SearchViewModel createViewModel() {
        return new SearchViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public Object get() {
        return createViewModel();
    }
}
