/*
 * Shows one page image from the page URL array with pinch-zoom and lets the reader step forward
 * and back through the array. The starting index comes from the static selectedPage string set by
 * Book13ShowActivity, or from the saved state after recreation, and onSaveInstanceState writes it
 * back under the same key. An interstitial ad is requested in onCreate. When the reader moves
 * forward to a multiple of ten from 10 through 600, next shows the ad if it has loaded, and each
 * close redraws the page and requests another ad.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book13;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jsibbold.zoomage.ZoomageView;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.AdConfig;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book13SearchActivity extends AppCompatActivity {

    ZoomageView pageImage;
    TextView pageCount;
    /**
     * Read in onCreate from the static string that Book13ShowActivity.go sets before starting
     * this activity, or taken from the saved state when the activity is recreated.
     * It must parse to an index from 0 to pageUrls.length - 1.
     */
    int currentPage;
    private InterstitialAd adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring from the bundle keeps the page across rotation even if selectedPage has
            // changed since this activity was first opened.
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // Integer.valueOf parses the trimmed text that go validated, so "007" yields index 7.
            currentPage = Integer.valueOf(Book13ShowActivity.selectedPage);
        }
        setContentView(R.layout.activity_book13_search);

        pageImage = findViewById(R.id.zoomageView);
        pageCount = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);

        // Picasso fetches the URL in the background and sets the image into the zoom view when it
        // arrives.
        Picasso.with(Book13SearchActivity.this).load(TarikhIbneKaseerBook13Pages.pageUrls[currentPage]).into(pageImage);
        // The counter shows the zero-based index over the last index; with 300 URLs the first page
        // reads "0/299" and the last "299/299".
        pageCount.setText(currentPage+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook13Pages.pageUrls.length)-1));

        //AD CODE START//

        adView = new InterstitialAd(this);
        adView.setAdUnitId(AdConfig.interstitialAdUnitId);
        // Requested here so the ad has time to finish loading before the reader reaches index 10.
        adView.loadAd(new AdRequest.Builder().build());

        //AD CODE END//
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads when savedInstanceState is not null.
        outState.putInt("currentPage", currentPage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        /**Inflate the menu; this adds items to the action bar if it is present.**/
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the share item is handled here; any other id falls through to the superclass.
        if (id == R.id.share) {

            /**
             * Intent Code Start (ACTION_SEND)
             */

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Islamic Book");
            // The shared text is fixed and does not include the current page; the chooser lets the
            // user pick the target app.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
            return true;
        }

        /**Intent Code End**/

        return super.onOptionsItemSelected(item);
    }

    public void next(View view){
        // Guards the upper bound so currentPage + 1 never indexes past the array; at the last
        // index only the toast below appears.
        if(currentPage < TarikhIbneKaseerBook13Pages.pageUrls.length -1) {
            currentPage += 1;
            Picasso.with(Book13SearchActivity.this).load(TarikhIbneKaseerBook13Pages.pageUrls[currentPage]).into(pageImage);
            pageCount.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook13Pages.pageUrls.length) - 1));
            // True for every multiple of 10 from 10 to 600; for example stepping from 19 to 20
            // matches, and indexes above 600 never show an ad.
            if(currentPage == 10 || currentPage == 20 || currentPage == 30|| currentPage == 40|| currentPage == 50
                    || currentPage == 60|| currentPage == 70|| currentPage == 80|| currentPage == 90|| currentPage == 100|| currentPage == 110
                    || currentPage == 120|| currentPage == 130|| currentPage == 140|| currentPage == 150|| currentPage == 160|| currentPage == 170
                    || currentPage == 180|| currentPage == 190|| currentPage == 200|| currentPage == 210|| currentPage == 220|| currentPage == 230
                    || currentPage == 240|| currentPage == 250|| currentPage == 260|| currentPage == 270|| currentPage == 280|| currentPage == 290
                    || currentPage == 300|| currentPage == 310|| currentPage == 320|| currentPage == 330|| currentPage == 340|| currentPage == 350
                    || currentPage == 360|| currentPage == 370|| currentPage == 380|| currentPage == 390|| currentPage == 400|| currentPage == 410
                    || currentPage == 420|| currentPage == 430|| currentPage == 440|| currentPage == 450|| currentPage == 460|| currentPage == 470
                    || currentPage == 480|| currentPage == 490|| currentPage == 500|| currentPage == 510|| currentPage == 520|| currentPage == 530
                    || currentPage == 540|| currentPage == 550|| currentPage == 560|| currentPage == 570|| currentPage == 580|| currentPage == 590
                    || currentPage == 600) {

                //AD Code Start//

                if (adView.isLoaded())
                {
                    // The new page was already requested above, so the ad covers it; the listener
                    // set below is in place before the user can close the ad.
                    adView.show();
                } else
                {
                    Picasso.with(Book13SearchActivity.this).load(TarikhIbneKaseerBook13Pages.pageUrls[currentPage]).into(pageImage);
                    pageCount.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook13Pages.pageUrls.length) - 1));
                    // Skips a new request while one is in flight, so reaching another milestone
                    // before a load finishes does not start a parallel request.
                    if (!adView.isLoading()) {
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                }

                // Each milestone replaces the previous listener with a new one; onAdClosed reads
                // currentPage at close time, which is the page the ad covered.
                adView.setAdListener(new com.google.android.gms.ads.AdListener()
                {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book13SearchActivity.this).load(TarikhIbneKaseerBook13Pages.pageUrls[currentPage]).into(pageImage);
                        pageCount.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook13Pages.pageUrls.length) - 1));
                        // After redrawing, loadAd is called again with a fresh request, the same as at
                        // the end of onCreate.
                        adView.loadAd(new AdRequest.Builder().build());
                    }

                });

                //AD Code End//
            }
        }else {
            Toast.makeText(Book13SearchActivity.this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void prev(View view){
        // No ad check when moving back; at index 0 only the toast appears and the index never goes
        // negative.
        if(currentPage > 0) {
            currentPage -= 1;
            Picasso.with(Book13SearchActivity.this).load(TarikhIbneKaseerBook13Pages.pageUrls[currentPage]).into(pageImage);
            pageCount.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook13Pages.pageUrls.length)-1));
        }else {
            Toast.makeText(Book13SearchActivity.this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void bookmark(View view){
    }
}
