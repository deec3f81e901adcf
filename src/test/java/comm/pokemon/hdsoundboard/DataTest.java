/*
 * Exercises the data layer directly: selection builders and content values run against the
 * provider, the provider refuses an unknown URI, and the intro's save tasks meet missing and empty
 * lists. It also covers the Soundboard and ClipAdapter pair, and Retrofit parsing of served JSON.
 * Each test starts on an empty database, so the row ids of inserted clips begin at 1 in insert
 * order, which the id filters rely on.
 */
package comm.pokemon.hdsoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.fasterxml.jackson.databind.ObjectMapper;

import comm.pokemon.hdsoundboard.provider.SoundBoardsProvider;
import comm.pokemon.hdsoundboard.provider.clip.ClipColumns;
import comm.pokemon.hdsoundboard.provider.clip.ClipContentValues;
import comm.pokemon.hdsoundboard.provider.clip.ClipCursor;
import comm.pokemon.hdsoundboard.provider.clip.ClipSelection;
import comm.pokemon.hdsoundboard.provider.suggestedapps.SuggestedAppsColumns;
import comm.pokemon.hdsoundboard.provider.suggestedapps.SuggestedAppsContentValues;
import comm.pokemon.hdsoundboard.provider.suggestedapps.SuggestedAppsCursor;
import comm.pokemon.hdsoundboard.provider.suggestedapps.SuggestedAppsSelection;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The clip and app tables behind the provider, the JSON they are loaded from, and the Api. */
public class DataTest extends AppTestCase {

    private String titles(ClipSelection selection) {
        List<String> titles = new ArrayList<>();
        // Runs the selection through the provider in default order and renders the titles as text,
        // such as "[Beta, Gamma]".
        ClipCursor cursor = selection.query(resolver);
        while (cursor.moveToNext()) titles.add(cursor.getTitle());
        cursor.close();
        return titles.toString();
    }

    private void insertApp(String title, String image) {
        resolver.insert(SuggestedAppsColumns.CONTENT_URI, new SuggestedAppsContentValues().putTitle(title)
                .putImage(image).putDescription(title + " app").putLink("market://" + title).values());
    }

    @Test
    public void selectionsQueryAndContentValuesUpdateThroughTheProvider() {
        insertClip("a", "Alpha", "http://x/a", "1");
        insertClip("b", "Beta", "http://x/b", "2");
        insertClip("g", "Gamma", "http://x/g", "2");
        assertEquals("[Beta, Gamma]", titles(new ClipSelection().tab("2")));
        assertEquals("[Alpha, Gamma]", titles(new ClipSelection().titleNot("Beta")));
        // titleLike passes its value to LIKE unchanged, so "_" matches any single character and
        // "_eta" matches only Beta.
        assertEquals("[Beta]", titles(new ClipSelection().titleLike("_eta")));
        assertEquals("[Gamma]", titles(new ClipSelection().linkContains("/g")));
        assertEquals("[Alpha]", titles(new ClipSelection().identifierStartsWith("a")));
        // All three titles end in "a", so the ends-with filter keeps every row.
        assertEquals("[Alpha, Beta, Gamma]", titles(new ClipSelection().titleEndsWith("a")));
        // id(1, 3) ORs two ids; the rows were given ids 1 to 3 in insert order, so Alpha and Gamma
        // match.
        assertEquals("[Alpha, Gamma]", titles(new ClipSelection().id(1, 3)));

        // update returns the count of rows changed; only the row with identifier "b" is renamed.
        assertEquals(1, new ClipContentValues().putTitle("Delta").update(resolver, new ClipSelection().identifier("b")));
        insertClip("a", "Alpha 2", "http://x/a2", "1");
        // The second clip with identifier "a" removes the old Alpha row and comes back last as
        // Alpha 2, so an insert with an existing identifier replaces that row rather than adding a
        // second one.
        assertEquals("[Delta, Gamma, Alpha 2]", titles(new ClipSelection()));

        insertApp("Red", "http://x/red.png");
        insertApp("Blue", "http://x/blue.png");
        // Only Blue's image contains "blue", so exactly one row gets the new link.
        assertEquals(1, new SuggestedAppsContentValues().putLink("market://new")
                .update(resolver, new SuggestedAppsSelection().imageContains("blue")));
        // linkNot leaves only Blue, and the cursor reads back the link written by the update
        // above.
        SuggestedAppsCursor apps = new SuggestedAppsSelection().linkNot("market://Red").query(resolver);
        apps.moveToFirst();
        assertEquals(Arrays.asList(1, "Blue", "Blue app", "http://x/blue.png", "market://new"),
                Arrays.asList(apps.getCount(), apps.getTitle(), apps.getDescription(), apps.getImage(), apps.getLink()));
        apps.close();
    }

    @Test
    public void selectionOrsTheValuesOfOneColumnAndAndsTheColumns() {
        insertClip("a", "Alpha", "http://x/a", "1");
        // The null identifier and null link are stored as SQL NULL.
        insertClip(null, "Beta", null, "2");
        insertClip("g", "Gamma", "http://x/g", "2");
        assertEquals("[Alpha, Gamma]", titles(new ClipSelection().identifier("a", "g")));
        // The tab condition is ANDed with the ORed title prefixes; Alpha starts with A but sits in
        // tab 1, so only Gamma remains.
        assertEquals("[Gamma]", titles(new ClipSelection().tab("2").titleStartsWith("G", "A")));
        // The cast selects the varargs call with one null element instead of a null array, and
        // that element becomes IS NULL.
        assertEquals("[Beta]", titles(new ClipSelection().link((String) null)));
        // This becomes (identifier IS NULL OR identifier = ?), which matches Beta's NULL
        // identifier and Gamma's "g".
        assertEquals("[Beta, Gamma]", titles(new ClipSelection().identifier(null, "g")));
        // A null value with the Not variant becomes IS NOT NULL, which drops only Beta.
        assertEquals("[Alpha, Gamma]", titles(new ClipSelection().identifierNot((String) null)));
    }

    @Test
    public void theProviderRefusesAnUnknownUri() {
        try {
            // The path /other matches no table, so match throws before any query runs.
            resolver.query(Uri.parse(SoundBoardsProvider.CONTENT_URI_BASE + "/other"), null, null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void saveTasksSkipAMissingListAndAnEmptyAppListClearsTheApps() throws Exception {
        insertClip("a", "Alpha", "http://x/a", "1");
        insertApp("Red", "http://x/red.png");
        ClipsResponse clips = new ClipsResponse();
        // Only tab2 is cleared here, and that is enough for the save task to leave the clip table
        // untouched; the fresh ClipsResponse below, with tab2 left as the constructor set it,
        // empties the table instead.
        clips.setTab2(null);
        // doInBackground is called directly, so the save runs on the test thread with no executor
        // involved.
        new IntroActivity.SaveClipsTask(clips, app).doInBackground();
        new IntroActivity.SaveAppsTask(new AppsResponse(), app).doInBackground();
        assertEquals("[Alpha]", titles(new ClipSelection()));
        assertEquals(1, count(SuggestedAppsColumns.CONTENT_URI));

        // An empty apps list, unlike the null one in a new AppsResponse, clears the stored apps.
        new IntroActivity.SaveAppsTask(new ObjectMapper().readValue("{\"apps\":[]}", AppsResponse.class), app).doInBackground();
        assertEquals(0, count(SuggestedAppsColumns.CONTENT_URI));
        new IntroActivity.SaveClipsTask(new ClipsResponse(), app).doInBackground();
        assertEquals(0, count(ClipColumns.CONTENT_URI));
    }

    @Test
    public void soundboardAndAdapterPickTheTabAndCutTheSecondDuringTheTrial() {
        List<ClipNew> first = Arrays.asList(new ClipNew(), new ClipNew(), new ClipNew());
        List<ClipNew> second = Arrays.asList(new ClipNew(), new ClipNew(), new ClipNew(), new ClipNew());
        // Soundboard holds one list per tab, and get(tab, position) returns the element itself
        // rather than a copy of it.
        Soundboard board = new Soundboard(first, second);
        assertSame(first.get(2), board.get(0, 2));
        assertSame(second.get(3), board.get(1, 3));
        assertEquals(4, board.getSize(1));

        // With the flag set to true, the first tab keeps all three clips while the second shows
        // two of its four; after notifyDataSetChanged the adapter reports all four.
        assertEquals(3, new ClipAdapter(null, board, 0, true).getCount());
        ClipAdapter trial = new ClipAdapter(null, board, 1, true);
        assertEquals(2, trial.getCount());
        trial.notifyDataSetChanged();
        assertEquals(4, trial.getCount());
    }

    @Test
    public void apiGetsTheClipsAndAppsOfTheServer() throws Exception {
        serve("/pokemon/clips.json", StartTest.CLIPS, "/pokemon/apps.json", StartTest.APPS);
        // The Gson converter maps JSON keys through the @SerializedName annotations on ClipNew and
        // App.
        Api api = new Retrofit.Builder().baseUrl("http://localhost:8080/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
        ClipsResponse clips = api.getClips().execute().body();
        // The clip's id, title and link are joined into one string so a single assertion checks
        // all three fields.
        assertEquals("s1 One http://localhost:8080/one.wav", clips.getTab1().get(0).getId() + " "
                + clips.getTab1().get(0).getTitle() + " " + clips.getTab1().get(0).getLink());
        assertEquals("Two", clips.getTab2().get(0).getTitle());
        App tool = api.getApps().execute().body().getApps().get(0);
        assertEquals(Arrays.asList("Tool", "A tool", "http://localhost:8080/tool.png", "market://details?id=a.tool"),
                Arrays.asList(tool.getTitle(), tool.getDescription(), tool.getImageLink(), tool.getAppLink()));
    }
}
