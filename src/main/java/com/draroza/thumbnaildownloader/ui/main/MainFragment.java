/*
 * Shows MainViewModel's popular videos in a data-bound RecyclerView and turns gestures into
 * view-model calls. Scrolling near the end asks for the next page, pull-to-refresh reloads, and
 * tapping a row posts the video to openItemEvent for the activity to open. refreshEvent resets the
 * scroll listener whenever a first page replaces the list. errorMessage is shown as a short
 * snackbar.
 */
package com.draroza.thumbnaildownloader.ui.main;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroza.thumbnaildownloader.databinding.FragmentMainBinding;
import com.draroza.thumbnaildownloader.ui.base.BaseFragment;
import com.draroza.thumbnaildownloader.ui.base.adapter.VideoAdapter;
import com.draroza.thumbnaildownloader.ui.scroll.EndlessScrollListener;

import java.util.ArrayList;

public class MainFragment extends BaseFragment<MainViewModel> {

    private FragmentMainBinding binding;
    private EndlessScrollListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the layout's RecyclerView to carry a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        scrollListener = new EndlessScrollListener(layoutManager, () -> viewModel.loadNextPage());
        binding.recyclerView.addOnScrollListener(scrollListener);
        // The adapter starts with an empty list, and this method adds no rows to it itself.
        binding.recyclerView.setAdapter(new VideoAdapter(new ArrayList<>(0),
                video -> viewModel.openItemEvent.setValue(video)));

        binding.refreshLayout.setOnRefreshListener(() -> viewModel.reload());

        // Without this reset the listener would stop paging after a refresh. Example: after asking
        // at 36 items, previousTotal is 36 and loading is true. A refreshed list of 21 never
        // exceeds 36, so loading would never clear.
        viewModel.refreshEvent.observe(this, event -> scrollListener.reset());
        viewModel.errorMessage.observe(this, message ->
                Snackbar.make(binding.recyclerView, message, Snackbar.LENGTH_SHORT).show());
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, including a return from another screen. The empty-list check
        // inside load keeps a shown list and its scroll position.
        viewModel.load();
    }
}
