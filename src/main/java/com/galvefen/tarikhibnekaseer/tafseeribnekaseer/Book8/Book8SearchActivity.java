/*
 * Shows a single page of the book, opened from the page number typed in Book8ShowActivity. It adds
 * next and prev stepping and a share menu. The starting index is read from
 * Book8ShowActivity.selectedPage while the activity is constructed. A recreated screen replaces it
 * with the value saved under "pageIndex". next and prev keep pageIndex between 0 and
 * pageUrls.length-1, reload the image with Picasso and rewrite the counter. next also tries to
 * show an interstitial ad on some pages.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book8;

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

public class Book8SearchActivity extends AppCompatActivity {


    /**
     * Picasso loads the current page's URL into this zoomable image view.
     */
    ZoomageView pageImage;

    /**
     * Holds "index/last index" with zero-based numbers, so index 5 of 300 URLs reads "5/299".
     */
    TextView pageCount;


    /**
     * Parsed when the activity is constructed, so Book8ShowActivity.go() must set selectedPage
     * before starting this screen. An empty or non-numeric value gives 0 here; a restored
     * screen takes its saved index in onCreate.
     */
    int pageIndex = parseSelectedPage();

    /**
     * Static so the pageIndex field initializer can call it before onCreate runs.
     */
    private static int parseSelectedPage() {
        try {
            return Integer.valueOf(Book8ShowActivity.selectedPage);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate.
        outState.putInt("pageIndex", pageIndex);
    }

    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // If the key is missing, the value parsed at construction is kept as the default.
            pageIndex = savedInstanceState.getInt("pageIndex", pageIndex);
        }
        setContentView(R.layout.activity_book8_search);

        pageImage     = findViewById(R.id.zoomageView);
        pageCount     = findViewById(R.id.txtcount);

        ProgressBar imgProgress = findViewById(R.id.progressbar);

        // pageIndex must be a valid index into pageUrls. Book8ShowActivity.go() checks this range
        // before starting this screen.
        Picasso.with(this).load(TarikhIbneKaseerBook8Pages.pageUrls[pageIndex]).into(pageImage);
        pageCount.setText(pageIndex+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook8Pages.pageUrls.length)-1));


        // Loading starts at once so an ad may be ready by the first page that shows one.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId())
        {

            // The shared text is fixed and does not name the current page.
            case R.id.share:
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
     * Steps forward one page, or shows "Page End" at the last index. For example, with 300 URLs,
     * index 298 moves to 299, but a press at 299 only shows the toast.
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
                    Picasso.with(Book8SearchActivity.this).load(TarikhIbneKaseerBook8Pages.pageUrls[pageIndex]).into(pageImage);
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
                        Picasso.with(Book8SearchActivity.this).load(TarikhIbneKaseerBook8Pages.pageUrls[pageIndex]).into(pageImage);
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

}
