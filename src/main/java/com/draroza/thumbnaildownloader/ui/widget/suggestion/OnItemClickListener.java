/*
 * Single-method callback, usable as a lambda, that receives a clicked Suggestion.
 */
package com.draroza.thumbnaildownloader.ui.widget.suggestion;

import com.draroza.thumbnaildownloader.data.model.Suggestion;

public interface OnItemClickListener {
    void onItemClick(Suggestion suggestion);
}
