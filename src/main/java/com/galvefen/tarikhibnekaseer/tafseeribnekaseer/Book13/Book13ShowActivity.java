/*
 * Opens the viewer at the grid cell the reader tapped, read from BookPageAdapter's static
 * selectedPosition, and pages through the same URL array with next and prev. It shows an
 * interstitial when the reader moves forward to a multiple of ten from 10 through 600. A search
 * bar, hidden at start and toggled from the menu, lets the reader type an index; go validates it
 * against the array, stores it in the static selectedPage and starts Book13SearchActivity, which
 * reads that string in its own onCreate. The current index is written to the saved state and
 * restored on recreation in place of the adapter's value.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book13;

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

public class Book13ShowActivity extends AppCompatActivity {

    ZoomageView pageImage;
    TextView pageCount;
    /**
     * Taken in onCreate from the position string the adapter stored on the tap that opened this
     * activity, or from the saved state when the activity is recreated.
     */
    int currentPage;
    EditText pageInput;
    /**
     * Static handoff to Book13SearchActivity, which reads it in its onCreate. It must be
     * set before that activity is started.
     */
    public static String selectedPage = "";
    LinearLayout searchLayout;
    private InterstitialAd adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // Parsed from the decimal text the adapter stored, so "12" opens index 12.
            currentPage = Integer.valueOf(BookPageAdapter.selectedPosition);
        }
        setContentView(R.layout.activity_book13_show);

        pageImage = findViewById(R.id.zoomageView);
        pageCount = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);

        Picasso.with(Book13ShowActivity.this).load(TarikhIbneKaseerBook13Pages.pageUrls[currentPage]).into(pageImage);
        // Zero-based index over the last index: with 300 URLs the first page reads "0/299".
        pageCount.setText(currentPage+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook13Pages.pageUrls.length)-1));

        /**Going to specific page Code Start**/

        pageInput = findViewById(R.id.edtsearch);
        searchLayout = findViewById(R.id.linearlayout);
        // Starts hidden; the search menu item below flips it between GONE and VISIBLE.
        searchLayout.setVisibility(View.GONE);

        /**Going to specific page Code end**/

        //AD CODE START//

        adView = new InterstitialAd(this);
        adView.setAdUnitId(AdConfig.interstitialAdUnitId);
        // Requested early so it may be ready when next reaches index 10.
        adView.loadAd(new AdRequest.Builder().build());

        //AD CODE END//
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        /**Inflate the menu; this adds items to the action bar if it is present.**/
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Share and search are handled here and return true; any other id goes to the superclass.
        if (id == R.id.share) {

            /**
             * Intent Code Start (ACTION_SEND)
             */

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Islamic Book");
            startActivity(Intent.createChooser(sendIntent, "Share via"));
            return true;
        }

        /**Intent Code End**/

        /**Searching Code Start**/

        if (id == R.id.search) {

            // One tap shows the input row and the next hides it again, without clearing the typed
            // text.
            if (searchLayout.getVisibility() == View.GONE) {
                searchLayout.setVisibility(View.VISIBLE);
            } else {
                searchLayout.setVisibility(View.GONE);
            }
            return true;
        }

        /**Searching Code End**/

        return super.onOptionsItemSelected(item);
    }

    public void next(View view){
        // At the last index next only shows the "Page End" toast; the index never passes length -
        // 1.
        if(currentPage < TarikhIbneKaseerBook13Pages.pageUrls.length -1) {
            currentPage += 1;
            Picasso.with(Book13ShowActivity.this).load(TarikhIbneKaseerBook13Pages.pageUrls[currentPage]).into(pageImage);
            pageCount.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook13Pages.pageUrls.length) - 1));
            // Matches multiples of 10 from 10 to 600, for example stepping from 29 to 30; larger
            // indexes never trigger the ad.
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

                if (adView.isLoaded()) {
                    // The new page was already requested above; the close listener set below
                    // redraws it after the ad.
                    adView.show();
                } else {
                    Picasso.with(Book13ShowActivity.this).load(TarikhIbneKaseerBook13Pages.pageUrls[currentPage]).into(pageImage);
                    pageCount.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook13Pages.pageUrls.length) - 1));
                    // Avoids starting a second request while one is still loading.
                    if (!adView.isLoading()) {
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                }

                // A fresh listener replaces the old one at each milestone; at close it reads
                // currentPage, so it redraws whatever page is current then.
                adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book13ShowActivity.this).load(TarikhIbneKaseerBook13Pages.pageUrls[currentPage]).into(pageImage);
                        pageCount.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook13Pages.pageUrls.length) - 1));
                        // Starts the next ad load right after close, so one may be ready by the
                        // following milestone.
                        adView.loadAd(new AdRequest.Builder().build());
                    }

                });

                //AD Code End//
            }
        }else {
            Toast.makeText(Book13ShowActivity.this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void prev(View view){
        // Lower bound guard; moving back never shows an ad.
        if(currentPage > 0) {
            currentPage -= 1;
            Picasso.with(Book13ShowActivity.this).load(TarikhIbneKaseerBook13Pages.pageUrls[currentPage]).into(pageImage);
            pageCount.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook13Pages.pageUrls.length)-1));
        }else {
            Toast.makeText(Book13ShowActivity.this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void bookmark(View view){
    }

    /**
     * Blank or whitespace-only input only shows a prompt. Otherwise the trimmed text is parsed and
     * accepted when it is not negative and is below the array length. With 300 entries, "299"
     * opens the page and "300" shows "Page Not Found".
     */
    public void go(View view){
        if(pageInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(Book13ShowActivity.this, "Please enter page number", Toast.LENGTH_SHORT).show();
        }else {
            // The trimmed text is parsed only for the range check; the text itself, not typedPage,
            // is handed on, so "007" passes as 7 and is parsed to 7 again by the search activity.
            int typedPage = parsePage(pageInput.getText().toString().trim());
            // The -1 that parsePage returns on failure falls into the else branch, so non-numeric
            // input gets the same toast as an index out of range.
            if(typedPage >= 0 && TarikhIbneKaseerBook13Pages.pageUrls.length > typedPage) {
                // Stored before startActivity because the new activity reads it in its
                // onCreate.
                selectedPage = pageInput.getText().toString().trim();
                startActivity(new Intent(Book13ShowActivity.this, Book13SearchActivity.class));
            }else {
                Toast.makeText(Book13ShowActivity.this, "Page Not Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns -1 for anything Integer.parseInt rejects, such as letters, a decimal point, or a
     * value beyond int range like "3000000000", so go treats all of them as out of range.
     */
    private static int parsePage(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads, so the page survives recreation.
        outState.putInt("currentPage", currentPage);
    }
}
