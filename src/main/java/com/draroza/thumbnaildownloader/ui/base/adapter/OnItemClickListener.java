/*
 * Lets VideoAdapter's rows report a click without knowing who handles it.
 */
package com.draroza.thumbnaildownloader.ui.base.adapter;

import com.draroza.thumbnaildownloader.data.model.VideoItem;

public interface OnItemClickListener {
    /**
     * Called with the VideoItem bound to the clicked row.
     */
    void onItemClick(VideoItem video);
}
