/*
 * The private constructor blocks instances of the holder. Dagger creates the SearchActivity
 * subcomponent through the nested Builder, an AndroidInjector.Builder.
 */
package com.draroza.thumbnaildownloader.injection.module;

import com.draroza.thumbnaildownloader.ui.search.SearchActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects each SearchActivity.
 */
public abstract class SearchActivityInjectorModule_SearchActivity {
  private SearchActivityInjectorModule_SearchActivity() {}

  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    abstract class Builder extends AndroidInjector.Builder<SearchActivity> {}
  }
}
