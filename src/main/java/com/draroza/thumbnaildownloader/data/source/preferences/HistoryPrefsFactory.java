package com.draroza.thumbnaildownloader.data.source.preferences;

import android.content.Context;

public final class HistoryPrefsFactory implements a.b.c_2 {
  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<String> nameProvider;

  public HistoryPrefsFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public Object b() {
    return createHistoryPrefs();
  }

  public static HistoryPrefsFactory create(javax.a.a_2<Context> contextProvider, javax.a.a_2<String> nameProvider) {
    return new HistoryPrefsFactory(contextProvider, nameProvider);
  }

  /**
   * Calls both providers on every call and returns a new HistoryPrefs each time. The name decides
   * which preferences file is opened.
   */
  public HistoryPrefs createHistoryPrefs() {
    return new HistoryPrefs(contextProvider.b(), nameProvider.b());
  }
}
