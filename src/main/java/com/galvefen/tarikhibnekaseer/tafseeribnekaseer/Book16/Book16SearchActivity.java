/*
 * Displays one page image of the book at a time in a zoomable view, starting from the index that
 * Book16ShowActivity.selectedPage holds and stepping with prev and next. Each move loads the URL
 * at currentPage with Picasso and rewrites the counter as the current index over the last index.
 * When next lands on a multiple of ten from 10 to 600, a loaded interstitial ad is shown, and its
 * listener redraws the page and requests another ad when the ad closes. currentPage is saved to
 * the instance state so that a recreated activity reopens on the same page.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book16;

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

public class Book16SearchActivity extends AppCompatActivity {

    /**
     * This is read once in onCreate, unless the activity is recreated from its saved state.
     * Book16ShowActivity.selectedPage must already hold a
     * decimal index in 0..pageUrls.length-1, because onCreate uses it directly as an array index.
     */
    int currentPage;
    ZoomageView imageView;
    TextView pageCounter;
    private InterstitialAd interstitialAd;
    public void  bookmark(View view)
    {

    }
    public void prev(View view)
    {
        // Stops at index 0, where a tap only shows the "Page End" toast and leaves the page
        // unchanged.
        if(currentPage>0){
            currentPage=currentPage-1;

            Picasso.with(Book16SearchActivity.this).load(TarikhIbneKaseerBook16PageUrls.pageUrls[currentPage]).into(imageView);
            // The counter shows the zero-based index over the last index, so with 200 URLs,
            // stepping back from 6 shows "5/199".
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook16PageUrls.pageUrls.length) - 1));
        } else {

            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }
    public void next(View view)
    {
        // Moves only while a later URL exists; on the last index, length - 1, the toast is shown
        // instead.
        if(currentPage< TarikhIbneKaseerBook16PageUrls.pageUrls.length - 1){
            currentPage=currentPage+1;
            Picasso.with(Book16SearchActivity.this).load(TarikhIbneKaseerBook16PageUrls.pageUrls[currentPage]).into(imageView);
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook16PageUrls.pageUrls.length) - 1));

            //--------------------ad code---------------
            if (currentPage == 10 || currentPage == 20 || currentPage == 30
                    || currentPage == 40 || currentPage == 50
                    || currentPage == 60
                    || currentPage == 70 || currentPage == 80
                    || currentPage == 90 || currentPage == 100
                    || currentPage == 110 || currentPage == 120
                    || currentPage == 130 || currentPage == 140
                    || currentPage == 150 || currentPage == 160
                    || currentPage == 170 || currentPage == 180
                    || currentPage == 190 || currentPage == 200
                    || currentPage == 210 || currentPage == 220
                    || currentPage == 230 || currentPage == 240
                    || currentPage == 250 || currentPage == 260
                    || currentPage == 270 || currentPage == 280
                    || currentPage == 290 || currentPage == 300
                    || currentPage == 310 || currentPage == 320
                    || currentPage == 330 || currentPage == 340
                    || currentPage == 350 || currentPage == 360
                    || currentPage == 370 || currentPage == 380
                    || currentPage == 390 || currentPage == 400
                    || currentPage == 410 || currentPage == 420
                    || currentPage == 430 || currentPage == 440
                    || currentPage == 450 || currentPage == 460
                    || currentPage == 470 || currentPage == 480
                    || currentPage == 490 || currentPage == 500
                    || currentPage == 510 || currentPage == 520
                    || currentPage == 530 || currentPage == 540
                    || currentPage == 550 || currentPage == 560
                    || currentPage == 570 || currentPage == 580
                    || currentPage == 590 || currentPage == 600) {


                // This runs only on the ad pages listed above. If no ad is ready, the page is
                // drawn again and a new request starts unless one is already loading.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Picasso.with(Book16SearchActivity.this).load(TarikhIbneKaseerBook16PageUrls.pageUrls[currentPage]).into(imageView);
                    pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook16PageUrls.pageUrls.length) - 1));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
                // The listener is set again on every ad page, replacing the previous one.
                // onAdClosed reads currentPage when it runs, so it redraws whatever page is
                // current then, and it then requests the next ad.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book16SearchActivity.this).load(TarikhIbneKaseerBook16PageUrls.pageUrls[currentPage]).into(imageView);
                        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook16PageUrls.pageUrls.length) - 1));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(adRequest);

                    }
                });

            }
        } else {

            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key "currentPage" must match the one written in onSaveInstanceState; on a fresh
        // start, the index comes from the static hand-off instead.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // selectedPage is a decimal string, so Integer.valueOf converts it; go() in
            // Book16ShowActivity stores it only after range-checking it.
            currentPage = Integer.valueOf(Book16ShowActivity.selectedPage);
        }
        setContentView(R.layout.activity_book16_search);
        imageView=findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);

        ProgressBar progressBar=findViewById(R.id.progressbar);

        Picasso.with(Book16SearchActivity.this).load(TarikhIbneKaseerBook16PageUrls.pageUrls[currentPage]).into(imageView);

        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook16PageUrls.pageUrls.length) - 1));
        // One ad request is issued here at creation. After that, new requests come from the
        // listener's callback, or from an ad page reached while no ad is loaded or loading.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Shares a fixed subject and body as plain text through the system chooser, and the
        // current page is not included.
        if (id == R.id.share) {


            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareSubject = "Subject Here";
            String shareBody = "Islamic Book";
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share via"));


            return true;
        }
        // Any other item id is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the index that onCreate restores, so a recreated activity keeps the reader on the
        // same page instead of returning to the hand-off value.
        outState.putInt("currentPage", currentPage);
    }
}
