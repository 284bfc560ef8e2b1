/*
 * Displays a single book page chosen from the grid. next and prev step through
 * TarikhIbneKaseerBook12Pages.pageUrls, with the same interstitial ad handling on forward moves.
 * The start index is read from the static PageAdapter.selectedIndex when the activity is
 * constructed, so the adapter must set it before starting this activity. A search menu item
 * toggles a hidden input row. go validates the typed number, stores it in the static selectedPage
 * and opens Book12SearchActivity, whose constructor reads it. currentPage is saved and restored
 * across recreation.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book12;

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

public class Book12ShowActivity extends AppCompatActivity {

    /**
     * Zero-based index of the displayed page. next and prev keep it within pageUrls.
     */
    int currentPage;
    /**
     * Written by go only after the typed number passes the range check, and read by
     * Book12SearchActivity's constructor when that activity is created.
     */
    public static String selectedPage = "";
    ZoomageView pageImage;
    TextView pageCounter;
    EditText pageInput;
    LinearLayout searchLayout;
    private InterstitialAd interstitialAd;

    /**
     * The start page comes from the static selectedIndex at construction. Text that is not a
     * decimal integer gives page 0, and a page restored in onCreate takes precedence.
     */
    public Book12ShowActivity() {
        try {
            currentPage = Integer.valueOf(PageAdapter.selectedIndex);
        } catch (NumberFormatException e) {
            currentPage = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A saved index wins over the one read at construction; without the key, the
            // constructor's value stays.
            currentPage = savedInstanceState.getInt("currentPage", currentPage);
        }
        setContentView(R.layout.activity_book12_show);
        pageImage = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);

        Picasso.with(this).load(TarikhIbneKaseerBook12Pages.pageUrls[currentPage]).into(pageImage);
        // Counter text is the index over the last index; for example, the first of 601 pages reads
        // "0/600".
        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook12Pages.pageUrls.length)-1));

        pageInput = findViewById(R.id.edtsearch);
        searchLayout = findViewById(R.id.linearlayout);
        // The search row starts hidden on every creation and only the search menu item makes it
        // visible.
        searchLayout.setVisibility(View.GONE);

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

        // Search flips the input row between GONE and VISIBLE. Share sends fixed text through the
        // system chooser. Other items go to the superclass.
        switch (id) {
            case R.id.search:
                if (searchLayout.getVisibility() == View.GONE){
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.GONE);
                }
                return true;
            case R.id.share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Islamic Book");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Moves forward one page unless on the last index, where only a "Page End" toast appears.
     */
    public void next(View view) {
        if(currentPage < TarikhIbneKaseerBook12Pages.pageUrls.length-1) {
            currentPage++;
            Picasso.with(this).load(TarikhIbneKaseerBook12Pages.pageUrls[currentPage]).into(pageImage);
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook12Pages.pageUrls.length)-1));
            // every tenth page up to 600 shows an interstitial ad
            if (currentPage == 10 || currentPage == 20 || currentPage == 30 || currentPage == 40 || currentPage == 50 || currentPage == 60 || currentPage == 70 || currentPage == 80 || currentPage == 90 || currentPage == 100 || currentPage == 110 || currentPage == 120 || currentPage == 130 || currentPage == 140 || currentPage == 150 || currentPage == 160 || currentPage == 170 || currentPage == 180 || currentPage == 190 || currentPage == 200
                    || currentPage == 210 || currentPage == 220 || currentPage == 230 || currentPage == 240 || currentPage == 250 || currentPage == 260 || currentPage == 270 || currentPage == 280 || currentPage == 290 || currentPage == 300
                    || currentPage == 310 || currentPage == 320 || currentPage == 330 || currentPage == 340 || currentPage == 350 || currentPage == 360 || currentPage == 370 || currentPage == 380 || currentPage == 390 || currentPage == 400 || currentPage == 410 || currentPage == 420 || currentPage == 430 || currentPage == 440 || currentPage == 450 || currentPage == 460 || currentPage == 470 || currentPage == 480 || currentPage == 490 || currentPage == 500 || currentPage == 510 || currentPage == 520 || currentPage == 530 || currentPage == 540 || currentPage == 550 || currentPage == 560 || currentPage == 570 || currentPage == 580 || currentPage == 590
                    || currentPage == 600)
            {
                // If no ad is loaded, the current page and counter are set again, and an ad is
                // requested unless one is loading.
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                } else {
                    Picasso.with(this).load(TarikhIbneKaseerBook12Pages.pageUrls[currentPage]).into(pageImage);
                    pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook12Pages.pageUrls.length)-1));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
                // Replaced each time a listed page is reached. Closing the ad redraws the page at
                // currentPage and starts loading a fresh ad.
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed(){
                        Picasso.with(Book12ShowActivity.this).load(TarikhIbneKaseerBook12Pages.pageUrls[currentPage]).into(pageImage);
                        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook12Pages.pageUrls.length)-1));
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        } else {
            Toast.makeText(this,"Page End", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves back one page with no ad check. At index 0 it only toasts "Page End".
     */
    public void prev(View view) {
        if(currentPage > 0) {
            currentPage--;
            Picasso.with(this).load(TarikhIbneKaseerBook12Pages.pageUrls[currentPage]).into(pageImage);
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook12Pages.pageUrls.length)-1));
        } else {
            Toast.makeText(this,"Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void bookmark(View view) {

    }

    /**
     * Reads the trimmed input and either opens Book12SearchActivity or shows exactly one toast.
     * Empty input gives "Please enter page number". Text that fails parseInt, a negative number,
     * or one not below pageUrls.length gives "Page Not Found". For example, with 601 URLs, "600"
     * opens the last page, while "601" or "abc" becomes -1 or out of range and is rejected.
     */
    public void go(View view) {
        String msg="";
        if(pageInput.getText().toString().trim().isEmpty()){
            msg="Please enter page number";
        } else {
            int page = -1;
            try {
                page = Integer.parseInt(pageInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                page = -1;
            }
            if (page >= 0 && TarikhIbneKaseerBook12Pages.pageUrls.length > page){
                // selectedPage must be set before startActivity because Book12SearchActivity reads
                // it in its constructor. The stored text has just parsed here, so that later parse
                // succeeds.
                selectedPage = pageInput.getText().toString().trim();
                startActivity(new Intent(this,Book12SearchActivity.class));
                // Returning here skips the toast after a successful jump.
                return;
            } else {
                msg="Page Not Found";
            }
        }
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "currentPage" key that onCreate restores from.
        outState.putInt("currentPage", currentPage);
    }
}
