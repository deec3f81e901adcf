/*
 * Creates one interstitial ad when the process starts and keeps it in a public field that
 * activities cast to and show. Whenever the ad is closed, a new ad is requested, so a later show
 * has fresh content.
 */
package comm.pokemon.hdsoundboard;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApplication extends Application {

    public InterstitialAd interstitial;

    @Override
    public void onCreate() {
        super.onCreate();
        loadFullScreenAd();
    }

    private void loadFullScreenAd() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.Interstitial_Id));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
