/*
 * Shows the page chosen in the grid in a zoomable image view with a zero-based counter, taking its
 * index from PageListAdapter.clickedPosition when the activity is constructed. next and prev move
 * through TarikhIbneKaseerBook11PageUrls.pageUrls, and forward moves onto multiples of 10 show an
 * interstitial ad when one is loaded. A hidden search bar, toggled from the menu, lets the reader
 * type a page index. go validates that index and passes it through the static searchPageNumber to
 * Book11SearchActivity, which reads it in its onCreate. The index is saved across recreation, and
 * the menu also offers a plain-text share.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book11;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class Book11ShowActivity extends AppCompatActivity {

    /**
     * Parsed from the position of the tapped grid cell. PageListAdapter sets it before starting
     * this activity. If it does not hold a number of 0 or more when this activity is constructed,
     * page 0 is shown.
     */
    int currentPage = parsePage(PageListAdapter.clickedPosition, 0);

    /**
     * Parses with Integer.parseInt and returns fallback for negative or unparsable input,
     * including null and values beyond int range; e.g. "12" gives 12, while "-3", "abc" and
     * "99999999999" give the fallback.
     */
    private static int parsePage(String value, int fallback) {
        try {
            int page = Integer.parseInt(value);
            return page < 0 ? fallback : page;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
    ZoomageView zoomView;
    TextView pageCounter;
    /**
     * Search field inside searchLayout; read only by go.
     */
    EditText pageInput;
    /**
     * Static handoff to Book11SearchActivity, which reads it once in onCreate.
     */
    public static String searchPageNumber = "";
    LinearLayout searchLayout;

    /**
     * Same forward logic as in the search activity: it stops at the last index with a "Page End"
     * toast, otherwise it loads the next image and counter.
     */
    public void next(View view) {
        if (currentPage<TarikhIbneKaseerBook11PageUrls.pageUrls.length-1){
            currentPage++;
            Picasso.with(Book11ShowActivity.this).load(TarikhIbneKaseerBook11PageUrls.pageUrls[currentPage]).into(zoomView);
            pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbneKaseerBook11PageUrls.pageUrls.length-1));

            // Matches multiples of 10 from 10 through 600 only; indexes past the last page are
            // never reached.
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
                // When no ad is ready the reader simply stays on the new page, and a request
                // starts unless one is already in flight.
                if (adView.isLoaded()){
                    adView.show();
                }else {
                    Picasso.with(Book11ShowActivity.this).load(TarikhIbneKaseerBook11PageUrls.pageUrls[currentPage]).into(zoomView);
                    pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbneKaseerBook11PageUrls.pageUrls.length-1));
                    if (!adView.isLoading()) {
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                }
                // Set after show, but it still catches the close, which comes later from the user;
                // each milestone replaces the earlier listener.
                adView.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book11ShowActivity.this).load(TarikhIbneKaseerBook11PageUrls.pageUrls[currentPage]).into(zoomView);
                        pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbneKaseerBook11PageUrls.pageUrls.length-1));
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                });
            }

        }else {
            Toast.makeText(Book11ShowActivity.this,"Page End",Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Backward moves stop at index 0 and never trigger an ad.
     */
    public void prev(View view) {
        if (currentPage>0){
            currentPage--;
            Picasso.with(Book11ShowActivity.this).load(TarikhIbneKaseerBook11PageUrls.pageUrls[currentPage]).into(zoomView);
            pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbneKaseerBook11PageUrls.pageUrls.length-1));
        }else {
            Toast.makeText(Book11ShowActivity.this,"Page End",Toast.LENGTH_SHORT).show();

        }
    }

    public void bookmark(View view) {

    }

    /**
     * Empty input shows a prompt. Otherwise parsePage with fallback Integer.MAX_VALUE makes
     * negative or non-numeric text fail the length test. With 101 URLs, "100" opens the search
     * activity, while "101", "-1" or "abc" show "Page Not Found". Text that passes is always a
     * valid index for Integer.valueOf in the search activity.
     */
    public void go(View view) {
        if (pageInput.getText().toString().trim().isEmpty()){
            Toast.makeText(Book11ShowActivity.this,"Please enter page number",Toast.LENGTH_SHORT).show();

        }else if (TarikhIbneKaseerBook11PageUrls.pageUrls.length > parsePage(pageInput.getText().toString().trim(), Integer.MAX_VALUE) ){
            // Stored before startActivity because the search activity parses it in
            // onCreate.
            searchPageNumber = pageInput.getText().toString().trim();
            Intent intent = new Intent(Book11ShowActivity.this,Book11SearchActivity.class);
            startActivity(intent);
        }else {
            Toast.makeText(Book11ShowActivity.this,"Page Not Found",Toast.LENGTH_SHORT).show();
        }
    }




    private InterstitialAd adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default keeps the index parsed from the grid tap if the saved state lacks the
            // key.
            currentPage = savedInstanceState.getInt("currentPage", currentPage);
        }
        setContentView(R.layout.activity_book11_show);

        zoomView = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        final ProgressBar progressBar = findViewById(R.id.progressbar);
        Picasso.with(Book11ShowActivity.this).load(TarikhIbneKaseerBook11PageUrls.pageUrls[currentPage]).into(zoomView);
        pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbneKaseerBook11PageUrls.pageUrls.length-1));



        pageInput = findViewById(R.id.edtsearch);
        searchLayout = findViewById(R.id.linearlayout);
        // The search bar starts hidden each time the activity is created; the search menu item
        // toggles it.
        searchLayout.setVisibility(View.GONE);



        // The interstitial is created and first requested here, before next can run, so next can
        // use adView directly.
        adView = new InterstitialAd(this);
        adView.setAdUnitId(AdConfig.interstitialAdUnitId);
        adView.loadAd(new AdRequest.Builder().build());



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu,menu);
        return true;

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // search flips the search bar between GONE and VISIBLE; share sends fixed text through a
        // chooser; anything else falls back to the default handling.
        switch (item.getItemId()){
            case R.id.search:
                if (searchLayout.getVisibility() == View.GONE){
                    searchLayout.setVisibility(View.VISIBLE);
                }else {
                    searchLayout.setVisibility(View.GONE);
                }
                return true;
            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT,"Subject Here");
                String app_url = "Islamic Book";
                intent.putExtra(Intent.EXTRA_TEXT, app_url);
                startActivity(Intent.createChooser(intent,"Share via"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate under the same key, overriding the grid index.
        outState.putInt("currentPage", currentPage);
    }
}
