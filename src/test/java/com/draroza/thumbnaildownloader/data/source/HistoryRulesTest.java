/*
 * Exercises SuggestionStoreImpl, the persistent search history, on a single worker thread: each
 * test hands its work to onWorker and blocks for the result, so store calls never run on the test
 * thread. Order depends on add times, so add pauses after each insert to keep times distinct.
 * tiedOldestDroppedTogether instead writes rows with equal times straight into the table through
 * plain SQLite, then lets the store trim them.
 */
package com.draroza.thumbnaildownloader.data.source;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.draroza.thumbnaildownloader.data.source.database.SuggestionStoreImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** History rules of the Room store, used off the main (test) thread as Room requires. */
@RunWith(RobolectricTestRunner.class)
public class HistoryRulesTest {

    private static final String NAME = "history.db";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One thread for all of a test's work, so each store is created and used on the same thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        // shutdownNow so the worker thread does not outlive its test.
        worker.shutdownNow();
    }

    private <T> T onWorker(Callable<T> work) throws Exception {
        // get() blocks until the work ends and rethrows its failure wrapped in ExecutionException,
        // so an error on the worker still fails the test.
        return worker.submit(work).get();
    }

    /** Stamps each add with its own time, as adds made apart do. */
    private static void add(SuggestionStoreImpl store, String text) throws InterruptedException {
        store.addSuggestion(text);
        // Without the pause, quick adds could share a timestamp and tie, and tied oldest rows are
        // dropped together.
        Thread.sleep(2);
    }

    /** At most 100 rows are kept: the 101st add drops the first one. */
    @Test
    public void capDropsOldest() throws Exception {
        List<String> rows = onWorker(() -> {
            SuggestionStoreImpl store = new SuggestionStoreImpl(context, NAME);
            // i runs from 0 to 100, so 101 adds; rows come back oldest first, so q0 is the one
            // gone and q1 leads.
            for (int i = 0; i <= 100; i++) add(store, "q" + i);
            return store.getSuggestions();
        });
        assertEquals(100, rows.size());
        assertEquals("q1", rows.get(0));
        assertEquals("q100", rows.get(99));
    }

    /** When full, every row tied at the oldest time is dropped together. */
    @Test
    public void tiedOldestDroppedTogether() throws Exception {
        List<String> rows = onWorker(() -> {
            SuggestionStoreImpl store = new SuggestionStoreImpl(context, NAME);
            // Makes Room open the database first, creating the file and the suggestions table that
            // the raw insert below writes into.
            store.getSuggestions();
            // Rows a and b at time 1, then c0 to c97 at times 2 to 99: 100 rows, the cap, with a
            // tie at the oldest time.
            StringBuilder values = new StringBuilder("('a',1),('b',1)");
            for (int i = 0; i < 98; i++) values.append(",('c").append(i).append("',").append(2 + i).append(')');
            SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(NAME).getPath(),
                    null, SQLiteDatabase.OPEN_READWRITE);
            // Written through a separate connection, closed before the store is used again.
            db.execSQL("insert into suggestions (text, addedTime) values " + values);
            db.close();
            // Adding "new" makes 101 rows; dropping both rows at time 1 leaves 99 rather than 100.
            store.addSuggestion("new");
            return store.getSuggestions();
        });
        assertEquals(99, rows.size());
        assertFalse(rows.contains("a") || rows.contains("b"));
    }

    /** Re-adding a text replaces its row and makes it the newest; history survives a restart. */
    @Test
    public void reAddMovesToNewestAndSurvivesRestart() throws Exception {
        onWorker(() -> {
            SuggestionStoreImpl store = new SuggestionStoreImpl(context, NAME);
            add(store, "x");
            add(store, "y");
            // Re-adding x replaces its row with a newer time instead of adding a duplicate.
            add(store, "x");
            return null;
        });
        // A second store on the same file reads what the first wrote, as after a restart; oldest
        // first, y now precedes x.
        List<String> restarted = onWorker(() -> new SuggestionStoreImpl(context, NAME).getSuggestions());
        assertEquals(Arrays.asList("y", "x"), restarted);
    }
}
