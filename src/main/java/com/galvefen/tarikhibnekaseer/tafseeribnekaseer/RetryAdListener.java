/*
 * Load-failure listener for MainButtonActivity's on-screen native ad. It logs the failure, hides
 * the template view and starts a ten-second RetryCountDownTimer that reloads the same ad unit.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;

class RetryAdListener extends com.google.android.gms.ads.AdListener {

    final String adUnitId;
    final MainButtonActivity activity;

    RetryAdListener(final MainButtonActivity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        Log.d(activity.logTag, "Native Ad Failed To Load");
        // Hidden so an empty template takes no space while the retry waits.
        activity.templateView.setVisibility(View.GONE);
        // Retry loading after ten seconds
        new RetryCountDownTimer(this, 10 * 1000, 1000).start();

    }
}
