/*
 * The private constructor blocks instances. The nested Builder extends AndroidInjector.Builder and
 * is how Dagger creates the subcomponent for a MainActivity.
 */
package com.draroza.thumbnaildownloader.injection.module;

import com.draroza.thumbnaildownloader.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent that injects each MainActivity.
 */
public abstract class MainActivityInjectorModule_MainActivity {
  private MainActivityInjectorModule_MainActivity() {}

  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
