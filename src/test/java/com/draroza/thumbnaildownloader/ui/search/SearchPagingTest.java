/*
 * Drives SearchViewModel directly with a FakeSource whose page requests are answered in order from
 * a queue, and reads the outcome from the model's items, empty flag, messages and the source's
 * call log. setUp swaps both the io scheduler and the Android main thread scheduler for
 * trampoline, so each request and its answer complete inside the call that made them and
 * assertions can follow at once. tearDown restores the default handlers for other tests. page
 * builds responses by parsing JSON with Gson, so they carry only a next page token and item
 * titles.
 */
package com.draroza.thumbnaildownloader.ui.search;

import com.draroza.thumbnaildownloader.data.model.SearchResponse;
import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.data.model.VideoItem;
import com.draroza.thumbnaildownloader.data.source.DataSource;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import retrofit2.Response;

import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SearchViewModel's paging, run synchronously over a fake data source. */
@RunWith(RobolectricTestRunner.class)
public class SearchPagingTest {

    /** Answers each page request with the next queued answer and records the calls. */
    private static class FakeSource implements DataSource {
        /**
         * Answers are consumed in order; a request nobody queued an answer for makes remove()
         * throw NoSuchElementException, so extra fetches fail the test.
         */
        final Deque<Observable<SearchResponse>> answers = new ArrayDeque<>();
        /**
         * Holds "query@token" for each fetch and "save query" for each history write, compared
         * whole by the tests.
         */
        final List<String> calls = new ArrayList<>();

        void answer(String token, String... titles) {
            answers.add(Observable.just(page(token, titles)));
        }

        @Override public Observable<SearchResponse> searchVideosPage(String query, String pageToken) {
            // A null token logs as "null", as in "cats@null" for a first page.
            calls.add(query + "@" + pageToken);
            return answers.remove();
        }

        @Override public Completable addSuggestion(String query) {
            calls.add("save " + query);
            return Completable.complete();
        }

        @Override public Observable<List<String>> getSuggestions() { return null; }
        @Override public Observable<SearchResponse> getPopularVideos(String pageToken) { return null; }
        @Override public void removeDownload(long downloadId) { }
        @Override public Observable<List<Suggestion>> getRemoteSuggestions(String query) { return null; }
        @Override public void downloadThumbnail(String url, String title) { }
        @Override public boolean isDownloaded(String url) { return false; }
    }

    private static SearchResponse page(String token, String... titles) {
        List<String> items = new ArrayList<>();
        // Gson parses leniently, so the single-quoted, unquoted-key form built here is accepted.
        for (String title : titles) items.add("{snippet:{title:'" + title + "'}}");
        // A null token is written bare and parses as JSON null, so the page has no next token; t2
        // parses as the string "t2".
        String json = "{nextPageToken:" + token + ",items:[" + String.join(",", items) + "]}";
        return new Gson().fromJson(json, SearchResponse.class);
    }

    private final FakeSource source = new FakeSource();
    private SearchViewModel viewModel;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        viewModel = new SearchViewModel(RuntimeEnvironment.getApplication(), source);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Reads the model's public items list directly.
        for (VideoItem item : viewModel.items) titles.add(item.getSnippet().getTitle());
        return titles;
    }

    /**
     * Next pages append while a token is held and leave the empty flag alone; search (the screen
     * starting again) neither refetches nor changes the query then, nor after the last page, and
     * loadNextPage without a token fetches nothing.
     */
    @Test
    public void nextPagesAppend() {
        // Trace: search("cats") fetches cats@null and gets a with token t2; search("dogs") fetches
        // nothing since a token is held; loadNextPage fetches cats@t2 and gets b with t3; the next
        // fetches cats@t3, an empty page with no token; the last loadNextPage and search("dogs")
        // fetch nothing.
        source.answer("t2", "a");
        source.answer("t3", "b");
        source.answer(null);
        viewModel.search("cats");
        viewModel.search("dogs");
        viewModel.loadNextPage();
        assertEquals(Arrays.asList("a", "b"), titles());
        viewModel.loadNextPage();
        viewModel.loadNextPage();
        viewModel.search("dogs");
        assertEquals(Arrays.asList("cats@null", "cats@t2", "cats@t3"), source.calls);
        assertEquals(Arrays.asList("a", "b"), titles());
        // empty stays false even though the third page held no items, since it was not a first
        // page.
        assertFalse(viewModel.empty.get());
    }

    /** A first page (pull-to-refresh) replaces the list and sets the empty flag and its message. */
    @Test
    public void firstPageClearsAndSetsEmpty() {
        // Trace: search gives a with token t2; reload fetches the first page again, with token
        // null, gets an empty page, and because it is a first page the list is cleared and empty
        // turns on.
        source.answer("t2", "a");
        source.answer(null);
        viewModel.search("cats");
        viewModel.reload();
        assertEquals(Arrays.asList("cats@null", "cats@null"), source.calls);
        assertTrue(titles().isEmpty());
        assertTrue(viewModel.empty.get());
        assertEquals("No results for cats", viewModel.emptyMessage.get());
    }

    /** A submitted query is saved to history and fetched; an empty one is fetched but not saved. */
    @Test
    public void emptyQueryNotSaved() {
        // Both answers lack a next token; the log shows "dogs" saved before it is fetched, and the
        // empty query fetched as "@null" with no save.
        source.answer(null, "a");
        source.answer(null, "b");
        viewModel.submitQuery("dogs");
        viewModel.submitQuery("");
        assertEquals(Arrays.asList("save dogs", "dogs@null", "@null"), source.calls);
    }

    /** A response to an earlier query that lands after a later one is dropped. */
    @Test
    public void laterQueryWins() {
        // first emits only when the test calls onNext, so its page is made to arrive after the
        // answer to the later query "b".
        PublishSubject<SearchResponse> first = PublishSubject.create();
        source.answers.add(first);
        source.answer(null, "b");
        viewModel.submitQuery("a");
        viewModel.submitQuery("b");
        first.onNext(page("t2", "a"));
        assertEquals(Arrays.asList("b"), titles());
    }

    /** A connection failure shows the internet message; an HTTP error the default one. */
    @Test
    public void errorMessages() {
        // UnknownHostException, as when no network is up, maps to the internet message.
        source.answers.add(Observable.error(new UnknownHostException()));
        viewModel.search("cats");
        assertEquals("No internet connection", viewModel.errorMessage.getValue());
        // An HTTP 500 with an empty body and no media type maps to the default message.
        source.answers.add(Observable.error(new HttpException(Response.error(500, ResponseBody.create(null, "")))));
        viewModel.search("cats");
        assertEquals("Something went wrong", viewModel.errorMessage.getValue());
    }
}
