/*
 * Room database declaration whose only DAO is SuggestionDao.
 */
package com.draroza.thumbnaildownloader.data.source.database;

public abstract class MainDataBase extends android.arch.persistence.room.RoomDatabase {

    abstract SuggestionDao suggestionDao();
}
