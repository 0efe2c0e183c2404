/*
 * Shows a list of Suggestion objects in the search bar's suggestion rows. It creates one
 * data-bound SuggestionViewHolder per row and binds each row's Suggestion together with the shared
 * click listener. setItems and clearItems replace the whole list and redraw every row, since no
 * per-item change notifications are sent.
 */
package com.draroza.thumbnaildownloader.ui.widget.suggestion;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.databinding.ItemSuggestionBinding;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionViewHolder> {
    private List<Suggestion> items;
    /**
     * One listener serves every row, and only the constructor sets it.
     */
    private OnItemClickListener listener;

    public SuggestionAdapter(List<Suggestion> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never indexes it.
        return items == null ? 0 : items.size();
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself.
        ItemSuggestionBinding binding = ItemSuggestionBinding.inflate(layoutInflater, parent, false);

        return new SuggestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        // position is always below getItemCount, so items is non-null whenever this runs.
        holder.bind(items.get(position), listener);
    }

    public void setItems(List<Suggestion> items) {
        // Keeps the caller's list reference; null is allowed and shows nothing. Every row is
        // rebound.
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems(){
        // Resets to an empty list rather than null.
        items = new ArrayList<>(0);
        notifyDataSetChanged();
    }
}
