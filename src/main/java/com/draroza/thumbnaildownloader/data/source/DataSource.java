package com.draroza.thumbnaildownloader.data.source;

import b.a.b_2;
import b.a.l;

import com.draroza.thumbnaildownloader.data.model.SearchResponse;
import com.draroza.thumbnaildownloader.data.model.Suggestion;

import java.util.List;

public interface DataSource {

    /**
     * Fetches suggestions from local source.
     * @return published List of Strings
     */
    l<List<String>> getSuggestions();

    l<SearchResponse> searchVideos(String query);

    /**
     * Continues a search from a page token taken from an earlier SearchResponse.
     */
    l<SearchResponse> searchVideosPage(String query, String pageToken);

    /**
     * Stops tracking the given download id.
     */
    void removeDownload(long downloadId);

    l<List<Suggestion>> loadItems(String query);

    void downloadThumbnail(String url, String title);

    b_2 getSnippet(String query);

    boolean isDownloaded(String url);
}
