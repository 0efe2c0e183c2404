/*
 * Storage contract for search suggestions: read all texts and add one.
 */
package com.draroza.thumbnaildownloader.data.source.database;

import java.util.List;

public interface SuggestionStore {

    List<String> getSuggestions();

    void addSuggestion(String text);
}
