// Stand-in for the Google Mobile Ads SDK: the listener an interstitial calls when it is closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
