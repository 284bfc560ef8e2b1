/*
 * A page viewer that starts at the index parsed from Book1ShowActivity.selectedPageNumber, which
 * go() in that activity sets. It shows that entry of TarikhIbneKaseerPageUrls.pageUrls in a
 * zoomable image view. next and prev move one page at a time and keep currentPage inside the array
 * bounds. currentPage is saved in onSaveInstanceState and read back in onCreate, so recreation
 * keeps the position. An interstitial ad is requested at creation and offered when next lands on a
 * tenth page. After the ad closes, the current page is reloaded and another ad is requested.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book1;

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

public class Book1SearchActivity extends AppCompatActivity {

    ZoomageView pageImage;
    TextView pageCounter;
    /**
     * Parsed in onCreate on a fresh start, so selectedPageNumber must already hold a numeric
     * page index when this activity starts; on restore it is read from the saved state.
     */
    int currentPage;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved index wins over the static handoff, so pages stepped through
        // with next or prev survive. For example, an activity opened at 5 and advanced to 7
        // reopens at 7 after rotation.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            currentPage = Integer.valueOf(Book1ShowActivity.selectedPageNumber);
        }
        setContentView(R.layout.activity_book1_search);

        pageImage = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);
        // Picasso loads asynchronously, so the counter below is updated before the image appears.
        Picasso.with(this).load(TarikhIbneKaseerPageUrls.pageUrls[currentPage]).into(pageImage);

        // The counter shows the zero-based index over the last index. For example, with 11 URLs
        // the first page reads 0/10 and the last reads 10/10.
        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerPageUrls.pageUrls.length) - 1));

        // The request starts here so that isLoaded can already be true by the time next first
        // reaches page 10.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());



    }

    /**
     * The bound check comes before the increment, so pageUrls is never indexed past length-1. At
     * the last page, only the Page End toast appears.
     */
    public void next(View view) {
        if (currentPage < TarikhIbneKaseerPageUrls.pageUrls.length - 1) {
            currentPage = currentPage + 1;
            Picasso.with(this).load(TarikhIbneKaseerPageUrls.pageUrls[currentPage]).into(pageImage);
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerPageUrls.pageUrls.length) - 1));

            // on pages 10, 20, ... 600 an interstitial ad is shown
            if (currentPage == 10 || currentPage == 20 || currentPage == 30 || currentPage == 40 || currentPage == 50 ||currentPage ==60||
                    currentPage == 70 || currentPage == 80 || currentPage == 90 || currentPage == 100 || currentPage == 110 ||
                    currentPage == 120 || currentPage == 130 || currentPage == 140 || currentPage == 150 || currentPage == 160 ||
                    currentPage == 170 || currentPage == 180 || currentPage == 190 || currentPage == 200 || currentPage == 210 ||
                    currentPage == 220 || currentPage == 230 || currentPage == 240 || currentPage == 250 || currentPage == 260 ||
                    currentPage == 270 || currentPage == 280 || currentPage == 290 || currentPage == 300 || currentPage == 310 ||
                    currentPage == 320 || currentPage == 330 || currentPage == 340 || currentPage == 350 || currentPage == 360 ||
                    currentPage == 370 || currentPage == 380 || currentPage == 390 || currentPage == 400 || currentPage == 410 ||
                    currentPage == 420 || currentPage == 430|| currentPage == 440|| currentPage == 450 || currentPage == 460 ||
                    currentPage == 470 || currentPage == 480 || currentPage == 490 || currentPage == 500 || currentPage == 510 ||
                    currentPage == 520 || currentPage == 530 || currentPage == 540 || currentPage == 550 || currentPage == 560 ||
                    currentPage == 570 || currentPage == 580 || currentPage == 590 || currentPage == 600) {
                // If an ad is ready, it is shown over the page that was just loaded. Otherwise the
                // page is loaded again, and a new ad request starts unless one is still in
                // progress.
                if (interstitialAd.isLoaded()) {

                    interstitialAd.show();


                } else {
                    Picasso.with(this).load(TarikhIbneKaseerPageUrls.pageUrls[currentPage]).into(pageImage);

                    pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerPageUrls.pageUrls.length) - 1));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                }
                // The listener is replaced on each tenth-page step. onAdClosed reads currentPage
                // when it runs, so it reloads whichever page is current at that moment, then
                // requests the next ad.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book1SearchActivity.this).load(TarikhIbneKaseerPageUrls.pageUrls[currentPage]).into(pageImage);
                        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerPageUrls.pageUrls.length) - 1));
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }

        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops at index 0 with the same Page End toast. Ads are checked only in next, so paging
     * backwards never shows one.
     */
    public void prev(View view) {
        if (currentPage > 0) {
            currentPage = currentPage - 1;
            Picasso.with(this).load(TarikhIbneKaseerPageUrls.pageUrls[currentPage]).into(pageImage);
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerPageUrls.pageUrls.length) - 1));

        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void bookmark(View view) {

    }

    /**
     * The key must match the one onCreate reads back, or restored activities fall back to the
     * static handoff.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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

        // The share intent carries fixed subject and body text only, not the current page number
        // or image.
        if(id == R.id.share) {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareSub = "Subject Here";
            myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            String shareBody = "Islamic Book";
            myIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
            startActivity(Intent.createChooser(myIntent, "Share via"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
