/*
 * A search bar with a suggestion list that mixes matching history entries with remote suggestions.
 * The expandOnFocus attribute picks the mode. In focus mode the bar stays visible, and the list
 * opens when the text field gains focus and closes when it loses it. In the other mode, expand and
 * collapse animate the whole bar in and out. Typed text is debounced on a main-thread handler
 * before the delayed-text listener is called. A submitted query moves to the front of the
 * in-memory history and is passed to the search listener.
 */
package com.draroza.thumbnaildownloader.ui.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroza.thumbnaildownloader.AppResources.Styleable;
import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.ui.widget.suggestion.SuggestionAdapter;
import com.draroza.thumbnaildownloader.util.KeyboardUtils;
import com.draroza.thumbnaildownloader.util.ViewAnimations;
import com.thumbdl12.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuggestionSearchView extends FrameLayout {

    private RecyclerView suggestionsList;
    private FrameLayout contentFrame;
    private ImageView actionButton;
    private EditText searchEditText;
    private ImageView backButton;
    private LinearLayout itemsContainer;
    private View divider;

    private VoiceClickListener voiceClickListener;
    private SuggestionAdapter suggestionAdapter;

    private SearchClickListener searchClickListener;
    private DelayedTextChangedListener delayedTextListener;

    private BackPressListener backPressListener;

    /**
     * Queues the delayed show steps of focus and expand and the delayed end of collapse. Losing
     * focus clears it, so a show that is still pending cannot run after the hide.
     */
    private Handler animationHandler;
    /**
     * Holds only the pending debounce callback for typed text.
     */
    private Handler textHandler;

    /**
     * Latest remote suggestions. It stays null until setSearchSuggestions runs, and
     * updateCombinedList treats null like an empty list.
     */
    private List<Suggestion> suggestions;
    /**
     * Newest entry first once setHistory has reversed it. submitQuery inserts new entries at index
     * 0.
     */
    private List<String> history = new ArrayList<>();

    private int animationDuration = 225;
    private int textRequestDelay = 300;

    /**
     * At most maxCapacity rows are shown. When remote suggestions exist, history may fill only
     * combinedHistoryCapacity of those rows.
     */
    private int maxCapacity = 5;
    private int combinedHistoryCapacity = 2;

    /**
     * Half-transparent black dimming that is animated in from 0 and back out to 0 behind the list.
     */
    private int overlayColor = Color.parseColor("#80000000");

    private boolean expandOnFocus;
    /**
     * Updated by keyboardListener. hideSuggestions drops the layout animation while this is true.
     */
    private boolean keyboardVisible = false;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            actionButton.setImageResource(s.toString().equals("") ? R.drawable.ic_mic_24dp :
                    R.drawable.ic_close_24dp);

            // Example with a 300 ms delay: typing "cat" quickly removes the pending callback at
            // each keystroke. Only one call, with "cat", fires 300 ms after the last key.
            textHandler.removeCallbacksAndMessages(null);
            textHandler.postDelayed(() -> {
                if (delayedTextListener != null)
                    delayedTextListener.onDelayedTextChanged(s.toString());
            }, textRequestDelay);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Search action submits. Other actions return false, so the editor handles
            // them as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SuggestionSearchView.this.submitQuery(searchEditText.getText().toString());
                return true;
            }
            return false;
        }
    };

    private OnFocusChangeListener focusListener = (view, hasFocus) -> {
        if (hasFocus) {
            // The list appears 300 ms after focus. If focus leaves sooner,
            // removeCallbacksAndMessages in the else branch cancels it.
            animationHandler.postDelayed(() -> {
                LayoutTransition transition = new LayoutTransition();
                // Layout transitions run 50 ms shorter than the background fade.
                transition.setDuration(animationDuration - 50);
                itemsContainer.setLayoutTransition(transition);

                suggestionsList.setVisibility(VISIBLE);

                ViewAnimations.animateBackgroundColor(SuggestionSearchView.this, 0, overlayColor,
                        animationDuration);

                // Clickable while shown, so a tap on the dimmed area reaches the listener that
                // clears focus.
                setClickable(true);
            }, 300);
        } else {
            animationHandler.removeCallbacksAndMessages(null);
            hideSuggestions();
            KeyboardUtils.hideKeyboard(SuggestionSearchView.this, getContext());
        }
    };

    // The keyboard counts as shown when it hides more than 15% of the screen height.
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener = () -> {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int screenHeight = getRootView().getHeight();

        // Example: with a screen height of 2000 and a visible bottom of 1200, 800 is more than
        // 300, so the keyboard counts as shown. With a bottom of 1900, 100 is not more than 300.
        int keypadHeight = screenHeight - r.bottom;

        keyboardVisible = keypadHeight > screenHeight * 0.15;
    };


    public SuggestionSearchView(Context context) {
        super(context);
        init(null);
    }

    public SuggestionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SuggestionSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Matches case-insensitively by substring, in history order, and stops at capacity. An empty
     * query matches every entry, so "" with capacity 5 returns the first five.
     */
    private List<Suggestion> filterHistory(String query, int capacity) {
        if (history == null || history.size() == 0) return new ArrayList<>();

        List<Suggestion> filteredHistory = new ArrayList<>();

        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).toLowerCase().contains(query.toLowerCase())) {
                filteredHistory.add(new Suggestion(history.get(i), true));

                if (filteredHistory.size() == capacity) break;
            }
        }

        return filteredHistory;
    }

    private void init(AttributeSet attrs) {

        if (attrs != null) {
            // Attributes are read only when the view is inflated from XML. The one-argument
            // constructor leaves expandOnFocus false, which means the collapsing mode.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                    Styleable.SuggestionSearchView, 0, 0);

            try {
                // The array is recycled even if the read throws.
                expandOnFocus = typedArray.getBoolean(R.styleable.SuggestionSearchView_expandOnFocus, false);
            } finally {
                typedArray.recycle();
            }
        }


        // Both handlers post to the main looper, so delayed callbacks change views on the UI
        // thread.
        textHandler = new Handler(Looper.getMainLooper());
        animationHandler = new Handler(Looper.getMainLooper());

        LayoutInflater.from(getContext()).inflate(R.layout.layout_search, this, true);

        float elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setElevation(elevation);

        contentFrame = findViewById(R.id.frameLayoutContent);
        itemsContainer = findViewById(R.id.linearLayoutItems);
        actionButton = findViewById(R.id.imageViewAction);
        searchEditText = findViewById(R.id.editTextSearch);
        backButton = findViewById(R.id.imageViewBack);
        divider = findViewById(R.id.viewLine);
        suggestionsList = findViewById(R.id.recyclerViewSuggestions);

        backButton.setOnClickListener(v -> {
            // In collapsing mode, back collapses the bar. In focus mode it goes to the back-press
            // listener.
            if (!expandOnFocus)
                collapse();
            else {
                if (backPressListener != null)
                    backPressListener.onBackPress();
            }
        });


        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnEditorActionListener(editorActionListener);

        suggestionAdapter = new SuggestionAdapter(new ArrayList<>(0), item -> submitQuery(item.getText()));

        suggestionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        suggestionsList.setAdapter(suggestionAdapter);

        actionButton.setOnClickListener(v -> {
            // With empty text the button starts voice input after hiding the keyboard. Otherwise
            // it clears the text, which also switches the icon back to the mic.
            if (searchEditText.getText().toString().equals("")) {
                KeyboardUtils.hideKeyboard(SuggestionSearchView.this, getContext());
                if (voiceClickListener != null) voiceClickListener.onVoiceClick();
            } else {
                searchEditText.setText("");
            }
        });

        // In focus mode the content is always shown, a tap on the overlay clears focus, and the
        // focus listener then hides the list. In the other mode a tap on the overlay collapses the
        // bar.
        if (expandOnFocus) {
            contentFrame.setVisibility(VISIBLE);
            searchEditText.setOnFocusChangeListener(focusListener);
            setOnClickListener(v -> searchEditText.clearFocus());

            getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        } else {
            setOnClickListener(v -> collapse());
        }

        // setOnClickListener above made the view clickable. This turns that off until the list or
        // the bar is shown.
        setClickable(false);
    }

    // Matching history entries come first, then remote suggestions fill up to maxCapacity.
    private void updateCombinedList(String value) {
        // Example with maxCapacity 5 and combinedHistoryCapacity 2: with three matching history
        // entries and six suggestions, history takes 2 rows. Suggestions then fill up to 5 rows,
        // skipping any text already present in any letter case. With no suggestions, history fills
        // up to 5 rows.
        List<Suggestion> combinedList;

        if (suggestions == null || suggestions.size() == 0) {
            combinedList = filterHistory(value, maxCapacity);
            suggestionAdapter.setItems(combinedList);
        } else {
            combinedList = filterHistory(value, combinedHistoryCapacity);

            // If every suggestion fits, all unique ones are added. For example, 2 suggestions with
            // 3 free rows. Otherwise the loop stops when the list is full or the suggestions run
            // out.
            if (suggestions.size() < maxCapacity - combinedList.size()) {
                for (int i = 0; i < suggestions.size(); i++)
                    if (isUnique(combinedList, suggestions.get(i).getText()))
                        combinedList.add(suggestions.get(i));
            } else {

                for (int i = 0; combinedList.size() < maxCapacity; ) {
                    if (i == suggestions.size()) break;

                    if (isUnique(combinedList, suggestions.get(i).getText()))
                        combinedList.add(suggestions.get(i));

                    i++;
                }
            }

            suggestionAdapter.setItems(combinedList);
        }

        // The divider is hidden whenever no rows remain.
        divider.setVisibility(suggestionAdapter.getItemCount() <= 0 ? GONE : VISIBLE);
    }

    private void submitQuery(String query) {
        // An empty query is still passed to the listener but is not kept in history. An existing
        // copy is removed first, so the entry appears once, at the front.
        if (query != null && !query.equals("")) {
            removeFromHistory(query);
            history.add(0, query);
        }

        if (searchClickListener != null)
            searchClickListener.onSearch(query);

        if (!expandOnFocus)
            collapse();
        else {
            // In focus mode the field keeps the submitted query, and clearing focus hides the
            // list.
            searchEditText.setText(query);
            searchEditText.clearFocus();
        }
    }

    private boolean isUnique(List<Suggestion> list, String item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getText().toLowerCase().equals(item.toLowerCase()))
                return false;
        }

        return true;
    }

    /**
     * Removes only the first exact, case-sensitive match.
     */
    private void removeFromHistory(String item) {

        for (int i = 0; i < history.size(); i++)
            if (history.get(i).equals(item)) {
                history.remove(i);
                break;
            }
    }

    private void hideSuggestions() {
        // No layout animation runs while the keyboard is shown. Otherwise the list hides with a
        // transition 50 ms shorter than the fade.
        if (keyboardVisible) itemsContainer.setLayoutTransition(null);
        else {
            LayoutTransition transition = new LayoutTransition();
            transition.setDuration(animationDuration - 50);
            itemsContainer.setLayoutTransition(transition);
        }

        ViewAnimations.animateBackgroundColor(this, overlayColor, 0, animationDuration);

        suggestionsList.setVisibility(GONE);

        setClickable(false);
    }

    private void setButtonsEnabled(boolean value) {
        backButton.setEnabled(value);
        actionButton.setEnabled(value);
    }

    private void setListVisibility(boolean value) {
        // The list is animated only when it is shown.
        if (value) {
            LayoutTransition transition = new LayoutTransition();
            transition.setDuration(animationDuration - 50);
            itemsContainer.setLayoutTransition(transition);
        } else itemsContainer.setLayoutTransition(null);

        suggestionsList.setVisibility(value ? VISIBLE : GONE);
    }


    public void expand() {
        // Disabled buttons mean an expand or collapse is still running, so the call is ignored
        // until it ends. With the default 225 ms, the list shows after 325 ms and the keyboard
        // toggles 175 ms after that.
        if (backButton.isEnabled()) {
            setClickable(true);
            contentFrame.setAlpha(1f);

            setButtonsEnabled(false);

            ViewAnimations.show(contentFrame, actionButton, animationDuration, getContext());
            ViewAnimations.animateBackgroundColor(SuggestionSearchView.this, 0, overlayColor,
                    animationDuration);

            animationHandler.postDelayed(() -> {

                setButtonsEnabled(true);
                setListVisibility(true);

                searchEditText.requestFocus();

                animationHandler.postDelayed(() -> KeyboardUtils.toggleKeyboard(contentFrame, getContext()),
                        animationDuration - 50);

            }, animationDuration + 100);
        }
    }

    public void setHistory(List<String> history, String existingQuery) {
        // Keeps the caller's list object and reverses it in place, so the last entry given is
        // shown first.
        this.history = history;
        Collections.reverse(history);

        // Setting the text also fires the text watcher, so a delayed suggestion request follows.
        if (existingQuery != null)
            searchEditText.setText(existingQuery);

        updateCombinedList(existingQuery != null ? existingQuery : "");
    }

    public void collapse() {
        // Buttons stay disabled for the whole animation. The content fades out during the last 50
        // ms. After animationDuration the list is hidden, the rows are cleared, the text is
        // emptied and the buttons are enabled again.
        setButtonsEnabled(false);

        ViewAnimations.hide(contentFrame, actionButton, animationDuration, getContext());
        contentFrame.animate()
                .alpha(0)
                .setStartDelay(animationDuration - 50)
                .setDuration(50)
                .start();
        ViewAnimations.animateBackgroundColor(SuggestionSearchView.this, overlayColor, 0,
                animationDuration);

        animationHandler.postDelayed(() -> {
            setListVisibility(false);
            setClickable(false);

            suggestionAdapter.clearItems();

            searchEditText.setText("");
            setButtonsEnabled(true);

            KeyboardUtils.hideKeyboard(contentFrame, getContext());
        }, animationDuration);
    }

    public boolean handleBackPress() {
        // Returns false when the press was used here. In focus mode that means clearing focus
        // while the list is shown. In the other mode it means collapsing, if no animation is
        // running and the content is visible. true tells the caller to do its own back handling.
        if (expandOnFocus) {
            if (suggestionsList.getVisibility() == VISIBLE) {
                searchEditText.clearFocus();
                return false;
            }

            return true;
        } else {
            if (backButton.isEnabled() && contentFrame.getVisibility() == VISIBLE) {
                collapse();
                return false;
            }

            return true;
        }
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public void setCombinedHistoryCapacity(int capacity) {
        // Capped at maxCapacity. For example, 7 with a maximum of 5 stores 5.
        this.combinedHistoryCapacity = capacity >= maxCapacity ? maxCapacity : capacity;
    }

    public void setDelayedTextChangedListener(DelayedTextChangedListener delayedTextListener) {
        this.delayedTextListener = delayedTextListener;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public void setSearchClickListener(SearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public void setSearchSuggestions(List<Suggestion> suggestions) {
        this.suggestions = suggestions;

        // The divider is shown first, and updateCombinedList hides it again if no rows result.
        if (divider.getVisibility() == GONE)
            divider.setVisibility(VISIBLE);

        updateCombinedList(searchEditText.getText().toString());
    }

    public void setSearchText(String text) {
        searchEditText.setText(text);
        // The cursor moves to the end of the text, and the text is then submitted as a query.
        searchEditText.setSelection(searchEditText.getText().length());
        submitQuery(text);
    }

    public void setTextRequestDelay(int delay) {
        // Takes effect from the next keystroke's debounce.
        this.textRequestDelay = delay;
    }

    public void setVoiceClickListener(VoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    public interface VoiceClickListener {
        void onVoiceClick();
    }

    public interface BackPressListener {
        void onBackPress();
    }

    public interface SearchClickListener {
        void onSearch(String query);
    }

    public interface DelayedTextChangedListener {
        void onDelayedTextChanged(String text);
    }
}
