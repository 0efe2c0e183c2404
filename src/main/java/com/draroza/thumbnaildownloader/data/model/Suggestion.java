/*
 * Search suggestion entry whose text and added time are what SuggestionDaoImpl writes to the
 * database; the pinned flag is not written there.
 */
package com.draroza.thumbnaildownloader.data.model;

public class Suggestion {

    private String text = "";

    private boolean pinned;

    private long addedTime;

    public Suggestion() {

    }

    public Suggestion(String text, boolean pinned) {
        this.text = text;
        this.pinned = pinned;
        // Epoch milliseconds; the database orders and evicts suggestions by this value.
        this.addedTime = System.currentTimeMillis();
    }

    public String getText() {
        return text;
    }

    public boolean isPinned() {
        return pinned;
    }

    public long getAddedTime() {
        return addedTime;
    }
}
