/*
 * One search result entry from the JSON, exposing only its snippet of title and thumbnails.
 */
package com.draroza.thumbnaildownloader.data.model;

import com.google.gson.annotations.SerializedName;

public class VideoItem {


    @SerializedName("snippet")
    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }
}
