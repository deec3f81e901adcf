/*
 * Shows a splash screen that, once a network is present, downloads the clip lists, the suggested
 * apps and the settings as JSON, and falls back to bundled assets when a download or parse fails.
 * Clips and apps go to content providers through SaveClipsTask and SaveAppsTask, each of which
 * replaces the whole table. Settings only store a rating flag in shared preferences. Five seconds
 * after loading starts, SuggestedAppActivity opens with whatever apps have been collected by then.
 * Without a network a dialog appears, and tapping the screen repeats the check.
 */
package comm.pokemon.hdsoundboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;

import comm.pokemon.hdsoundboard.json.JsonContent;
import comm.pokemon.hdsoundboard.provider.clip.ClipColumns;
import comm.pokemon.hdsoundboard.provider.clip.ClipContentValues;
import comm.pokemon.hdsoundboard.provider.suggestedapps.SuggestedAppsColumns;
import comm.pokemon.hdsoundboard.provider.suggestedapps.SuggestedAppsContentValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class IntroActivity extends Activity {

	static Call<AppsResponse> appsCall;
	static Call<ClipsResponse> clipsCall;
	/**
	 * Filled on the main thread by the apps task's onPostExecute and passed to the next screen
	 * when the delayed runnable fires. It is recreated on every initData call.
	 */
	ArrayList<App> appList;

	/**
	 * Built lazily on the first failed connectivity check and reused for later failures, so
	 * repeated taps do not stack new dialogs.
	 */
	private AlertDialog dialog;

	/**
	 * Created with the activity, so posted runnables run on the main thread. onDestroy clears
	 * everything queued here.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		// Tapping anywhere retries the connectivity check. initData removes this listener, so a
		// tap after loading has begun cannot start a second round.
		findViewById(R.id.main_wrapper).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkInternetConnection(savedInstanceState);
			}
		});
		checkInternetConnection(savedInstanceState);
	}

	/**
	 * Loading runs only on a fresh start. When the activity is recreated, savedInstanceState is
	 * non-null, so appList stays empty and only the delayed hand-off is scheduled; the destroyed
	 * instance's hand-off is removed in onDestroy, so the next screen opens once.
	 */
	private void initData(Bundle savedInstanceState) {
		// Clearing the listener first keeps a later tap from queuing another download round and
		// another hand-off.
		findViewById(R.id.main_wrapper).setOnClickListener(null);
		appList = new ArrayList<>();
		if (savedInstanceState == null) {
			loadClipsAndApps();
			initSettings();
		}
		// The hand-off fires after 5000 ms whether or not the downloads have finished.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent(IntroActivity.this, SuggestedAppActivity.class);
				// appList is read only when this runs, so it carries just the apps added before
				// then, possibly none.
				i.putExtra("arg_apps", appList);
				startActivity(i);
				finish();
			}
		}, 5000L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

	private void initSettings() {
		AsyncTask<Void, Integer, JsonContent> task = new AsyncTask<Void, Integer, JsonContent>() {

			@Override
			protected JsonContent doInBackground(Void... params) {
				JsonContent content;
				try {
					String json = readJsonFromURL(getString(R.string.settings_link));
					ObjectMapper objectMapper = new ObjectMapper();
					// Any network, status or parse error collapses to null here and is handled in
					// onPostExecute.
					content = objectMapper.readValue(json, JsonContent.class);
				} catch (Exception e) {
					e.printStackTrace();
					content = null;
				}
				return content;
			}

			@Override
			protected void onPostExecute(JsonContent jsonContent) {
				super.onPostExecute(jsonContent);
				if (jsonContent == null) {
					// getSettingsFromAsset never returns null: on failure it yields a default
					// JsonContent, so saveContent always writes a value on this path.
					jsonContent = getSettingsFromAsset();
				}
				saveContent(jsonContent);
			}
		};
		task.execute();
	}

	/**
	 * Reads the whole body with the default charset and drops the line breaks, which JSON does not
	 * need. The connect and read timeouts are 60 * 1000 = 60 000 ms each.
	 */
	private String readJsonFromURL(String link)
			throws Exception {
		URL url = new URL(link);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(60 * 1000);
		conn.setReadTimeout(60 * 1000);
		// For an error HTTP status, getInputStream throws, and every caller catches that and uses
		// its asset fallback.
		BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		StringBuilder contentBuilder = new StringBuilder();
		String line;
		try {
			while ((line = reader.readLine()) != null) contentBuilder.append(line);
		} finally {
			// Closing in finally releases the stream even when a read fails partway.
			reader.close();
		}
		return contentBuilder.toString();
	}

	/**
	 * Parses the bundled settings and saves them. If the asset cannot be read, it returns a
	 * freshly constructed JsonContent rather than null.
	 */
	private JsonContent getSettingsFromAsset() {
		InputStream inputStream = null;
		JsonContent content;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			inputStream = getAssets().open("settings.json");
			content = objectMapper.readValue(inputStream, JsonContent.class);
			saveContent(content);
		} catch (Exception e) {
			e.printStackTrace();
			content = new JsonContent();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return content;
	}

	/**
	 * On any failure, returns an empty AppsResponse instead of null. Its list may still be null,
	 * which the apps task checks before use.
	 */
	private AppsResponse getAppsJsonFromAsset() {
		InputStream inputStream = null;
		AppsResponse response;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			inputStream = getAssets().open("apps.json");
			response = objectMapper.readValue(inputStream, AppsResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			response = new AppsResponse();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return response;
	}

	/**
	 * On any failure, returns an empty ClipsResponse instead of null. SaveClipsTask skips it if
	 * either tab list is null.
	 */
	private ClipsResponse getClipsJsonFromAsset() {
		InputStream inputStream = null;
		ClipsResponse response;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			inputStream = getAssets().open("clips.json");
			response = objectMapper.readValue(inputStream, ClipsResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			response = new ClipsResponse();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return response;
	}

	private void saveContent(JsonContent c) {
		// A null content writes nothing and leaves the previously stored flag in place.
		if (c != null) {
			SharedPreferences prefs =
					getSharedPreferences("comm.pokemon.hdsoundboard.PREFERENCES", Context.MODE_PRIVATE);
			// commit writes synchronously, so the flag is on disk before this call returns on the
			// main thread.
			prefs.edit()
					.putBoolean("comm.pokemon.hdsoundboard.PREFERENCES_RATING", c.isRating())
					.commit();
		}
	}

	@Override
	public void onBackPressed() {
		//restrict from closing
	}

	private void checkInternetConnection(final Bundle savedInstanceState) {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Only a null result counts as offline; the connected state of a non-null network is not
		// consulted.
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork == null) {
			if (dialog == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// Not cancelable, so only the button closes it. The button just dismisses the
				// dialog, and the retry comes from tapping the screen.
				builder.setCancelable(false)
						.setMessage(R.string.dialog_internet_required)
						.setNegativeButton(R.string.dialog_internet_required_cancel, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
				dialog = builder.create();
			}
			dialog.show();
		} else {
			initData(savedInstanceState);
		}
	}

	/**
	 * Starts two independent tasks, clips first and then apps. With the default serial executor,
	 * their background work runs one after the other, and each queues its own save task
	 * afterwards.
	 */
	public void loadClipsAndApps() {
		AsyncTask<Void, Integer, ClipsResponse> clipsTask = new AsyncTask<Void, Integer, ClipsResponse>() {

			@Override
			protected ClipsResponse doInBackground(Void... params) {
				ClipsResponse response;
				try {
					String content = readJsonFromURL(getString(R.string.clips_link));
					ObjectMapper objectMapper = new ObjectMapper();
					response = objectMapper.readValue(content, ClipsResponse.class);
				} catch (Exception e) {
					e.printStackTrace();
					response = null;
				}
				return response;
			}

			@Override
			protected void onPostExecute(ClipsResponse clipsResponse) {
				super.onPostExecute(clipsResponse);
				if (clipsResponse == null) {
					// The asset fallback always gives a non-null response, so the save task is
					// always started.
					clipsResponse = getClipsJsonFromAsset();
				}
				// The application context is passed because the save can outlive this activity,
				// which finishes after five seconds.
				new SaveClipsTask(clipsResponse, getApplicationContext()).execute();
			}
		};
		clipsTask.execute();

		AsyncTask<Void, Integer, AppsResponse> appsTask = new AsyncTask<Void, Integer, AppsResponse>() {

			@Override
			protected AppsResponse doInBackground(Void... params) {
				AppsResponse response;
				try {
					String content = readJsonFromURL(getString(R.string.apps_link));
					ObjectMapper objectMapper = new ObjectMapper();
					response = objectMapper.readValue(content, AppsResponse.class);
				} catch (Exception e) {
					e.printStackTrace();
					response = null;
				}
				return response;
			}

			@Override
			protected void onPostExecute(AppsResponse appsResponse) {
				super.onPostExecute(appsResponse);
				if (appsResponse == null) {
					appsResponse = getAppsJsonFromAsset();
				}
				if (appsResponse.getApps() != null) {
					// Added before the save is queued, so the hand-off sees these apps if it has
					// not fired yet.
					appList.addAll(appsResponse.getApps());
				}
				new SaveAppsTask(appsResponse, getApplicationContext()).execute();
			}
		};
		appsTask.execute();
	}


	/**
	 * Replaces every suggested-app row with the apps in the response, one row per app. A null
	 * response or null list leaves the table untouched, while an empty list deletes all rows and
	 * inserts none.
	 */
	public static class SaveAppsTask extends AsyncTask<Void, Void, Void> {

		AppsResponse response;
		Context context;

		public SaveAppsTask(AppsResponse response, Context context) {
			this.response = response;
			this.context = context;
		}

		@Override
		protected Void doInBackground(Void... params) {
			if (response != null && response.getApps() != null) {
				List<App> apps = response.getApps();
				List<ContentValues> cvList = new ArrayList<>();
				for (App app : apps) {
					SuggestedAppsContentValues cv = new SuggestedAppsContentValues();
					cv.putTitle(app.getTitle());
					cv.putDescription(app.getDescription());
					cv.putImage(app.getImageLink());
					cv.putLink(app.getAppLink());
					cvList.add(cv.values());
				}
				ContentResolver cr = context.getContentResolver();
				// The delete and the bulk insert are two separate provider calls, so a reader in
				// between can see an empty table.
				cr.delete(SuggestedAppsColumns.CONTENT_URI, null, null);
				cr.bulkInsert(SuggestedAppsColumns.CONTENT_URI, cvList
						.toArray(new ContentValues[cvList.size()]));
			}
			return null;
		}
	}

	/**
	 * Replaces every clip row, tagging each row "1" or "2" for its tab. For example, three tab1
	 * clips and two tab2 clips give five rows, the first three tagged "1". If either list is null,
	 * nothing is deleted or inserted.
	 */
	public static class SaveClipsTask extends AsyncTask<Void, Void, Void> {

		private ClipsResponse response;
		private Context context;

		public SaveClipsTask(ClipsResponse response, Context context) {
			this.response = response;
			this.context = context;
		}


		@Override
		protected Void doInBackground(Void... params) {
			if (response == null || response.getTab1() == null || response.getTab2() == null) {
				return null;
			}
			List<ContentValues> cvList = new ArrayList<>();
			int i;
			for (i = 0; i < response.getTab1().size(); i++) {
				ClipContentValues cv = new ClipContentValues();
				ClipNew clip = response.getTab1().get(i);
				cv.putIdentifier(clip.getId());
				cv.putTitle(clip.getTitle());
				cv.putLink(clip.getLink());
				cv.putTab("1");
				cvList.add(cv.values());
			}
			for (i = 0; i < response.getTab2().size(); i++) {
				ClipContentValues cv = new ClipContentValues();
				ClipNew clip = response.getTab2().get(i);
				cv.putIdentifier(clip.getId());
				cv.putTitle(clip.getTitle());
				cv.putLink(clip.getLink());
				cv.putTab("2");
				cvList.add(cv.values());
			}
			ContentResolver cr = context.getContentResolver();
			// Old rows are removed first, so clips from an earlier download never mix with the new
			// set.
			cr.delete(ClipColumns.CONTENT_URI, null, null);
			cr.bulkInsert(ClipColumns.CONTENT_URI, cvList
					.toArray(new ContentValues[cvList.size()]));
			return null;
		}
	}
}
