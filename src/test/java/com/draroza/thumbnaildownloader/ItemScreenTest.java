/*
 * Goes from the popular list to the item screen and checks the download button. The first tap
 * queues one DownloadManager request for the high thumbnail, named after the video title. A second
 * tap while that download is tracked queues nothing. After the completion broadcast for its id, a
 * tap queues a new request. ShadowDownloadManager records the requests instead of downloading.
 */
package com.draroza.thumbnaildownloader;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.draroza.thumbnaildownloader.ui.item.ItemActivity;
import com.draroza.thumbnaildownloader.ui.main.MainActivity;
import com.thumbdl12.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import static com.draroza.thumbnaildownloader.MainScreenTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The item screen shows the large thumbnail and downloads it once while it is tracked.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemScreenTest {

    @BeforeClass
    public static void pointAppAtStub() throws Exception {
        AppTest.pointAppAtStub();
    }

    @Test
    public void tappedVideoDownloadsItsLargestThumbnailOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        AppTest.waitFor(() -> !titles(list).isEmpty());
        // Tapping the first row's card sets openItemEvent, and MainActivity starts ItemActivity.
        // Robolectric only records the intent, so it is fetched and built by hand below.
        list.getChildAt(0).findViewById(R.id.cardView).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemActivity.class.getName(), opened.getComponent().getClassName());

        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, opened).setup().get();
        ImageView thumbnail = item.findViewById(R.id.thumbnail);
        // The drawable appears once the thumbnail has loaded, so the screen is set up before the
        // button is tapped.
        AppTest.waitFor(() -> thumbnail.getDrawable() != null);

        DownloadManager manager = (DownloadManager) item.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        item.findViewById(R.id.button).performClick();
        item.findViewById(R.id.button).performClick();
        // The second tap came while the first download was still tracked, so only one request
        // exists.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertNotNull(request);
        // Both the request title and the destination file are the video title with .jpg added.
        assertEquals("Cat Meets Cucumber for the First Time.jpg", shadowOf(request).getTitle().toString());
        assertTrue(shadowOf(request).getUri().toString().endsWith("/thumbs/cat01/high.jpg"));
        assertTrue(shadowOf(request).getDestination().toString()
                .endsWith("/Download/Cat Meets Cucumber for the First Time.jpg"));

        // Id 0 is the id that getRequest(0) looked up, so the broadcast names the download the
        // screen tracks.
        item.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // Robolectric delivers the broadcast through the main looper, so it is idled before the
        // next tap.
        AppTest.idle(10);
        item.findViewById(R.id.button).performClick();
        assertEquals(2, downloads.getRequestCount());
    }
}
