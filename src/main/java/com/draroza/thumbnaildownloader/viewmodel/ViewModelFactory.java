/*
 * Answers ViewModelProvider requests from a map of view-model classes to providers, so one factory
 * builds any registered view model.
 */
package com.draroza.thumbnaildownloader.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates each view model through the provider that the map holds for its class.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The lookup is by exact class. A subclass or an unregistered class finds no provider and
        // throws IllegalArgumentException.
        Provider<ViewModel> provider = providers.get(modelClass);
        if (provider == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        // The unchecked cast holds as long as each map entry's provider builds an instance of its
        // key class.
        return (T) provider.get();
    }
}
