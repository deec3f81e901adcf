/*
 * Base for the Robolectric tests. Before each test it clears two static fields by reflection so
 * nothing cached by an earlier test leaks in, and it makes AsyncTask bodies run on the calling
 * thread. Tests that need network data call serve, which starts an HttpServer; stopServer shuts it
 * down after the test. The other helpers read preferences, pop started intents, advance the main
 * looper, insert and count provider rows, and reach a tab's grid.
 */
package comm.pokemon.hdsoundboard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import comm.pokemon.hdsoundboard.common.Const;
import comm.pokemon.hdsoundboard.provider.MMSQLiteOpenHelper;
import comm.pokemon.hdsoundboard.provider.clip.ClipColumns;
import comm.pokemon.hdsoundboard.provider.clip.ClipContentValues;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;

/**
 * Each test starts as a new process would: no cached helper or clips. Background tasks run at once
 * on the main thread, and a server on localhost:8080 serves what a test gives it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Application app;
    protected ContentResolver resolver;
    protected HttpServer server;

    @Before
    public void freshProcess() throws Exception {
        // Statics outlive a single test inside one JVM. Nulling sInstance makes the next
        // getInstance build a helper for this test's fresh database, and GridActivity's targetPair
        // also starts out null.
        for (Field field : new Field[] {MMSQLiteOpenHelper.class.getDeclaredField("sInstance"),
                GridActivity.class.getDeclaredField("targetPair")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        // Runnable::run executes each task's background work inside execute itself; results posted
        // back to the paused main looper still need idle or idleFor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
    }

    @After
    public void stopServer() {
        // stop(0) frees the port at once so the next test's serve can bind it again. server stays
        // null in tests that never serve.
        if (server != null) server.stop(0);
    }

    /** Serves each path with the body that follows it, a String or a byte[]. */
    protected void serve(Object... pathsAndBodies) throws IOException {
        // The arguments alternate between a path and its body; for example, serve("/a", "x", "/b",
        // bytes) creates two contexts.
        server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            Object body = pathsAndBodies[i + 1];
            // A String body is encoded as UTF-8; any other body is cast to byte[]. The exact byte
            // count is then sent as the content length.
            byte[] bytes = body instanceof String ? ((String) body).getBytes(UTF_8) : (byte[]) body;
            server.createContext((String) pathsAndBodies[i], exchange -> {
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
        }
        server.start();
    }

    protected SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the same preferences file the activities open through
        // Const.PREFERENCES.
        return app.getSharedPreferences(Const.PREFERENCES, 0);
    }

    protected Intent nextStarted() {
        // Each call removes the intent it returns from the recorded list, and null comes back once
        // none are left; tests use this to check that exactly one start happened.
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void idle() {
        // Runs every task already due on the paused main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app at IntroActivity and returns the intent of its hand-off 5 s later. */
    protected Intent startApp() {
        Robolectric.buildActivity(IntroActivity.class).setup();
        // Moves the looper clock forward five seconds so IntroActivity's delayed hand-off, and
        // anything queued before it, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return nextStarted();
    }

    protected void insertClip(String identifier, String title, String link, String tab) {
        resolver.insert(ClipColumns.CONTENT_URI, new ClipContentValues().putIdentifier(identifier)
                .putTitle(title).putLink(link).putTab(tab).values());
    }

    protected int count(Uri uri) {
        // A null sort order makes the provider use the table's default order.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** Opens the tabs and returns the grid of the given tab once its clips are bound. */
    protected GridActivity grid(ActivityController<Sbtabs> tabs, int index) {
        // Switching tabs makes the TabHost start that tab's GridActivity; 100 ms of looper time
        // then lets its clip binding finish before the grid is returned.
        tabs.get().getTabHost().setCurrentTab(index);
        GridActivity grid = (GridActivity) tabs.get().getLocalActivityManager().getCurrentActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return grid;
    }

    protected static GridView gridView(GridActivity grid) {
        return (GridView) grid.findViewById(R.id.grid);
    }
}
