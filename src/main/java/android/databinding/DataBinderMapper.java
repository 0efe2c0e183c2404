/*
 * Turns a layout id into the binding object for a view inflated from that layout, and turns a root
 * view's tag string into the same layout id. The id that getLayoutId returns is the value that
 * getDataBinder matches on. Both methods answer a layout they do not know with a not-found value:
 * null from getDataBinder and 0 from getLayoutId.
 */
package android.databinding;

import android.view.View;

import com.draroza.thumbnaildownloader.databinding.FragmentItemBinding;
import com.draroza.thumbnaildownloader.databinding.FragmentMainBinding;
import com.draroza.thumbnaildownloader.databinding.FragmentSearchBinding;
import com.draroza.thumbnaildownloader.databinding.ItemFooterBinding;
import com.draroza.thumbnaildownloader.databinding.ItemSuggestionBinding;
import com.draroza.thumbnaildownloader.databinding.ItemVideoBinding;
import com.thumbdl12.R;

/**
 * Maps each data-binding layout to its binding class, and each layout's root tag to its id.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * Compares layoutId with each known layout in turn, and builds the matching binding around the
     * given view and component.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_main) return new FragmentMainBinding(bindingComponent, view);
        if (layoutId == R.layout.fragment_search) return new FragmentSearchBinding(bindingComponent, view);
        if (layoutId == R.layout.fragment_item) return new FragmentItemBinding(bindingComponent, view);
        if (layoutId == R.layout.item_video) return new ItemVideoBinding(bindingComponent, view);
        if (layoutId == R.layout.item_footer) return new ItemFooterBinding(bindingComponent, view);
        if (layoutId == R.layout.item_suggestion) return new ItemSuggestionBinding(bindingComponent, view);
        // Any other id, including the 0 that getLayoutId gives for an unknown tag, yields null, so
        // callers must handle a missing binding.
        return null;
    }

    /**
     * No layout of the app has more than one root view.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Each tag is the layout name with a _0 suffix for its single root, so "layout/item_video_0"
     * gives R.layout.item_video.
     */
    int getLayoutId(String tag) {
        // Without this check, a view with no tag would throw in the string switch. Instead it
        // yields 0, the same as an unknown tag.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/fragment_main_0": return R.layout.fragment_main;
            case "layout/fragment_search_0": return R.layout.fragment_search;
            case "layout/fragment_item_0": return R.layout.fragment_item;
            case "layout/item_video_0": return R.layout.item_video;
            case "layout/item_footer_0": return R.layout.item_footer;
            case "layout/item_suggestion_0": return R.layout.item_suggestion;
        }
        return 0;
    }

    /**
     * The bindings set their variables by number; no name table is kept.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
