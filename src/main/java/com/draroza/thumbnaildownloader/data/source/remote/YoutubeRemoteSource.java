/*
 * Implements VideoRemoteDataSource over two Retrofit services that the constructor builds, one for
 * video pages and one for query completions. Each public method adds the fixed page size and the
 * stored key to the caller's arguments. The suggestion answer arrives as a raw JSON array and is
 * reshaped into Suggestion objects by toSuggestions. Changing a property after construction has no
 * effect on an existing instance.
 */
package com.draroza.thumbnaildownloader.data.source.remote;

import com.draroza.thumbnaildownloader.data.model.SearchResponse;
import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fetches videos from the YouTube Data API and suggestions from the suggestion service with
 * Retrofit. The base URLs and the API key are Java system properties, read when it is built.
 * The Observables make their call on the subscribing thread.
 */
public class YoutubeRemoteSource implements VideoRemoteDataSource {

    /** System property: base URL of the video API. */
    public static final String VIDEO_API_URL_PROPERTY = "thumbnaildownloader.videoApiUrl";

    /** System property: base URL of the suggestion service. */
    public static final String SUGGEST_URL_PROPERTY = "thumbnaildownloader.suggestUrl";

    /** System property: the video API key. */
    public static final String API_KEY_PROPERTY = "thumbnaildownloader.apiKey";

    /**
     * Ends in a slash, as Retrofit requires of a base URL with a path, so the relative paths in
     * VideoService resolve beneath it.
     */
    private static final String DEFAULT_VIDEO_API_URL = "https://www.googleapis.com/youtube/v3/";

    private static final String DEFAULT_SUGGEST_URL = "https://suggestqueries.google.com/";

    private static final String DEFAULT_API_KEY = "";

    /** Videos asked for per page. */
    public static final int PAGE_SIZE = 20;

    private final VideoService videoService;

    private final SuggestService suggestService;

    private final String apiKey;

    /**
     * Reads the base URLs and the API key from the system properties, or takes their defaults.
     */
    public YoutubeRemoteSource() {
        // A property value that overrides a default must also end in a slash, or the Retrofit
        // builder rejects it and construction fails.
        videoService = retrofit(System.getProperty(VIDEO_API_URL_PROPERTY, DEFAULT_VIDEO_API_URL))
                .create(VideoService.class);
        suggestService = retrofit(System.getProperty(SUGGEST_URL_PROPERTY, DEFAULT_SUGGEST_URL))
                .create(SuggestService.class);
        apiKey = System.getProperty(API_KEY_PROPERTY, DEFAULT_API_KEY);
    }

    @Override
    public Observable<SearchResponse> getPopularVideos(String pageToken) {
        // maxResults is always PAGE_SIZE, so every page, first or later, asks for 20 videos.
        return videoService.popular(PAGE_SIZE, pageToken, apiKey);
    }

    @Override
    public Observable<SearchResponse> searchVideos(String query, String pageToken) {
        return videoService.search(query, PAGE_SIZE, pageToken, apiKey);
    }

    @Override
    public Observable<List<Suggestion>> getSuggestions(String query) {
        // The map runs toSuggestions on each answer. If the answer is malformed, toSuggestions
        // throws, and the subscriber receives that as an error.
        return suggestService.complete(query).map(YoutubeRemoteSource::toSuggestions);
    }

    /**
     * Turns the answer {@code ["query", ["s1", "s2", ...]]} into unpinned suggestions.
     */
    static List<Suggestion> toSuggestions(JsonArray answer) {
        List<Suggestion> suggestions = new ArrayList<>();
        // Only element 1, the list of completions, is read, and element 0, which echoes the query,
        // is ignored. For example, ["cat", ["cats", "cat videos"]] gives two suggestions in that
        // order. An answer with fewer than two elements, or with a second element that is not an
        // array, throws.
        for (JsonElement text : answer.get(1).getAsJsonArray()) {
            suggestions.add(new Suggestion(text.getAsString(), false));
        }
        return suggestions;
    }

    private static Retrofit retrofit(String baseUrl) {
        // Gson converts the JSON bodies, and the RxJava2 call adapter lets the service methods
        // return Observable. Without the adapter, calls declared to return Observable could not be
        // made.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The video API. A null page token is left out of the URL.
     */
    private interface VideoService {

        @GET("videos?part=snippet&chart=mostPopular")
        Observable<SearchResponse> popular(@Query("maxResults") int maxResults,
                                           @Query("pageToken") String pageToken,
                                           @Query("key") String key);

        @GET("search?part=snippet&type=video")
        Observable<SearchResponse> search(@Query("q") String query,
                                          @Query("maxResults") int maxResults,
                                          @Query("pageToken") String pageToken,
                                          @Query("key") String key);
    }

    /**
     * The suggestion service, answering a JSON array.
     */
    private interface SuggestService {

        /**
         * client and ds are fixed in the path, and only q varies per call.
         */
        @GET("complete/search?client=firefox&ds=yt")
        Observable<JsonArray> complete(@Query("q") String query);
    }
}
