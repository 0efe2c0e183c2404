/*
 * Holds the main screen's state: the popular-video list, its flags bound by the layout, and events
 * for errors, opening a video, list resets, suggestions and history. load, reload and loadNextPage
 * all go through fetchVideos. fetchVideos asks the data source for the page named by nextPageToken
 * on an io thread. It hands the response to showPage, or the error to the message mapping, on the
 * main thread. Each subscription is registered through addDisposable.
 */
package com.draroza.thumbnaildownloader.ui.main;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.draroza.thumbnaildownloader.data.model.SearchResponse;
import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.data.model.VideoItem;
import com.draroza.thumbnaildownloader.data.source.DataSource;
import com.draroza.thumbnaildownloader.ui.base.BaseViewModel;
import com.draroza.thumbnaildownloader.ui.base.SingleLiveEvent;
import com.draroza.thumbnaildownloader.util.ErrorMapper;
import com.thumbdl12.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Paged list of popular videos, and the history and suggestions of the main screen's search bar.
 * nextPageToken is null before the first page and after the last one.
 */
public class MainViewModel extends BaseViewModel {

    /**
     * A next page exists: the list shows its footer spinner.
     */
    public final ObservableBoolean hasNextPage = new ObservableBoolean(false);
    /**
     * refreshing is set by reload and cleared by stopLoading, whether the request succeeds or
     * fails.
     */
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    /**
     * empty is only updated when a page arrives, so a failure leaves its last value.
     */
    public final ObservableBoolean empty = new ObservableBoolean(false);
    /**
     * The first page is loading: the screen shows its progress bar.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableList<VideoItem> items = new ObservableArrayList<>();
    /**
     * These events are package-private and are observed by MainActivity and MainFragment.
     */
    final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    final SingleLiveEvent<VideoItem> openItemEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<List<Suggestion>> suggestionsEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<List<String>> historyEvent = new SingleLiveEvent<>();
    private String nextPageToken;

    MainViewModel(Application application, DataSource repository) {
        super(application, repository);
    }

    /**
     * The token is read when the request is built, so callers set nextPageToken first; null asks
     * for the first page. On failure both spinners stop, but items, the token and hasNextPage keep
     * their values, so the shown list stays.
     */
    private void fetchVideos() {
        addDisposable(dataSource
                .getPopularVideos(nextPageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPage, throwable -> {
                    stopLoading();
                    ErrorMapper.ErrorType errorType = ErrorMapper.mapError(throwable);
                    // An IOException, such as a refused connection, maps to CONNECTION_ERROR and
                    // the internet-connection message. Any other throwable gets the default
                    // message.
                    errorMessage.setValue(getString(errorType == ErrorMapper.ErrorType.CONNECTION_ERROR ?
                            R.string.error_internet_connection : R.string.error_default_error));
                }));
    }

    private void showPage(SearchResponse response) {
        // A response to a request made without a token is a first page: it replaces the list.
        if (nextPageToken == null) {
            items.clear();
            refreshEvent.setValue(null);
        }
        // Example: a first page with a token sets hasNextPage true. A later page without a token
        // appends its items and sets hasNextPage false, which stops loadNextPage from fetching.
        nextPageToken = response.getNextPageToken();
        hasNextPage.set(nextPageToken != null);
        items.addAll(response.getItems());
        // This is checked after appending, so an empty later page never marks a non-empty list
        // empty.
        empty.set(items.isEmpty());
        stopLoading();
    }

    private void stopLoading() {
        loading.set(false);
        refreshing.set(false);
    }

    /**
     * Loads the first page while the list is empty; a list already shown is kept.
     */
    void load() {
        if (items.isEmpty()) {
            loading.set(true);
            // Nulling the token makes showPage treat the answer as a first page and fire
            // refreshEvent.
            nextPageToken = null;
            fetchVideos();
        }
    }

    /**
     * Fetches the next page, only when one is known to exist.
     */
    void loadNextPage() {
        // A null token means either that nothing has loaded yet or that the last page was reached.
        if (nextPageToken != null) {
            fetchVideos();
        }
    }

    /**
     * Pull-to-refresh: loads the first page again.
     */
    void reload() {
        // The old list stays on screen during the request, because showPage clears it only when
        // the new first page arrives.
        refreshing.set(true);
        nextPageToken = null;
        fetchVideos();
    }

    void loadSuggestions(String query) {
        // The empty error handler consumes a failure, so the search bar keeps whatever suggestions
        // it had.
        addDisposable(dataSource.getRemoteSuggestions(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suggestionsEvent::setValue, throwable -> {
                }));
    }

    void loadHistory() {
        addDisposable(dataSource.getSuggestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(historyEvent::setValue));
    }

    /**
     * Stores a submitted query in the history.
     */
    void saveQuery(String query) {
        // Null and empty queries are not stored. The insert runs on an io thread, and nothing
        // waits for it to finish, so a history read right after may come before it.
        if (query != null && !query.equals(""))
            addDisposable(dataSource
                    .addSuggestion(query)
                    .subscribeOn(Schedulers.io())
                    .subscribe());
    }
}
