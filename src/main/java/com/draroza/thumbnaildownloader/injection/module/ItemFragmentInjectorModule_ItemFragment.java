/*
 * This holder cannot be instantiated and only scopes the interface. Dagger creates the
 * ItemFragment subcomponent through its nested AndroidInjector.Builder.
 */
package com.draroza.thumbnaildownloader.injection.module;

import com.draroza.thumbnaildownloader.ui.item.ItemFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects each ItemFragment.
 */
public abstract class ItemFragmentInjectorModule_ItemFragment {
  private ItemFragmentInjectorModule_ItemFragment() {}

  public interface ItemFragmentSubcomponent extends AndroidInjector<ItemFragment> {
    abstract class Builder extends AndroidInjector.Builder<ItemFragment> {}
  }
}
