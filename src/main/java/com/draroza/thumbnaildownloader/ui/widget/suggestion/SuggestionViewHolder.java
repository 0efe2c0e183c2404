/*
 * Wraps one suggestion row's data binding and fills its variables when the adapter binds the row.
 */
package com.draroza.thumbnaildownloader.ui.widget.suggestion;

import android.support.v7.widget.RecyclerView;

import com.draroza.thumbnaildownloader.data.model.Suggestion;
import com.draroza.thumbnaildownloader.databinding.ItemSuggestionBinding;

public class SuggestionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so that bind sets variables on the same inflated row that this holder wraps.
     */
    private final ItemSuggestionBinding binding;

    public SuggestionViewHolder(ItemSuggestionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    void bind(Suggestion suggestion, OnItemClickListener listener) {
        binding.setSuggestion(suggestion);
        // The listener goes into the layout's viewModel variable.
        binding.setViewModel(listener);
        // Apply now so a recycled row never shows its previous suggestion.
        binding.executePendingBindings();
    }
}
