/*
 * Connects the fragment_item layout to a Snippet and an ItemViewModel. Setters store a value, set
 * a bit in dirtyFlags under the object's lock and request a rebind. executeBindings() then takes
 * and clears those bits. It passes the snippet's thumbnail URL to BindingAdapters.loadImage, and
 * it attaches the button's click listener only on a full rebind. A button click reaches
 * _internalCallbackOnClick, which hands the current snippet to the view model.
 */
package com.draroza.thumbnaildownloader.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.draroza.thumbnaildownloader.data.model.Snippet;
import com.draroza.thumbnaildownloader.data.model.Thumbnail;
import com.draroza.thumbnaildownloader.data.model.Thumbnails;
import com.draroza.thumbnaildownloader.ui.base.BindingAdapters;
import com.draroza.thumbnaildownloader.ui.item.ItemViewModel;
import com.thumbdl12.R;

public class FragmentItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button button;
    public final ImageView thumbnail;
    private final ConstraintLayout rootLayout;
    private Snippet itemData;
    private ItemViewModel viewModel;
    private final View.OnClickListener clickListener;
    // bit 0: viewModel, bit 1: itemData, bit 2: full rebind
    private long dirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public FragmentItemBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 3 is the tagged view count: the root at index 0, the thumbnail at 1 and the button at 2,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, FragmentItemBinding.sIncludes, FragmentItemBinding.sViewsWithIds);
        this.button = (Button)bindings[2];
        this.button.setTag(null);
        this.thumbnail = (ImageView)bindings[1];
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // The id 1 given here comes back as sourceId in _internalCallbackOnClick, which ignores it
        // because the button is the only clickable view.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit. The first executeBindings()
        // therefore attaches the listener and loads the image from whatever itemData holds, which
        // is null at first.
        this.invalidateAll();
    }
    
    public static FragmentItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_item, root, attachToRoot, bindingComponent);
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Both fields are read at click time, so the latest setters take effect without a rebind.
        // With no view model the click is dropped, and a null itemData is still passed on.
        final ItemViewModel viewModel = this.viewModel;
        final Snippet itemData = this.itemData;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onButtonClick(itemData);
        }
    }
    
    public void setItemData(final Snippet itemData) {
        // Only the dirtyFlags update is inside the lock, not this field write. Bit 1 makes
        // executeBindings() reload the image and leaves the click listener alone.
        this.itemData = itemData;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        // 2 is the id that setVariable(int, Object) maps to this setter.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    /**
     * Only bit 0 is set, and executeBindings() never checks it on its own. A new view model alone does no view
     * work, because the click handler reads it at click time.
     */
    public void setViewModel(final ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor declares 0 observed fields, so no field change ever asks for a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under one lock. A setter that runs during this pass
            // then marks the next pass instead of having its bit erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ItemViewModel viewModel = this.viewModel;
        final Snippet itemData = this.itemData;
        // 0x6 means item data or full rebind. Example: after setItemData alone the flags are 0x2.
        // The image reloads, while the 0x4 test below skips the listener.
        final long itemDirty = dirtyFlags & 0x6L;
        String thumbnailUrl = null;
        // A null at any step (snippet, thumbnails or thumbnail) leaves thumbnailUrl null, and
        // loadImage is still called with that null.
        if (itemDirty != 0L) {
            Thumbnails thumbnails = null;
            if (itemData != null) {
                thumbnails = itemData.getThumbnails();
            }
            Thumbnail largestThumbnail = null;
            if (thumbnails != null) {
                largestThumbnail = thumbnails.getThumbnail();
            }
            if (largestThumbnail != null) {
                thumbnailUrl = largestThumbnail.getUrl();
            }
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.button.setOnClickListener(this.clickListener);
        }
        if (itemDirty != 0L) {
            BindingAdapters.loadImage(this.thumbnail, thumbnailUrl);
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
            // Assigning rather than OR-ing drops any pending bits. That loses nothing, because 0x4
            // by itself selects both branches of executeBindings().
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 1 and 2 match the notifyPropertyChanged ids in the setters. Any other id returns
        // false, and a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 1:
                setViewModel((ItemViewModel) variable);
                return true;
            case 2:
                setItemData((Snippet) variable);
                return true;
        }
        return false;
    }
}
