/*
 * Binds one video row: the video's snippet supplies the title text and the default thumbnail URL,
 * and taps on the card are passed to a listener together with the current video. The setters
 * record dirty bits under a lock and ask for a rebind. executeBindings() later takes and clears
 * those bits and pushes new values into the views. The single click handler is attached on a full
 * rebind, and it reads the listener and video only when a click happens.
 */
package com.draroza.thumbnaildownloader.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draroza.thumbnaildownloader.data.model.Snippet;
import com.draroza.thumbnaildownloader.data.model.Thumbnail;
import com.draroza.thumbnaildownloader.data.model.Thumbnails;
import com.draroza.thumbnaildownloader.data.model.VideoItem;
import com.draroza.thumbnaildownloader.ui.base.BindingAdapters;
import com.draroza.thumbnaildownloader.ui.base.adapter.OnItemClickListener;
import com.thumbdl12.R;

public class ItemVideoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIntArray = null;

    public final ImageView thumbnailView;
    private final ConstraintLayout rootLayout;
    private final CardView cardView;
    public final TextView titleView;
    private final View.OnClickListener clickHandler;
    private OnItemClickListener listener;
    private VideoItem video;

    /**
     * Bit 1 marks the listener, bit 2 the video and bit 4 a full rebind. invalidateAll() replaces the starting
     * -1 with 4.
     */
    private long dirtyFlags = -1L;

    public ItemVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps the four views of the inflated layout by index: 0 is the root layout, 1 the card, 2
        // the thumbnail image and 3 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sparseIntArray);
        thumbnailView = (ImageView) bindings[2];
        thumbnailView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        cardView = (CardView) bindings[1];
        cardView.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        setRootTag(root);
        // The source id 1 is passed back as sourceId to _internalCallbackOnClick. With only one
        // click source, that method ignores it.
        clickHandler = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings() fills every view and attaches
        // the click handler.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset in one locked step. A setter that runs in the meantime
        // then adds its bit to the fresh zero, and that change is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnItemClickListener listener = this.listener;
        VideoItem video = this.video;

        String title = null;
        String thumbnailUrl = null;

        // Mask 6 is the video bit plus the full-rebind bit. For example, setVideo on a row that is
        // already bound leaves the flags at 2, and 2 & 6 = 2 refreshes the image and title.
        if ((dirtyFlags & 6) != 0) {
            // read video.snippet
            Snippet videoSnippet = video != null ? video.getSnippet() : null;
            Thumbnails thumbnails = null;
            if (videoSnippet != null) {
                // read video.snippet.thumbnails
                thumbnails = videoSnippet.getThumbnails();
                // read video.snippet.title
                title = videoSnippet.getTitle();
            }
            // read video.snippet.thumbnails.default.url
            Thumbnail defaultThumbnail = null;
            // A null at any step of snippet, thumbnails or default leaves thumbnailUrl null, and
            // that null is handed to loadImage.
            if (thumbnails != null) {
                defaultThumbnail = thumbnails.getDefault();
            }
            if (defaultThumbnail != null) {
                thumbnailUrl = defaultThumbnail.getUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.loadImage(this.thumbnailView, thumbnailUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // After that same setVideo, 2 & 4 = 0, so the handler is not attached again. Because it
        // reads its fields at click time, it needs no reattaching.
        if ((dirtyFlags & 4) != 0) {
            this.cardView.setOnClickListener(clickHandler);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the starting -1 before invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because R.layout.item_video is the layout this binding class is inflated
        // for.
        return (ItemVideoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_video, root, attachToRoot, bindingComponent);
    }

    public void setVideo(VideoItem video) {
        this.video = video;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Ids 4 and 1 are the same ids that setVariable dispatches on.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Sets bit 1, which no branch of executeBindings() tests.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        OnItemClickListener listener = this.listener;
        VideoItem video = this.video;
        boolean listenerJavaLangObjectNull = false;

        // A click with no listener does nothing. The video is passed along even if it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // listener.onItemClick(video)
            listener.onItemClick(video);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // An id this layout does not use returns false, which tells the caller that the variable
        // was not applied.
        switch (variableId) {
            case 1:
                setListener((OnItemClickListener) variable);
                return true;
            case 4:
                setVideo((VideoItem) variable);
                return true;
        }
        return false;
    }
}
