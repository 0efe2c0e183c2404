package com.draroza.thumbnaildownloader.data.source.remote;

import com.draroza.thumbnaildownloader.data.model.SearchResponse;
import com.draroza.thumbnaildownloader.data.model.Suggestion;

import io.reactivex.Observable;

import java.util.List;

/**
 * The remote services: the video API and the suggestion service.
 */
public interface VideoRemoteDataSource {

    /**
     * Fetches a page of the most popular videos.
     * @param pageToken token of the page to fetch, null for the first page
     */
    Observable<SearchResponse> getPopularVideos(String pageToken);

    /**
     * Fetches a page of the videos that match the query.
     * @param pageToken token of the page to fetch, null for the first page
     */
    Observable<SearchResponse> searchVideos(String query, String pageToken);

    /**
     * Fetches the suggestion service's completions of the query, all unpinned.
     */
    Observable<List<Suggestion>> getSuggestions(String query);
}
