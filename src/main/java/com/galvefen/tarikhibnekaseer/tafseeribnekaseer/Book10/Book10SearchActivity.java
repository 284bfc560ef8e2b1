/*
 * Displays one zoomable book page at a time, starting at the page number left in
 * Book10ShowActivity.searchedPage, and steps through pageUrls with prev and next. Each move loads
 * the page image with Picasso and rewrites the counter. A forward step landing on a multiple of
 * ten from 10 to 600 shows an interstitial ad if one has finished loading. currentPage is the only
 * navigation state, and onSaveInstanceState stores it so that a recreated activity restores it
 * rather than rereading the static handoff. The options menu offers a plain-text share.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book10;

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

public class Book10SearchActivity extends AppCompatActivity {
    ZoomageView pageImage;
    TextView pageCounter;
    /**
     * Read in onCreate on a fresh start, so Book10ShowActivity.searchedPage must already hold
     * a number below pageUrls.length when this activity starts.
     */
    int currentPage;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the static value, so recreation such as a rotation keeps the page
        // reached with prev and next. Integer.valueOf throws if searchedPage is not a whole
        // number, which go() rules out by parsing first.
        currentPage = savedInstanceState != null
                ? savedInstanceState.getInt("currentPage")
                : Integer.valueOf(Book10ShowActivity.searchedPage);
        setContentView(R.layout.activity_book10_search);

        pageImage = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        final ProgressBar progressBar = findViewById(R.id.progressbar);

        Picasso.with(this)
                .load(TarikhIbneKaseerBook10Pages.pageUrls[currentPage])
                .into(pageImage);
        // The counter shows the zero-based page over the last index: with 50 URLs, page 3 reads
        // "3/49".
        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook10Pages.pageUrls.length) - 1));

        // One ad object serves the whole activity, and the first load starts here so an ad may be
        // ready by the first milestone page.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void prev(View v){
        // Stops at index 0 with a "Page End" toast instead of moving below the start of the array.
        if (currentPage>0){
            currentPage = currentPage-1;
            Picasso.with(this)
                    .load(TarikhIbneKaseerBook10Pages.pageUrls[currentPage])
                    .into(pageImage);
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook10Pages.pageUrls.length) - 1));

        }else{
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void next(View v){
        // Moves only while a later index exists: with 50 URLs, index 49 stays put and shows "Page
        // End".
        if (currentPage < TarikhIbneKaseerBook10Pages.pageUrls.length-1){
            currentPage = currentPage+1;
            Picasso.with(this)
                    .load(TarikhIbneKaseerBook10Pages.pageUrls[currentPage])
                    .into(pageImage);
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook10Pages.pageUrls.length) - 1));

            // Milestone check: only steps that land on 10, 20 and so on up to 600 try for an ad,
            // and every other step just shows the page. For example, going from 9 to 10 triggers
            // it, while 10 to 11 does not.
            if (currentPage == 10 || currentPage == 20 || currentPage == 30 || currentPage == 40 || currentPage == 50 ||
                    currentPage == 60 || currentPage == 70 || currentPage == 80 || currentPage == 90 || currentPage == 100 ||
                    currentPage == 110 || currentPage == 120 || currentPage == 130 || currentPage == 140 || currentPage == 150 ||
                    currentPage == 160 || currentPage == 170 || currentPage == 180 || currentPage == 190 || currentPage == 200 ||
                    currentPage == 210 || currentPage == 220 || currentPage == 230 || currentPage == 240 || currentPage == 250 ||
                    currentPage == 260 || currentPage == 270 || currentPage == 280 || currentPage == 290 || currentPage == 300 ||
                    currentPage == 310 || currentPage == 320 || currentPage == 330 || currentPage == 340 || currentPage == 350 ||
                    currentPage == 360 || currentPage == 370 || currentPage == 380 || currentPage == 390 || currentPage == 400 ||
                    currentPage == 410 || currentPage == 420 || currentPage == 430 || currentPage == 440 || currentPage == 450 ||
                    currentPage == 460 || currentPage == 470 || currentPage == 480 || currentPage == 490 || currentPage == 500 ||
                    currentPage == 510 || currentPage == 520 || currentPage == 530 || currentPage == 540 || currentPage == 550 ||
                    currentPage == 560 || currentPage == 570 || currentPage == 580 || currentPage == 590 || currentPage == 600){


                // When isLoaded() is false, the page is set again and no ad is shown on this step.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Picasso.with(this)
                            .load(TarikhIbneKaseerBook10Pages.pageUrls[currentPage])
                            .into(pageImage);
                    pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook10Pages.pageUrls.length) - 1));
                    // Starts a new load only when none is in flight, so the next milestone has a
                    // chance of finding a ready ad.
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                }

                // The listener is replaced on each milestone step. When the ad closes, it redraws
                // the current page and counter and requests the next ad.
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed(){
                        Picasso.with(Book10SearchActivity.this)
                                .load(TarikhIbneKaseerBook10Pages.pageUrls[currentPage])
                                .into(pageImage);
                        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook10Pages.pageUrls.length) - 1));

                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }


        }else{

            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "currentPage" must match the getInt call in onCreate.
        outState.putInt("currentPage", currentPage);
    }

    public void bookmark(View v){

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates share_menu, which holds the share item handled below.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return  true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Shares a fixed subject and text through the system chooser, and the current page is
            // not included.
            case R.id.share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Subject Here");
                String website = "Islamic Book";
                sendIntent.putExtra(Intent.EXTRA_TEXT, website);
                startActivity(Intent.createChooser(sendIntent,"Share via"));
                return true;


        }
        return super.onOptionsItemSelected(item);
    }
}
