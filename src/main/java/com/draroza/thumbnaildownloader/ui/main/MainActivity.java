/*
 * Runs the launcher screen and links its search bar to MainViewModel. Typing asks the view model
 * for remote suggestions. Submitting a query saves it and starts SearchActivity. The view model's
 * history, suggestion and open-item events flow back into the bar, or start ItemActivity. The
 * observers are attached before loadHistory runs, so the history result has a listener when it
 * arrives.
 */
package com.draroza.thumbnaildownloader.ui.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.draroza.thumbnaildownloader.ui.base.BaseActivity;
import com.draroza.thumbnaildownloader.ui.item.ItemActivity;
import com.draroza.thumbnaildownloader.ui.search.SearchActivity;
import com.draroza.thumbnaildownloader.ui.widget.SuggestionSearchView;
import com.thumbdl12.R;

/**
 * Launcher screen: the popular videos, and a collapsed search bar that the toolbar's search action
 * opens. A submitted query is stored in the history and opens the search screen.
 */
public class MainActivity extends BaseActivity<MainViewModel> {

    SuggestionSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        searchView = findViewById(R.id.suggestionSearchView);

        searchView.setDelayedTextChangedListener(query -> viewModel.loadSuggestions(query));
        // The query is saved before the search screen starts. saveQuery ignores null or empty
        // text, but SearchActivity is started whatever the text is.
        searchView.setSearchClickListener(query -> {
            viewModel.saveQuery(query);
            SearchActivity.start(this, query);
        });
        viewModel.historyEvent.observe(this, history -> searchView.setHistory(history, null));
        viewModel.suggestionsEvent.observe(this, suggestions -> searchView.setSearchSuggestions(suggestions));
        // openItemEvent is set by MainFragment when a row is tapped.
        viewModel.openItemEvent.observe(this, videoItem -> {
            // ItemActivity is started from the snippet, so a video without one opens nothing.
            if (videoItem != null && videoItem.getSnippet() != null)
                ItemActivity.start(this, videoItem.getSnippet());
        });
        viewModel.loadHistory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            searchView.expand();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The activity goes back only when handleBackPress returns true. With the bar open,
        // MainScreenTest shows that back closes the bar and leaves the activity running.
        if (searchView.handleBackPress())
            super.onBackPressed();
    }
}
