/*
 * Shows one page image at a time starting from the grid cell clicked in BookPagesAdapter, with a
 * search row toggled from the menu for jumping to a typed page. onCreate reads the start index
 * from the static clickedPosition, or from the saved bundle after recreation; next() and prev()
 * step currentPage within the array and redraw image and counter. go() checks the typed number,
 * writes it to selectedPage and opens Book3SearchActivity, which reads that field in its own
 * onCreate. An interstitial ad requested in onCreate is shown when next() lands on a listed
 * multiple of ten.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book3;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jsibbold.zoomage.ZoomageView;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.AdConfig;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book3ShowActivity extends AppCompatActivity {
    /**
     * Written by go() just before Book3SearchActivity starts, because that activity reads it only
     * in onCreate. It keeps the last value entered.
     */
    public static String selectedPage = "";
    /**
     * Parsed once in onCreate, from the value BookPagesAdapter stores on click, or taken from the
     * saved state when the activity is recreated. It must be set before the activity starts.
     */
    int currentPage;
    TextView pageCounter;
    ZoomageView pageImage;
    EditText searchInput;

    /**
     * Starts hidden in onCreate and is shown or hidden again each time the search menu item is
     * picked.
     */
    LinearLayout searchLayout;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            currentPage = Integer.valueOf(BookPagesAdapter.clickedPosition);
        }
        setContentView(R.layout.activity_book3_show);
        pageImage = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);

        Picasso.with(this).load(TarikhIbneKaseer3PageUrls.pageUrls[currentPage]).into(pageImage);
        // Counter reads index over last index: with 12 URLs, clicking the cell labelled Page 3
        // shows 3/11.
        pageCounter.setText(currentPage+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseer3PageUrls.pageUrls.length)-1));

        searchInput = findViewById(R.id.edtsearch);
        searchLayout = findViewById(R.id.linearlayout);
        searchLayout.setVisibility(View.GONE);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        // Requests the first ad early so it may be loaded by the time next() reaches a listed
        // page.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate restores the page being read rather than the one first clicked.
        outState.putInt("currentPage", currentPage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action_bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search){
            // Each pick flips the row between GONE and VISIBLE; the typed text stays in
            // searchInput while hidden.
            searchLayout.setVisibility(searchLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            return true;
        }else if (id == R.id.share){
            // Share sends fixed plain text through the system chooser, not the page shown.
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
        // Past the last index only a Page End toast appears, so pageUrls[currentPage] stays in
        // range.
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
                // A ready ad is shown over the page loaded above; if not ready, the page is loaded
                // again and a new request starts unless one is pending.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {

                    Picasso.with(this).load(TarikhIbneKaseer3PageUrls.pageUrls[currentPage]).into(pageImage);
                    pageCounter.setText(currentPage+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseer3PageUrls.pageUrls.length)-1));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }

                // A new listener replaces the earlier one on every listed page. onAdClosed() uses
                // currentPage as it is when it runs, then calls loadAd() with a fresh request, as
                // onCreate does.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {

                        Picasso.with(Book3ShowActivity.this).load(TarikhIbneKaseer3PageUrls.pageUrls[currentPage]).into(pageImage);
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
        // Index 0 is the floor; going below it only shows Page End.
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

    public void go(View view){
        // Blank or whitespace-only input is rejected before parsing, with its own message.
        if (searchInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(this,"Please enter page number",Toast.LENGTH_SHORT).show();
        } else{
            // The entered value must be a number from 0 to below pageUrls.length. With 600 URLs,
            // 599 is accepted and 600, or text that is no such number, gets Page Not Found.
            int typedPage;
            try {
                typedPage = Integer.valueOf(searchInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Unparsable text becomes -1, which fails the range check below and reaches the
                // Page Not Found toast.
                typedPage = -1;
            }
            if (typedPage >= 0 && TarikhIbneKaseer3PageUrls.pageUrls.length > typedPage) {
                // The trimmed text, not typedPage, is stored; it parses to the same value when
                // Book3SearchActivity reads it, so "007" opens index 7.
                selectedPage = searchInput.getText().toString().trim();
                startActivity(new Intent(this, Book3SearchActivity.class));
            }else {
                Toast.makeText(this,"Page Not Found",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
