/*
 * Binds the item_footer layout's progress bar to a single boolean, loading, that is set directly
 * rather than observed. setLoading() stores the value, sets bit 0 and requests a rebind.
 * executeBindings() then shows the bar when loading is true and hides it with View.GONE when it is
 * false.
 */
package com.draroza.thumbnaildownloader.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.thumbdl12.R;

public class ItemFooterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout root;
    public final ProgressBar progressBar;
    private boolean loading;
    // bit 0: loading, bit 1: full rebind
    private long dirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ItemFooterBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // 0 observed fields, so onFieldChange(int, Object, int) always returns false.
        super(bindingComponent, root, 0);
        // 2 tagged views: the LinearLayout root at index 0 and the progress bar at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, ItemFooterBinding.sIncludes, ItemFooterBinding.sViewsWithIds);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.progressBar = (ProgressBar)bindings[1];
        this.progressBar.setTag(null);
        this.setRootTag(root);
        // Leaves only 0x2 set, so the first pass applies loading's default of false and hides the
        // bar.
        this.invalidateAll();
    }
    
    public static ItemFooterBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemFooterBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFooterBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_footer, root, attachToRoot, bindingComponent);
    }
    
    public void setLoading(final boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // 6 is the id that setVariable(int, Object) maps to this setter.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and zeroed under one lock, so a setLoading during this pass marks the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean hasLoading = this.loading;
        int progressBarVisibility = 0;
        // 0x3 means loading or full rebind. Example: setLoading(true) gives flags 0x1, so the bar
        // becomes VISIBLE; a later setLoading(false) gives GONE.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (hasLoading) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            progressBarVisibility = (hasLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.progressBar.setVisibility(progressBarVisibility);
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
            // Discards any pending bit 0, which is safe because 0x2 also passes the 0x3 mask and
            // rereads loading.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            case 6:
                // The value is cast to Boolean and unboxed, so a null or a non-Boolean variable
                // throws instead of returning false.
                setLoading((Boolean) variable);
                return true;
        }
        return false;
    }
}
