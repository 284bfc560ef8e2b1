/*
 * Shows one book page picked from the grid, with next and prev stepping, a share action and a
 * jump-to-page box toggled from the menu. The starting index comes from PageAdapter.selectedPage,
 * or from saved state under "pageIndex" when the activity is recreated. go() checks the typed
 * number, stores it in the static selectedPage, then starts Book8SearchActivity, which reads that
 * field while it is being constructed. next shows an interstitial ad on multiples of ten up to
 * 600. The ad's close listener reloads the current page and requests another ad.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book8;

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

public class Book8ShowActivity extends AppCompatActivity {

    ZoomageView pageImage;

    TextView pageCount;

     EditText pageInput;
     private InterstitialAd interstitialAd;

     /**
      * Written by go() only after the typed number passes the range check. Book8SearchActivity
      * parses it itself, so the value stays as text.
      */
     public static String selectedPage="";

    /**
     * Parsed in onCreate from the value the grid click stored, so PageAdapter must set it before
     * this activity starts. An empty string throws NumberFormatException. A recreated activity
     * takes it from the saved state.
     */
    int pageIndex;

    LinearLayout searchLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt without a default gives 0 if the key is absent.
            pageIndex = savedInstanceState.getInt("pageIndex");
        } else {
            // A tap on grid cell 7 stores "7", so the activity opens at index 7.
            pageIndex = Integer.valueOf(PageAdapter.selectedPage);
        }
        setContentView(R.layout.activity_book8_show);

        pageImage     = findViewById(R.id.zoomageView);
        pageCount     = findViewById(R.id.txtcount);

        ProgressBar imgProgress = findViewById(R.id.progressbar);

        Picasso.with(this).load(TarikhIbneKaseerBook8Pages.pageUrls[pageIndex]).into(pageImage);
        pageCount.setText(pageIndex+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook8Pages.pageUrls.length)-1));

        pageInput     = findViewById(R.id.edtsearch);
        searchLayout = findViewById(R.id.linearlayout);
        // The jump-to-page box starts hidden. The search menu item toggles it.
        searchLayout.setVisibility(View.GONE);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Checks the typed page number and, if it is valid, hands it to Book8SearchActivity. Otherwise
     * it shows a toast. For example, with 300 URLs, "  42 " trims to "42" and opens that page,
     * while "300" or "abc" shows "Page Not Found".
     */
    public void go(View view) {

        String errorMsg= "";

        // Input of only spaces trims to empty and counts as no input.
        if (pageInput.getText().toString().trim().isEmpty()){
            errorMsg = "Please enter page number";

        }else {
            // The number must be from 0 to below pageUrls.length: with 300 pages, 299 passes and
            // 300 fails. Text that is not an integer shows "Page Not Found".
            int typedPage = -1;
            try {
                typedPage = Integer.parseInt(pageInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                // -1 makes the range check below fail for text that is not a number.
                typedPage = -1;
            }
            if (typedPage >= 0 && TarikhIbneKaseerBook8Pages.pageUrls.length>typedPage){
                // The trimmed text is stored rather than typedPage. "007" is stored as "007", and
                // Integer.valueOf in the next screen still reads it as 7.
                selectedPage= pageInput.getText().toString().trim();
                startActivity(new Intent(Book8ShowActivity.this,Book8SearchActivity.class));
                // Returning here skips the error toast at the end.
                return;
            }else {
                errorMsg = "Page Not Found";
            }
        }

        // One toast covers both the empty-input case and the out-of-range case.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.search:
                // Each tap on the search item flips the box between GONE and VISIBLE.
                if (searchLayout.getVisibility() == View.GONE){
                    searchLayout.setVisibility(View.VISIBLE);
                }else {
                    searchLayout.setVisibility(View.GONE);
                }
                return true;
            case R.id.share:
                // The shared text is fixed and does not name the current page.
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                String body = "Islamic Book";
                String sub = "Subject Here";
                myIntent.putExtra(Intent.EXTRA_SUBJECT,sub);
                myIntent.putExtra(Intent.EXTRA_TEXT,body);
                startActivity(Intent.createChooser(myIntent,"Share via"));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Steps forward one page, or shows "Page End" at index pageUrls.length-1. For example, with
     * 300 URLs, a press at 299 only shows the toast.
     */
    public void next(View view) {

        if (pageIndex<TarikhIbneKaseerBook8Pages.pageUrls.length-1){
            pageIndex++;
            Picasso.with(this).load(TarikhIbneKaseerBook8Pages.pageUrls[pageIndex]).into(pageImage);
            pageCount.setText(pageIndex+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook8Pages.pageUrls.length)-1));
            // every tenth page shows the interstitial ad
            if (pageIndex ==10 ||pageIndex ==20||pageIndex ==30||pageIndex ==40||pageIndex ==50||pageIndex ==60
                    ||pageIndex ==70||pageIndex ==80||pageIndex ==90||pageIndex ==100||pageIndex ==110
                    ||pageIndex ==120||pageIndex ==130||pageIndex ==140||pageIndex ==150||pageIndex ==160
                    ||pageIndex ==170||pageIndex ==180||pageIndex ==190||pageIndex ==200||pageIndex ==210
                    ||pageIndex ==220||pageIndex ==230||pageIndex ==240||pageIndex ==250||pageIndex ==260
                    ||pageIndex ==270||pageIndex ==280||pageIndex ==290||pageIndex ==300||pageIndex ==310
                    ||pageIndex ==320||pageIndex ==330||pageIndex ==340||pageIndex ==350||pageIndex ==360
                    ||pageIndex ==370||pageIndex ==380||pageIndex ==390||pageIndex ==400||pageIndex ==410
                    ||pageIndex ==420||pageIndex ==430||pageIndex ==440||pageIndex ==450||pageIndex ==460
                    ||pageIndex ==470||pageIndex ==480||pageIndex ==490||pageIndex ==500||pageIndex ==510
                    ||pageIndex ==520||pageIndex ==530||pageIndex ==540||pageIndex ==550||pageIndex ==560
                    ||pageIndex ==570||pageIndex ==580||pageIndex ==590||pageIndex ==600){

                // The new page is already being loaded above, so a ready ad simply covers it.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // No ad is ready, so the same page is loaded again and a fresh ad is requested
                    // unless one is already loading.
                    Picasso.with(Book8ShowActivity.this).load(TarikhIbneKaseerBook8Pages.pageUrls[pageIndex]).into(pageImage);
                    pageCount.setText(pageIndex+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook8Pages.pageUrls.length)-1));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }

                // Each time this branch runs, the listener is replaced. On close it reloads the
                // current page and requests the next ad.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book8ShowActivity.this).load(TarikhIbneKaseerBook8Pages.pageUrls[pageIndex]).into(pageImage);
                        pageCount.setText(pageIndex+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook8Pages.pageUrls.length)-1));

                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }

        }else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Steps back one page and stops at index 0. No ad is checked on the way back.
     */
    public void prev(View view) {
        if (pageIndex>0){
            pageIndex--;
            Picasso.with(this).load(TarikhIbneKaseerBook8Pages.pageUrls[pageIndex]).into(pageImage);
            pageCount.setText(pageIndex+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook8Pages.pageUrls.length)-1));

        }else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void bookmark(View view) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads when the activity is recreated.
        outState.putInt("pageIndex", pageIndex);
    }
}
