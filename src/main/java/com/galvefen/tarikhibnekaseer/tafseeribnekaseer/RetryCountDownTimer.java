/*
 * Waits before a failed native-ad load is retried, logging the seconds left on each tick and
 * reloading through the activity when time runs out.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import android.os.CountDownTimer;
import android.util.Log;

class RetryCountDownTimer extends CountDownTimer{

    final RetryAdListener retryListener;

    RetryCountDownTimer(RetryAdListener retryListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.retryListener = retryListener;
    }

    @Override
    public void onTick(long l) {
        // l is milliseconds left; integer division drops the fraction, so 9,950 logs as 9.
        Log.d(retryListener.activity.logTag, "Sec : " + l / 1000);

    }

    @Override
    public void onFinish() {
        Log.d(retryListener.activity.logTag, "Reloading Native Ad");
        retryListener.activity.loadNativeAdWithId(retryListener.adUnitId);
    }
}
