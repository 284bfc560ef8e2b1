/*
 * Displays one book page at a time in a zoomable image view. It opens at the index handed over
 * through Book11ShowActivity.searchPageNumber, or at the saved index after recreation. next and
 * prev step through TarikhIbneKaseerBook11PageUrls.pageUrls, load each image with Picasso and
 * update the zero-based "index/lastIndex" counter. Forward moves onto multiples of 10 show an
 * interstitial ad when one is loaded, and closing it redraws the page and requests another.
 * currentPage survives recreation through onSaveInstanceState, and the menu offers a plain-text
 * share.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book11;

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

public class Book11SearchActivity extends AppCompatActivity {

    /**
     * Parsed in onCreate, or taken from the saved state when the activity is recreated.
     * Book11ShowActivity.go must store a numeric string before starting this activity, or
     * Integer.valueOf throws.
     */
    int currentPage;
    ZoomageView zoomView;
    TextView pageCounter;

    /**
     * Moves forward only while currentPage is below the last index; with 101 URLs it stops at 100
     * and shows a "Page End" toast instead.
     */
    public void next(View view) {

        if (currentPage<TarikhIbneKaseerBook11PageUrls.pageUrls.length-1){
            currentPage++;
            Picasso.with(Book11SearchActivity.this).load(TarikhIbneKaseerBook11PageUrls.pageUrls[currentPage]).into(zoomView);
            pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbneKaseerBook11PageUrls.pageUrls.length-1));

            // True for every multiple of 10 from 10 to 600; page 0 and indexes above 600 never
            // trigger an ad.
            if (currentPage==10 || currentPage==20 || currentPage==30 || currentPage==40 || currentPage==50 ||
                    currentPage==60 || currentPage==70 || currentPage==80 || currentPage==90 || currentPage==100 ||
                    currentPage==110 || currentPage==120 || currentPage==130 || currentPage==140 || currentPage==150 ||
                    currentPage==160 || currentPage==170 || currentPage==180 || currentPage==190 || currentPage==200 ||
                    currentPage==210 || currentPage==220 || currentPage==230 || currentPage==240 || currentPage==250 ||
                    currentPage==260 || currentPage==270 || currentPage==280 || currentPage==290 || currentPage==300 ||
                    currentPage==310 || currentPage==320 || currentPage==330 || currentPage==340 || currentPage==350 ||
                    currentPage==360 || currentPage==370 || currentPage==380 || currentPage==390 || currentPage==400 ||
                    currentPage==410 || currentPage==420 || currentPage==430 || currentPage==440 || currentPage==450 ||
                    currentPage==460 || currentPage==470 || currentPage==480 || currentPage==490 || currentPage==500 ||
                    currentPage==510 || currentPage==520 || currentPage==530 || currentPage==540 || currentPage==550 ||
                    currentPage==560 || currentPage==570 || currentPage==580 || currentPage==590 || currentPage==600){
                // The page was already drawn above, so a loaded ad simply covers it until closed.
                if (adView.isLoaded()){
                    adView.show();
                }else {
                    Picasso.with(Book11SearchActivity.this).load(TarikhIbneKaseerBook11PageUrls.pageUrls[currentPage]).into(zoomView);
                    pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbneKaseerBook11PageUrls.pageUrls.length-1));
                    // Skips a new request while one is still pending, so an ad can be ready at a
                    // later multiple of 10.
                    if (!adView.isLoading()) {
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                }
                // Installed at each ad milestone, replacing the previous listener; when the user
                // closes the ad it redraws the current page and counter and requests the next ad.
                adView.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book11SearchActivity.this).load(TarikhIbneKaseerBook11PageUrls.pageUrls[currentPage]).into(zoomView);
                        pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbneKaseerBook11PageUrls.pageUrls.length-1));
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                });
            }

        }else {
            Toast.makeText(Book11SearchActivity.this,"Page End",Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Backward moves never show an ad; at index 0 a "Page End" toast appears instead.
     */
    public void prev(View view) {
        if (currentPage>0){
            currentPage--;
            Picasso.with(Book11SearchActivity.this).load(TarikhIbneKaseerBook11PageUrls.pageUrls[currentPage]).into(zoomView);
            pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbneKaseerBook11PageUrls.pageUrls.length-1));
        }else {
            Toast.makeText(Book11SearchActivity.this,"Page End",Toast.LENGTH_SHORT).show();

        }
    }

    public void bookmark(View view) {

    }

    /**
     * Created and first loaded in onCreate, before next can be tapped, so next can use it
     * directly.
     */
    private InterstitialAd adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved index wins, so the static handoff string is not read again.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            currentPage = Integer.valueOf(Book11ShowActivity.searchPageNumber);
        }
        setContentView(R.layout.activity_book11_search);


        zoomView = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);

        // The first page shown is the index set above. The counter is zero-based,
        // like the grid labels.
        Picasso.with(Book11SearchActivity.this).load(TarikhIbneKaseerBook11PageUrls.pageUrls[currentPage]).into(zoomView);
        pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbneKaseerBook11PageUrls.pageUrls.length-1));

        // The first request starts here so an ad may be loaded by the time the reader reaches
        // index 10.
        adView = new InterstitialAd(this);
        adView.setAdUnitId(AdConfig.interstitialAdUnitId);
        adView.loadAd(new AdRequest.Builder().build());



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu,menu);
        return true;

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sharing sends a fixed subject and the text "Islamic Book" through a chooser; any other
        // item goes to the default handling.
        if (item.getItemId()==R.id.share){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT,"Subject Here");
            String app_url = "Islamic Book";
            intent.putExtra(Intent.EXTRA_TEXT, app_url);
            startActivity(Intent.createChooser(intent,"Share via"));
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate.
        outState.putInt("currentPage", currentPage);
    }
}
