/*
 * Shows one page of the book at a time by loading Book2PageUrls.pageUrls[currentPage] with Picasso
 * into a zoomable image and writing a zero-based counter beside it. The starting index comes from
 * the static PageListAdapter.selectedPage string on a fresh start, or from the saved instance
 * state on recreation. next and prev move it one step within 0 to length - 1, and a forward step
 * onto a multiple of ten from 10 to 600 may show an interstitial. The options menu toggles a
 * page-number row; its go handler validates the input and hands it to Book2SearchActivity through
 * the static selectedPageNumber.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book2;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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

/**
 * Pages through the book starting at the thumbnail tapped in the grid, with a page-number search
 * row that starts hidden.
 */
public class Book2ShowActivity extends AppCompatActivity {

    ZoomageView pageImage;
    TextView pageCounter;
    /**
     * Read in onCreate from PageListAdapter.selectedPage, which the grid sets just before
     * starting this activity, or from the saved state when the activity is recreated.
     */
    int currentPage;
    EditText pageInput;
    private InterstitialAd interstitialAd;

     LinearLayout searchLayout;

    /**
     * Handoff to Book2SearchActivity, which parses it in onCreate; go() writes it right before
     * starting that activity.
     */
    public static String selectedPageNumber = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt without a default returns 0 if the key is missing; onSaveInstanceState always
            // writes it.
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // Integer.valueOf throws if selectedPage is empty or non-numeric, so it must hold
            // digits before this activity first starts. The result indexes Book2PageUrls.pageUrls
            // with no range check, so it has to lie within 0 to length - 1.
            currentPage = Integer.valueOf(PageListAdapter.selectedPage);
        }
        setContentView(R.layout.activity_book2_show);

        pageImage = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);
        // Picasso loads asynchronously, so the counter below may update before the image appears.
        Picasso.with(this).load(Book2PageUrls.pageUrls[currentPage]).into(pageImage);

        // Zero-based index over the last index, e.g. "12/600" for 601 pages.
        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(Book2PageUrls.pageUrls.length) - 1));

        pageInput = findViewById(R.id.edtsearch);

        searchLayout = findViewById(R.id.linearlayout);
        // Stays hidden until the search menu item toggles it.
        searchLayout.setVisibility(View.GONE);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        // Requested at startup so an ad may be loaded by the time next first reaches a multiple of
        // ten.
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    public void next(View view) {
        // The upper bound is length - 1; with 601 URLs the last reachable index is 600, which also
        // appears in the ad list.
        if (currentPage < Book2PageUrls.pageUrls.length - 1) {
            currentPage = currentPage + 1;
            Picasso.with(this).load(Book2PageUrls.pageUrls[currentPage]).into(pageImage);

            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(Book2PageUrls.pageUrls.length) - 1));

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
                // Without a loaded ad the page advances as usual; nothing waits for an ad.
                if (interstitialAd.isLoaded()) {

                    // The new page was already requested above, so the ad sits over it and the
                    // listener attached below redraws it when the ad closes.
                    interstitialAd.show();


                } else {
                    // Repeats the image load and counter update already made for this index above.
                    Picasso.with(this).load(Book2PageUrls.pageUrls[currentPage]).into(pageImage);

                    pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(Book2PageUrls.pageUrls.length) - 1));
                    // A new request starts only when none is in flight, so consecutive ad pages
                    // without a loaded ad do not pile up requests.
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                }
                // Set after show() and replaced on every ad page. On close it redraws the current
                // page and requests the next ad, since each loaded interstitial shows only once.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // currentPage is read at close time, so this redraws the page current when
                        // the ad closes, not when the listener was attached.
                        Picasso.with(Book2ShowActivity.this).load(Book2PageUrls.pageUrls[currentPage]).into(pageImage);
                        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(Book2PageUrls.pageUrls.length) - 1));
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }

        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void prev(View view) {
        // prev skips the ad check entirely, so moving back onto 10 or 20 never shows an ad.
        if (currentPage > 0) {
            currentPage = currentPage - 1;
            Picasso.with(this).load(Book2PageUrls.pageUrls[currentPage]).into(pageImage);
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(Book2PageUrls.pageUrls.length) - 1));

        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void bookmark(View view) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Only R.id.search and R.id.share are handled below; other item ids fall through to the
        // superclass.
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Search toggles the page-number row between GONE and VISIBLE.
        if (id == R.id.search) {
            if(searchLayout.getVisibility() == View.GONE){
                searchLayout.setVisibility(View.VISIBLE);
            }else {searchLayout.setVisibility(View.GONE);}

            return true;
        } else
            if(id == R.id.share) {
            // Subject and body are fixed strings, and the chooser lets the user pick the app that
            // receives them.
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

    /**
     * Opens Book2SearchActivity at the typed page; blank input only shows a toast.
     */
    public void go(View view) {
        // Trimming first makes input of only spaces count as blank, which gets the "Please enter
        // page number" toast.
        if(pageInput.getText().toString().trim().isEmpty()){
            Toast.makeText(Book2ShowActivity.this, "Please enter page number", Toast.LENGTH_SHORT).show();
        }else {
            // Accepts only numbers from 0 to below pageUrls.length, matching the zero-based indices
            // the counter shows.
            int typedPage;
            try {
                // Non-numeric input, or a number too large for an int, throws
                // NumberFormatException and becomes -1, which fails the range check. For example
                // "abc" and "-3" both give "Page Not Found", while "+5" parses to 5 and passes.
                typedPage = Integer.valueOf(pageInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                typedPage = -1;
            }
            if(typedPage >= 0 && Book2PageUrls.pageUrls.length> typedPage) {
                // The trimmed text is stored rather than typedPage, so Book2SearchActivity parses
                // it again; "007" passes here as 7 and parses to 7 there as well.
                selectedPageNumber = pageInput.getText().toString().trim();
                // No extras are attached; the page number reaches Book2SearchActivity only through
                // the static field just written.
                startActivity(new Intent(this, Book2SearchActivity.class));
            }else { Toast.makeText(Book2ShowActivity.this, "Page Not Found", Toast.LENGTH_SHORT).show(); }


        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key onCreate reads, so a recreated activity keeps its page rather than
        // rereading selectedPage.
        outState.putInt("currentPage", currentPage);
    }
}
