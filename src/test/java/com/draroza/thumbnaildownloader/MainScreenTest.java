/*
 * Robolectric checks of the main screen against RemoteStub's data. They cover startup injection
 * and the first page's order, paging on scroll with a refresh back to the first page, and the
 * search bar from opening through suggestions, back and submission. titles and suggestionRows read
 * only rows currently laid out. ItemScreenTest reuses titles.
 */
package com.draroza.thumbnaildownloader;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.draroza.thumbnaildownloader.ui.main.MainActivity;
import com.draroza.thumbnaildownloader.ui.search.SearchActivity;
import com.thumbdl12.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, the popular list and the main screen's search bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void pointAppAtStub() throws Exception {
        AppTest.pointAppAtStub();
    }

    /**
     * The titles of the rows on screen, in order; the footer row has none.
     */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleView);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /**
     * The texts of the suggestion rows that the search bar shows.
     */
    public static List<String> suggestionRows(Activity activity) {
        RecyclerView rows = activity.findViewById(R.id.recyclerViewSuggestions);
        // The looper runs first, so a suggestion list set just before has been laid out.
        AppTest.idle(50);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return texts;
    }

    private static MainActivity startMainActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // It returns only once titled rows are laid out, so callers can read titles at once.
        AppTest.waitFor(() -> !titles(list).isEmpty());
        return activity;
    }

    /**
     * MainApplication builds the graph and injects itself; the launcher lists the most viewed first.
     */
    @Test
    public void startListsPopularVideos() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        MainActivity activity = startMainActivity();

        assertTrue(application.dataSource != null && application.viewModelFactory != null);
        // Only the first three rows are compared, since how many fit on screen depends on the
        // window height.
        assertEquals(Arrays.asList("Cat Meets Cucumber for the First Time", "Black Holes in Five Minutes",
                "Cat vs Laser Pointer Championship"),
                titles(activity.findViewById(R.id.recyclerView)).subList(0, 3));
    }

    /**
     * A footer spins while a next page exists; a scroll near the end fetches it, and pull-to-refresh
     * starts again from the first page.
     */
    @Test
    public void pagesOnScrollAndRefreshesFromFirstPage() throws Exception {
        MainActivity activity = startMainActivity();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(21, list.getAdapter().getItemCount());

        // One large scroll reaches the end in a single downward move, so the endless listener sees
        // the last rows visible and asks for page two.
        list.scrollBy(0, 100000);
        // 36 is the adapter count after the second page lands. The rise above the earlier count
        // also re-arms the scroll listener.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 36);
        // Scrolling again lays out rows from the second page, so titles can see them.
        list.scrollBy(0, 100000);
        assertTrue(titles(list).contains("Chess Tactics for Beginners"));

        SwipeRefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection and called directly, which runs MainFragment's reload without a swipe.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        // A count back at 21 shows the list was replaced, not appended to, and isRefreshing false
        // shows the spinner has stopped.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 21 && !refreshLayout.isRefreshing());
    }

    /**
     * The toolbar's search action opens the bar; typed text brings suggestions; back closes it; a
     * submitted query is saved to history and opens the search screen.
     */
    @Test
    public void searchBarSuggestsAndOpensSearchScreen() {
        MainActivity activity = startMainActivity();
        View content = activity.findViewById(R.id.frameLayoutContent);
        EditText field = activity.findViewById(R.id.editTextSearch);

        // The menu click goes through onOptionsItemSelected to searchView.expand.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        // Looper time is advanced so the bar's open animation runs before visibility is checked.
        AppTest.idle(400);
        assertEquals(View.VISIBLE, content.getVisibility());
        // Typing reaches loadSuggestions through the bar's text listener, and the suggestion rows
        // come back from RemoteStub.
        field.setText("guitar");
        AppTest.waitFor(() -> suggestionRows(activity).contains("guitar chords for absolute beginners"));

        // With the bar open, handleBackPress consumes back: the bar goes GONE and the activity
        // does not finish.
        activity.onBackPressed();
        AppTest.idle(400);
        assertEquals(View.GONE, content.getVisibility());
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.action_search);
        AppTest.idle(400);
        field.setText("chess openings");
        // IME_ACTION_SEARCH submits the query, which runs the search click listener: saveQuery,
        // then SearchActivity.start.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("chess openings", started.getStringExtra("query"));
        // The history is written on an io thread separately from the activity start, so the test
        // waits for it instead of reading once.
        AppTest.waitFor(() -> AppTest.history().contains("chess openings"));
    }
}
