/*
 * Opens the book at the page tapped in the grid and lets the user page through it, jump to a typed
 * page number, or share fixed text. The starting index comes from PageAdapter.selectedPosition on
 * first launch and from the saved bundle afterwards. prev and next then move it within 0 to length
 * - 1, reloading the image and counter each time. A toggled search bar takes a number, and go
 * validates it and passes it to Book7SearchActivity through the static selectedPage before
 * starting that activity. An interstitial is loaded in onCreate and offered when next lands on
 * selected pages.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book7;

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

public class Book7ShowActivity extends AppCompatActivity {
    ZoomageView pageImage;
    EditText searchInput;
    TextView pageCountText;
    LinearLayout searchLayout;
    /**
     * This is read in onCreate from the value PageAdapter stored on click, or from the saved
     * state when the activity is recreated.
     * PageAdapter.selectedPosition must be set before this activity is started.
     */
    int currentPage;
    /**
     * Static so that Book7SearchActivity can read it in its own onCreate. Only go()
     * writes it.
     */
    public static String selectedPage = "";

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // On recreation the bundle value is used instead of this one. That keeps the page the
            // user reached with prev or next, not the cell originally tapped.
            currentPage = Integer.valueOf(PageAdapter.selectedPosition);
        }
        setContentView(R.layout.activity_book7_show);

        pageImage = findViewById(R.id.zoomageView);
        pageCountText = findViewById(R.id.txtcount);
        ProgressBar progressBarImage = findViewById(R.id.progressbar);

        Picasso.with(Book7ShowActivity.this).load(Book7PageUrls.pageUrls[currentPage]).into(pageImage);
        // With 120 URLs, tapping the first grid cell shows 0/119 here.
        pageCountText.setText(currentPage + "/" + (String.valueOf(Book7PageUrls.pageUrls.length-1)));

        searchInput = findViewById(R.id.edtsearch);
        searchLayout = findViewById(R.id.linearlayout);
        // The search bar starts hidden, and the search menu item toggles it.
        searchLayout.setVisibility(View.GONE);

        interstitialAd = new InterstitialAd(Book7ShowActivity.this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
    }
    public void go(View view) {
        // Blank or whitespace-only input stops here with a prompt, before any parsing.
        if (!searchInput.getText().toString().trim().isEmpty()) {

            // The number must be non-negative and strictly below the array length, which makes it
            // a valid zero-based index. With 120 entries, 119 opens and 120 shows "Page Not Found".
            int pageNumber;
            try {
                pageNumber = Integer.parseInt(searchInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Any non-numeric text, or a number outside the int range, becomes -1 so it falls
                // into the same Page Not Found branch as a negative number.
                pageNumber = -1;
            }
            if (pageNumber >= 0 && Book7PageUrls.pageUrls.length > pageNumber) {
                // This is stored as the trimmed string, and Book7SearchActivity parses it again in
                // onCreate.
                selectedPage = searchInput.getText().toString().trim();
                // No extras are sent. Book7SearchActivity gets the page only through selectedPage,
                // so that field must be written before this call.
                startActivity(new Intent(Book7ShowActivity.this, Book7SearchActivity.class));
            } else {
                Toast.makeText(Book7ShowActivity.this, "Page Not Found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Book7ShowActivity.this, "Please enter page number", Toast.LENGTH_SHORT).show();
        }
    }
    public void prev(View view) {
        // At index 0 the page does not move, and the user gets a toast instead.
        if (currentPage > 0) {
            currentPage = currentPage - 1;
            Picasso.with(Book7ShowActivity.this).load(Book7PageUrls.pageUrls[currentPage]).into(pageImage);
            pageCountText.setText(currentPage + "/" + (String.valueOf(Book7PageUrls.pageUrls.length-1)));
        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void next(View view) {
        // The page moves only while the index is below the last one; with 120 URLs the last page
        // is 119.
        if (currentPage < Book7PageUrls.pageUrls.length - 1) {
            currentPage = currentPage + 1;
            Picasso.with(Book7ShowActivity.this).load(Book7PageUrls.pageUrls[currentPage]).into(pageImage);
            pageCountText.setText(currentPage + "/" + (String.valueOf(Book7PageUrls.pageUrls.length-1)));

            // Show an interstitial on every tenth page up to 600
            if (currentPage == 10 || currentPage == 20 || currentPage == 30 || currentPage == 40 || currentPage == 50 || currentPage == 60
                    || currentPage == 70 || currentPage == 80 || currentPage ==90 || currentPage ==100 || currentPage ==110 || currentPage ==120
                    ||  currentPage ==130 || currentPage ==140 || currentPage ==150 || currentPage ==160 || currentPage ==170
                    || currentPage ==180 ||  currentPage ==190 || currentPage ==200 || currentPage ==210 || currentPage ==220
                    || currentPage ==230 || currentPage ==240 || currentPage ==250 ||  currentPage ==260 || currentPage ==270
                    || currentPage ==280 || currentPage ==290 || currentPage ==300 || currentPage ==310 || currentPage ==320
                    || currentPage ==330 || currentPage ==340 || currentPage ==350 ||  currentPage ==360 || currentPage ==370
                    || currentPage ==380 || currentPage ==390 || currentPage ==400 || currentPage ==410 || currentPage ==420
                    || currentPage ==430 || currentPage ==440 || currentPage ==450 ||  currentPage ==460 || currentPage ==470
                    || currentPage ==480 || currentPage ==490 || currentPage ==500 || currentPage ==510 || currentPage ==520
                    || currentPage ==530 || currentPage ==540 || currentPage ==550 ||  currentPage ==560 || currentPage ==570
                    || currentPage ==580 || currentPage ==590 || currentPage ==600) {

                // If the ad is not ready, the page is shown without it and a new load starts only
                // when none is already in progress.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Picasso.with(Book7ShowActivity.this).load(Book7PageUrls.pageUrls[currentPage]).into(pageImage);
                    pageCountText.setText(currentPage + "/" + (String.valueOf(Book7PageUrls.pageUrls.length-1)));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }

                // Each trigger page installs a new listener. On close it redraws the current page
                // and counter and requests the next ad, so one can be ready for a later trigger.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book7ShowActivity.this).load(Book7PageUrls.pageUrls[currentPage]).into(pageImage);
                        pageCountText.setText(currentPage + "/" + (String.valueOf(Book7PageUrls.pageUrls.length-1)));
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }

    }

    public void bookmark(View view) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.search){

            // Each tap on search flips the bar between GONE and VISIBLE.
            if (searchLayout.getVisibility() == View.GONE) {
                searchLayout.setVisibility(View.VISIBLE);
            } else {
                searchLayout.setVisibility(View.GONE);
            }

            return true;
        } else if (id == R.id.share){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Islamic Book");
            startActivity(Intent.createChooser(shareIntent, "Share via"));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key read at the top of onCreate, so the page survives recreation.
        outState.putInt("currentPage", currentPage);
    }
}
