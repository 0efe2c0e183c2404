/*
 * This holder cannot be instantiated and only scopes the interface. Dagger builds the
 * SearchFragment subcomponent through its nested AndroidInjector.Builder subclass.
 */
package com.draroza.thumbnaildownloader.injection.module;

import com.draroza.thumbnaildownloader.ui.search.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects each SearchFragment.
 */
public abstract class SearchFragmentInjectorModule_SearchFragment {
  private SearchFragmentInjectorModule_SearchFragment() {}

  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    abstract class Builder extends AndroidInjector.Builder<SearchFragment> {}
  }
}
