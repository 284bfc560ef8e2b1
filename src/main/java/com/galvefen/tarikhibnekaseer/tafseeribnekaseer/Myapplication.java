/*
 * Application-wide setup plus an app-open ad for when the app returns to the foreground. onCreate
 * reads the ad unit, registers this object as a process lifecycle observer and for activity
 * callbacks, and starts the first load. Activity start and resume callbacks keep currentActivity
 * pointing at the latest activity, so showAdIfAvailable has somewhere to display the ad. On each
 * process resume the ad is shown only when ad_value is not 10 and resume_check is 1. After it is
 * dismissed or fails to show, the next one is loaded.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Date;

public class Myapplication extends Application
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Read from ad_value on each resume; it is 5 when unset, and 10 turns the app-open ad off.
     */
    int adValue = 0;

    private com.appbrain.i appBrain;
    SharedPreferences prefs;
    String adUnitId = null;
    private com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Held until shown, or until it is over an hour old, when isAdAvailable stops reporting it.
     */
    private com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = null;
    /**
     * Copied from resume_check on each resume; the ad is shown only when it is 1. The ON_CREATE
     * and ON_DESTROY handlers and the exit dialog reset it to 0.
     */
    int resumeCheck;
    SharedPreferences.Editor editor;
    boolean adEnabled;
    /**
     * Epoch milliseconds of the last successful load; 0 before any load.
     */
    private long loadTime = 0;
    private Activity currentActivity;
    /**
     * Stops a second show while one ad is on screen. It is set when the ad appears and cleared on
     * dismissal or on a failure to show.
     */
    private static boolean adShowing = false;


    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    // The argument is a number of hours
    private boolean isLoadedWithin(long numHours) {
        // Example: for an ad loaded 90 minutes ago with numHours 1, the difference of 5,400,000 ms
        // is at least 3,600,000, so false is returned. At 59 minutes the ad still counts as fresh.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return !(dateDifference >= (numMilliSecondsPerHour * numHours));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate or any class from a secondary dex file
        // is used.
        androidx.multidex.MultiDex.install(this);
    }

    public void loadAd() {
        // A fresh ad is already held, so no request is made; a stale or missing ad falls through
        // to a new load.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {


            @Override
            public void onAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
                appOpenAd = ad;
                // loadTime is set alongside the ad so the one-hour freshness check measures from
                // this load.
                loadTime = (new Date()).getTime();
                super.onAdLoaded(appOpenAd);
            }
        };
        AdRequest request = createAdRequest();

        com.google.android.gms.ads.appopen.AppOpenAd.load(this, adUnitId, request, 1, loadCallback);
    }

    public boolean isAdAvailable() {
        // Both conditions are needed: a non-null ad older than one hour counts as unavailable and
        // is replaced by loadAd.
        return appOpenAd != null && isLoadedWithin(1);
    }

    public void showAdIfAvailable() {
        if (!adShowing && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Each ad is shown once: it is dropped and a replacement is loaded, whether it
                    // closed normally or failed to show.
                    appOpenAd = null;
                    adShowing = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    adShowing = false;
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    adShowing = true;
                }
            });
            // Shown over the most recently started or resumed activity.
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Nothing could be shown, so a load starts in case an ad is needed next time; loadAd
            // does nothing while a fresh ad is held.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // prefs must be set before the observer is registered below, since the ON_CREATE and
        // ON_RESUME handlers read it.
        prefs = this.getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
        // Assigned before the loadAd call at the end of onCreate, which passes it to the load
        // request.
        adUnitId = getString(R.string.admobe_app_open);
        com.appbrain.i appbrain = com.appbrain.i.f();
        appbrain.j(com.appbrain.b_2.i);
        appbrain.n(new Runnable() {
            public void run() {
                appBrain.i(getApplicationContext());
            }
        });
        appbrain.i(this);

        appBrain = appbrain;

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(this);
        loadAd();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        editor = prefs.edit();
        editor.putInt("resume_check", 0);
        editor.apply();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        resumeCheck = prefs.getInt("resume_check", 0);
        // Example: an unset ad_value reads as 5, so ads are enabled. With resume_check at 1 the ad
        // is shown; with 0 only the log line runs.
        adValue = prefs.getInt("ad_value", 5);
        if (adValue == 10) {
            adEnabled = false;
        } else {
            adEnabled = true;
        }
        boolean resumeprefs;
        if (resumeCheck == 1) {
            resumeprefs = true;
        } else {
            resumeprefs = false;
        }
        // A non-short-circuit &, but both operands are plain booleans, so the result matches &&.
        if (adEnabled & resumeprefs) {
            showAdIfAvailable();
        }
        Log.d("MyApp", "App in foreground");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void oncreate() {
        editor = prefs.edit();
        // At process start resume_check is reset to 0, so a value stored by an earlier run does
        // not carry over.
        editor.putInt("resume_check", 0);
        editor.apply();
    }
}
