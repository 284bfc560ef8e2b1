/*
 * Displays one page image of the book at a time, starting from the page number typed into
 * Book7ShowActivity, and lets the user step backward and forward through the same URL list. The
 * index lives in currentPage: prev and next change it, and onSaveInstanceState stores it so the
 * activity resumes on the same page when recreated. Each move reloads the image with Picasso and
 * rewrites the counter. Moving forward onto selected pages also tries to show an interstitial ad,
 * which is first requested in onCreate and requested again after it closes or when it was not
 * ready.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book7;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jsibbold.zoomage.ZoomageView;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.AdConfig;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book7SearchActivity extends AppCompatActivity {
    ZoomageView pageImage;
    TextView pageCountText;
    /**
     * Set in onCreate from the saved state when the activity is restored, otherwise from
     * Book7ShowActivity.selectedPage, which must then already hold the typed number.
     */
    int currentPage;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // Integer.valueOf parses the string set by go(). go stores only text it has already
            // parsed and range-checked, so this is a valid index when the activity is started from
            // there.
            currentPage = Integer.valueOf(Book7ShowActivity.selectedPage);
        }
        setContentView(R.layout.activity_book7_search);

        pageImage = findViewById(R.id.zoomageView);
        pageCountText = findViewById(R.id.txtcount);
        ProgressBar progressBarImage = findViewById(R.id.progressbar);

        Picasso.with(Book7SearchActivity.this).load(Book7PageUrls.pageUrls[currentPage]).into(pageImage);
        // The counter shows the zero-based index over the last index; with 120 URLs, page 5 reads
        // 5/119.
        pageCountText.setText(currentPage + "/" + (String.valueOf(Book7PageUrls.pageUrls.length-1)));

        // The ad is requested up front so that it may already be loaded when next reaches a
        // trigger page.
        interstitialAd = new InterstitialAd(Book7SearchActivity.this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
    }

    public void prev(View view) {
        // The index never drops below 0; at 0 the user only gets a toast.
        if (currentPage > 0) {
            currentPage = currentPage - 1;
            Picasso.with(Book7SearchActivity.this).load(Book7PageUrls.pageUrls[currentPage]).into(pageImage);
            pageCountText.setText(currentPage + "/" + (String.valueOf(Book7PageUrls.pageUrls.length-1)));
        } else {
            Toast.makeText(Book7SearchActivity.this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void next(View view) {
        // The upper bound is the last index, length - 1; with 120 URLs, pressing next on 119 shows
        // Page End.
        if (currentPage < Book7PageUrls.pageUrls.length - 1) {
            currentPage = currentPage + 1;
            Picasso.with(Book7SearchActivity.this).load(Book7PageUrls.pageUrls[currentPage]).into(pageImage);
            pageCountText.setText(currentPage + "/" + (String.valueOf(Book7PageUrls.pageUrls.length-1)));

            // Show an interstitial on every tenth page up to 600
            if (currentPage == 10 || currentPage == 20 || currentPage == 30 || currentPage == 40 || currentPage == 50 || currentPage == 60
                    || currentPage == 70 || currentPage == 80 || currentPage ==90 || currentPage ==100 || currentPage ==110 || currentPage ==120
                    ||  currentPage ==130 || currentPage ==140 || currentPage ==150 || currentPage ==160 || currentPage ==170
                    || currentPage ==180 ||  currentPage ==190 || currentPage ==200 || currentPage ==210 || currentPage ==220
                    || currentPage ==230 || currentPage ==240 || currentPage ==250 ||  currentPage ==260 || currentPage ==270
                    || currentPage ==280 || currentPage ==290 || currentPage ==300 || currentPage ==310 || currentPage ==320
                    || currentPage ==330 || currentPage ==340 || currentPage ==350 ||  currentPage ==360 || currentPage ==370
                    || currentPage ==380 || currentPage ==390 || currentPage ==400 || currentPage ==410 || currentPage ==420
                    || currentPage ==430 || currentPage ==440 || currentPage ==450 ||  currentPage ==460 || currentPage ==470
                    || currentPage ==480 || currentPage ==490 || currentPage ==500 || currentPage ==510 || currentPage ==520
                    || currentPage ==530 || currentPage ==540 || currentPage ==550 ||  currentPage ==560 || currentPage ==570
                    || currentPage ==580 || currentPage ==590 || currentPage ==600) {

                // If the ad is not ready, the page is shown without it and a new load starts
                // unless one is already running, so a second request is not issued while one is in
                // progress.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Picasso.with(Book7SearchActivity.this).load(Book7PageUrls.pageUrls[currentPage]).into(pageImage);
                    pageCountText.setText(currentPage + "/" + (String.valueOf(Book7PageUrls.pageUrls.length-1)));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }

                // The listener is replaced on every trigger page. When the ad closes, it redraws
                // the current page and counter and requests another ad for a later trigger page.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book7SearchActivity.this).load(Book7PageUrls.pageUrls[currentPage]).into(pageImage);
                        pageCountText.setText(currentPage + "/" + (String.valueOf(Book7PageUrls.pageUrls.length-1)));
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void bookmark(View view) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onCreate reads, so after a rotation the page comes from here
        // rather than from reparsing selectedPage.
        outState.putInt("currentPage", currentPage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share){
            // Only fixed text is shared, not the current page or its image.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Islamic Book");
            startActivity(Intent.createChooser(shareIntent, "Share via"));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
