/*
 * Contract the rest of the app uses for video searches, suggestions and thumbnail downloads,
 * returning RxJava streams for work that may be asynchronous.
 */
package com.draroza.thumbnaildownloader.data.source;

import io.reactivex.Completable;
import io.reactivex.Observable;

import com.draroza.thumbnaildownloader.data.model.SearchResponse;
import com.draroza.thumbnaildownloader.data.model.Suggestion;

import java.util.List;

public interface DataSource {

    /**
     * Fetches suggestions from local source.
     * @return published List of Strings
     */
    Observable<List<String>> getSuggestions();

    /**
     * In DataSourceImpl the pageToken is passed straight through to the remote source.
     */
    Observable<SearchResponse> getPopularVideos(String pageToken);

    Observable<SearchResponse> searchVideosPage(String query, String pageToken);

    void removeDownload(long downloadId);

    Observable<List<Suggestion>> getRemoteSuggestions(String query);

    void downloadThumbnail(String url, String title);

    Completable addSuggestion(String query);

    /**
     * Reports whether a thumbnail URL has been queued for download.
     */
    boolean isDownloaded(String url);
}
