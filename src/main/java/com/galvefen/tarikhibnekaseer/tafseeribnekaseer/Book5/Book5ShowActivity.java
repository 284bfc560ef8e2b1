/*
 * Displays a single Book 5 page image chosen from the grid, with prev and next stepping through
 * TarikhBook5PageUrls and an interstitial ad on some forward steps. The starting index comes from
 * PageListAdapter.selectedPage on a fresh launch, or from the saved state on recreation. A search
 * bar, hidden at start and toggled from the menu, lets go() check a typed page number, store it in
 * the static pageInput and open Book5SearchActivity. That activity parses pageInput in its own
 * onCreate, so go() must write the static before calling startActivity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book5;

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

public class Book5ShowActivity extends AppCompatActivity {
    ZoomageView pageImage;
    TextView pageCounter;
    EditText searchInput;
    LinearLayout searchBar;
    private InterstitialAd interstitialAd;
    /**
     * Static so Book5SearchActivity can read it in its onCreate. It is shared by all
     * instances and keeps its last value between launches.
     */
    public static String pageInput = "";
    /**
     * Parsed in onCreate from the static that the grid click writes, so that value must be set
     * before this activity starts; a recreated activity takes it from the saved state.
     */
    int pageIndex;

    /**
     * Empty; a click routed here changes nothing.
     */
    public void bookmark(View view) {
    }

    /**
     * Accepts text only if it parses as an int from 0 to length - 1. With 101 URLs, "100" passes,
     * "101" and "-1" fail, and "abc" or "3.5" throw NumberFormatException and return false.
     */
    private boolean isPageInRange(String text) {
        try {
            int page = Integer.parseInt(text);
            return page >= 0 && page < TarikhBook5PageUrls.pageUrls.length;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void go(View view) {
        // Input is trimmed before each check, so " 12 " is taken as 12, and an all-space entry
        // gets the enter-page prompt instead of Page Not Found.
        if (searchInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter page number", Toast.LENGTH_SHORT).show();
        } else if (isPageInRange(searchInput.getText().toString().trim())) {
            // Only a range-checked value reaches the static, so Book5SearchActivity can index the
            // URL array with it directly.
            pageInput = searchInput.getText().toString().trim();
            startActivity(new Intent(this, Book5SearchActivity.class));
        } else {
            Toast.makeText(this, "Page Not Found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Stops at index 0 with the Page End toast; there are no ads on backward steps.
     */
    public void prev(View view) {
        if (pageIndex > 0) {
            pageIndex -= 1;
            Picasso.with(Book5ShowActivity.this).load(TarikhBook5PageUrls.pageUrls[pageIndex]).into(pageImage);
            pageCounter.setText(pageIndex + "/" + String.valueOf(Integer.valueOf(TarikhBook5PageUrls.pageUrls.length - 1)));
        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void next(View view) {
        // With 101 URLs the highest reachable index is 100; the counter then reads 100/100, and
        // the next tap shows the toast.
        if (pageIndex < TarikhBook5PageUrls.pageUrls.length - 1) {
            pageIndex += 1;
            Picasso.with(Book5ShowActivity.this).load(TarikhBook5PageUrls.pageUrls[pageIndex]).into(pageImage);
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

                // Ad indices run from 10 to 600 in steps of ten. A ready ad covers the page;
                // otherwise the page stays visible and a load starts unless one is already
                // running.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    Picasso.with(Book5ShowActivity.this).load(TarikhBook5PageUrls.pageUrls[pageIndex]).into(pageImage);
                    pageCounter.setText(pageIndex + "/" + String.valueOf(Integer.valueOf(TarikhBook5PageUrls.pageUrls.length - 1)));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }

                // Replaced on every ad index and reads pageIndex only when the ad closes, so it
                // redraws the page current at that time and queues the next ad.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book5ShowActivity.this).load(TarikhBook5PageUrls.pageUrls[pageIndex]).into(pageImage);
                        pageCounter.setText(pageIndex + "/" + String.valueOf(Integer.valueOf(TarikhBook5PageUrls.pageUrls.length - 1)));

                        interstitialAd.loadAd(new AdRequest.Builder().build());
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
        // A saved index takes priority over the static, because a recreated activity may have
        // moved away from the page that was first tapped.
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("pageIndex");
        } else {
            // The grid's click handler writes selectedPage just before starting this activity, so
            // on a fresh launch it holds that cell's adapter position as a string.
            pageIndex = Integer.valueOf(PageListAdapter.selectedPage);
        }
        setContentView(R.layout.activity_book5_show);
        pageImage = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);
        Picasso.with(Book5ShowActivity.this).load(TarikhBook5PageUrls.pageUrls[pageIndex]).into(pageImage);
        pageCounter.setText(pageIndex + "/" + String.valueOf(Integer.valueOf(TarikhBook5PageUrls.pageUrls.length - 1)));

        searchInput = findViewById(R.id.edtsearch);
        searchBar = findViewById(R.id.linearlayout);

        // Hidden until the search menu item shows it; go() can only be reached through this bar.
        searchBar.setVisibility(View.GONE);

        // Created and loaded once here; next() depends on this field being set.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.search:
                // Each tap of the search item flips the bar between GONE and VISIBLE.
                if (searchBar.getVisibility() == View.GONE) {
                    searchBar.setVisibility(View.VISIBLE);
                } else {
                    searchBar.setVisibility(View.GONE);
                }
                return true;
            // Fixed text is shared through a chooser; nothing about the current page is included.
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
