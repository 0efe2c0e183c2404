/*
 * Binds the item_suggestion row to a Suggestion and an OnItemClickListener. The suggestion's text
 * goes into the text view. Its pinned flag picks the icon: the history drawable when pinned, the
 * search drawable otherwise. The click listener is attached to the row's root only on a full
 * rebind. A click passes the current suggestion to the listener held in viewModel. Setters only
 * mark dirtyFlags bits and request a rebind, and executeBindings() does the view work.
 */
package com.draroza.thumbnaildownloader.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.ui.widget.suggestion.OnItemClickListener;
import com.thumbdl12.R;

public class ItemSuggestionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView text;
    public final ImageView icon;
    private final LinearLayout rootLayout;
    private Suggestion suggestion;
    private OnItemClickListener viewModel;
    private final View.OnClickListener clickListener;
    // bit 0: viewModel, bit 1: suggestion, bit 2: full rebind
    private long dirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ItemSuggestionBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 3 tagged views: the root at index 0, the icon at 1 and the text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, ItemSuggestionBinding.sIncludes, ItemSuggestionBinding.sViewsWithIds);
        this.text = (TextView)bindings[2];
        this.text.setTag(null);
        this.icon = (ImageView)bindings[1];
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // The listener goes on the root layout in executeBindings(), so the whole row is clickable.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x4 set, so the first pass attaches the listener and shows the search icon
        // with null text until a suggestion arrives.
        this.invalidateAll();
    }
    
    public static ItemSuggestionBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemSuggestionBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSuggestionBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_suggestion, root, attachToRoot, bindingComponent);
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Both fields are read at click time, so the latest setters take effect without a rebind.
        // With no listener the click is dropped, and a null suggestion is still passed on.
        final Suggestion suggestion = this.suggestion;
        final OnItemClickListener viewModel = this.viewModel;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onItemClick(suggestion);
        }
    }
    
    public void setSuggestion(final Suggestion suggestion) {
        this.suggestion = suggestion;
        synchronized (this) {
            // Bit 1 makes executeBindings() reset the text and icon and leaves the click listener
            // alone.
            this.dirtyFlags |= 0x2;
        }
        // 3 is the id that setVariable(int, Object) maps to this setter.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    public void setViewModel(final OnItemClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No mask in executeBindings() tests bit 0. The new listener takes effect because the
            // click handler reads the field at click time.
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and zeroed under one lock, so a setter that runs during this pass marks the
            // next one.
            this.dirtyFlags = 0L;
        }
        final OnItemClickListener viewModel = this.viewModel;
        final Suggestion suggestion = this.suggestion;
        String textMessage = null;
        Drawable iconDrawable = null;
        // 0x6 means suggestion or full rebind.
        final long suggestionDirty = dirtyFlags & 0x6L;
        if (suggestionDirty != 0L) {
            boolean pinned = false;
            // A null suggestion leaves the text null and pinned false, which selects the search
            // icon.
            if (suggestion != null) {
                textMessage = suggestion.getText();
                pinned = suggestion.isPinned();
            }
            if (suggestionDirty != 0L) {
                if (pinned) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            int iconRes;
            if (pinned) {
                iconRes = R.drawable.ic_history_black_24dp;
            }
            else {
                iconRes = R.drawable.ic_search_black_24dp;
            }
            // The drawable is resolved through the icon view rather than from a stored context.
            iconDrawable = getDrawableFromResource(this.icon, iconRes);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, textMessage);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        // Only a full rebind attaches the listener, and the listener stays attached afterwards.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Discards any pending bits, which is safe because 0x4 passes both the 0x6 and 0x4
            // tests.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 1 and 3 match the notifyPropertyChanged ids in the setters. Other ids return false,
        // and a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 1:
                setViewModel((OnItemClickListener) variable);
                return true;
            case 3:
                setSuggestion((Suggestion) variable);
                return true;
        }
        return false;
    }
}
