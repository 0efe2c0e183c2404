/*
 * Shows the result list for the search view model. It binds the layout to the view model, pages
 * through results with an endless scroll listener, and shows fetch errors in a snackbar. A tapped
 * video is put into openItemEvent, which the hosting activity observes. When a fresh first page
 * lands, the view model fires refreshEvent, and the fragment then resets the scroll listener.
 */
package com.draroza.thumbnaildownloader.ui.search;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroza.thumbnaildownloader.databinding.FragmentSearchBinding;
import com.draroza.thumbnaildownloader.ui.base.BaseFragment;
import com.draroza.thumbnaildownloader.ui.base.adapter.VideoAdapter;
import com.draroza.thumbnaildownloader.ui.scroll.EndlessScrollListener;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment<SearchViewModel> {

    private FragmentSearchBinding binding;
    private EndlessScrollListener scrollListener;

    private void observeViewModel() {

        viewModel.refreshEvent.observe(this, event -> scrollListener.reset());

        viewModel.errorMessage.observe(this, message -> {
            // A null message shows an empty snackbar instead of passing null to it.
            String value = message != null ? message : "";
            Snackbar.make(binding.recyclerView, value, Snackbar.LENGTH_SHORT).show();
        });

    }

    private void setupRecyclerView() {

        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The cast requires the layout to give the recycler view a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // Scrolling near the end calls loadNextPage, which fetches only while a next page token
        // exists.
        scrollListener = new EndlessScrollListener(layoutManager, () -> viewModel.loadNextPage());
        binding.recyclerView.addOnScrollListener(scrollListener);

        // The adapter starts with an empty list. A tapped video is posted to openItemEvent for the
        // activity to open.
        binding.recyclerView.setAdapter(new VideoAdapter(new ArrayList<>(0), video -> {
            viewModel.openItemEvent.setValue(video);
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without being attached, because the fragment manager attaches the
        // returned root itself.
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // This must run before observeViewModel, because the refreshEvent observer uses
        // scrollListener and this call creates it.
        setupRecyclerView();

        // Pull-to-refresh calls reload, which clears the page token and so reloads from the
        // first page.
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.reload());

        observeViewModel();

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            String query = getActivity().getIntent().getStringExtra("query");
            // Runs on every start. search fetches only when nothing is loaded yet, so coming back
            // after paging does not refetch.
            viewModel.search(query);
        }
    }
}
