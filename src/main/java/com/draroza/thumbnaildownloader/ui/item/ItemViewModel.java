/*
 * Turns the item screen's download click, and the id from the completion broadcast, into
 * DataSource calls.
 */
package com.draroza.thumbnaildownloader.ui.item;

import android.app.Application;

import com.draroza.thumbnaildownloader.data.model.Snippet;
import com.draroza.thumbnaildownloader.data.source.DataSource;
import com.draroza.thumbnaildownloader.ui.base.BaseViewModel;

public class ItemViewModel extends BaseViewModel {

    ItemViewModel(Application application, DataSource repository) {
        super(application, repository);
    }

    /**
     * Downloads the largest thumbnail of the snippet, unless its download is already tracked.
     */
    public void onButtonClick(Snippet snippet) {
        // getThumbnail picks the largest size present, so that URL is both the file that is
        // downloaded and the key that isDownloaded checks. A snippet with no thumbnails throws
        // here.
        String url = snippet.getThumbnails().getThumbnail().getUrl();
        if (!dataSource.isDownloaded(url)) {
            dataSource.downloadThumbnail(url, snippet.getTitle());
        }
    }

    void removeDownload(long downloadId) {
        dataSource.removeDownload(downloadId);
    }
}
