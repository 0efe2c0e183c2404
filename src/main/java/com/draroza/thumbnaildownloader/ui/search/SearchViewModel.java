/*
 * Holds the search state: the current query, the next page token, the list of video items and the
 * flags for loading, refreshing, empty results and further pages. search, submitQuery, reload and
 * loadNextPage all lead into fetchResults. fetchResults queries the data source on an IO thread
 * and applies the page on the main thread. A null nextPageToken means the next response is a first
 * page, so the list is cleared before the new items are added. One-shot events carry errors,
 * opened items, list resets, suggestions and history to the views.
 */
package com.draroza.thumbnaildownloader.ui.search;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.data.model.VideoItem;
import com.draroza.thumbnaildownloader.data.source.DataSource;
import com.draroza.thumbnaildownloader.ui.base.BaseViewModel;
import com.draroza.thumbnaildownloader.ui.base.SingleLiveEvent;
import com.draroza.thumbnaildownloader.util.ErrorMapper;
import com.thumbdl12.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchViewModel extends BaseViewModel {

    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Set only when a page is added to an empty list. search also reads it, so that a search that
     * found nothing is not run again.
     */
    public final ObservableBoolean empty = new ObservableBoolean(false);
    public final ObservableField<String> emptyMessage = new ObservableField<>("");
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableList<VideoItem> items = new ObservableArrayList<>();
    public final ObservableBoolean hasNextPage = new ObservableBoolean();
    final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    final SingleLiveEvent<VideoItem> openItemEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<List<Suggestion>> suggestionsEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<List<String>> historyEvent = new SingleLiveEvent<>();
    private String query = "";
    /**
     * Null means there is no further page, and also that the next fetch starts from the first
     * page.
     */
    private String nextPageToken;
    /**
     * The page request in progress, kept so that a newer request can dispose of it.
     */
    private Disposable fetch;

    SearchViewModel(Application application, DataSource repository) {
        super(application, repository);
    }

    private void appendItems(List<VideoItem> items) {
        // Example: a first page with 0 items sets empty to true and sets the no-results message
        // for the query.
        if (this.items.size() == 0) {
            empty.set(items.isEmpty());
            emptyMessage.set(getApplication().getString(R.string.no_results, query));
        }
        this.items.addAll(items);
    }

    private void updateNextPage(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        // Example: a token gives hasNextPage true. A null token on the last page gives false, and
        // loadNextPage then does nothing.
        hasNextPage.set(this.nextPageToken != null);
    }

    private void fetchResults() {

        // Only the latest request may land, so an earlier one still running is dropped.
        if (fetch != null) fetch.dispose();
        addDisposable(fetch = dataSource
                .searchVideosPage(query, nextPageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // This runs before updateNextPage on purpose. At this point the token is still
                    // the one the request used, null for a first page. After the update it would
                    // already be the next page's token.
                    clearIfNewQuery();

                    updateNextPage(response.getNextPageToken());

                    appendItems(response.getItems());

                    stopLoading();

                }, throwable -> {
                    // Loading flags are cleared on failure as well. The message depends on whether
                    // the error maps to a connection error.
                    stopLoading();
                    ErrorMapper.ErrorType errorType = ErrorMapper.mapError(throwable);

                    errorMessage.setValue(getString(errorType == ErrorMapper.ErrorType.CONNECTION_ERROR ?
                            R.string.error_internet_connection : R.string.error_default_error));
                })
        );
    }

    private void clearIfNewQuery() {
        if (this.nextPageToken == null) {
            items.clear();
            // Lets the fragment reset its scroll listener for the new first page.
            refreshEvent.postValue(null);
        }
    }

    private void stopLoading() {
        // Both flags are cleared, whichever call started the fetch.
        if (loading.get()) this.loading.set(false);
        if (refreshing.get()) refreshing.set(false);
    }

    void search(String query) {
        // Only starts a fetch when nothing has been loaded yet, so a repeated call keeps the
        // query and the pages already shown.
        if (nextPageToken == null && items.isEmpty() && !empty.get()) {
            this.query = query;
            loading.set(true);
            fetchResults();
        }
    }

    void submitQuery(String query) {
        // A null or empty query is not added to the stored suggestions, but it is still searched.
        if (query != null && !query.equals(""))
            addDisposable(dataSource
                    .addSuggestion(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe());
        // The token and the list are reset before the fetch, so the response counts as a first
        // page. hasNextPage stays false until that response arrives.
        this.nextPageToken = null;
        loading.set(true);
        this.query = query;
        items.clear();
        hasNextPage.set(false);
        fetchResults();
    }

    void reload() {
        refreshing.set(true);
        this.nextPageToken = null;
        // The current items stay on screen until the response arrives, because clearIfNewQuery
        // only clears them at that point.
        fetchResults();
    }

    void loadSuggestions(String query) {
        // Errors from remote suggestions are ignored, and the shown suggestions stay as they were.
        addDisposable(dataSource.getRemoteSuggestions(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuggestionObserver.of(suggestionsEvent), throwable -> {
                }));
    }

    void loadNextPage() {
        if (nextPageToken != null) {
            fetchResults();
        }
    }

    void loadHistory() {
        // The stored history is delivered on the main thread to historyEvent through
        // HistoryObserver.
        addDisposable(dataSource.getSuggestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HistoryObserver.of(historyEvent)));
    }
}
