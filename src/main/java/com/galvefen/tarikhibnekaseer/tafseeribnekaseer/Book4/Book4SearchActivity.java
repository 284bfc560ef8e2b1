/*
 * Shows one page image at a time from TarikhIbneKaseerBook4PageUrls.pageUrls, chosen by a
 * zero-based index, with prev and next buttons and a "current/last" counter. On a fresh start the
 * index is parsed from the static Book4ShowActivity.selectedPage. On recreation it comes from the
 * saved "count" key, which onSaveInstanceState writes. Stepping forward onto certain indexes shows
 * an interstitial ad; closing the ad redraws the page and loads the next ad. The share menu sends
 * fixed text, not the page.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book4;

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

public class Book4SearchActivity extends AppCompatActivity {
    ZoomageView zoomView;
    TextView txtcount;
    /**
     * Parsed in onCreate, unless the activity is recreated from its saved state, so
     * Book4ShowActivity.selectedPage must already hold the number when this activity is started.
     */
    int count;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            count = savedInstanceState.getInt("count");
        } else {
            // Book4ShowActivity.go sets selectedPage only after the trimmed text parses to an
            // index inside the array, so for example "7" gives count 7 here.
            count = Integer.valueOf(Book4ShowActivity.selectedPage);
        }
        setContentView(R.layout.activity_book4_search);

        zoomView = findViewById(R.id.zoomageView);
        txtcount = findViewById(R.id.txtcount);
        ProgressBar progressbar = findViewById(R.id.progressbar);


        // Picasso fetches the image asynchronously and sets it on the zoom view when it arrives.
        Picasso.with(this).load(TarikhIbneKaseerBook4PageUrls.pageUrls[count]).into(zoomView);
        // Shows the index over the last valid index, so a book of 100 URLs starts at "0/99" and
        // ends at "99/99".
        txtcount.setText(count+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook4PageUrls.pageUrls.length)-1));

        interstitialAd = new InterstitialAd(Book4SearchActivity.this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        // The first ad is requested right away so that it may be ready by the time the reader
        // reaches index 10.
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                intent.putExtra(Intent.EXTRA_TEXT, "Islamic Book");

                startActivity(Intent.createChooser(intent, "Share via"));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public void prev(View view) {
        // At index 0 the index stays put and a "Page End" toast is shown instead.
        if (count > 0){
            count--;
            Picasso.with(this).load(TarikhIbneKaseerBook4PageUrls.pageUrls[count]).into(zoomView);
            txtcount.setText(count+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook4PageUrls.pageUrls.length)-1));
        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();

        }
    }

    public void next(View view) {
        // The last valid index is length-1, so next stops there with the same "Page End" toast.
        if (count < TarikhIbneKaseerBook4PageUrls.pageUrls.length-1) {
            count++;
            Picasso.with(this).load(TarikhIbneKaseerBook4PageUrls.pageUrls[count]).into(zoomView);
            txtcount.setText(count + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook4PageUrls.pageUrls.length) - 1));
            // every tenth page shows an interstitial ad
            if (count==10 | count==20| count==30| count==40| count==50| count==60| count==70| count==80| count==90| count==100| count==110| count==120| count==130| count==140| count==150| count==160| count==170| count==180| count==190| count==200| count==210| count==220| count==230| count==240| count==250| count==260| count==270| count==280| count==290| count==300| count==310| count==320| count==330| count==340| count==350| count==360| count==370| count==380| count==390| count==400| count==410| count==420| count==430| count==440| count==450| count==460| count==470| count==480| count==490| count==500| count==510| count==520| count==530| count==540| count==550| count==560| count==570| count==580| count==590| count==600){
                // If no ad is ready yet, the page drawn above is drawn again and a new ad is
                // requested, unless a request is already in flight.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else{
                    Picasso.with(this).load(TarikhIbneKaseerBook4PageUrls.pageUrls[count]).into(zoomView);
                    txtcount.setText(count+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook4PageUrls.pageUrls.length)-1));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
                // The listener is replaced on every ad index, and it reads count when the ad
                // closes, so it redraws whatever page is current at that moment and requests a
                // fresh ad for the next tenth page.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book4SearchActivity.this).load(TarikhIbneKaseerBook4PageUrls.pageUrls[count]).into(zoomView);
                        txtcount.setText(count+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook4PageUrls.pageUrls.length)-1));
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        }else{
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();

        }
    }

    public void bookmark(View view) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the index lets a recreated activity (after rotation, for instance) reopen the
        // same page rather than re-reading the static selectedPage.
        outState.putInt("count", count);
    }
}
