/*
 * Always supplies the name suggestions.db. create() hands out one shared instance, so every caller
 * gets the same factory.
 */
package com.draroza.thumbnaildownloader.injection;

import dagger.internal.Factory;

/**
 * Provides the file name of the suggestions database.
 */
public final class DatabaseNameProvider implements Factory<String> {
  private static final DatabaseNameProvider INSTANCE = new DatabaseNameProvider();

  @Override
  public String get() {
    return "suggestions.db";
  }

  public static DatabaseNameProvider create() {
    return INSTANCE;
  }
}
