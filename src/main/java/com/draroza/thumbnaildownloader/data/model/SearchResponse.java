/*
 * Holds one page of video search results as parsed by Gson: the listed video items plus the token
 * for requesting the following page.
 */
package com.draroza.thumbnaildownloader.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    @SerializedName("nextPageToken")
    private String nextPageToken;

    @SerializedName("items")
    private List<VideoItem> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<VideoItem> getItems() {
        return items;
    }
}
