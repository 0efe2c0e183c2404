/*
 * Checks the snackbar message shown when loading popular videos fails, with one nested Robolectric
 * class per failure. NothingListening points the video URL at a local port with no server, so the
 * request cannot connect. HttpError points it at an unknown path on RemoteStub, which fails
 * without an IOException. snackbarText starts MainActivity and waits for the snackbar's text view.
 */
package com.draroza.thumbnaildownloader;

import android.widget.TextView;

import com.draroza.thumbnaildownloader.data.source.remote.YoutubeRemoteSource;
import com.draroza.thumbnaildownloader.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;

/**
 * The popular list's failures: the snackbar names a connection error apart from any other. The app reads
 * its settings when it starts, so each case points them before its own class starts.
 */
@RunWith(Enclosed.class)
public class ErrorSnackbarTest {

    private static String snackbarText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The snackbar view exists only once the failed result reaches the main thread, so its
        // presence marks the end of the load.
        AppTest.waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @RunWith(RobolectricTestRunner.class)
    public static class NothingListening {
        @BeforeClass
        public static void pointAppAtClosedPort() throws Exception {
            // This runs before the property is set below, so the override is the last write to the
            // video URL.
            AppTest.pointAppAtStub();
            // A socket opened on port 0 gets a free local port. Closing it at once leaves that
            // port with nothing listening.
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty(YoutubeRemoteSource.VIDEO_API_URL_PROPERTY,
                        "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }

        @Test
        public void showsConnectionError() {
            // The refused connection surfaces as an IOException, which ErrorMapper maps to the
            // connection message.
            assertEquals("No internet connection", snackbarText());
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class HttpError {
        @BeforeClass
        public static void pointAppAtUnknownPath() throws Exception {
            // The host and port are RemoteStub's, so the connection succeeds and only the answer
            // fails.
            System.setProperty(YoutubeRemoteSource.VIDEO_API_URL_PROPERTY,
                    AppTest.pointAppAtStub().videoApiUrl() + "unknown/");
        }

        @Test
        public void showsDefaultError() {
            assertEquals("Something went wrong", snackbarText());
        }
    }
}
