/*
 * Keeps the fragment_search views in step with six observables of a SearchViewModel: hasNextPage,
 * refreshing, empty, loading, items and the String field emptyMessage. Each observable sits in a
 * numbered registration slot. A change is routed through onFieldChange() to a handler that sets
 * that observable's bit. executeBindings() rereads only the observables whose masks match and
 * updates the matching views: the progress bar, the RecyclerView through BindingAdapters.setItems,
 * and the SwipeRefreshLayout through BindingAdapters.setRefreshing. It also sets the empty view's
 * text and its visibility, which depend on different bits. A new view model or invalidateAll()
 * sets a bit in every mask.
 */
package com.draroza.thumbnaildownloader.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draroza.thumbnaildownloader.data.model.VideoItem;
import com.draroza.thumbnaildownloader.ui.base.BindingAdapters;
import com.draroza.thumbnaildownloader.ui.search.SearchViewModel;
import com.thumbdl12.R;

public class FragmentSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    private final ConstraintLayout rootLayout;
    private SearchViewModel viewModel;
    /**
     * Bits: 0x1 hasNextPage, 0x2 refreshing, 0x4 empty, 0x8 loading, 0x10 items, 0x20
     * emptyMessage, 0x40 view model, 0x80 full rebind. 0x100 to 0x800 exist only locally in executeBindings().
     */
    private long dirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public FragmentSearchBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // 6 observable slots, numbered 0 to 5 as dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 6);
        // Views by index: root 0, refresh layout 1, recycler 2, progress bar 3 and empty text 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, FragmentSearchBinding.sIncludes, FragmentSearchBinding.sViewsWithIds);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar)bindings[3];
        this.progressBar.setTag(null);
        this.recyclerView = (RecyclerView)bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout)bindings[1];
        this.refreshLayout.setTag(null);
        this.emptyText = (TextView)bindings[4];
        this.emptyText.setTag(null);
        this.setRootTag(root);
        // Leaves only 0x80 set, so the first pass reads all six values from the current view
        // model, or from nulls if none is set yet.
        this.invalidateAll();
    }
    
    public static FragmentSearchBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentSearchBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSearchBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    
    private boolean onHasNextPageChanged(final ObservableBoolean observable, final int fieldId) {
        // ObservableBoolean reports its change with field id 0. Returning true makes the binding
        // schedule a rebind.
        boolean changed = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;

                }
                changed = true;
                break;
            }
        }
        return changed;
    }
    
    /**
     * Slot 5 holds viewModel.emptyMessage (see executeBindings()), and its changes set 0x20.
     */
    private boolean onEmptyMessageChanged(final ObservableField<String> observable, final int fieldId) {
        boolean changed = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }
                changed = true;
                break;
            }
        }
        return changed;
    }
    
    private boolean onItemsChanged(final ObservableList<VideoItem> observable, final int fieldId) {
        // 0x10 is tested by the 0xD1 mask, so a list change calls setItems again together with the
        // current hasNextPage.
        boolean changed = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10;

                }
                changed = true;
                break;
            }
        }
        return changed;
    }
    
    private boolean onRefreshingChanged(final ObservableBoolean observable, final int fieldId) {
        // 0x2 is tested by the 0xC2 mask, which drives setRefreshing.
        boolean changed = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2;

                }
                changed = true;
                break;
            }
        }
        return changed;
    }
    
    private boolean onEmptyChanged(final ObservableBoolean observable, final int fieldId) {
        // 0x4 is tested by the 0xC4 mask, which sets the empty view's visibility but not its text.
        boolean changed = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                changed = true;
                break;
            }
        }
        return changed;
    }
    
    private boolean onLoadingChanged(final ObservableBoolean observable, final int fieldId) {
        // 0x8 is tested by the 0xC8 mask, which sets the progress bar's visibility.
        boolean changed = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
                changed = true;
                break;
            }
        }
        return changed;
    }
    
    public void setViewModel(final SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every read mask in executeBindings(), so a new view model refreshes all six values.
            this.dirtyFlags |= 0x40;
        }
        // 5 is the id that setVariable(int, Object) maps to this setter.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The slots must match the first argument used with each observable in executeBindings(): 0 hasNextPage,
        // 1 refreshing, 2 empty, 3 loading, 4 items, 5 emptyMessage.
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                changed = this.onHasNextPageChanged((ObservableBoolean)object, fieldId);
                break;
            }
            case 1: {
                changed = this.onRefreshingChanged((ObservableBoolean)object, fieldId);
                break;
            }
            case 2: {
                changed = this.onEmptyChanged((ObservableBoolean)object, fieldId);

                break;
            }
            case 3: {
                changed = this.onLoadingChanged((ObservableBoolean)object, fieldId);

                break;
            }
            case 4: {
                changed = this.onItemsChanged((ObservableList<VideoItem>)object, fieldId);

                break;
            }
            case 5: {
                changed = this.onEmptyMessageChanged((ObservableField<String>)object, fieldId);

                break;
            }
        }
        return changed;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and zeroed under one lock, so changes that land during this pass set bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchViewModel viewModel = this.viewModel;
        ObservableList<VideoItem> items = null;
        // The initial 0 (View.VISIBLE) of the visibility locals is never applied. Each one is
        // assigned under the same mask that later writes it to its view.
        int emptyTextVisibility = 0;
        boolean hasNextPageValue = false;
        int progressBarVisibility = 0;
        boolean refreshingValue = false;
        String emptyMessage = null;
        // 0xFF covers bits 0x1 through 0x80, so a flag word of 0 skips every read and every view
        // update.
        if ((dirtyFlags & 0xFFL) != 0x0L) {
            // 0xD1 means hasNextPage, items, view model or full rebind. Both values are read
            // together because setItems takes both.
            if ((dirtyFlags & 0xD1L) != 0x0L) {
                ObservableBoolean hasNextPageModel = null;
                if (viewModel != null) {
                    hasNextPageModel = viewModel.hasNextPage;
                    items = viewModel.items;
                }
                // Without a view model both slots are registered with null, and setItems later
                // receives null and false.
                this.updateRegistration(0, hasNextPageModel);
                this.updateRegistration(4, items);
                if (hasNextPageModel != null) {
                    hasNextPageValue = hasNextPageModel.get();
                }
            }
            // 0xC2 is refreshing, view model or full rebind. Its value drives setRefreshing.
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                ObservableBoolean refreshingModel = null;
                if (viewModel != null) {
                    refreshingModel = viewModel.refreshing;
                }
                this.updateRegistration(1, refreshingModel);
                if (refreshingModel != null) {
                    refreshingValue = refreshingModel.get();
                }
            }
            // 0xC4 means empty, view model or full rebind. It decides only whether the empty view
            // is visible.
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                ObservableBoolean emptyModel = null;
                if (viewModel != null) {
                    emptyModel = viewModel.empty;
                }
                this.updateRegistration(2, emptyModel);
                boolean emptyValue = false;
                if (emptyModel != null) {
                    emptyValue = emptyModel.get();
                }
                if ((dirtyFlags & 0xC4L) != 0x0L) {
                    if (emptyValue) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // A null observable counts as false, which hides the text.
                emptyTextVisibility = (emptyValue ? View.VISIBLE : View.GONE);
            }
            // 0xC8 means loading, view model or full rebind.
            if ((dirtyFlags & 0xC8L) != 0x0L) {
                ObservableBoolean loadingModel = null;
                if (viewModel != null) {
                    loadingModel = viewModel.loading;
                }
                this.updateRegistration(3, loadingModel);
                boolean loadingValue = false;
                if (loadingModel != null) {
                    loadingValue = loadingModel.get();
                }
                if ((dirtyFlags & 0xC8L) != 0x0L) {
                    if (loadingValue) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Loading true shows the progress bar; false or null hides it.
                progressBarVisibility = (loadingValue ? View.VISIBLE : View.GONE);
            }
            // 0xE0 means emptyMessage, view model or full rebind. A null view model or a null
            // field leaves emptyMessage null, and that null is still passed to setText.
            if ((dirtyFlags & 0xE0L) != 0x0L) {
                ObservableField<String> emptyMessageModel = null;
                if (viewModel != null) {
                    emptyMessageModel = viewModel.emptyMessage;
                }
                this.updateRegistration(5, emptyMessageModel);
                if (emptyMessageModel != null) {
                    emptyMessage = emptyMessageModel.get();
                }
            }
        }
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xD1L) != 0x0L) {
            BindingAdapters.setItems(this.recyclerView, items, hasNextPageValue);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            BindingAdapters.setRefreshing(this.refreshLayout, refreshingValue);
        }
        // Example: emptyMessage changes alone, giving flags of 0x20. Only the 0xE0 tests pass, so
        // the text is replaced and the empty view's visibility stays as it was.
        if ((dirtyFlags & 0xE0L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyMessage);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings() to clear it.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Assigning rather than OR-ing discards any other pending bits, none of which is needed once
     * 0x80 is set.
     */
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit, which every mask contains.
            this.dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only the view model, id 5, belongs to this layout. Other ids return false.
        switch (variableId) {
            case 5:
                setViewModel((SearchViewModel) variable);
                return true;
        }
        return false;
    }
}
