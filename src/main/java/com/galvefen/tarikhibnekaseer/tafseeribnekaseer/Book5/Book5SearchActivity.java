/*
 * Displays one Book 5 page image at a time, starting at the page number that
 * Book5ShowActivity.go() stored in its static pageInput, and steps backward and forward with prev
 * and next. pageIndex is the only navigation state: every move reloads the image through Picasso
 * and rewrites the counter as current index over last index. next also shows an interstitial ad on
 * certain indices, and the ad's close listener redraws the page and requests another ad. The index
 * is saved in onSaveInstanceState, so a recreated activity keeps its page instead of reading the
 * static again.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book5;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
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

public class Book5SearchActivity extends AppCompatActivity {

    ZoomageView pageImage;
    TextView pageCounter;
    private InterstitialAd interstitialAd;

    /**
     * Parsed from the static Book5ShowActivity.pageInput in onCreate, so that field
     * must hold a numeric string before this activity is started. go() sets it just before the
     * launch.
     */
    int pageIndex;

    /**
     * Empty; a click routed here changes nothing.
     */
    public void bookmark(View view) {
    }

    /**
     * Advances only while pageIndex is below the last array index, so with 101 URLs the highest
     * reachable index is 100 and a further tap shows the Page End toast.
     */
    public void next(View view) {
        if (pageIndex < TarikhBook5PageUrls.pageUrls.length - 1) {
            pageIndex += 1;
            Picasso.with(Book5SearchActivity.this).load(TarikhBook5PageUrls.pageUrls[pageIndex]).into(pageImage);
            // Counter pairs the zero-based index with the last index, e.g. index 5 of 101 URLs
            // reads 5/100.
            pageCounter.setText(pageIndex + "/" + String.valueOf(Integer.valueOf(TarikhBook5PageUrls.pageUrls.length - 1)));

            // Every tenth page shows an interstitial ad
            if (pageIndex == 10 ||pageIndex == 20 ||pageIndex == 30 ||pageIndex == 40 ||pageIndex == 50 ||pageIndex == 60 ||
                    pageIndex == 70 ||pageIndex == 80 ||pageIndex == 90 ||pageIndex == 100 ||pageIndex == 110 ||
                    pageIndex == 120 ||pageIndex == 130 ||pageIndex == 140 ||pageIndex == 150 ||pageIndex == 160 ||
                    pageIndex == 170 ||pageIndex == 180 ||pageIndex == 190 ||pageIndex == 200 ||pageIndex == 210 ||
                    pageIndex == 220 ||pageIndex == 230 ||pageIndex == 240 ||pageIndex == 250 ||pageIndex == 260 ||
                    pageIndex == 270 ||pageIndex == 280 ||pageIndex == 290 ||pageIndex == 300 ||pageIndex == 310 ||
                    pageIndex == 320 ||pageIndex == 330 ||pageIndex == 340 ||pageIndex == 350 ||pageIndex == 360 ||
                    pageIndex == 370 ||pageIndex == 380 ||pageIndex == 390 ||pageIndex == 400 ||pageIndex == 410 ||
                    pageIndex == 420 ||pageIndex == 430 ||pageIndex == 440 ||pageIndex == 450 ||pageIndex == 460 ||
                    pageIndex == 470 ||pageIndex == 480 ||pageIndex == 490 ||pageIndex == 500 ||pageIndex == 510 ||
                    pageIndex == 520 ||pageIndex == 530 ||pageIndex == 540 ||pageIndex == 550 ||pageIndex == 560 ||
                    pageIndex == 570 ||pageIndex == 580 ||pageIndex == 590 ||pageIndex == 600) {

                // The listed indices run from 10 to 600 in steps of ten, so indices above 600
                // never reach this block. A ready ad covers the page; otherwise the page stays
                // visible and a new load starts unless one is already in progress.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Picasso.with(Book5SearchActivity.this).load(TarikhBook5PageUrls.pageUrls[pageIndex]).into(pageImage);
                    pageCounter.setText(pageIndex + "/" + String.valueOf(Integer.valueOf(TarikhBook5PageUrls.pageUrls.length - 1)));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }

                // The listener is replaced each time this block runs and reads pageIndex only when
                // the ad closes, so it redraws whichever page is current at that moment and then
                // requests the next ad.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book5SearchActivity.this).load(TarikhBook5PageUrls.pageUrls[pageIndex]).into(pageImage);
                        pageCounter.setText(pageIndex + "/" + String.valueOf(Integer.valueOf(TarikhBook5PageUrls.pageUrls.length - 1)));

                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as next but without ads; it stops at index 0 with the Page End toast.
     */
    public void prev(View view) {
        if (pageIndex > 0) {
            pageIndex -= 1;
            Picasso.with(Book5SearchActivity.this).load(TarikhBook5PageUrls.pageUrls[pageIndex]).into(pageImage);
            pageCounter.setText(pageIndex + "/" + String.valueOf(Integer.valueOf(TarikhBook5PageUrls.pageUrls.length - 1)));
        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved index wins. Only a fresh launch parses the static, which go()
        // has already checked is a whole number from 0 to the last index.
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("pageIndex");
        } else {
            pageIndex = Integer.valueOf(Book5ShowActivity.pageInput);
        }
        setContentView(R.layout.activity_book5_search);
        pageImage = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);
        // Loads the starting page and sets the counter before any ad object exists, so the first
        // page never waits on the ad.
        Picasso.with(Book5SearchActivity.this).load(TarikhBook5PageUrls.pageUrls[pageIndex]).into(pageImage);
        pageCounter.setText(pageIndex + "/" + String.valueOf(Integer.valueOf(TarikhBook5PageUrls.pageUrls.length - 1)));

        // One interstitial per activity, loaded at once so it may be ready by the first ad index;
        // next() needs this field to be set.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    /**
     * Only the share item is handled here. It sends fixed plain text through a chooser, and any
     * other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Subject Here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Islamic Book");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back on recreation.
        outState.putInt("pageIndex", pageIndex);
    }
}
