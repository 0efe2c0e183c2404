/*
 * Stores search suggestions through a Room DAO and reads them back oldest first.
 */
package com.draroza.thumbnaildownloader.data.source.database;

import android.content.Context;

import com.draroza.thumbnaildownloader.data.model.Suggestion;

import java.util.List;

public class SuggestionStoreImpl implements SuggestionStore {

    private final SuggestionDao dao;

    public SuggestionStoreImpl(Context context, String databaseName) {
        // Builds a Room database with the given name on each construction and keeps only its DAO.
        dao = android.arch.persistence.room.Room.databaseBuilder(context, MainDataBase.class, databaseName).build().suggestionDao();
    }

    @Override
    public List<String> getSuggestions() {
        return dao.getSuggestions();
    }


    // Keeps at most 100 suggestions by dropping the oldest one first.
    @Override
    public void addSuggestion(String text) {
        // With 100 rows stored, the oldest is deleted first even when text is already present and
        // the insert would only replace its own row.
        if (dao.count() < 100) {
            dao.insert(new Suggestion(text, true));
        } else {
            dao.deleteOldest();
            dao.insert(new Suggestion(text, true));
        }
    }
}
