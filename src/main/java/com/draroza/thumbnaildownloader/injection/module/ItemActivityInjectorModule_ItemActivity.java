/*
 * The private constructor keeps this holder from being instantiated. The nested Builder, an
 * AndroidInjector.Builder, is what Dagger uses to create the subcomponent for an ItemActivity.
 */
package com.draroza.thumbnaildownloader.injection.module;

import com.draroza.thumbnaildownloader.ui.item.ItemActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects each ItemActivity.
 */
public abstract class ItemActivityInjectorModule_ItemActivity {
  private ItemActivityInjectorModule_ItemActivity() {}

  public interface ItemActivitySubcomponent extends AndroidInjector<ItemActivity> {
    abstract class Builder extends AndroidInjector.Builder<ItemActivity> {}
  }
}
