/*
 * Checks DataSourceImpl's download bookkeeping against Robolectric's shadow DownloadManager: one
 * thumbnail is enqueued, found again through a query, its recorded request inspected, and then its
 * id released.
 */
package com.draroza.thumbnaildownloader.data.source;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTrackingTest {

    /**
     * The shadow DownloadManager only records requests, so this URL is never fetched and need not
     * be reachable.
     */
    private static final String URL = "http://127.0.0.1/vi/abc/hqdefault.jpg";

    /**
     * A download is enqueued into Downloads as the safe title plus .jpg and tracked until
     * removeDownload frees its id.
     */
    @Test
    public void trackedFromEnqueueUntilRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        // Only the context is passed; the download methods used here must work with the other
        // three arguments null.
        DataSourceImpl source = new DataSourceImpl(null, null, null, context);

        // Trimming drops the outer spaces, and the colon and question mark each become an
        // underscore, giving "Cats_ the movie_" plus .jpg.
        source.downloadThumbnail(URL, " Cats: the movie? ");

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // downloadThumbnail returns nothing, so the new id is read back from a query over all
        // downloads.
        Cursor enqueued = manager.query(new DownloadManager.Query());
        assertTrue(enqueued.moveToFirst());
        long id = enqueued.getLong(enqueued.getColumnIndex(DownloadManager.COLUMN_ID));
        enqueued.close();
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        assertEquals(URL, request.getUri().toString());
        assertEquals("Cats_ the movie_.jpg", request.getTitle().toString());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(new File(downloads, "Cats_ the movie_.jpg"), new File(request.getDestination().getPath()));
        assertTrue(source.isDownloaded(URL));

        // Once the id is removed, the same URL must no longer count as downloaded.
        source.removeDownload(id);
        assertFalse(source.isDownloaded(URL));
    }
}
