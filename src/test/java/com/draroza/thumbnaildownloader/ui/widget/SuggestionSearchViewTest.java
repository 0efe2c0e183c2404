/*
 * Tests SuggestionSearchView without an activity: the view is created over the application context
 * wrapped in the app theme, fed history and remote suggestions through its setters, and read back
 * by binding each adapter position into a fresh view holder. rows binds holders itself because a
 * view that is never measured or laid out has no row views to read. earlyAndQuickUse builds a
 * second bar with the expandOnFocus attribute set to true, as on the search screen.
 */
package com.draroza.thumbnaildownloader.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.ui.widget.suggestion.SuggestionAdapter;
import com.draroza.thumbnaildownloader.ui.widget.suggestion.SuggestionViewHolder;
import com.thumbdl12.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** How SuggestionSearchView combines history and remote suggestions into its rows. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionSearchViewTest {

    /**
     * ContextThemeWrapper supplies the app theme so the view's layout can resolve theme
     * attributes.
     */
    private final SuggestionSearchView view = new SuggestionSearchView(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** The texts of the suggestion rows, as their bound views show them. */
    private List<String> rows() {
        RecyclerView list = view.findViewById(R.id.recyclerViewSuggestions);
        SuggestionAdapter adapter = (SuggestionAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder per row, bound by hand, so the text read is exactly what binding puts
            // into R.id.text.
            SuggestionViewHolder holder = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.text)).getText().toString());
        }
        return rows;
    }

    /** Given oldest first, history is shown most recent first, filtered by the text ignoring case, 5 rows at most. */
    @Test
    public void historyAlone() {
        // Trace: of 8 texts given oldest first, cat1, cat2, Cat3, SCAT4, cat5 and cat6 contain
        // "cat" ignoring case; reversed and cut to 5 that leaves cat6 down to cat2, dropping cat1,
        // and SCAT4 shows a match anywhere in the text counts.
        view.setHistory(new ArrayList<>(Arrays.asList("cat1", "x", "cat2", "Cat3", "y", "SCAT4", "cat5", "cat6")), "cAt");
        assertEquals(Arrays.asList("cat6", "cat5", "SCAT4", "Cat3", "cat2"), rows());
    }

    /** With remote suggestions, 2 history rows come first, then remote ones not already shown (ignoring case), 5 rows at most. */
    @Test
    public void historyWithRemote() {
        // Trace: history matching "a" is a1 to a3, newest first a3 and a2; remote A3 repeats a3
        // ignoring case and is skipped, a4 to a6 fill up to 5 rows and a7 is cut.
        view.setHistory(new ArrayList<>(Arrays.asList("a1", "a2", "a3", "b")), "a");
        view.setSearchSuggestions(remote("A3", "a4", "a5", "a6", "a7"));
        assertEquals(Arrays.asList("a3", "a2", "a4", "a5", "a6"), rows());
        // A2 is skipped as already shown, while z stays although it lacks "a", so remote rows are
        // not filtered by the text.
        view.setSearchSuggestions(remote("A2", "z"));
        assertEquals(Arrays.asList("a3", "a2", "z"), rows());
    }

    /**
     * The search screen's bar: a query submitted before history has loaded still reaches the
     * listener, and focus lost within 300 ms of gaining it leaves the list and the overlay hidden.
     */
    @Test
    public void earlyAndQuickUse() {
        SuggestionSearchView bar = new SuggestionSearchView(view.getContext(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.expandOnFocus, "true").build());
        List<String> searched = new ArrayList<>();
        bar.setSearchClickListener(searched::add);
        // setSearchText must reach the listener at once, though this bar was never given history.
        bar.setSearchText("cats");
        assertEquals(Arrays.asList("cats"), searched);

        EditText field = bar.findViewById(R.id.editTextSearch);
        // The focus listener is called directly with true then false, so no real focus change or
        // delay happens between the two.
        field.getOnFocusChangeListener().onFocusChange(field, true);
        field.getOnFocusChangeListener().onFocusChange(field, false);
        // Runs main looper tasks up to a second ahead, past any delayed showing of the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, bar.findViewById(R.id.recyclerViewSuggestions).getVisibility());
        assertFalse(bar.isClickable());
    }

    private static List<Suggestion> remote(String... texts) {
        List<Suggestion> list = new ArrayList<>();
        for (String text : texts) list.add(new Suggestion(text, false));
        return list;
    }
}
