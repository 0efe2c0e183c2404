/*
 * Supplies YoutubeRemoteSource instances to Dagger. get() delegates to provideRemoteSource, and
 * create() gives a new factory that holds no state of its own.
 */
package com.draroza.thumbnaildownloader.data.source.remote;

import dagger.internal.Factory;

public final class YoutubeRemoteProvider implements Factory {

  @Override
  public Object get() {
    return provideRemoteSource();
  }

  public static YoutubeRemoteProvider create() {
    return new YoutubeRemoteProvider();
  }

  /**
   * Returns a new YoutubeRemoteSource on every call, reading the system properties then.
   */
  public YoutubeRemoteSource provideRemoteSource() {
    return new YoutubeRemoteSource();
  }
}
