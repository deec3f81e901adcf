/*
 * Shows a grid of sound clips for one tab, plays them, caches their audio on external storage and
 * lets the user set a clip as ringtone, notification or alarm. On first creation, GetDataTask
 * reads every clip row from the content provider and splits the rows into two lists by their tab
 * column. The lists are kept in the static targetPair, and showData hands them to a ClipAdapter
 * together with the tab index from the launching intent. Playback and the ringtone actions both
 * depend on SaveSoundFromURL, which saves a clip under its file name in a folder on external
 * storage. Pressing back shows an interstitial ad if one has loaded, and the exit dialog follows
 * it.
 */
package comm.pokemon.hdsoundboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import comm.pokemon.hdsoundboard.provider.clip.ClipColumns;
import comm.pokemon.hdsoundboard.provider.clip.ClipCursor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GridActivity extends Activity  implements View.OnClickListener {

    /**
     * Static, so every GridActivity instance in the process shares one loaded copy and only the
     * first one queries the provider. The first list holds rows whose tab is not "2" and the
     * second list holds rows whose tab is "2".
     */
    private static Pair<List<ClipNew>, List<ClipNew>> targetPair;
    /**
     * Becomes true once the user opens the store listing from a rating view, and nothing shown
     * here sets it back to false. From then on, onResume refreshes the adapter each time it runs.
     */
    private AtomicBoolean fromGooglePlay = new AtomicBoolean(false);
    private GridView m_grid;
    /**
     * Holds the button that last opened the context menu; its tag is the ClipNew that the menu
     * actions work on.
     */
    private Button m_contextMenuCaller;
    private MediaPlayer m_player;
    /**
     * Comes from the intent extras and is passed to ClipAdapter along with both clip lists.
     */
    int  tabindex;
    private InterstitialAd interstitial;

    ClipAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        initFullScreenAd();

        setContentView(R.layout.grid);

        m_player = new MediaPlayer();
        // The launching intent must carry an extras bundle or getExtras() returns null here; a
        // bundle without "tabindex" gives 0.
        tabindex = getIntent().getExtras().getInt("tabindex");
        boolean showTrialText =false;

        SharedPreferences prefs = getSharedPreferences("comm.pokemon.hdsoundboard.PREFERENCES", MODE_PRIVATE);
        // The trial text shows only when the rating flag is set and the already-rated flag is not.
        // For example, true and false shows it, while true and true hides it because onClick has
        // since stored the second flag.
        if(prefs.getBoolean("comm.pokemon.hdsoundboard.PREFERENCES_RATING",false) && !prefs.getBoolean("comm.pokemon.hdsoundboard.PREFERENCES_RATING_ALREADY",false) ){
            showTrialText=true;
        }

        m_grid = (GridView) findViewById(R.id.grid);

        // Only the first grid loads asynchronously; any grid created after the data is cached
        // builds its adapter at once.
        if (targetPair == null){
            new GetDataTask(m_grid,showTrialText).execute();
        }else
        {
            showData(showTrialText);
        }

        initWidgets();
    }


    private void initWidgets(){

        findViewById(R.id.rating_five_stars).setOnClickListener(this);
        findViewById(R.id.rating_application_icon).setOnClickListener(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Stopping here keeps a clip from playing on while the activity is hidden.
        if(m_player.isPlaying())
            m_player.stop();
    }

    /**
     * Releases the previous player and builds a new one for each call. A cached local file is
     * played when it exists; otherwise the URL is streamed and a download starts in parallel so
     * the next play uses the file.
     */
    public void play(String link)
    {
        if(m_player != null)
        {
            if(m_player.isPlaying())
                m_player.stop();
            m_player.release();
        }

        m_player = new MediaPlayer();
        try
        {
            File file = getSoundFile(link);
            m_player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // For example, a link ending in "/boom.mp3" is looked up as boom.mp3 inside the app's
            // folder on external storage.
            m_player.setDataSource(file.exists() ? file.getAbsolutePath() : link);

            m_player.prepareAsync();
            m_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    mp.start();
                }
            });

            if(!file.exists()) {
                SaveSoundFromURL saveTask = new SaveSoundFromURL();
                saveTask.execute(link);
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // This is an exact class comparison, so a view whose class only extends Button gets no
        // clip menu.
        if (v.getClass() == Button.class){
            m_contextMenuCaller = (Button) v;

            MenuInflater inflater = getMenuInflater();
            menu.setHeaderTitle("Select Function");
            inflater.inflate(R.menu.popup, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_ringtone:
                // Each menu item passes the matching RingtoneManager type, and setRingtone acts on
                // the clip stored in the caller's tag.
                setRingtone((ClipNew) (m_contextMenuCaller.getTag()), RingtoneManager.TYPE_RINGTONE);
                result = true;
                break;
            case R.id.menu_notification:
                setRingtone((ClipNew) (m_contextMenuCaller.getTag()), RingtoneManager.TYPE_NOTIFICATION);
                result = true;
                break;
            case R.id.menu_alarm:
                setRingtone((ClipNew) (m_contextMenuCaller.getTag()), RingtoneManager.TYPE_ALARM);
                result = true;
                break;
            default:
                result = super.onContextItemSelected(item);
        }
        return result;
    }

    private void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg).show();
    }
    /**
     * Returns true as soon as the download task starts; the real outcome arrives later as a dialog
     * or a new default sound. If the file is already cached, the task returns its path without
     * copying it again.
     */
    private boolean setRingtone(final ClipNew clip, final int ringtoneType) {

        try {
            SaveSoundFromURL task = new SaveSoundFromURL(){
                @Override
                protected void onPostExecute(String url) { // invoked on the UI thread
                    super.onPostExecute(url);
                    if (url.length() == 0) return; // the download failed, and super has said so
                    File file = new File(url);
                    setFileAsRingtone(file, ringtoneType,clip);

                }
            };
            task.execute(clip.getLink());

        } catch (Exception e1) {
            Log.w("error", e1.getMessage());
            showMessage("Could not write to the memory card!");
            return false;
        }


        return true;
    }

    private void setFileAsRingtone(File file,int ringtoneType,ClipNew clip) {
        // Picks the MediaStore content URI that matches the volume holding this path.
        Uri ringtonePath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        String[] tmpstrCols = {MediaStore.MediaColumns.DATA,
                MediaStore.Audio.Media.IS_RINGTONE,
                MediaStore.Audio.Media.IS_ALARM,
                MediaStore.Audio.Media.IS_MUSIC,
                MediaStore.Audio.Media.IS_NOTIFICATION};

        // Reads the flags already set on any media row for this path so that earlier uses of the
        // file survive; if several rows match, the last row read wins.
        Cursor tmpcursor = this.getContentResolver().query(ringtonePath,
                tmpstrCols, MediaStore.MediaColumns.DATA + " = ?",
                new String[]{file.getAbsolutePath()}, null);
        String strRingtone = null, strAlarm = null, strNotifi = null, strMusic = null;

        while (tmpcursor.moveToNext()) {
            strRingtone = tmpcursor.getString(tmpcursor
                    .getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
            strAlarm = tmpcursor.getString(tmpcursor
                    .getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
            strNotifi = tmpcursor.getString(tmpcursor
                    .getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION));
            strMusic = tmpcursor.getString(tmpcursor
                    .getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
        }
        tmpcursor.close();

        boolean blnRingtone = false, blnAlarm = false, blnNotify = false, blnMusic = false;
        // MediaStore reports these flags as the string "1" when they are set.
        if (strRingtone != null && strRingtone.equals("1")) {
            blnRingtone = true;
        }
        if (strAlarm != null && strAlarm.equals("1")) {
            blnAlarm = true;
        }
        if (strNotifi != null && strNotifi.equals("1")) {
            blnNotify = true;
        }
        if (strMusic != null && strMusic.equals("1")) {
            blnMusic = true;
        }

        // Adds the requested use on top of the existing flags and leaves the other flags
        // unchanged. For example, a file already used as a notification and now set as ringtone
        // ends with both flags true.
        switch (ringtoneType) {
            case RingtoneManager.TYPE_RINGTONE:
                blnRingtone = true;
                break;
            case RingtoneManager.TYPE_ALARM:
                blnAlarm = true;
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                blnNotify = true;
                break;
        }

        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

            values.put(MediaStore.MediaColumns.TITLE, clip.getTitle());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, blnRingtone);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, blnNotify);
            values.put(MediaStore.Audio.Media.IS_ALARM, blnAlarm);
            values.put(MediaStore.Audio.Media.IS_MUSIC, blnMusic);

            // Deleting the rows for the path before inserting keeps one row per file, and the URI
            // returned by insert becomes the new default sound for the chosen type.
            this.getContentResolver().delete(
                    ringtonePath,
                    MediaStore.MediaColumns.DATA + " = ?",
                    new String[]{file.getAbsolutePath()});
            Uri uri = this.getContentResolver().insert(ringtonePath, values);
            RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType,
                    uri);

        } catch (Exception e) {
            Log.w("error", e.getMessage());
            showMessage("Unable to set audio");
        }

    }

    private void showData(boolean showTrialText){
        // Either the cache has not been filled or a list in it is null; in both cases the grid is
        // left without an adapter.
        if (targetPair == null || targetPair.first==null || targetPair.second==null){
            Toast.makeText(this, "CAn't obtain the data", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both lists go to the adapter, together with the tab index and the trial flag.
        Soundboard s = new Soundboard(targetPair.first,targetPair.second);
        adapter = new ClipAdapter(this, s ,tabindex,showTrialText);
        m_grid.setAdapter(adapter);

        if(showTrialText) {
            findViewById(R.id.trial_text).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed(){
        // The exit prompt opens from onAdClosed once the interstitial is dismissed, or at once
        // when no interstitial is loaded.
        showFullScreenAd();

    }

    /**
     * The ad is requested during onCreate so that it has time to load before back is pressed.
     * Closing the ad leads straight to the exit dialog.
     */
    private void initFullScreenAd(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.Interstitial_Id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                showExitDialog();
            }
        });
        interstitial.loadAd(adRequest);
    }



    private void showFullScreenAd(){
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            showExitDialog();
        }
    }

    /**
     * The positive button closes the app through closeApplication; the negative button only
     * dismisses the dialog and leaves the grid open.
     */
    private void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.dialog_close_message)
                .setPositiveButton(R.string.dialog_close_message_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        closeApplication();
                    }
                })
                .setNegativeButton(R.string.dialog_close_message_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });


        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void closeApplication(){
        // Finishes the parent activity hosting this one and the activities below it that share its
        // task affinity.
        getParent().finishAffinity();
    }
    @Override
    protected void onResume() {
        super.onResume();


        // The adapter stays null until showData has run, so no refresh happens before the data is
        // loaded.
        if(adapter!=null) {
            if (fromGooglePlay.get()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.rating_five_stars:
            case R.id.rating_application_icon:
                // commit() writes the already-rated flag synchronously, so any grid created
                // afterwards hides the trial text.
                getSharedPreferences("comm.pokemon.hdsoundboard.PREFERENCES", MODE_PRIVATE).edit().putBoolean("comm.pokemon.hdsoundboard.PREFERENCES_RATING_ALREADY",true).commit();
                fromGooglePlay.set(true);
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.google_play_uri))));
                break;
        }
    }




    private File getSoundFile(String strUrl) {
        String[] parsedString = strUrl.split("/");
        String filename = parsedString[parsedString.length-1];

        String nameOfDir = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.package_name);
        File sdDir = new File(nameOfDir);
        if(!sdDir.exists()) {
            sdDir.mkdir();
        }

        return new File(nameOfDir + "/" + filename);
    }
     /*******************************************************************

     AsyncTask for downloading audio file and saving to the device.

     ********************************************************************/
    class SaveSoundFromURL extends AsyncTask<String, Integer, String> {
       /**
        * Kept as a field so the catch block and the final return can see what was created.
        */
       File file;
       @Override
       protected String doInBackground(String... strUrl) {
            try {
                URL url = new URL(strUrl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                //check if file already exists
                file = getSoundFile(strUrl[0]);
                // A file that already exists counts as cached and its path is returned without
                // being written again.
                if(file.exists()) {
                    return file.getAbsolutePath();
                }

                // createNewFile makes an empty file at the path, and the copy loop below fills it.
                file.createNewFile();

                OutputStream output = new FileOutputStream(file);

                // Copies in 1024-byte chunks until read() returns -1 at the end of the stream.
                byte data[] = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // A partly written file is removed, so it is neither returned nor kept as cached.
                if (file != null) file.delete();
                file = null;
            }

            // An empty result means the download failed; onPostExecute reports that as a write
            // failure.
            return file == null ? "" : file.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String url) { // invoked on the UI thread

            super.onPostExecute(url);
            if(url==null || url.length() == 0){
                showMessage("Could not write to the memory card!");
            }
        }
    }


    /**
     * Reads all clips on a background thread and, on the UI thread, caches them and builds the
     * grid.
     */
    public class GetDataTask extends AsyncTask<Void, Void, Pair<List<ClipNew>,  List<ClipNew>>> {

        GridView mGridView;
        private boolean showTrialText;
        public GetDataTask(GridView m_grid,boolean showTrialText) {
            mGridView = m_grid;
            this.showTrialText = showTrialText;
        }

        @Override
        protected Pair<List<ClipNew>,  List<ClipNew>> doInBackground(Void... voids) {
            ContentResolver cr = getContentResolver();
            List<ClipNew> clipsTab1 = null;
            List<ClipNew> clipsTab2 = null;

            // Queries every column of every row; an empty table returns null, and onPostExecute
            // turns that into an error toast.
            Cursor cursor = cr.query(ClipColumns.CONTENT_URI,null,null,null,null);
            if(!cursor.moveToFirst()){
                cursor.close();
                return null;
            }

            clipsTab1 = new ArrayList<ClipNew>();
            clipsTab2 = new ArrayList<ClipNew>();
            ClipCursor c = new ClipCursor(cursor);

            do{
                ClipNew clip = new ClipNew();
                clip.setLink(c.getLink());
                clip.setTitle(c.getTitle());

                // Any tab value other than "2", such as "1" or "3", goes into the first list.
                if(c.getTab().equals("2")) {
                    clipsTab2.add(clip);
                }
                else{
                    clipsTab1.add(clip);
                }
            }
            while(c.moveToNext());

            c.close();
            return new Pair<List<ClipNew>, List<ClipNew>>(clipsTab1,clipsTab2);
        }

        @Override
        protected void onPostExecute(Pair<List<ClipNew>,  List<ClipNew>> data) {

            if (data==null){
                Toast.makeText(GridActivity.this, "Error occured during fetching the clips", Toast.LENGTH_SHORT).show();
            }else {
                // Storing the result in the static field lets later grids skip this query.
                targetPair = data;
                showData(showTrialText);
            }
        }

    }
}
