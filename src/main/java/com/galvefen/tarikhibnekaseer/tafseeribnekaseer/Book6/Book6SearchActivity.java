/*
 * Shows one book page at a time by index. It starts from the page number typed into
 * Book6ShowActivity's search box, kept in its static pageNumber, or from the index saved before
 * the activity was recreated. next and prev move currentPage within 0 to pageUrls.length - 1, load
 * that URL with Picasso into the zoomable view and rewrite the counter. Forward moves that land on
 * a multiple of ten up to 600 show an interstitial ad if one is ready; closing it redraws the
 * current page and requests another. onCreate creates the ad object and starts its first load, so
 * it must run before next.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book6;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jsibbold.zoomage.ZoomageView;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.AdConfig;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book6SearchActivity extends AppCompatActivity {
ZoomageView zoomImageView;
/**
 * This is set in onCreate, from the saved state when the activity is recreated. Otherwise
 * Book6ShowActivity.pageNumber must already hold parseable digits by then; go() assigns it only
 * after the same text parsed.
 */
int currentPage;
TextView pageCounter;
private InterstitialAd interstitialAd;
    public void bookmark(View view) {

    }

    public void next(View view) {



        // The last valid index is length - 1: with 120 URLs, index 119 is final, and next from 119
        // shows "Page End".
        if(currentPage<TarikhIbnKaseerBook6Pages.pageUrls.length-1){
            currentPage++;
            Picasso.with(Book6SearchActivity.this)
                    .load(TarikhIbnKaseerBook6Pages.pageUrls[currentPage])
                    .into(zoomImageView);
            // Shows the zero-based index over the last index, e.g. "11/119" after moving on from
            // 10 with 120 URLs.
            pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbnKaseerBook6Pages.pageUrls.length-1));
            // Same as currentPage % 10 == 0 with 10 <= currentPage <= 600. Only forward moves
            // reach this check, so going back onto page 20 shows no ad.
            if (currentPage == 10
                    || currentPage == 20
                    || currentPage == 30
                    || currentPage == 40
                    || currentPage == 50
                    || currentPage == 60
                    || currentPage == 70
                    || currentPage == 80
                    || currentPage == 90
                    || currentPage == 100
                    || currentPage == 110
                    || currentPage == 120
                    || currentPage == 130
                    || currentPage == 140
                    || currentPage == 150
                    || currentPage == 160
                    || currentPage == 170
                    || currentPage == 180
                    || currentPage == 190
                    || currentPage == 200
                    || currentPage == 210
                    || currentPage == 220
                    || currentPage == 230
                    || currentPage == 240
                    || currentPage == 250
                    || currentPage == 260
                    || currentPage == 270
                    || currentPage == 280
                    || currentPage == 290
                    || currentPage == 300
                    || currentPage == 310
                    || currentPage == 320
                    || currentPage == 330
                    || currentPage == 340
                    || currentPage == 350
                    || currentPage == 360
                    || currentPage == 370
                    || currentPage == 380
                    || currentPage == 390
                    || currentPage == 400
                    || currentPage == 410
                    || currentPage == 420
                    || currentPage == 430
                    || currentPage == 440
                    || currentPage == 450
                    || currentPage == 460
                    || currentPage == 470
                    || currentPage == 480
                    || currentPage == 490
                    || currentPage == 500
                    || currentPage == 510
                    || currentPage == 520
                    || currentPage == 530
                    || currentPage == 540
                    || currentPage == 550

                    || currentPage == 560
                    || currentPage == 570
                    || currentPage == 580
                    || currentPage == 590
                    || currentPage == 600


            ) {

                // Both branches repeat the page update already made above. In the else branch the
                // same page is redrawn a second time, and an ad is requested unless one is loading.
                if (interstitialAd.isLoaded()) {
                    // The ad appears over the page already loaded above, and the listener set
                    // below restores that page when the ad closes.
                    interstitialAd.show();
                } else {
                    Picasso.with(Book6SearchActivity.this)
                            .load(TarikhIbnKaseerBook6Pages.pageUrls[currentPage])
                            .into(zoomImageView);
                    pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbnKaseerBook6Pages.pageUrls.length-1));
                    // Skips a new request while one is still in flight.
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                }

                // A new listener is built on each tenth page. onAdClosed() reads currentPage when it fires,
                // not when it is registered, so it shows whatever page is current at that moment.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book6SearchActivity.this)
                                .load(TarikhIbnKaseerBook6Pages.pageUrls[currentPage])
                                .into(zoomImageView);
                        pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbnKaseerBook6Pages.pageUrls.length-1));

                        // Load the next interstitial
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }


                });
            }
        }
            else{
            // Reached only when already on the last index; currentPage is unchanged.
            Toast.makeText(Book6SearchActivity.this,"Page End",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like next without ads: it stops at index 0 and shows the same "Page End" toast there.
     */
    public void prev(View view) {
        if(currentPage>0){
            currentPage--;
            Picasso.with(Book6SearchActivity.this)
                    .load(TarikhIbnKaseerBook6Pages.pageUrls[currentPage])
                    .into(zoomImageView);
            pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbnKaseerBook6Pages.pageUrls.length-1));
        }
        else{
            Toast.makeText(Book6SearchActivity.this,"Page End",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity keeps the page reached with next and prev instead of going back to
        // the searched page.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // No range check is made here; the index goes straight into pageUrls below, so it
            // relies on go() having accepted it against the same array.
            currentPage = Integer.valueOf(Book6ShowActivity.pageNumber);
        }
        setContentView(R.layout.activity_book6_search);
        zoomImageView=findViewById(R.id.zoomageView) ;
        pageCounter=findViewById(R.id.txtcount);
        ProgressBar progressBar=findViewById(R.id.progressbar);
        Picasso.with(Book6SearchActivity.this)
                .load(TarikhIbnKaseerBook6Pages.pageUrls[currentPage])
                .into(zoomImageView);
        // The counter starts as index/last, e.g. "25/119" for a search of 25 with 120 URLs.
        pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbnKaseerBook6Pages.pageUrls.length-1));

        // One ad object per activity instance, shared by next and the close listener.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        // Starting the first load here gives it until page 10 to finish; next only shows an ad
        // when isLoaded() is true.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returning true makes the inflated share menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater=this.getMenuInflater();
        inflater.inflate(R.menu.share_menu,menu);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item){
        int id =item.getItemId();
        // Shares fixed text through the system chooser; the current page and its URL are not
        // included.
        if(id==R.id.share){
            Intent i=new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT,"Subject Here");

// Add data to the intent, the receiving app will decide
// what to do with it.
            i.putExtra(Intent.EXTRA_TEXT, "Islamic Book");
            startActivity(Intent.createChooser(i, "Share via"));

            return true;
        }
        // Items other than share go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one onCreate reads back.
        outState.putInt("currentPage", currentPage);
    }
}
