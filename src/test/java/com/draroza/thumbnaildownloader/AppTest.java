/*
 * Helpers for the Robolectric tests. pointAppAtStub starts one RemoteStub per test run and points
 * the app at it. waitFor and idle drive the main looper, so RxJava results posted from io threads
 * get delivered. history reads the stored search history straight from the application's data
 * source.
 */
package com.draroza.thumbnaildownloader;

import android.os.Looper;

import com.draroza.thumbnaildownloader.stub.RemoteStub;

import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in of the remote services, and a wait for the app's background
 * work.
 */
public final class AppTest {

    private static RemoteStub stub;

    /**
     * Starts the stand-in once and points the app's settings at it. The app reads them when
     * MainApplication starts, before each test, so call this from @BeforeClass.
     */
    public static RemoteStub pointAppAtStub() throws IOException {
        // The static field lets later test classes reuse the same server.
        if (stub == null) stub = RemoteStub.start(0);
        // This is called every time, even for an existing RemoteStub, because a test class may
        // have overwritten the settings, as ErrorSnackbarTest does.
        stub.pointAppAtMe();
        return stub;
    }

    /**
     * Runs the main looper, advancing its clock, until the condition holds (at most ten seconds),
     * so that requests on the io threads finish and their results reach the screens.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Each of the up to 200 rounds runs 50 ms of looper time and then sleeps 50 ms of real
        // time. The sleep lets io threads post their results, and the next idle runs what they
        // posted.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so one met during the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Runs the main looper for the given milliseconds of its clock.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The stored history, oldest first, read through the data source that MainApplication holds.
     */
    public static List<String> history() {
        // blockingFirst waits on the test thread for the first emission, so this read does not
        // need the looper.
        return ((MainApplication) RuntimeEnvironment.getApplication()).dataSource.getSuggestions()
                .subscribeOn(Schedulers.io()).blockingFirst();
    }
}
