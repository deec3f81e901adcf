/*
 * Rating screen with a banner ad. Tapping the stars or the app icon records that the user chose to
 * rate and opens the store link from resources. On returning from there, the screen moves straight
 * on to Sbtabs. The next button goes to Sbtabs directly.
 */
package comm.pokemon.hdsoundboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RatingActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so it is shared across instances. It is set before leaving for the store and
	 * consumed once by the next onResume.
	 */
	private static Boolean fromPlayMarket = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Any exception from showing the shared interstitial is swallowed, so the screen opens
		// either way.
		try {
			((MyApplication) getApplicationContext()).interstitial.show();
		} catch (Exception e) {
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rating);
		initWidgets();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (fromPlayMarket) {
			fromPlayMarket = false;
			// The flag is reset first, so only the first resume after the store link jumps ahead.
			startActivity(new Intent(this, Sbtabs.class));
		} else {
			initWidgets();
		}
	}

	private void initWidgets() {
		findViewById(R.id.rating_five_stars).setOnClickListener(this);
		findViewById(R.id.rating_application_icon).setOnClickListener(this);
		findViewById(R.id.rating_screen_next_button).setOnClickListener(this);

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rating_five_stars:
			case R.id.rating_application_icon:
				fromPlayMarket = true;
				SharedPreferences prefs =
						getSharedPreferences("comm.pokemon.hdsoundboard.PREFERENCES", Context.MODE_PRIVATE);
				prefs.edit()
						.putBoolean("comm.pokemon.hdsoundboard.PREFERENCES_RATING_ALREADY", true)
						.commit();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_uri)));
				startActivity(intent);
				break;
			case R.id.rating_screen_next_button:
				startActivity(new Intent(this, Sbtabs.class));
				break;
		}
	}
}
