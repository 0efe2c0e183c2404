/*
 * Inflates the item layout and hands it two things: the view model, shared with ItemActivity, and
 * the Snippet, read from the activity's intent rather than from fragment arguments.
 */
package com.draroza.thumbnaildownloader.ui.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroza.thumbnaildownloader.databinding.FragmentItemBinding;
import com.draroza.thumbnaildownloader.ui.base.BaseFragment;

/**
 * Shows the large thumbnail of the snippet that ItemActivity was started with, and its download
 * button.
 */
public class ItemFragment extends BaseFragment<ItemViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentItemBinding binding = FragmentItemBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // Reads the same EXTRA_SNIPPET that ItemActivity.start puts, so this fragment works only
        // when hosted in an activity started that way.
        binding.setItemData(getActivity().getIntent().getParcelableExtra(ItemActivity.EXTRA_SNIPPET));
        return binding.getRoot();
    }
}
