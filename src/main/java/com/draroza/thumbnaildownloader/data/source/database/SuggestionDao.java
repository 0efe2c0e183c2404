/*
 * Data-access contract for stored search suggestions: list, insert, count and evict the oldest.
 */
package com.draroza.thumbnaildownloader.data.source.database;

import com.draroza.thumbnaildownloader.data.model.Suggestion;

import java.util.List;

public interface SuggestionDao {

    List<String> getSuggestions();

    void insert(Suggestion... suggestions);

    int count();

    void deleteOldest();
}
