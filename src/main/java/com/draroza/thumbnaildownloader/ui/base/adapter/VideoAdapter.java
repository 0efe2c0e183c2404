/*
 * Shows one data-bound row per VideoItem, followed by a loading footer row when showFooter is
 * true. Positions below items.size() are videos, and the single position after them, when present,
 * is the footer. The view type decides which binding is inflated. onBindViewHolder binds only
 * video rows, and the footer's loading flag is set once, at inflation.
 */
package com.draroza.thumbnaildownloader.ui.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.draroza.thumbnaildownloader.data.model.VideoItem;
import com.draroza.thumbnaildownloader.databinding.ItemFooterBinding;
import com.draroza.thumbnaildownloader.databinding.ItemVideoBinding;

import java.util.List;

/**
 * Video rows, and one footer row with a spinner after them while showFooter is set.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.BindingViewHolder> {

    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Must not be null, because getItemCount and getItemViewType call size() on it.
     */
    private List<VideoItem> items;
    private final OnItemClickListener listener;
    private boolean showFooter;

    public VideoAdapter(List<VideoItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list, so later changes to it show after the next call.
     */
    public void setItems(List<VideoItem> items, boolean showFooter) {
        this.items = items;
        this.showFooter = showFooter;
        // Refreshes every row at once, without computing which items changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 items and the footer on, positions 0 to 2 are videos and position 3
        // is the footer.
        return position < items.size() ? TYPE_VIDEO : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        return items.size() + (showFooter ? 1 : 0);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            ItemFooterBinding binding = ItemFooterBinding.inflate(inflater, parent, false);
            // Set only here, and footer holders are never rebound, so the flag stays true for the
            // holder's whole life.
            binding.setLoading(true);
            return new BindingViewHolder(binding);
        }
        return new BindingViewHolder(ItemVideoBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        if (holder.binding instanceof ItemVideoBinding) {
            ItemVideoBinding binding = (ItemVideoBinding) holder.binding;
            binding.setVideo(items.get(position));
            binding.setListener(listener);
            // Applies the new values immediately, so the row is correct before it is drawn or
            // recycled, rather than on the next frame.
            binding.executePendingBindings();
        }
    }

    static class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
