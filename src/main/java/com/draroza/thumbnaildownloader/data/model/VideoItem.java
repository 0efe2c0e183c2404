package com.draroza.thumbnaildownloader.data.model;

/**
 * One search result. Only its snippet is read from JSON.
 */
public class VideoItem {


    @com.google.gson.a.c_2(a = "snippet")
    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }
}
