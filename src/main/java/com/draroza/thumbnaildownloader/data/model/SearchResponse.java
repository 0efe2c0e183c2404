package com.draroza.thumbnaildownloader.data.model;

import java.util.List;

public class SearchResponse {

    /**
     * Token for the next page of results. Pass it to searchVideosPage to continue.
     */
    @com.google.gson.a.c_2(a = "nextPageToken")
    private String nextPageToken;

    @com.google.gson.a.c_2(a = "items")
    private List<VideoItem> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<VideoItem> getItems() {
        return items;
    }
}
