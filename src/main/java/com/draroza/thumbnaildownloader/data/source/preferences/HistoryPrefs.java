/*
 * Opens a private SharedPreferences file with the given name as the backing for HistoryStore.
 */
package com.draroza.thumbnaildownloader.data.source.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class HistoryPrefs implements HistoryStore {

    private final SharedPreferences preferences;

    private final String historyKey = "history";

    /**
     * Package-private, so instances come from HistoryPrefsFactory or other code in this package.
     */
    HistoryPrefs(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }


}
