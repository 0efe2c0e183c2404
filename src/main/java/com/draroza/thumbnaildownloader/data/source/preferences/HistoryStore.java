/*
 * History storage type that declares no methods; HistoryPrefs implements it.
 */
package com.draroza.thumbnaildownloader.data.source.preferences;

public interface HistoryStore {
}
