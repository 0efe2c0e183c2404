/*
 * This holder only scopes the interface and cannot be instantiated. Dagger builds the MainFragment
 * subcomponent through its nested AndroidInjector.Builder.
 */
package com.draroza.thumbnaildownloader.injection.module;

import com.draroza.thumbnaildownloader.ui.main.MainFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects each MainFragment.
 */
public abstract class MainFragmentInjectorModule_MainFragment {
  private MainFragmentInjectorModule_MainFragment() {}

  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    abstract class Builder extends AndroidInjector.Builder<MainFragment> {}
  }
}
