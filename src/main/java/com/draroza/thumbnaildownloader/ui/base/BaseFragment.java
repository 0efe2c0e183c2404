/*
 * Resolves the view model in onCreate from the activity's ViewModelProvider, using BaseActivity's
 * reflective lookup. A BaseFragment<ItemViewModel> inside ItemActivity therefore receives the same
 * instance that the activity holds.
 */
package com.draroza.thumbnaildownloader.ui.base;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;

import com.draroza.thumbnaildownloader.viewmodel.ViewModelFactory;

import dagger.android.support.DaggerFragment;

/**
 * An injected fragment. Its view model is its activity's, so both screens share one state.
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends DaggerFragment {

    /**
     * Package-private, so FragmentFactoryInjector, in the same package, can assign it directly.
     */
    ViewModelFactory viewModelFactory;

    protected VM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here, which holds because the fragment is attached by the
        // time onCreate runs.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(BaseActivity.<VM>viewModelClass(getClass()));
    }
}
