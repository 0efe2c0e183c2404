/*
 * Builds SuggestionStoreImpl instances for dependency injection from an injected Context and
 * database name. Each get() or createStore() call constructs a new store, which builds its own
 * Room database.
 */
package com.draroza.thumbnaildownloader.data.source.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionStoreFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public SuggestionStoreFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public Object get() {
    return createStore();
  }

  public static SuggestionStoreFactory create(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    return new SuggestionStoreFactory(contextProvider, nameProvider);
  }

  /**
   * Providers are resolved here, not in the constructor, so their values are read at each
   * creation.
   */
  public SuggestionStoreImpl createStore() {
    return new SuggestionStoreImpl(contextProvider.get(), nameProvider.get());
  }
}
