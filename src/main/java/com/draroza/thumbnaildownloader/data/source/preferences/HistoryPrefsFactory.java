/*
 * Builds HistoryPrefs instances for dependency injection; since the HistoryPrefs constructor is
 * package-private, this same-package factory can call it on behalf of injection code elsewhere.
 */
package com.draroza.thumbnaildownloader.data.source.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryPrefsFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public HistoryPrefsFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public Object get() {
    return createHistoryPrefs();
  }

  public static HistoryPrefsFactory create(Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new HistoryPrefsFactory(contextProvider, nameProvider);
  }

  /**
   * Reads the Context and preferences file name from the providers on every call and returns a new
   * HistoryPrefs.
   */
  public HistoryPrefs createHistoryPrefs() {
    return new HistoryPrefs(contextProvider.get(), nameProvider.get());
  }
}
