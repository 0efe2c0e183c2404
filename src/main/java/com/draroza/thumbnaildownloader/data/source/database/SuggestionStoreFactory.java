package com.draroza.thumbnaildownloader.data.source.database;

import android.content.Context;

public final class SuggestionStoreFactory implements a.b.c_2 {
  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<String> nameProvider;

  public SuggestionStoreFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public Object b() {
    return createStore();
  }

  public static SuggestionStoreFactory create(javax.a.a_2<Context> contextProvider,
      javax.a.a_2<String> nameProvider) {
    return new SuggestionStoreFactory(contextProvider, nameProvider);
  }

  /**
   * Calls both providers and returns a new SuggestionStoreImpl on every call. Different names open
   * separate database files, each with its own suggestions.
   */
  public SuggestionStoreImpl createStore() {
    return new SuggestionStoreImpl(contextProvider.b(), nameProvider.b());
  }
}
