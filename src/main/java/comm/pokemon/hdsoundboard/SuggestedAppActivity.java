package comm.pokemon.hdsoundboard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import comm.pokemon.hdsoundboard.common.Const;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Lists the apps IntroActivity hands on in "arg_apps". A row opens its app link; OK moves on to
 * RatingActivity while a rating is asked and not yet given, else to Sbtabs.
 */
public class SuggestedAppActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggested_app);

		final ArrayList<App> apps = (ArrayList<App>) getIntent().getSerializableExtra("arg_apps");
		ListView list = (ListView) findViewById(R.id.list_of_apps);
		list.setAdapter(new ArrayAdapter<App>(this, R.layout.item_app, apps) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// convertView is ignored, so a late image never lands in another app's row.
				View row = getLayoutInflater().inflate(R.layout.item_app, parent, false);
				App app = getItem(position);
				((TextView) row.findViewById(R.id.title)).setText(app.getTitle());
				((TextView) row.findViewById(R.id.description)).setText(app.getDescription());
				new LoadImageTask((ImageView) row.findViewById(R.id.thumbnail)).execute(app.getImageLink());
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getAppLink())));
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		SharedPreferences prefs = getSharedPreferences(Const.PREFERENCES, MODE_PRIVATE);
		boolean askRating = prefs.getBoolean(Const.PREFERENCES_RATING, false)
				&& !prefs.getBoolean(Const.PREFERENCES_RATING_ALREADY, false);
		startActivity(new Intent(this, askRating ? RatingActivity.class : Sbtabs.class));
		finish();
	}

	/**
	 * Downloads an app image off the main thread. A failed download leaves the view empty.
	 */
	static class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
		private final ImageView imageView;

		LoadImageTask(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... links) {
			try {
				InputStream input = new URL(links[0]).openStream();
				try {
					return BitmapFactory.decodeStream(input);
				} finally {
					input.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
