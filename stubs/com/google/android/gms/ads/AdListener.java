// Stand-in for the Google Mobile Ads SDK (not served here): callbacks of an ad's life.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
