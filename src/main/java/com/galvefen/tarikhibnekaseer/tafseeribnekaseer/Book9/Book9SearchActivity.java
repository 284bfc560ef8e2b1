/*
 * Displays one book page image at a time in a zoomable view, starting from the page number stored
 * in Book9ShowActivity.selectedPage. next and prev step through TarikhBookPageUrls.pageUrls by
 * 0-based index, reload the image with Picasso and update a "current/last index" counter. An
 * interstitial ad is requested in onCreate and may be shown each time next lands on a multiple of
 * ten. The page index is saved and restored across activity recreation, and the options menu
 * offers a plain-text share.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book9;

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

public class Book9SearchActivity extends AppCompatActivity {
    /**
     * Read once in onCreate, unless the activity is recreated from its saved state.
     * Book9ShowActivity.selectedPage must
     * already hold a numeric string below pageUrls.length, as go() ensures before starting this
     * activity.
     */
    int currentPage;
    ZoomageView pageImage;
    TextView pageCount;
    private InterstitialAd interstitialAd;

    public void bookmark(View v) {

    }

    /**
     * The upper bound keeps currentPage a valid index. With 601 URLs, pressing next on page 600
     * only shows the "Page End" toast.
     */
    public void next (View v) {
        if (currentPage < TarikhBookPageUrls.pageUrls.length-1) {
            currentPage++;
            Picasso.with(Book9SearchActivity.this)
                    .load(TarikhBookPageUrls.pageUrls[currentPage])
                    .into(pageImage);
            // The denominator is length minus one, the last valid index, so 601 URLs give counters
            // from "0/600" to "600/600".
            pageCount.setText(currentPage + "/"+String.valueOf(Integer.valueOf(TarikhBookPageUrls.pageUrls.length) -1));
            // Show an interstitial ad every ten pages
            if (currentPage == 10 || currentPage == 20 || currentPage == 30 || currentPage == 40 ||
                    currentPage == 50 || currentPage == 60 || currentPage == 70 || currentPage == 80 ||
                    currentPage == 90 || currentPage == 100 || currentPage == 110 || currentPage == 120 ||
                    currentPage == 130 || currentPage == 140 || currentPage == 150 || currentPage == 160 ||
                    currentPage == 170 || currentPage == 180 || currentPage == 190 || currentPage == 200 ||
                    currentPage == 210 || currentPage == 220 || currentPage == 230 || currentPage == 240 ||
                    currentPage == 250 || currentPage == 260 || currentPage == 270 || currentPage == 280 ||
                    currentPage == 290 || currentPage == 300 || currentPage == 310 || currentPage == 320 ||
                    currentPage == 330 || currentPage == 340 || currentPage == 350 || currentPage == 360 ||
                    currentPage == 370 || currentPage == 380 || currentPage == 390 || currentPage == 400 ||
                    currentPage == 410 || currentPage == 420 || currentPage == 430 || currentPage == 440 ||
                    currentPage == 450 || currentPage == 460 || currentPage == 470 || currentPage == 480 ||
                    currentPage == 490 || currentPage == 500 || currentPage == 510 || currentPage == 520 ||
                    currentPage == 530 || currentPage == 540 || currentPage == 550 || currentPage == 560 ||
                    currentPage == 570 || currentPage == 580 || currentPage == 590 || currentPage == 600
            ){
                // Reached only when currentPage is a multiple of ten from 10 to 600. If no ad has
                // loaded, the Picasso call and counter update for the current page are repeated and no
                // ad is shown.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else {
                    Picasso.with(Book9SearchActivity.this)
                            .load(TarikhBookPageUrls.pageUrls[currentPage])
                            .into(pageImage);
                    pageCount.setText(currentPage + "/"+String.valueOf(Integer.valueOf(TarikhBookPageUrls.pageUrls.length) -1));
                    // The isLoading check keeps a second request from starting while one is still
                    // in flight.
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
                // Set again each time a multiple of ten is reached. When the ad closes, it repeats
                // the Picasso call for the page current at that moment and requests the next ad. After
                // onCreate, this is the only place another ad is requested.
                interstitialAd.setAdListener(new AdListener () {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book9SearchActivity.this)
                                .load(TarikhBookPageUrls.pageUrls[currentPage])
                                .into(pageImage);
                        pageCount.setText(currentPage + "/"+String.valueOf(Integer.valueOf(TarikhBookPageUrls.pageUrls.length) -1));
                        interstitialAd.loadAd(new AdRequest.Builder ().build());
                    }
                });
            }
        }else{
            // Reached only when currentPage is already the last index.
            Toast.makeText(Book9SearchActivity.this,"Page End",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The lower bound 0 keeps the index valid. prev never shows an ad and never sets an ad
     * listener.
     */
    public void prev (View v) {
        if (currentPage > 0) {
            currentPage--;
            Picasso.with(Book9SearchActivity.this)
                    .load(TarikhBookPageUrls.pageUrls[currentPage])
                    .into(pageImage);
            pageCount.setText(currentPage + "/"+String.valueOf(Integer.valueOf(TarikhBookPageUrls.pageUrls.length) -1));

        }else{
            Toast.makeText(Book9SearchActivity.this,"Page End",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved value wins over the static hand-off, so rotation keeps the page the reader
        // moved to rather than the page first searched for.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            currentPage = Integer.valueOf(Book9ShowActivity.selectedPage);
        }
        setContentView(R.layout.activity_book9_search);
        pageImage = findViewById(R.id.zoomageView);
        pageCount = findViewById(R.id.txtcount);

        ProgressBar p = findViewById(R.id.progressbar);


        // The first image load happens before the ad is created. Until next reaches a multiple of
        // ten, the ad has no listener.
        Picasso.with(Book9SearchActivity.this)
                .load(TarikhBookPageUrls.pageUrls[currentPage])
                .into(pageImage);
        pageCount.setText(currentPage + "/"+String.valueOf(Integer.valueOf(TarikhBookPageUrls.pageUrls.length)-1));



        // The first ad is requested here. If it has loaded by the time the reader reaches page 10,
        // it is shown at that point.
        interstitialAd = new InterstitialAd(Book9SearchActivity.this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The share_menu resource supplies the share item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.share_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.share:
                // The shared text and subject are fixed strings and do not depend on the page
                // being viewed.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT,"Subject Here");
                intent.putExtra(Intent.EXTRA_TEXT,"Islamic Book");
                startActivity(Intent.createChooser(intent,"Share via"));
                return true;

            default:
                // Any item other than share is passed to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the getInt key read in onCreate. Otherwise a recreated activity would
        // read 0 and open on the first page.
        outState.putInt("currentPage", currentPage);
    }
}
