/*
 * Page viewer opened from the thumbnail grid, starting at the page PageAdapter stored in its
 * static clickedPage. Pages are loaded by Picasso from TarikhIbneKaseerBook14PageUrls.pageUrls
 * into a zoomable image, and the counter shows the zero-based index over the last index. next and
 * prev move one page, and forward moves onto multiples of ten up to 600 trigger an interstitial
 * ad. The search menu item toggles a hidden input row. go validates the typed page, puts it in
 * selectedPage and opens Book14SearchActivity at that page.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book14;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jsibbold.zoomage.ZoomageView;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.AdConfig;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book14ShowActivity extends AppCompatActivity {

    ZoomageView zoomImage;
    TextView pageCounter;
    EditText pageInput;
    LinearLayout searchLayout;
    /**
     * This initializer runs when the activity object is constructed, before onCreate, so
     * clickedPage must already be set. An empty value gives page 0, and "7" gives page 7.
     */
    int currentPage = PageAdapter.clickedPage.trim().isEmpty() ? 0 : Integer.valueOf(PageAdapter.clickedPage);
    private InterstitialAd interstitialAd;

    public void next(View v) {
        // Keeps currentPage within 0 to length - 1 before incrementing.
        if (currentPage < TarikhIbneKaseerBook14PageUrls.pageUrls.length - 1) {
            currentPage++;
            Picasso.with(Book14ShowActivity.this).load(TarikhIbneKaseerBook14PageUrls.pageUrls[currentPage]).into(zoomImage);
            // With 101 URLs, page 12 reads "12/100", because the denominator is the last index.
            pageCounter.setText((currentPage + "/") + (String.valueOf(Integer.valueOf((TarikhIbneKaseerBook14PageUrls.pageUrls.length)-1))));

            // Interstitial ad on every tenth page
            if(currentPage==10||currentPage==20||currentPage==30||currentPage==40||currentPage==50||currentPage==60||currentPage==70||currentPage==80||currentPage==90||
                    currentPage==100||currentPage==110||currentPage==120||currentPage==130||currentPage==140||currentPage==150||currentPage==160||currentPage==170||currentPage==180||currentPage==190||
                    currentPage==200||currentPage==210||currentPage==220||currentPage==230||currentPage==240||currentPage==250||currentPage==260||currentPage==270||currentPage==280||
                    currentPage==290||currentPage==300||currentPage==310||currentPage==320||currentPage==330||currentPage==340||currentPage==350||currentPage==360||
                    currentPage==370||currentPage==380||currentPage==390||currentPage==400||currentPage==410||currentPage==420||currentPage==430||currentPage==440||currentPage==450||
                    currentPage==460||currentPage==470||currentPage==480||currentPage==490||currentPage==500||currentPage==510||currentPage==520||currentPage==530||currentPage==540||
                    currentPage==550||currentPage==560||currentPage==570||currentPage==580||currentPage==590||currentPage==600) {

                // If no ad is ready, the page is shown again and a load is started, unless one is
                // already running.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else {
                    Picasso.with(Book14ShowActivity.this).load(TarikhIbneKaseerBook14PageUrls.pageUrls[currentPage]).into(zoomImage);
                    pageCounter.setText((currentPage + "/") + (String.valueOf(Integer.valueOf((TarikhIbneKaseerBook14PageUrls.pageUrls.length)-1))));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
                // This listener replaces any earlier one. On close, it shows the page current at
                // that moment and requests the next ad.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book14ShowActivity.this).load(TarikhIbneKaseerBook14PageUrls.pageUrls[currentPage]).into(zoomImage);
                        pageCounter.setText((currentPage + "/") + (String.valueOf(Integer.valueOf((TarikhIbneKaseerBook14PageUrls.pageUrls.length)-1))));
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        } else{
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }

    }

    public void prev(View v) {
        // Stops at index 0, so going back cannot index below the array.
        if (currentPage > 0) {
            currentPage--;
            Picasso.with(Book14ShowActivity.this).load(TarikhIbneKaseerBook14PageUrls.pageUrls[currentPage]).into(zoomImage);
            pageCounter.setText((currentPage + "/") + (String.valueOf(Integer.valueOf((TarikhIbneKaseerBook14PageUrls.pageUrls.length)-1))));
        }else{
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void bookmark(View v) {

    }

    public void go(View v) {
        // The empty case is checked first, so blank input gets its own message rather than "Page
        // Not Found".
        if (pageInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter page number", Toast.LENGTH_SHORT).show();
        } else if (isValidPage(pageInput.getText().toString().trim())) {
            // This must be stored before startActivity, because Book14SearchActivity reads it in
            // its onCreate.
            selectedPage=pageInput.getText().toString().trim();
            // Each valid search opens a new viewer; this activity stays on the back stack at its
            // own page.
            startActivity(new Intent(this, Book14SearchActivity.class));
        }else {
            Toast.makeText(this, "Page Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Accepts only whole numbers from 0 to length - 1. With 101 URLs, "100" passes, while "101",
     * "-1" and "abc" fail. Text that does not parse is caught and reported as not found.
     */
    private boolean isValidPage(String text) {
        try {
            int page = Integer.parseInt(text);
            return page >= 0 && page < TarikhIbneKaseerBook14PageUrls.pageUrls.length;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // If the key is missing, the value from the field initializer is kept.
            currentPage = savedInstanceState.getInt("currentPage", currentPage);
        }
        setContentView(R.layout.activity_book14_show);
        zoomImage=findViewById(R.id.zoomageView);
        pageCounter=findViewById(R.id.txtcount);
        final ProgressBar updProgress=findViewById(R.id.progressbar);
        Picasso.with(Book14ShowActivity.this).load(TarikhIbneKaseerBook14PageUrls.pageUrls[currentPage]).into(zoomImage);
        pageCounter.setText((currentPage + "/") + (String.valueOf(Integer.valueOf((TarikhIbneKaseerBook14PageUrls.pageUrls.length)-1))));
        pageInput=findViewById(R.id.edtsearch);
        searchLayout = findViewById(R.id.linearlayout);
        // The search row starts hidden and is shown only through the search menu item.
        searchLayout.setVisibility(View.GONE);

        // The first ad loads on open, so it can be ready by the tenth page.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.search:
                // Each tap flips the row between GONE and VISIBLE.
                searchLayout.setVisibility((searchLayout.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
                return true;
            case R.id.share:
                // Shares fixed text, not the current page.
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                myIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                myIntent.putExtra(Intent.EXTRA_TEXT, "Islamic Book");
                startActivity(Intent.createChooser(myIntent, "Share via"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Static, so Book14SearchActivity can read it without an Intent extra. It stays empty until go
     * stores a validated page, and it keeps its last value for later viewers.
     */
    public static String selectedPage = "";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate restores.
        outState.putInt("currentPage", currentPage);
    }
}
