package com.draroza.thumbnaildownloader.data.source;

import android.content.Context;

import com.draroza.thumbnaildownloader.data.source.database.SuggestionStore;
import com.draroza.thumbnaildownloader.data.source.preferences.HistoryStore;
import com.draroza.thumbnaildownloader.data.source.remote.VideoRemoteDataSource;

/**
 * Builds a DataSourceImpl from four providers.
 */
public final class DataSourceFactory implements a.b.c_2 {
  private final javax.a.a_2<VideoRemoteDataSource> remoteProvider;

  private final javax.a.a_2<HistoryStore> historyProvider;

  private final javax.a.a_2<SuggestionStore> suggestionProvider;

  private final javax.a.a_2<Context> contextProvider;

  public DataSourceFactory(javax.a.a_2<VideoRemoteDataSource> remoteProvider,
      javax.a.a_2<HistoryStore> historyProvider, javax.a.a_2<SuggestionStore> suggestionProvider,
      javax.a.a_2<Context> contextProvider) {
    this.remoteProvider = remoteProvider;
    this.historyProvider = historyProvider;
    this.suggestionProvider = suggestionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object b() {
    // b() is declared to return Object, so callers need to cast the result to DataSourceImpl.
    return createDataSource();
  }

  public static DataSourceFactory create(javax.a.a_2<VideoRemoteDataSource> remoteProvider,
      javax.a.a_2<HistoryStore> historyProvider, javax.a.a_2<SuggestionStore> suggestionProvider,
      javax.a.a_2<Context> contextProvider) {
    return new DataSourceFactory(remoteProvider, historyProvider, suggestionProvider, contextProvider);
  }

  /**
   * Each call fetches all four providers and builds a new DataSourceImpl. The argument order must
   * match the constructor: remote, history, suggestion store, context.
   */
  public DataSourceImpl createDataSource() {
    return new DataSourceImpl(remoteProvider.b(), historyProvider.b(), suggestionProvider.b(), contextProvider.b());
  }
}
