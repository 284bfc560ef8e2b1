/*
 * Displays one page image at a time, starting at the page number typed into Book12ShowActivity's
 * search box, and lets the user step forward and back with next and prev. currentPage indexes
 * TarikhIbneKaseerBook12Pages.pageUrls. Every move loads that URL into the zoomable view with
 * Picasso and rewrites the counter. An interstitial ad is requested in onCreate and may be shown
 * on some forward moves; closing it redraws the current page and requests the next ad. The page
 * index survives recreation through the saved-instance bundle.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book12;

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

public class Book12SearchActivity extends AppCompatActivity {

    /**
     * Zero-based index into pageUrls. next and prev keep it between 0 and pageUrls.length-1.
     */
    int currentPage;
    ZoomageView pageImage;
    TextView pageCounter;
    private InterstitialAd interstitialAd;


    /**
     * The start page is read from a static string when the activity is constructed.
     * Book12ShowActivity.selectedPage should hold a decimal integer; otherwise the start page is 0
     * until a saved page, if any, is restored in onCreate.
     */
    public Book12SearchActivity() {
        try {
            currentPage = Integer.valueOf(Book12ShowActivity.selectedPage);
        } catch (NumberFormatException e) {
            currentPage = 0;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "currentPage", the key onCreate reads back. A recreated activity therefore
        // returns to the page it showed, not to whatever the static selectedPage holds by then.
        outState.putInt("currentPage", currentPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored value overrides the constructor's start page. The constructor's value is
            // only the fallback when the key is absent.
            currentPage = savedInstanceState.getInt("currentPage", currentPage);
        }
        setContentView(R.layout.activity_book12_search);
        pageImage = findViewById(R.id.zoomageView);
        pageCounter = findViewById(R.id.txtcount);
        ProgressBar progressBar = findViewById(R.id.progressbar);

        Picasso.with(this).load(TarikhIbneKaseerBook12Pages.pageUrls[currentPage]).into(pageImage);
        // The counter shows the zero-based index over the last index. For example, with 601 URLs
        // and currentPage 5, the text reads "5/600".
        pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook12Pages.pageUrls.length)-1));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        // This first request is made on creation. next can show an ad only once this request, or a
        // later one, has finished loading.
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item falls through to the superclass. The shared subject and text are fixed
        // and do not depend on the page shown.
        if (item.getItemId() == R.id.share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Islamic Book");
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Advances one page unless already on the last index, where it only shows a "Page End" toast.
     * For example, with 601 URLs, calling next at index 600 leaves the page unchanged.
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
                // When no ad is ready yet, the current page and counter are drawn again. A new
                // request is sent only if none is already in flight.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Picasso.with(this).load(TarikhIbneKaseerBook12Pages.pageUrls[currentPage]).into(pageImage);
                    pageCounter.setText(currentPage + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook12Pages.pageUrls.length)-1));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
                // The listener is replaced each time one of the listed pages is reached. On close,
                // it redraws the page at currentPage and requests a fresh ad for the next such
                // page.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book12SearchActivity.this).load(TarikhIbneKaseerBook12Pages.pageUrls[currentPage]).into(pageImage);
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
     * Steps back one page and never checks for an ad. At index 0 it only toasts "Page End".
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
}
