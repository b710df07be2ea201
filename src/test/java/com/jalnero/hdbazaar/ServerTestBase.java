/*
 * Runs each test against a freshly started local BackendServer and supplies the helpers the screen
 * tests share. Before each test it rewrites the app's service URLs to the server, sets up Picasso
 * and grants location permission. Screens are started through Robolectric, and await() runs the
 * main looper until a condition holds. The start, follow and awaitStarted helpers let a test walk
 * from screen to screen, and post/postText call the backend directly to set up data a test needs.
 */
package com.jalnero.hdbazaar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalnero.hdbazaar.stubs.BackendServer;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.CustomProgressBar;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Starts the stand-in backend for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * Replaced by a new server before every test and stopped after it, so no test sees data left
     * by another.
     */
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        // Overwrites the static URL fields in A_Service_Url, so this must happen before any screen
        // is started.
        A_Service_Url.getUrl = server.apiUrl();
        A_Service_Url.getimageUrl = server.imageUrl();
        // Creates Picasso's content provider by hand so Picasso has an application context when
        // screens load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Screens that check location permission find it already granted and raise no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopServer() {
        // Hides any progress bar a screen left showing, then stops the server.
        CustomProgressBar.hideProgressBar();
        server.stop();
    }

    /** Runs the main looper, where Volley delivers, until done holds. */
    protected static void await(BooleanSupplier done) {
        // The deadline is ten seconds from the first call; the assertion below fails the test with
        // "timed out" once it passes.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Each pass runs every task queued on the main looper, then sleeps 5 ms so background
            // threads can post more. If done already holds on the first check, the looper is not
            // run at all.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Waits until from starts a screen of the app (permission requests aside) and returns its intent. */
    protected static Intent awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call removes one intent from the queue, so intents with no
        // component, such as permission requests, are dropped here. The one-element array lets the
        // lambda hand back the intent it accepted.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Starts the screen that from starts next, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = awaitStarted(from);
        try {
            // The screen is started with the same intent, so the extras the caller put in reach
            // the new screen.
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static void login(String id, String type) {
        // Writes the id and type the way a login would; call it before starting a screen that
        // reads the session.
        new SessionManager(RuntimeEnvironment.getApplication()).setLoginInfo(id, type);
    }

    protected static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Calls the backend directly, for state a test needs before the screen under test. */
    protected JSONObject post(String endpoint, String json) throws Exception {
        // Only for replies that are JSON objects; use postText for replies that are arrays.
        return new JSONObject(postText(endpoint, json));
    }

    /** The backend's raw answer to a direct call. */
    protected String postText(String endpoint, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + endpoint).openConnection();
        // Enabling output makes HttpURLConnection send a POST. The body is the json string in
        // UTF-8 and must be written before the reply is read.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException when the server answers with an error status, so a
        // failing setup call fails the test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
