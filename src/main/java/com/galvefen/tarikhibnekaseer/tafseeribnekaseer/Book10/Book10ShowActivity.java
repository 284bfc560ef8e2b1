/*
 * Displays one zoomable book page at a time, starting at the index tapped in the grid
 * (PageListAdapter.selectedPage), with prev and next stepping through
 * TarikhIbneKaseerBook10Pages.pageUrls. A hidden search bar, toggled from the options menu, lets
 * go() check a typed page number and open Book10SearchActivity at that page through the static
 * searchedPage. A forward step onto a multiple of ten from 10 to 600 shows an interstitial ad when
 * one is loaded, and closing the ad redraws the page and loads the next one. currentPage is saved
 * in onSaveInstanceState, so recreation keeps the page reached.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book10;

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

public class Book10ShowActivity extends AppCompatActivity {
    LinearLayout searchBar;
    EditText searchInput;
    TextView pageCounter;
    ZoomageView pageImage;
    /**
     * Passes the requested page number to Book10SearchActivity, which parses it in
     * onCreate. It is written in go() just before that activity starts.
     */
    public static String searchedPage = "";
    /**
     * Read in onCreate unless restored from saved state, so PageListAdapter.selectedPage must
     * already hold a valid index when this activity first starts.
     */
    int currentPage;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state comes first, so a recreated activity keeps the page reached with prev and
        // next instead of going back to the tapped one.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // Integer.valueOf throws NumberFormatException if selectedPage is not a whole number.
            // The adapter fills it with String.valueOf of an adapter position.
            currentPage = Integer.valueOf(PageListAdapter.selectedPage);
        }
        setContentView(R.layout.activity_book10_show);

        pageImage = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        final ProgressBar progressBar = findViewById(R.id.progressbar);

        Picasso.with(this)
                .load(TarikhIbneKaseerBook10Pages.pageUrls[currentPage])
                .into(pageImage);
        // Shows the zero-based page over the last index: with 50 URLs, the first page reads
        // "0/49".
        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook10Pages.pageUrls.length) - 1));

        searchInput = findViewById(R.id.edtsearch);
        searchBar = findViewById(R.id.linearlayout);
        // The search bar starts hidden, and the search menu item toggles it.
        searchBar.setVisibility(View.GONE);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        // Loads the first ad now so one may be ready when the user reaches page 10.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void prev(View v){
        // At index 0 the page stays put and a "Page End" toast is shown.
        if (currentPage>0){
            currentPage = currentPage-1;
            Picasso.with(this)
                    .load(TarikhIbneKaseerBook10Pages.pageUrls[currentPage])
                    .into(pageImage);
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook10Pages.pageUrls.length) - 1));

        }else{
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void go(View v){
        String msg = "";
        // Blank or whitespace-only input gets "Please enter page number", and nothing starts.
        if (searchInput.getText().toString().trim().isEmpty()){
            msg = "Please enter page number";
        }else{
            // Accepts whole numbers from 0 to below the URL count. For example, with 50 URLs "49"
            // opens and "50" gives "Page Not Found".
            int page;
            try {
                page = Integer.parseInt(searchInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Text that is not a number, or is outside the int range, maps to -1, which fails
                // the range test below and gives "Page Not Found".
                page = -1;
            }
            if (page >= 0 && TarikhIbneKaseerBook10Pages.pageUrls.length>page){
                // The trimmed text is stored rather than page, so Book10SearchActivity's
                // Integer.valueOf parses the same digits, and for example "007" opens index 7.
                searchedPage = searchInput.getText().toString().trim();
                startActivity(new Intent(this, Book10SearchActivity.class));
                // Returning here skips the toast at the end, which only shows the two failure
                // messages.
                return;
            }else{
                msg = "Page Not Found";
            }
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void next(View v){

        // Moves only while a later index exists, and at the last index it shows "Page End".
        if (currentPage < TarikhIbneKaseerBook10Pages.pageUrls.length-1){

            currentPage = currentPage+1;
            Picasso.with(this)
                    .load(TarikhIbneKaseerBook10Pages.pageUrls[currentPage])
                    .into(pageImage);
            pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook10Pages.pageUrls.length) - 1));

            // Ad milestones are only reached by a forward step landing on 10, 20 and so on up to
            // 600, and prev never triggers one. For example, going from 19 to 20 checks for an ad.
            if (currentPage == 10 || currentPage == 20 || currentPage == 30 || currentPage == 40 || currentPage == 50 ||
                    currentPage == 60 || currentPage == 70 || currentPage == 80 || currentPage == 90 || currentPage == 100 ||
                    currentPage == 110 || currentPage == 120 || currentPage == 130 || currentPage == 140 || currentPage == 150 ||
                    currentPage == 160 || currentPage == 170 || currentPage == 180 || currentPage == 190 || currentPage == 200 ||
                    currentPage == 210 || currentPage == 220 || currentPage == 230 || currentPage == 240 || currentPage == 250 ||
                    currentPage == 260 || currentPage == 270 || currentPage == 280 || currentPage == 290 || currentPage == 300 ||
                    currentPage == 310 || currentPage == 320 || currentPage == 330 || currentPage == 340 || currentPage == 350 ||
                    currentPage == 360 || currentPage == 370 || currentPage == 380 || currentPage == 390 || currentPage == 400 ||
                    currentPage == 410 || currentPage == 420 || currentPage == 430 || currentPage == 440 || currentPage == 450 ||
                    currentPage == 460 || currentPage == 470 || currentPage == 480 || currentPage == 490 || currentPage == 500 ||
                    currentPage == 510 || currentPage == 520 || currentPage == 530 || currentPage == 540 || currentPage == 550 ||
                    currentPage == 560 || currentPage == 570 || currentPage == 580 || currentPage == 590 || currentPage == 600){


                // Without isLoaded() the page is set again and the step goes on with no ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Picasso.with(this)
                            .load(TarikhIbneKaseerBook10Pages.pageUrls[currentPage])
                            .into(pageImage);
                    pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook10Pages.pageUrls.length) - 1));
                    // Avoids starting a second request while one is still loading.
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                }

                // Replaced on every milestone step. On close it reloads the image and counter for
                // currentPage and requests a fresh ad for the next milestone.
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed(){
                        Picasso.with(Book10ShowActivity.this)
                                .load(TarikhIbneKaseerBook10Pages.pageUrls[currentPage])
                                .into(pageImage);
                        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook10Pages.pageUrls.length) - 1));

                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });

            }

        }else{

            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onCreate.
        outState.putInt("currentPage", currentPage);
    }

    public void bookmark(View v){

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return  true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.search:

                // Toggles between VISIBLE and GONE, and GONE also gives the bar's layout space
                // back to the page.
                if (searchBar.getVisibility() == View.GONE){
                    searchBar.setVisibility(View.VISIBLE);
                }else{
                    searchBar.setVisibility(View.GONE);
                }
                return true;
            case R.id.share:
                // Shares a fixed subject and text through the system chooser, not the page that is
                // shown.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Subject Here");
                String website = "Islamic Book";
                sendIntent.putExtra(Intent.EXTRA_TEXT, website);
                startActivity(Intent.createChooser(sendIntent,"Share via"));
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
