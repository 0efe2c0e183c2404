/*
 * Gives each screen activity its view model during onCreate. The VM class is read by reflection
 * from the subclass's declared superclass, and ViewModelProviders returns the same instance when
 * the activity is recreated.
 */
package com.draroza.thumbnaildownloader.ui.base;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;

import com.draroza.thumbnaildownloader.viewmodel.ViewModelFactory;

import dagger.android.support.DaggerAppCompatActivity;

import java.lang.reflect.ParameterizedType;

/**
 * An injected activity whose view model, of the class given as VM, comes from the injected
 * ViewModelFactory.
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends DaggerAppCompatActivity {

    /**
     * Package-private, so ActivityFactoryInjector, in the same package, can assign it directly.
     */
    ViewModelFactory viewModelFactory;

    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first because DaggerAppCompatActivity injects there, and that
        // injection assigns viewModelFactory before this line reads it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(viewModelClass(getClass()));
    }

    /**
     * The VM type argument of the screen class, read from its generic superclass.
     */
    @SuppressWarnings("unchecked")
    static <VM> Class<VM> viewModelClass(Class<?> screenClass) {
        // Works only when screenClass directly extends the base with a concrete type argument. For
        // example, ItemActivity extends BaseActivity<ItemViewModel> gives ItemViewModel.class. A
        // further subclass makes the ParameterizedType cast throw.
        return (Class<VM>) ((ParameterizedType) screenClass.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
