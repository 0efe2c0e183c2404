/*
 * Keeps the fragment_main views in step with five observables of a MainViewModel: hasNextPage,
 * refreshing, empty, loading and items. executeBindings() registers each observable in a numbered
 * slot. When one changes, onFieldChange() routes the slot to a handler that sets that observable's
 * bit in dirtyFlags. The next executeBindings() rereads and re-registers only the observables
 * whose masks match. It then updates the progress bar, the RecyclerView through
 * BindingAdapters.setItems, the SwipeRefreshLayout through BindingAdapters.setRefreshing, and the
 * empty text's visibility. Setting the view model or calling invalidateAll() sets a bit that every
 * mask includes.
 */
package com.draroza.thumbnaildownloader.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ObservableBoolean;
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
import com.draroza.thumbnaildownloader.ui.main.MainViewModel;
import com.thumbdl12.R;

public class FragmentMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    private final ConstraintLayout rootLayout;
    private MainViewModel viewModel;
    /**
     * Bits: 0x1 hasNextPage, 0x2 refreshing, 0x4 empty, 0x8 loading, 0x10 items, 0x20 view model, 0x40
     * full rebind. Higher bits exist only on the local copy in executeBindings().
     */
    private long dirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public FragmentMainBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // 5 matches the local field slots 0 to 4 dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 5);
        // 5 here counts tagged views: root 0, refresh layout 1, recycler 2, progress bar 3 and
        // empty text 4. It is unrelated to the 5 observable slots given to super.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, FragmentMainBinding.sIncludes, FragmentMainBinding.sViewsWithIds);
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
        // Leaves only 0x40 set. If no view model has been set yet, the first pass registers nulls
        // and applies the defaults: null items, hasNextPage false, no refreshing, and both views
        // GONE.
        this.invalidateAll();
    }
    
    public static FragmentMainBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentMainBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMainBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Only field id 0 marks the hasNextPage bit. Any other id returns false and is not handled.
     */
    private boolean onHasNextPageChanged(final ObservableBoolean observable, final int fieldId) {
        // ObservableBoolean reports a change of its value with field id 0. Returning true is what
        // makes the binding schedule a rebind.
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
    
    private boolean onItemsChanged(final ObservableList<VideoItem> observable, final int fieldId) {
        // A list change sets 0x10, which falls under the 0x71 mask in executeBindings(). setItems
        // is then called again with the current items and hasNextPage.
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
        // 0x2 is tested by the 0x62 mask, which drives setRefreshing.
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
        // 0x4 is tested by the 0x64 mask, which sets the empty text's visibility.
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
        // 0x8 is tested by the 0x68 mask, which sets the progress bar's visibility.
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
    
    public void setViewModel(final MainViewModel viewModel) {
        // 0x20 is in every read mask in executeBindings(), so a new view model rereads every observable and
        // updates every view.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        // 5 is the id that setVariable(int, Object) maps to this setter.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // localFieldId is the slot that was passed to updateRegistration in executeBindings(), and
        // each cast must match the observable type kept in that slot. An unknown slot returns
        // false, so nothing is rebound.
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
        }
        return changed;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and zeroed under one lock, so a change that arrives during this pass sets bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MainViewModel viewModel = this.viewModel;
        ObservableList<VideoItem> items = null;
        // The initial 0 (View.VISIBLE) of the two visibility locals is never applied. Each one is
        // assigned under the same mask that later writes it to its view, and that mask lies inside
        // the 0x7F block.
        int emptyTextVisibility = 0;
        boolean hasNextPageValue = false;
        int progressBarVisibility = 0;
        boolean refreshingValue = false;
        // 0x7F covers every bit a setter or an observable handler can set, so a flag word of 0
        // skips all reads and all view updates.
        if ((dirtyFlags & 0x7FL) != 0x0L) {
            // 0x71 is hasNextPage, items, view model or full rebind. Items and hasNextPage are
            // read together because setItems takes both.
            if ((dirtyFlags & 0x71L) != 0x0L) {
                ObservableBoolean hasNextPageModel = null;
                if (viewModel != null) {
                    hasNextPageModel = viewModel.hasNextPage;
                    items = viewModel.items;
                }
                // Slot 0 here and slot 4 below must match the cases in onFieldChange(int, Object, int). Both
                // get null when there is no view model.
                this.updateRegistration(0, hasNextPageModel);
                this.updateRegistration(4, items);
                // With no view model, both slots are registered with null and hasNextPage stays
                // false, so setItems receives null and false.
                if (hasNextPageModel != null) {
                    hasNextPageValue = hasNextPageModel.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                ObservableBoolean refreshingModel = null;
                if (viewModel != null) {
                    refreshingModel = viewModel.refreshing;
                }
                this.updateRegistration(1, refreshingModel);
                if (refreshingModel != null) {
                    refreshingValue = refreshingModel.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                ObservableBoolean emptyModel = null;
                if (viewModel != null) {
                    emptyModel = viewModel.empty;
                }
                this.updateRegistration(2, emptyModel);
                boolean emptyValue = false;
                if (emptyModel != null) {
                    emptyValue = emptyModel.get();
                }
                if ((dirtyFlags & 0x64L) != 0x0L) {
                    if (emptyValue) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The empty text shows only while empty is true. A null observable counts as false.
                emptyTextVisibility = (emptyValue ? View.VISIBLE : View.GONE);
            }
            // 0x68 is loading, view model or full rebind.
            if ((dirtyFlags & 0x68L) != 0x0L) {
                ObservableBoolean loadingModel = null;
                if (viewModel != null) {
                    loadingModel = viewModel.loading;
                }
                // Example: loading turns true, and onFieldChange(3, …) sets 0x8. Since 0x8 & 0x68
                // is nonzero, only this branch rereads its value, giving VISIBLE. The 0x71, 0x62
                // and 0x64 branches and their view updates are skipped.
                this.updateRegistration(3, loadingModel);
                boolean loadingValue = false;
                if (loadingModel != null) {
                    loadingValue = loadingModel.get();
                }
                if ((dirtyFlags & 0x68L) != 0x0L) {
                    if (loadingValue) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Drives the progress bar's visibility below: shown while loading is true.
                progressBarVisibility = (loadingValue ? View.VISIBLE : View.GONE);
            }
        }
        // Each view is written under the same mask that recomputed its value, so a view changes
        // only when its input was reread.
        if ((dirtyFlags & 0x68L) != 0x0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x71L) != 0x0L) {
            // Called when either items or hasNextPage changed; items may be null when there is no view
            // model.
            BindingAdapters.setItems(this.recyclerView, items, hasNextPageValue);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            BindingAdapters.setRefreshing(this.refreshLayout, refreshingValue);
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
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
    
    public void invalidateAll() {
        synchronized (this) {
            // Discards other pending bits, which is safe because 0x40 is in every mask and so
            // rereads everything.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only the view model, id 5, belongs to this layout. Other ids return false.
        switch (variableId) {
            case 5:
                setViewModel((MainViewModel) variable);
                return true;
        }
        return false;
    }
}
