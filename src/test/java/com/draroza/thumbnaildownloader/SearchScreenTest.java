/*
 * Drives SearchActivity under Robolectric after AppTest.pointAppAtStub has run once for the class,
 * and checks result listing, the suggestion bar, stored history and voice input. Every test builds
 * its screen through startSearch, which passes the query as the "query" extra. Queries are typed
 * through submit, which fires the IME search action just as the keyboard's search key would.
 * Results and history arrive asynchronously, so checks run inside conditions handed to
 * AppTest.waitFor or follow AppTest.idle, rather than reading views straight after an action.
 * History written by one screen is read back by a later screen built in the same test.
 */
package com.draroza.thumbnaildownloader;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.draroza.thumbnaildownloader.ui.search.SearchActivity;
import com.thumbdl12.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static com.draroza.thumbnaildownloader.MainScreenTest.suggestionRows;
import static com.draroza.thumbnaildownloader.MainScreenTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen, its bar, voice search and the history it stores.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @BeforeClass
    public static void pointAppAtStub() throws Exception {
        AppTest.pointAppAtStub();
    }

    private static SearchActivity startSearch(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // A null query leaves the extra out entirely, which is how historyShowsMostRecentFirst
        // opens a screen with no search of its own.
        if (query != null) intent.putExtra("query", query);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and findViewById works at once.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void submit(Activity activity, String query) {
        EditText field = activity.findViewById(R.id.editTextSearch);
        // Focus comes first because the bar reacts to the field gaining focus; then setting text
        // and firing the search action mimics typing and pressing search.
        field.requestFocus();
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * The query of the intent lists only the matching titles; a query that nothing matches shows
     * the empty text naming it.
     */
    @Test
    public void listsMatchingTitlesOrNoResults() {
        RecyclerView list = startSearch("guitar").findViewById(R.id.recyclerView);
        // The test expects exactly six results for "guitar"; once the adapter reaches that count,
        // each title must contain the word ignoring case, and is passed as the message so a
        // failure names the odd title.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 6);
        for (String title : titles(list)) assertTrue(title, title.toLowerCase().contains("guitar"));

        // A second screen with a query nothing matches; the empty text is shown only after the
        // search has answered, so its visibility is what the test waits on.
        SearchActivity nothing = startSearch("zebra");
        TextView empty = nothing.findViewById(R.id.emptyText);
        AppTest.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No results for zebra", empty.getText().toString());
    }

    /**
     * Focus shows remote suggestions for the text; a submitted query is stored and reloads the
     * results; back first closes the suggestions, then leaves.
     */
    @Test
    public void barSuggestsSubmitsAndClosesOnBack() {
        SearchActivity activity = startSearch("guitar");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View rows = activity.findViewById(R.id.recyclerViewSuggestions);
        activity.findViewById(R.id.editTextSearch).requestFocus();
        // Focusing the field while it still holds "guitar" brings remote suggestions, so the test
        // waits for a known phrase before checking the list is visible.
        AppTest.waitFor(() -> suggestionRows(activity).contains("guitar chords for absolute beginners"));
        assertEquals(View.VISIBLE, rows.getVisibility());

        // Submitting must replace the listing with the single "cats" result and store "cats" as
        // the only history entry; the intent's "guitar" never enters history, and both changes are
        // awaited separately.
        submit(activity, "cats");
        AppTest.waitFor(() -> titles(list).equals(Collections.singletonList("Why Cats Knock Things off Tables")));
        AppTest.waitFor(() -> AppTest.history().equals(Collections.singletonList("cats")));

        // Refocusing reopens the suggestions; the first back press must only close them and keep
        // the activity alive, and only the second finishes it.
        activity.findViewById(R.id.editTextSearch).requestFocus();
        AppTest.idle(400);
        activity.onBackPressed();
        AppTest.idle(400);
        assertEquals(View.GONE, rows.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Submitted queries are kept and shown on the next search screen, most recent first.
     */
    @Test
    public void historyShowsMostRecentFirst() {
        SearchActivity first = startSearch("guitar");
        submit(first, "cats");
        submit(first, "chess");
        // History is stored oldest first: "cats", then "chess".
        AppTest.waitFor(() -> AppTest.history().equals(Arrays.asList("cats", "chess")));

        // A fresh screen with no query of its own shows that history on focus, reversed so the
        // latest submit leads.
        SearchActivity next = startSearch(null);
        next.findViewById(R.id.editTextSearch).requestFocus();
        AppTest.idle(400);
        assertEquals(Arrays.asList("chess", "cats"), suggestionRows(next));
    }

    /**
     * The mic button of an empty field starts the recognizer; its first result is typed in and
     * searched.
     */
    @Test
    public void voiceResultIsSubmitted() {
        SearchActivity activity = startSearch("guitar");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View action = activity.findViewById(R.id.imageViewAction);
        // Two clicks, because the field starts out holding "guitar" and the button starts the
        // recognizer only when the field is empty.
        action.performClick();
        action.performClick();

        // Robolectric records the recognizer intent instead of launching anything; receiveResult
        // then hands back two candidates through the activity's result callback.
        ShadowActivity.IntentForResult voice = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("chess tactics", "chest tactics")));
        shadowOf(activity).receiveResult(voice.intent, Activity.RESULT_OK, result);

        // Only the first candidate is typed in and searched; "chest tactics" is ignored.
        assertEquals("chess tactics", ((EditText) activity.findViewById(R.id.editTextSearch)).getText().toString());
        AppTest.waitFor(() -> titles(list).equals(Collections.singletonList("Chess Tactics for Beginners")));
    }
}
