/*
 * Main screen: two tabs that each host a GridActivity, told which clip list to use by the tabindex
 * extra (0 or 1). It also has a banner ad and an options menu whose About item opens a cancelable
 * dialog. The shared interstitial is shown before the layout is set.
 */
package comm.pokemon.hdsoundboard;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Sbtabs extends TabActivity {

	private Resources res;
	private MediaPlayer m_player;
	private TabHost m_tabhost;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Any exception from showing the interstitial is ignored, so the tabs still load.
		try {
			((MyApplication) getApplicationContext()).interstitial.show();
		} catch (Exception e) {
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		res = getResources();
		m_tabhost = getTabHost();
		m_tabhost.setup();

		TabHost.TabSpec spec = m_tabhost.newTabSpec("tab1")
				.setIndicator(getString(R.string.Tab_1))
				.setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 0));
		m_tabhost.addTab(spec);

		spec = m_tabhost.newTabSpec("tab2")
				.setIndicator(getString(R.string.Tab_2))
				.setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 1));
		m_tabhost.addTab(spec);

		// Runs after both tabs are added, so each indicator gets the custom background.
		for (int i = 0; i < m_tabhost.getTabWidget().getChildCount(); i++) {
			m_tabhost.getTabWidget().getChildAt(i).setBackgroundDrawable(res.getDrawable(R.drawable.tab_indicator));
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cmenu, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case R.id.about:
				showAbout();
				return true;
		}
		// Menu items other than About fall through to the default handling.
		return super.onOptionsItemSelected(item);
	}

	private void showAbout() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.about);
		dialog.setTitle(R.string.about);
		dialog.setCancelable(true);
		dialog.show();
	}
}
