/*
 * Runs the home screen's two native ads and its menu actions. onCreate loads an on-screen ad into
 * the layout's template view, and RetryAdListener retries it after each failure. It also preloads
 * a second ad, kept in nativeAd, for the exit dialog. Pressing back opens that dialog instead of
 * leaving: confirming goes to the home screen, writes resume_check as 0 and ends the process,
 * while cancelling swaps the shown ad for a newly loaded one. The other public methods open the
 * book grid, a share chooser and store pages, and onDestroy releases whichever ads are held.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

public class MainButtonActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Assigned only in the exit confirmation handler, where resume_check is written.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Exit-dialog ad: null until loadNativeAd succeeds and set back to null when the dialog is
     * cancelled. While it is null, onBackPressed shows the dialog without an ad.
     */
    com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /**
     * The ad currently bound to templateView, kept so onDestroy can release it.
     */
    com.google.android.gms.ads.nativead.NativeAd screenNativeAd;
    TemplateView templateView;
    /**
     * Shared log tag, also read by RetryAdListener and RetryCountDownTimer.
     */
    String logTag = "facebook ads";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_button);
        getSupportActionBar().hide();
        // Must follow setContentView, because loadNativeAdWithId looks up the template view in the
        // inflated layout.
        loadNativeAdWithId(getString(R.string.admobe_native1));
        loadNativeAd();

    }

    @Override
    protected void onDestroy() {
        // Both ads are released before super.onDestroy; either may still be null if its load
        // failed or has not finished.
        if (screenNativeAd != null) {
            screenNativeAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    // Preloads the native ad shown in the exit dialog
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admobe_native2));

        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                Log.d(logTag, "Native Ad Loaded");
                // If the load completes after the activity is destroyed, onDestroy has already run
                // and would never release this ad, so it is destroyed here instead of stored.
                if (isDestroyed()) {
                    nativeAd.destroy();
                    Log.d(logTag, "Native Ad Destroyed");
                    return;
                }
                // Qualified with the outer class because the callback parameter shadows the field.
                MainButtonActivity.this.nativeAd = nativeAd;

            }
        });
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // Failure is only logged, with no retry. nativeAd is null whenever this load
                // starts, so it stays null and the exit dialog opens without an ad.
                Log.d(logTag, "Native Ad Failed To Load");
            }
        };
        builder.withAdListener(adListener);
        // Default options; unlike the on-screen ad, no video settings are applied.
        com.google.android.gms.ads.nativead.NativeAdOptions adOptions = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder()
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    void loadNativeAdWithId(final String adUnitId) {
        // Looked up on every call, retries included, so it must run after setContentView.
        // RetryAdListener reads this field to hide the view after a failure.
        templateView = findViewById(R.id.my_template);
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video ads in this slot start with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        com.google.android.gms.ads.nativead.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        com.google.android.gms.ads.nativead.NativeAdOptions adOptions = adOptionsBuilder.build();
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                Log.d(logTag, "Native Ad Loaded");
                // isDestroyed exists only from API level 17, so older devices skip this check and
                // keep the ad.
                if (Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
                    nativeAd.destroy();
                    Log.d(logTag, "Native Ad Destroyed");
                    return;
                }
                if (nativeAd.getMediaContent().hasVideoContent()) {
                    nativeAd.getMediaContent().getDuration();
                    nativeAd.getMediaContent().getAspectRatio();
                    // These callbacks only log video events.
                    nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                            Log.d(logTag, "Video Finished");
                        }

                        @Override
                        public void onVideoMute(boolean isMuted) {
                            super.onVideoMute(isMuted);
                            Log.d(logTag, "Video Mute : " + isMuted);
                        }

                        @Override
                        public void onVideoPause() {
                            super.onVideoPause();
                            Log.d(logTag, "Video Paused");
                        }

                        @Override
                        public void onVideoPlay() {
                            super.onVideoPlay();
                            Log.d(logTag, "Video Played");
                        }

                        @Override
                        public void onVideoStart() {
                            super.onVideoStart();
                            Log.d(logTag, "Video Started");
                        }
                    });
                }
                TemplateStyle styles = new TemplateStyle.Builder()
                        .build();
                templateView.setStyles(styles);
                // The view becomes visible only once an ad has arrived; a failed load hides it
                // again in RetryAdListener.
                templateView.setVisibility(View.VISIBLE);
                // Stored before binding so onDestroy can release whatever is on screen.
                screenNativeAd = nativeAd;
                templateView.setNativeAd(nativeAd);

            }
        });
        // On failure this listener hides the template and, ten seconds later, calls this method
        // again with the same ad unit, so each failure schedules another attempt.
        com.google.android.gms.ads.AdListener adListener = new RetryAdListener(this, adUnitId);

        builder.withAdListener(adListener);
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens the book grid; this activity stays on the back stack beneath it.
     */
    public void books(View view) {
        Intent i;

        i = new Intent(MainButtonActivity.this, MainActivity.class);
        startActivity(i);
    }

    public void share(View view) {
        Intent email = new Intent(Intent.ACTION_SEND);
        // A plain-text send, so any app that accepts text can appear in the chooser. The shared
        // link is built from this app's package name.
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_SUBJECT, "Book value");
        email.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        try {
            // An ActivityNotFoundException from starting the chooser becomes a short toast instead
            // of a crash.
            startActivity(Intent.createChooser(email, "Share"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void rateit(View view) {
        // Tries the store app's market: scheme first. When no app handles it, the catch opens the
        // same listing over http.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void moreapps(View view) {
        String storeLink = "https://play.google.com/store/apps/developer?id=Sample+Studio";
        try {
            // If no app can open the link, the exception is swallowed and nothing happens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
        } catch (ActivityNotFoundException ignored) {
        }

    }

    @Override
    public void onBackPressed() {

        // Back never leaves this screen directly: super is not called, and an exit dialog built
        // from exit_layout is shown instead.
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        LayoutInflater factory = MainButtonActivity.this.getLayoutInflater();
        // Inflated with no parent because the dialog takes the view through setView.
        final View view1 = factory.inflate(R.layout.exit_layout, null);
        final Button pos_btn = view1.findViewById(R.id.id_exit_pos_btm);
        final Button neg_btn = view1.findViewById(R.id.id_exit_neg_btm);
        final TextView textTitle = view1.findViewById(R.id.id_exit_title);
        final TextView textMessage = view1.findViewById(R.id.id_exit_message);
        final TemplateView nativeAdTemplate = view1.findViewById(R.id.my_template);
        // Hidden by default and shown only when the preloaded exit ad is ready.
        nativeAdTemplate.setVisibility(View.GONE);
        if (nativeAd != null) {
            TemplateStyle styles = new TemplateStyle.Builder()
                    .build();
            nativeAdTemplate.setStyles(styles);
            nativeAdTemplate.setVisibility(View.VISIBLE);
            nativeAdTemplate.setNativeAd(nativeAd);
        }
        textTitle.setText("Exit");
        textMessage.setText("Do you want to exit?");


        alertDialogBuilder.setView(view1);
        final androidx.appcompat.app.AlertDialog alert = alertDialogBuilder.create();
        // Taps outside the dialog do not dismiss it. The back key still can, since cancelable is
        // not turned off.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        // Listeners are attached after show; the buttons belong to view1, which the dialog now
        // displays.
        pos_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // Starting the home launcher moves the app to the background before the process is
                // ended below.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                prefs = MainButtonActivity.this.getSharedPreferences(
                        "your_prefs", Context.MODE_PRIVATE);
                editor = prefs.edit();
                editor.putInt("resume_check", 0);
                // commit writes synchronously, so resume_check is stored before System.exit ends
                // the process, while an apply could still be pending then. Myapplication shows its
                // app-open ad on resume only when this value is 1.
                editor.commit();
                finish();
                // The activity is finished and then the whole process is terminated, so any
                // in-memory state, including a loaded app-open ad, is discarded.
                System.exit(0);
            }
        });
        neg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drop the shown ad and fetch a fresh one for the next dialog
                if (nativeAd != null) {
                    nativeAd.destroy();
                    nativeAd = null;
                }
                loadNativeAd();

                // cancel closes the dialog and leaves the user on this screen.
                alert.cancel();
            }
        });
    }

}
