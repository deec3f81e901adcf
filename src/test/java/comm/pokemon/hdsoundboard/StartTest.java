/*
 * Drives start-up end to end with Robolectric. It covers IntroActivity's no-network dialog and
 * retry tap, loading from served JSON, the bundled fallback data when no server answers, and the
 * apps handed on in "arg_apps". It also covers SuggestedAppActivity's rows and buttons, and
 * RatingActivity's store link and its later return to the tabs. CLIPS and APPS are the served
 * bodies and are reused by DataTest. Most tests let IntroActivity's delayed hand-off fire through
 * startApp, then inspect the started intent and the provider rows.
 */
package comm.pokemon.hdsoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import comm.pokemon.hdsoundboard.common.Const;
import comm.pokemon.hdsoundboard.provider.clip.ClipColumns;
import comm.pokemon.hdsoundboard.provider.suggestedapps.SuggestedAppsColumns;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** From the launcher to the tabs: network gate, loading, suggested apps and rating. */
public class StartTest extends AppTestCase {
    /**
     * One clip per tab, with ids s1 and s2, so the tests can check the tab, title and identifier
     * of each stored row.
     */
    static final String CLIPS = "{\"tab1\":[{\"id\":\"s1\",\"title\":\"One\",\"link\":\"http://localhost:8080/one.wav\"}],"
            + "\"tab2\":[{\"id\":\"s2\",\"title\":\"Two\",\"link\":\"http://localhost:8080/two.wav\"}]}";
    static final String APPS = "{\"apps\":[{\"title\":\"Tool\",\"description\":\"A tool\","
            + "\"imageLink\":\"http://localhost:8080/tool.png\",\"appLink\":\"market://details?id=a.tool\"}]}";

    private List<String> rows(Uri uri, String column) {
        List<String> values = new ArrayList<>();
        // With no sort order given, rows come back in the table's default order.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        while (cursor.moveToNext()) values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        cursor.close();
        return values;
    }

    private static List<String> titles(Intent handOff) {
        List<String> titles = new ArrayList<>();
        // The extra holds a serialized list, read back here as App objects.
        for (Object app : (List<?>) handOff.getSerializableExtra("arg_apps")) titles.add(((App) app).getTitle());
        return titles;
    }

    @Test
    public void withoutNetworkNothingLoadsUntilATapFindsOne() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Keeps the current network so it can be restored later in the test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, IntroActivity shows the internet-required dialog instead of
        // loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.dialog_internet_required), shadowOf(dialog).getMessage());
        // After the dialog is dismissed, a tap on the screen while still offline shows it again;
        // no clips are stored and no rating preference is written.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        View screen = intro.findViewById(R.id.main_wrapper);
        screen.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, count(ClipColumns.CONTENT_URI));
        assertFalse(prefs().contains(Const.PREFERENCES_RATING));

        shadowOf(cm).setActiveNetworkInfo(network);
        screen.performClick();
        // Once a network is back, the tap removes the screen's click listener, so later taps
        // cannot start a second load.
        assertFalse(screen.hasOnClickListeners());
        idle();
        // No server runs in this test, so the load ends with the six bundled clips.
        assertEquals(6, count(ClipColumns.CONTENT_URI));
    }

    @Test
    public void loadsClipsAppsAndSettingsFromTheServer() throws Exception {
        // The served settings turn rating off.
        serve("/pokemon/clips.json", CLIPS, "/pokemon/apps.json", APPS, "/pokemon/settings.json", "{\"rating\":false}");
        Intent handOff = startApp();
        assertEquals(SuggestedAppActivity.class.getName(), handOff.getComponent().getClassName());
        // The hand-off extra and the stored table hold the same titles in the same order.
        assertEquals(titles(handOff), rows(SuggestedAppsColumns.CONTENT_URI, SuggestedAppsColumns.TITLE));
        assertEquals("[Tool]", titles(handOff).toString());
        assertEquals("[One, Two]", rows(ClipColumns.CONTENT_URI, ClipColumns.TITLE).toString());
        assertEquals("[1, 2]", rows(ClipColumns.CONTENT_URI, ClipColumns.TAB).toString());
        assertEquals("[s1, s2]", rows(ClipColumns.CONTENT_URI, ClipColumns.IDENTIFIER).toString());
        assertTrue(prefs().contains(Const.PREFERENCES_RATING));
        // The default of true means that reading false proves the stored value came from the
        // server.
        assertFalse(prefs().getBoolean(Const.PREFERENCES_RATING, true));
    }

    @Test
    public void fallsBackToTheBundledDataWithoutAServer() {
        // Without a serve call every request fails and the bundled data is used: two apps, three
        // clips in each tab, and rating turned on.
        Intent handOff = startApp();
        assertEquals("[Red app, Purple app]", titles(handOff).toString());
        assertEquals(titles(handOff), rows(SuggestedAppsColumns.CONTENT_URI, SuggestedAppsColumns.TITLE));
        assertEquals("[1, 1, 1, 2, 2, 2]", rows(ClipColumns.CONTENT_URI, ClipColumns.TAB).toString());
        assertEquals("Clip 4", rows(ClipColumns.CONTENT_URI, ClipColumns.TITLE).get(3));
        assertTrue(prefs().getBoolean(Const.PREFERENCES_RATING, false));
    }

    @Test
    public void aRecreatedSplashHandsOffOnce() {
        // recreate rebuilds the splash screen during the delay, yet after five seconds exactly one
        // start is recorded.
        Robolectric.buildActivity(IntroActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(nextStarted());
        assertNull(nextStarted());
    }

    @Test
    public void suggestedAppsShowOpenAndMoveOn() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 PNG gives LoadImageTask an image it can decode.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // No clips path is served this time; only apps, settings and the image answer.
        serve("/pokemon/apps.json", APPS, "/pokemon/settings.json", "{\"rating\":true}", "/tool.png", png.toByteArray());
        Intent handOff = startApp();
        ActivityController<SuggestedAppActivity> controller = Robolectric.buildActivity(SuggestedAppActivity.class, handOff).setup();
        // idle lets LoadImageTask's onPostExecute run on the main looper and set the bitmap.
        idle();
        ListView list = (ListView) controller.get().findViewById(R.id.list_of_apps);
        View row = list.getChildAt(0);
        assertEquals("Tool", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("A tool", ((TextView) row.findViewById(R.id.description)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.thumbnail)).getDrawable());

        // A row click opens that app's link with ACTION_VIEW.
        list.performItemClick(row, 0, 0);
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("market://details?id=a.tool"), open.getData());

        controller.get().findViewById(R.id.btn_ok).performClick();
        // Rating is on and has not been given, so OK leads to RatingActivity and finishes the list
        // screen.
        assertEquals(RatingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());

        // commit writes synchronously, so the new activity's OK reads the rating as already given
        // and goes to Sbtabs.
        prefs().edit().putBoolean(Const.PREFERENCES_RATING_ALREADY, true).commit();
        Robolectric.buildActivity(SuggestedAppActivity.class, handOff).setup().get().findViewById(R.id.btn_ok).performClick();
        assertEquals(Sbtabs.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void ratingOpensTheStoreThenTheTabs() {
        ActivityController<RatingActivity> controller = Robolectric.buildActivity(RatingActivity.class).setup();
        // Five stars marks the rating as given and opens the store page; no other activity starts
        // yet.
        controller.get().findViewById(R.id.rating_five_stars).performClick();
        assertTrue(prefs().getBoolean(Const.PREFERENCES_RATING_ALREADY, false));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=comm.pokemon.hdsoundboard"), store.getData());
        assertNull(nextStarted());

        // The first return from the store, a pause followed by a resume, starts Sbtabs; a second
        // return starts nothing.
        controller.pause().resume();
        assertEquals(Sbtabs.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause().resume();
        assertNull(nextStarted());

        // The next button also leads to Sbtabs.
        controller.get().findViewById(R.id.rating_screen_next_button).performClick();
        assertEquals(Sbtabs.class.getName(), nextStarted().getComponent().getClassName());
    }
}
