/*
 * Supplies the constant name history. create() never builds a second factory, so all callers share
 * one instance.
 */
package com.draroza.thumbnaildownloader.injection;

import dagger.internal.Factory;

/**
 * Provides the name of the history preferences file.
 */
public final class PrefsNameProvider implements Factory<String> {
  private static final PrefsNameProvider INSTANCE = new PrefsNameProvider();

  @Override
  public String get() {
    return "history";
  }

  public static PrefsNameProvider create() {
    return INSTANCE;
  }
}
