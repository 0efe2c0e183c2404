/*
 * Runs one scripted pass through the main list, an optional search, a video's detail screen and
 * its download button, with no assertions: its output is the printed titles, PNG files and the
 * recorded DownloadManager request. Each step builds the next activity from the intent the
 * previous one started, since Robolectric only records started activities instead of launching
 * them. show is the shared step that waits for thumbnails, prints and captures a screen, and
 * thumbnailsLoaded is its readiness check over the whole view tree.
 */
package com.draroza.thumbnaildownloader;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.draroza.thumbnaildownloader.ui.item.ItemActivity;
import com.draroza.thumbnaildownloader.ui.main.MainActivity;
import com.draroza.thumbnaildownloader.ui.search.SearchActivity;
import com.thumbdl12.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static com.draroza.thumbnaildownloader.MainScreenTest.titles;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric: not a test. `mvn -q test -Pstart [-Dquery=...]` runs
 * it apart from the tests. It starts the stand-in of the remote services, launches MainActivity
 * through MainApplication from the manifest, searches for the query when one is given, opens the
 * first video and presses its download button, printing what each screen shows and saving a PNG
 * of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Same setup as the tests use, run once before start.
     */
    @BeforeClass
    public static void startRemoteServices() throws IOException {
        AppTest.pointAppAtStub();
    }

    @Test
    public void start() throws IOException {
        // setup() brings MainActivity to the resumed, visible state so its list starts loading.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waits for at least one title so the first screenshot is not of an empty list.
        AppTest.waitFor(() -> !titles(list).isEmpty());
        show(main, "main", "Popular videos", titles(list));

        // listing stays MainActivity when no query is given, so the first video is then opened
        // from the popular list.
        Activity listing = main;
        // An absent or empty -Dquery skips the whole search step.
        String query = System.getProperty("query", "");
        if (!query.isEmpty()) {
            // The search menu item opens the search bar inside MainActivity; the idle lets it
            // settle before its field is looked up there.
            shadowOf(main).clickMenuItem(R.id.action_search);
            AppTest.idle(400);
            EditText field = main.findViewById(R.id.editTextSearch);
            field.setText(query);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Submitting from MainActivity only records a SearchActivity intent, so the results
            // screen is built here from that intent.
            listing = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity())
                    .setup().get();
            RecyclerView results = listing.findViewById(R.id.recyclerView);
            View empty = listing.findViewById(R.id.emptyText);
            // Either results or the empty text ends the wait, so a query with no matches still
            // gets printed and captured instead of waiting forever.
            AppTest.waitFor(() -> !titles(results).isEmpty() || empty.getVisibility() == View.VISIBLE);
            show(listing, "search", "Search results for \"" + query + "\"", titles(results));
        }

        RecyclerView shown = listing.findViewById(R.id.recyclerView);
        // With no rows, as after a query with no matches, there is no video to open and the run
        // ends here.
        if (shown.getChildCount() == 0) return;
        // Clicking the first card records an ItemActivity intent, which is built next in the same
        // way.
        shown.getChildAt(0).findViewById(R.id.cardView).performClick();
        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, shadowOf(listing).getNextStartedActivity())
                .setup().get();
        // Pressing the download button enqueues a request with the shadow DownloadManager;
        // getRequest(0) reads the one stored under id 0.
        item.findViewById(R.id.button).performClick();
        DownloadManager manager = (DownloadManager) item.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        // A null title list prints the heading alone, without a colon.
        show(item, "item", "Item \"" + item.getTitle() + "\": download button pressed", null);
        System.out.println("DownloadManager request: title \"" + shadowOf(request).getTitle()
                + "\", from " + shadowOf(request).getUri() + ", to " + shadowOf(request).getDestination());
    }

    /**
     * Prints the screen's heading and titles, and saves a PNG of it.
     */
    private static void show(Activity activity, String name, String heading, List<String> titles) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The capture waits until every thumbnail ImageView has a drawable, or the PNG would show
        // blank cards.
        AppTest.waitFor(() -> thumbnailsLoaded(root));
        System.out.println(heading + (titles == null ? "" : ":"));
        if (titles != null) {
            for (String title : titles) System.out.println("  " + title);
        }
        // Sized to the decor view, which is laid out by then; ARGB_8888 keeps full colour for the
        // PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw starts the thumbnails' cross-fades; the second shows them faded in.
        root.draw(new Canvas(bitmap));
        AppTest.idle(1000);
        root.draw(new Canvas(bitmap));
        // Named from name, so the main, search and item files are overwritten on each run;
        // FileOutputStream fails if target/ does not exist.
        File file = new File("target", "screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect here, as PNG is lossless and Android ignores
            // quality for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static boolean thumbnailsLoaded(View view) {
        // Recursive: a group is ready only when all its descendants are.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!thumbnailsLoaded(((ViewGroup) view).getChildAt(i))) return false;
            }
        }
        // A view counts as loaded unless it is an ImageView with one of the two thumbnail ids and
        // still no drawable; other images never hold the wait up.
        return !(view instanceof ImageView) || (view.getId() != R.id.thumbnail && view.getId() != R.id.thumbnailView)
                || ((ImageView) view).getDrawable() != null;
    }
}
