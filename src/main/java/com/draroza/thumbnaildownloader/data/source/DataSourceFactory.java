/*
 * Builds DataSourceImpl instances for dependency injection, pulling the remote source, history
 * store, suggestion store and Context from injected providers at creation time. get() and
 * createDataSource() both produce a new instance; create() is a static shorthand for the
 * constructor.
 */
package com.draroza.thumbnaildownloader.data.source;

import android.content.Context;

import com.draroza.thumbnaildownloader.data.source.database.SuggestionStore;
import com.draroza.thumbnaildownloader.data.source.preferences.HistoryStore;
import com.draroza.thumbnaildownloader.data.source.remote.VideoRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory {
  private final Provider<VideoRemoteDataSource> remoteProvider;

  private final Provider<HistoryStore> historyProvider;

  private final Provider<SuggestionStore> suggestionProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until createDataSource() runs.
   */
  public DataSourceFactory(Provider<VideoRemoteDataSource> remoteProvider,
      Provider<HistoryStore> historyProvider, Provider<SuggestionStore> suggestionProvider,
      Provider<Context> contextProvider) {
    this.remoteProvider = remoteProvider;
    this.historyProvider = historyProvider;
    this.suggestionProvider = suggestionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // get() is declared to return Object, so callers need to cast the result to DataSourceImpl.
    return createDataSource();
  }

  public static DataSourceFactory create(Provider<VideoRemoteDataSource> remoteProvider,
      Provider<HistoryStore> historyProvider, Provider<SuggestionStore> suggestionProvider,
      Provider<Context> contextProvider) {
    return new DataSourceFactory(remoteProvider, historyProvider, suggestionProvider, contextProvider);
  }

  /**
   * Calls every provider's get() on each invocation, so each DataSourceImpl starts with its own
   * empty download map; whether the dependencies are shared depends on what the providers return.
   */
  public DataSourceImpl createDataSource() {
    return new DataSourceImpl(remoteProvider.get(), historyProvider.get(), suggestionProvider.get(), contextProvider.get());
  }
}
