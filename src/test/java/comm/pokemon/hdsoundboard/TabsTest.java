/*
 * Robolectric tests of the soundboard's tab host Sbtabs and the GridActivity clip grids it runs,
 * built on the helpers that AppTestCase provides. Each test inserts clip rows, opens the tabs and
 * drives a grid through its buttons, menus and dialogs. Network clips come from the local server
 * that serve() starts, and the file a download writes is found through saved(). The media-store
 * tests register MediaStoreStub for the "media" authority before opening the tabs.
 */
package comm.pokemon.hdsoundboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TabWidget;
import android.widget.TextView;

import comm.pokemon.hdsoundboard.common.Const;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The tabs and their clip grids: trial, playing, ringtones and exit. */
public class TabsTest extends AppTestCase {
    /**
     * The test server answers on this host and port, and saved() depends on the last segment,
     * clip.wav.
     */
    static final String LINK = "http://localhost:8080/sounds/clip.wav";
    /**
     * A short payload that each download test compares byte for byte with the saved file.
     */
    static final byte[] AUDIO = {'R', 'I', 'F', 'F', 0, 1, 2, 3};

    private ActivityController<Sbtabs> openTabs() {
        return Robolectric.buildActivity(Sbtabs.class).setup();
    }

    /** Where a clip of LINK is saved: external storage, package_name, last segment of the link. */
    private File saved() {
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.package_name) + "/clip.wav");
    }

    /**
     * Reads a laid-out child of the grid, so the position must be one the grid has already drawn.
     */
    private static Button button(GridActivity grid, int position) {
        return (Button) gridView(grid).getChildAt(position);
    }

    @Test
    public void twoTabsRunTheGridAndAboutOpensItsDialog() {
        ActivityController<Sbtabs> tabs = openTabs();
        TabWidget widget = tabs.get().getTabWidget();
        assertEquals(2, widget.getTabCount());
        for (int i = 0; i < 2; i++) {
            TextView label = (TextView) widget.getChildTabViewAt(i).findViewById(android.R.id.title);
            assertEquals(app.getString(i == 0 ? R.string.Tab_1 : R.string.Tab_2), label.getText().toString());
            // The default of -1 makes a missing tabindex extra fail, because tab positions start
            // at 0.
            assertEquals(i, grid(tabs, i).getIntent().getIntExtra("tabindex", -1));
        }
        Menu menu = new RoboMenu(tabs.get());
        assertTrue(tabs.get().onCreateOptionsMenu(menu));
        assertTrue(tabs.get().onOptionsItemSelected(menu.findItem(R.id.about)));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(app.getString(R.string.about), shadowOf(about).getTitle());
    }

    @Test
    public void gridsShowTheirTabsClipsAndTheTrialUntilRated() {
        // The "a" clips go to tab "1" and the "b" clips to tab "2", which gives the first grid 2
        // clips and the second grid 3.
        for (String clip : new String[] {"a1", "a2", "b1", "b2", "b3"}) insertClip(clip, clip, LINK, clip.startsWith("a") ? "1" : "2");
        prefs().edit().putBoolean(Const.PREFERENCES_RATING, true).commit();
        ActivityController<Sbtabs> tabs = openTabs();
        GridActivity first = grid(tabs, 0);
        assertEquals(2, gridView(first).getChildCount());
        assertEquals("a2", button(first, 1).getText().toString());

        GridActivity second = grid(tabs, 1);
        // Three "b" clips exist, but only 2 are counted while the trial text shows.
        assertEquals(2, gridView(second).getAdapter().getCount());
        assertEquals("b1", button(second, 0).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.trial_text).getVisibility());

        second.findViewById(R.id.rating_five_stars).performClick();
        assertTrue(prefs().getBoolean(Const.PREFERENCES_RATING_ALREADY, false));
        // The five-star click records the rating and also starts a view intent for the store uri.
        assertEquals(Uri.parse(app.getString(R.string.google_play_uri)), nextStarted().getData());
        // Pausing and resuming reloads the grid, and with the rating recorded its count becomes 3.
        tabs.pause().resume();
        assertEquals(3, gridView(second).getAdapter().getCount());
    }

    @Test
    public void anEmptyClipTableGivesTheErrorToast() {
        GridActivity grid = grid(openTabs(), 0);
        // No clips were inserted, so the fetch reports an error and the grid gets no adapter.
        assertEquals("Error occured during fetching the clips", ShadowToast.getTextOfLatestToast());
        assertNull(gridView(grid).getAdapter());
    }

    @Test
    public void aClipPlaysItsLinkAndThenItsSavedFile() throws Exception {
        serve("/sounds/clip.wav", AUDIO);
        insertClip("c", "Clip", LINK, "1");
        String[] sources = {LINK, saved().getAbsolutePath()};
        for (String source : sources) {
            // ShadowMediaPlayer needs media info for each data source before it can prepare it:
            // 100 ms of duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        GridActivity grid = grid(openTabs(), 0);
        // The field is read by reflection so that each click can be checked to release the player
        // it replaces.
        Field player = GridActivity.class.getDeclaredField("m_player");
        player.setAccessible(true);
        // The first click plays the link while the clip downloads, and the second click plays the
        // file that the first download saved.
        for (String source : sources) {
            MediaPlayer before = (MediaPlayer) player.get(grid);
            button(grid, 0).performClick();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            // Lets the download task and the player preparation finish before the file and the new
            // player are checked.
            idle();
            assertArrayEquals(AUDIO, Files.readAllBytes(saved().toPath()));
            MediaPlayer playing = (MediaPlayer) player.get(grid);
            assertEquals(DataSource.toDataSource(source), shadowOf(playing).getDataSource());
            assertTrue(playing.isPlaying());
        }
    }

    @Test
    public void theContextMenuSetsRingtoneNotificationAndAlarm() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        serve("/sounds/clip.wav", AUDIO);
        insertClip("c", "Clip", LINK, "1");
        GridActivity grid = grid(openTabs(), 0);
        String[] defaults = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        // Menu items 0, 1 and 2 set the ringtone, notification and alarm defaults in the same
        // order as this array.
        for (int item = 0; item < 3; item++) {
            button(grid, 0).performLongClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Select Function", shadowOf(menu).getTitle());
            assertEquals(3, menu.getListView().getCount());
            shadowOf(menu).clickOnItem(item);
            idle();
            assertTrue(Settings.System.getString(resolver, defaults[item]) != null);
        }
        String path = saved().getAbsolutePath();
        // Exactly one row must match after three settings, so each setting reuses the row for the
        // saved path instead of adding a new one.
        Cursor row = resolver.query(MediaStore.Audio.Media.getContentUriForPath(path), null, "_data = ?", new String[] {path}, null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        for (String flag : new String[] {"is_ringtone", "is_notification", "is_alarm"}) {
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow(flag)));
        }
        // With a null projection, column 0 is the stub's _id, and the alarm setting's uri ends in
        // that id.
        assertEquals(row.getLong(0), Long.parseLong(Uri.parse(Settings.System.getString(resolver, Settings.System.ALARM_ALERT)).getLastPathSegment()));
        row.close();
    }

    @Test
    public void aClipThatCannotBeDownloadedIsNotSet() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        serve();
        // A length of 0 sends a chunked body, so the throw after the flush breaks the download
        // partway through.
        server.createContext("/sounds/clip.wav", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(AUDIO);
            exchange.getResponseBody().flush();
            throw new IOException("the connection breaks");
        });
        insertClip("c", "Clip", LINK, "1");
        GridActivity grid = grid(openTabs(), 0);
        button(grid, 0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("Could not write to the memory card!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
        // The partial download is not left on the memory card.
        assertFalse(saved().exists());
    }

    @Test
    public void backShowsTheExitDialogWhoseYesFinishesTheTabs() {
        ActivityController<Sbtabs> tabs = openTabs();
        // Negative comes first, so the same tabs are still open for the positive round, and only
        // positive finishes them.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            GridActivity grid = grid(tabs, 0);
            // The tabs activity is set as the grid's parent so the check below can see that Yes
            // finishes the tabs.
            shadowOf(grid).setParent(tabs.get());
            grid.onBackPressed();
            AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(exit.isShowing());
            assertEquals(app.getString(R.string.dialog_close_message), shadowOf(exit).getMessage());
            exit.getButton(button).performClick();
            // Lets the button's dismissal and the finish run before the dialog state is checked.
            idle();
            assertFalse(exit.isShowing());
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, tabs.get().isFinishing());
        }
    }
}
