/*
 * Runs the search screen. It reads the query passed in the starting intent, connects the
 * suggestion search view to the view model, and opens the item screen when the view model posts a
 * chosen video. Text typed in the view is debounced by the view and then sent to loadSuggestions.
 * A submitted or spoken query goes to submitQuery. onCreate binds every observer before it asks
 * the view model for history.
 */
package com.draroza.thumbnaildownloader.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.widget.Toolbar;

import com.draroza.thumbnaildownloader.ui.base.BaseActivity;
import com.draroza.thumbnaildownloader.ui.item.ItemActivity;
import com.draroza.thumbnaildownloader.ui.widget.SuggestionSearchView;
import com.thumbdl12.R;

import java.util.List;

public class SearchActivity extends BaseActivity<SearchViewModel> {

    /**
     * Request code that matches the speech recognizer's answer to this activity's request in
     * onActivityResult.
     */
    private final int speechRequestCode = 0xFF;
    SuggestionSearchView searchView;

    /**
     * The query is stored under the "query" extra, and both this activity and the search fragment
     * read it back under that key.
     */
    public static void start(Context context, String query) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("query", query);
        context.startActivity(starter);
    }

    private void bindListeners() {
        searchView.setDelayedTextChangedListener(query -> viewModel.loadSuggestions(query));
        searchView.setVoiceClickListener(this::startVoiceSearch);
        searchView.setSearchClickListener(query -> viewModel.submitQuery(query));
        searchView.setBackPressListener(this::finish);
        // History is passed together with the starting query. The view puts that query into its
        // text field and uses it to filter the history rows.
        viewModel.historyEvent.observe(this, history -> searchView.setHistory(history, getIntent().getStringExtra("query")));
        viewModel.suggestionsEvent.observe(this, suggestions -> searchView.setSearchSuggestions(suggestions));
        viewModel.openItemEvent.observe(this, videoItem -> {
            // Videos without a snippet are ignored, because the item screen is started from the
            // snippet alone.
            if (videoItem != null && videoItem.getSnippet() != null)
                ItemActivity.start(SearchActivity.this, videoItem.getSnippet());
        });
    }

    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        startActivityForResult(intent, speechRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful answer to the voice request is handled, and the first recognized
        // phrase is used as the spoken text.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String spokenText = results.get(0);

            // setSearchText also submits the text, so a spoken phrase starts a search at once.
            searchView.setSearchText(spokenText);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The view returns false when it used the press itself, by closing its suggestions or
        // collapsing. Only true lets the activity go back.
        if (searchView.handleBackPress())
            super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        searchView = findViewById(R.id.suggestionSearchView);
        bindListeners();
        viewModel.loadHistory();
    }
}
