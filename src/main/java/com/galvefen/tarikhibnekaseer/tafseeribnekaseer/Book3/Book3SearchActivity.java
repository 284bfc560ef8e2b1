/*
 * Shows one page image at a time for a page number chosen in Book3ShowActivity's search box, read
 * from the static selectedPage on first creation and from the saved bundle after recreation.
 * next() and prev() move currentPage within 0 to pageUrls.length - 1, reload the image with
 * Picasso and rewrite the counter, and onSaveInstanceState stores currentPage so rotation keeps
 * the page. An interstitial ad loaded in onCreate is shown when next() lands on a listed multiple
 * of ten, and a listener then reloads the page and requests the next ad after it closes.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book3;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jsibbold.zoomage.ZoomageView;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.AdConfig;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book3SearchActivity extends AppCompatActivity {
    /**
     * Index into pageUrls, not a one-based page number; it is kept in range by next() and prev(),
     * and by the check in Book3ShowActivity.go() before selectedPage is written.
     */
    int currentPage;
    TextView pageCounter;
    ZoomageView pageImage;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // go() must have written selectedPage before this activity starts; its empty default
            // does not parse as an integer.
            currentPage = Integer.valueOf(Book3ShowActivity.selectedPage);
        }
        setContentView(R.layout.activity_book3_search);
        pageImage = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);

        Picasso.with(this).load(TarikhIbneKaseer3PageUrls.pageUrls[currentPage]).into(pageImage);
        // Shows the index over the last index: with 5 URLs, the first page reads 0/4 and the last
        // 4/4.
        pageCounter.setText(currentPage+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseer3PageUrls.pageUrls.length)-1));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        // The first ad is requested here so it may be ready by the first listed page next()
        // reaches.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action_bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share sends fixed plain text through the system chooser; it does not include the current
        // page.
        if (id == R.id.share){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareSub = "Subject Here";
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            String shareBody = "Islamic Book";
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share via"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void next(View view){
        // Guards the upper end: moving on from the last index only shows Page End, so
        // pageUrls[currentPage] never goes past the array.
        if (currentPage<TarikhIbneKaseer3PageUrls.pageUrls.length-1){
            currentPage = currentPage+1;
            
            Picasso.with(this).load(TarikhIbneKaseer3PageUrls.pageUrls[currentPage]).into(pageImage);
            pageCounter.setText(currentPage+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseer3PageUrls.pageUrls.length)-1));
            
                // Every tenth page an interstitial ad is shown
                if (currentPage == 10 || currentPage == 20 || currentPage == 30
                        || currentPage == 40 || currentPage == 50 || currentPage == 60
                        || currentPage == 70 || currentPage == 80 || currentPage == 90
                        || currentPage == 100 || currentPage == 110 || currentPage == 120
                        || currentPage == 130 || currentPage == 140 || currentPage == 150
                        || currentPage == 160 || currentPage == 170 || currentPage == 180
                        || currentPage == 190 || currentPage == 200 || currentPage == 210
                        || currentPage == 220 || currentPage == 230 || currentPage == 240
                        || currentPage == 250 || currentPage == 260 || currentPage == 270
                        || currentPage == 280 || currentPage == 290 || currentPage == 300
                        || currentPage == 310 || currentPage == 320 || currentPage == 330
                        || currentPage == 340 || currentPage == 350 || currentPage == 360
                        || currentPage == 370 || currentPage == 380 || currentPage == 390
                        || currentPage == 400 || currentPage == 410 || currentPage == 420
                        || currentPage == 430 || currentPage == 440 || currentPage == 450
                        || currentPage == 460 || currentPage == 470 || currentPage == 480
                        || currentPage == 490 || currentPage == 500 || currentPage == 510
                        || currentPage == 520 || currentPage == 530 || currentPage == 540
                        || currentPage == 550 || currentPage == 560 || currentPage == 570
                        || currentPage == 580 || currentPage == 590 || currentPage == 600) {
                // If the ad is ready, it covers the page already loaded above; otherwise the page
                // is loaded again and a new request is made unless one is still in flight, so the
                // next listed page has a chance of an ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    
                    Picasso.with(this).load(TarikhIbneKaseer3PageUrls.pageUrls[currentPage]).into(pageImage);
                    pageCounter.setText(currentPage+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseer3PageUrls.pageUrls.length)-1));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }

                // Each listed page registers a new listener, replacing the earlier one. onAdClosed() reads
                // currentPage when it runs, not when it was registered, then calls loadAd() with a
                // fresh request, the same call as in onCreate.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {

                        Picasso.with(Book3SearchActivity.this).load(TarikhIbneKaseer3PageUrls.pageUrls[currentPage]).into(pageImage);
                        pageCounter.setText(currentPage+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseer3PageUrls.pageUrls.length)-1));

                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        }else {
            Toast.makeText(this,"Page End",Toast.LENGTH_SHORT).show();
        }
    }

    public void prev(View view){
        // Stops at index 0 with the same Page End toast that next() shows at the last index.
        if (currentPage>0){
            currentPage = currentPage-1;
            
            Picasso.with(this).load(TarikhIbneKaseer3PageUrls.pageUrls[currentPage]).into(pageImage);
            pageCounter.setText(currentPage+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseer3PageUrls.pageUrls.length)-1));
        }else {
            Toast.makeText(this,"Page End",Toast.LENGTH_SHORT).show();
        }
    }

    public void bookmark(View view){

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate ahead of selectedPage, so recreation returns to the page being read
        // rather than the one first searched.
        outState.putInt("currentPage", currentPage);
    }

}
