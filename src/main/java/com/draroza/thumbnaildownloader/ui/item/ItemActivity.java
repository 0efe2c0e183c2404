/*
 * Opens the item screen for one Snippet passed as a Parcelable extra, and sets the toolbar title
 * from it. The download receiver is registered in onCreate and unregistered in onDestroy, so it
 * covers the activity's whole life. Completions that arrive while the screen is in the background
 * therefore still reach the view model.
 */
package com.draroza.thumbnaildownloader.ui.item;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.draroza.thumbnaildownloader.data.model.Snippet;
import com.draroza.thumbnaildownloader.ui.base.BaseActivity;
import com.thumbdl12.R;

/**
 * Item screen. While it is open, DownloadManager's download-complete broadcast stops the tracking
 * of that download.
 */
public class ItemActivity extends BaseActivity<ItemViewModel> {

    static final String EXTRA_SNIPPET = "snippet";

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the intent carries no id, -1 is passed on to removeDownload as it is.
            viewModel.removeDownload(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
        }
    };

    public static void start(Context context, Snippet snippet) {
        Intent starter = new Intent(context, ItemActivity.class);
        starter.putExtra(EXTRA_SNIPPET, snippet);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because it injects the activity and sets viewModel, which the receiver
        // uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A start without this extra gives null here, and getTitle then throws. start() always
        // supplies the extra.
        Snippet snippet = getIntent().getParcelableExtra(EXTRA_SNIPPET);
        setTitle(snippet.getTitle());
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }
}
