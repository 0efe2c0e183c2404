/*
 * Forwards video searches and remote suggestions to the remote source, keeps local suggestions in
 * the suggestion store, and queues thumbnail downloads with Android's DownloadManager. An
 * in-memory map from download id to URL, filled on enqueue and trimmed by removeDownload, answers
 * isDownloaded, so that state lasts only as long as this instance.
 */
package com.draroza.thumbnaildownloader.data.source;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.draroza.thumbnaildownloader.data.model.SearchResponse;
import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.data.source.database.SuggestionStore;
import com.draroza.thumbnaildownloader.data.source.preferences.HistoryStore;
import com.draroza.thumbnaildownloader.data.source.remote.VideoRemoteDataSource;
import com.draroza.thumbnaildownloader.util.FileNameUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSourceImpl implements DataSource {

    private final VideoRemoteDataSource remoteSource;

    private final HistoryStore historyStore;

    private final SuggestionStore suggestionStore;

    private Context context;

    private Map<Long, String> downloadIdToUrl = new HashMap<>();

    public DataSourceImpl(VideoRemoteDataSource remoteSource,
                          HistoryStore historyStore,
                          SuggestionStore suggestionStore,
                          Context context) {

        this.remoteSource = remoteSource;
        this.historyStore = historyStore;
        this.suggestionStore = suggestionStore;
        this.context = context;
    }

    /**
     * Wraps the store read in fromCallable, so nothing is queried until subscription and each new
     * subscriber runs a fresh query.
     */
    @Override
    public Observable<List<String>> getSuggestions() {
        return Observable.fromCallable(LoadSuggestionsCallable.create(suggestionStore));
    }

    @Override
    public Observable<SearchResponse> getPopularVideos(String pageToken) {
        return remoteSource.getPopularVideos(pageToken);
    }

    @Override
    public Observable<SearchResponse> searchVideosPage(String query, String pageToken) {
        return remoteSource.searchVideos(query, pageToken);
    }

    /**
     * Removing an id that is not in the map does nothing; if the same URL was queued twice,
     * isDownloaded stays true until both ids are removed.
     */
    @Override
    public void removeDownload(long downloadId) {
        downloadIdToUrl.remove(downloadId);
    }

    @Override
    public Observable<List<Suggestion>> getRemoteSuggestions(String query) {
        return remoteSource.getSuggestions(query);
    }

    @Override
    public void downloadThumbnail(String url, String title) {
        // The file name is toSafeFileName's result plus ".jpg", used both as the notification
        // title and as the saved file's name.
        String fileName = FileNameUtils.toSafeFileName(title) + ".jpg";

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Wi-Fi or mobile data but no roaming; the download notifies on completion and is saved
        // into the public Downloads directory.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // If the download service is unavailable, the request is dropped and the URL is not
        // recorded.
        if (downloadManager != null) {
            long id = downloadManager.enqueue(request);
            downloadIdToUrl.put(id, url);
        }
    }

    /**
     * Nothing is written until the returned Completable is subscribed.
     */
    @Override
    public Completable addSuggestion(String query) {
        // Stores query as a suggestion through the lambda given to Completable.fromAction.
        return Completable.fromAction(() -> suggestionStore.addSuggestion(query));
    }

    /**
     * True as soon as the URL is enqueued, before the file finishes.
     */
    @Override
    public boolean isDownloaded(String url) {
        return downloadIdToUrl.containsValue(url);
    }
}
