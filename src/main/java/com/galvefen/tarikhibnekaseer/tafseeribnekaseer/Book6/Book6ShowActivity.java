/*
 * Shows the page tapped in the grid and lets the reader page through the book or jump to a page
 * number. The start index comes from PageListAdapter.selectedPage, parsed when the activity object
 * is built, or from saved state after recreation. next and prev move within 0 to pageUrls.length -
 * 1 and reload the image and counter, with an interstitial ad on forward moves onto multiples of
 * ten up to 600. The search menu item toggles a hidden input row; go() checks the typed number and
 * passes it through the static pageNumber to Book6SearchActivity, which opens at that page.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book6;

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

public class Book6ShowActivity extends AppCompatActivity {
    ZoomageView zoomImageView;
    /**
     * Read during construction from PageListAdapter.selectedPage. The adapter sets it just before
     * starting this activity; a restored activity takes the saved index in onCreate instead.
     */
    int currentPage= parsePage(PageListAdapter.selectedPage);
    TextView pageCounter;
    /**
     * Hidden in onCreate, then shown or hidden again by the search menu item.
     */
    LinearLayout searchLayout;
    EditText pageNumberInput;
    /**
     * Static, so it is shared with Book6SearchActivity and outlives this instance; go() writes it
     * only with text that parsed to a valid index.
     */
    public static String pageNumber="";

    private InterstitialAd interstitialAd;

    /**
     * Any text parseInt rejects maps to 0, so a malformed selection opens the first page instead
     * of throwing while the activity is being constructed.
     */
    private static int parsePage(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    public void bookmark(View view) {
    }

    public void go(View view) {
        // Trimming first makes input of only spaces count as empty.
        if(pageNumberInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter page number", Toast.LENGTH_SHORT).show();
        }
        else{
            // Negative values are rejected, and a value equal to length is rejected: with 120
            // pages, 119 passes and 120 fails. Text that cannot be parsed counts as not found.
            int requested;
            try {
                requested = Integer.parseInt(pageNumberInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                requested = -1;
            }
            if(requested>=0 && TarikhIbnKaseerBook6Pages.pageUrls.length>requested) {
                // Kept as the trimmed string. Book6SearchActivity parses it again in its
                // onCreate.
                pageNumber = pageNumberInput.getText().toString().trim();
                // No extras are attached; the target reads the static field set just above, so
                // that assignment has to come first.
                Intent intent = new Intent(this, Book6SearchActivity.class);
                startActivity(intent);
            }
            else {
                Toast.makeText(this, "Page Not Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void next(View view) {

        // With 120 URLs the last index is 119; next from there only shows "Page End".
        if (currentPage < TarikhIbnKaseerBook6Pages.pageUrls.length - 1) {
            currentPage++;
            Picasso.with(Book6ShowActivity.this)
                    .load(TarikhIbnKaseerBook6Pages.pageUrls[currentPage])
                    .into(zoomImageView);
            // The counter is the zero-based index over the last index, e.g. "10/119".
            pageCounter.setText(currentPage + "/" + String.valueOf(TarikhIbnKaseerBook6Pages.pageUrls.length - 1));

            // Equivalent to currentPage % 10 == 0 with 10 <= currentPage <= 600. prev never
            // reaches it, so only forward moves can show an ad.
            if (currentPage == 10
                    || currentPage == 20
                    || currentPage == 30
                    || currentPage == 40
                    || currentPage == 50
                    || currentPage == 60
                    || currentPage == 70
                    || currentPage == 80
                    || currentPage == 90
                    || currentPage == 100
                    || currentPage == 110
                    || currentPage == 120
                    || currentPage == 130
                    || currentPage == 140
                    || currentPage == 150
                    || currentPage == 160
                    || currentPage == 170
                    || currentPage == 180
                    || currentPage == 190
                    || currentPage == 200
                    || currentPage == 210
                    || currentPage == 220
                    || currentPage == 230
                    || currentPage == 240
                    || currentPage == 250
                    || currentPage == 260
                    || currentPage == 270
                    || currentPage == 280
                    || currentPage == 290
                    || currentPage == 300
                    || currentPage == 310
                    || currentPage == 320
                    || currentPage == 330
                    || currentPage == 340
                    || currentPage == 350
                    || currentPage == 360
                    || currentPage == 370
                    || currentPage == 380
                    || currentPage == 390
                    || currentPage == 400
                    || currentPage == 410
                    || currentPage == 420
                    || currentPage == 430
                    || currentPage == 440
                    || currentPage == 450
                    || currentPage == 460
                    || currentPage == 470
                    || currentPage == 480
                    || currentPage == 490
                    || currentPage == 500
                    || currentPage == 510
                    || currentPage == 520
                    || currentPage == 530
                    || currentPage == 540
                    || currentPage == 550

                    || currentPage == 560
                    || currentPage == 570
                    || currentPage == 580
                    || currentPage == 590
                    || currentPage == 600

            ) {

                // Either way the page update above has already run, so the else branch
                // redraws the same page and requests an ad unless one is loading.
                if (interstitialAd.isLoaded()) {
                    // Displays over the page already loaded above.
                    interstitialAd.show();
                } else {
                    Picasso.with(Book6ShowActivity.this)
                            .load(TarikhIbnKaseerBook6Pages.pageUrls[currentPage])
                            .into(zoomImageView);
                    pageCounter.setText(currentPage + "/" + String.valueOf(TarikhIbnKaseerBook6Pages.pageUrls.length - 1));
                    // Avoids overlapping requests when a load is still running.
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                }

                // Each tenth page installs a fresh listener that replaces the old one. onAdClosed
                // redraws from currentPage as it stands when the ad closes, then asks for the next
                // ad.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book6ShowActivity.this)
                                .load(TarikhIbnKaseerBook6Pages.pageUrls[currentPage])
                                .into(zoomImageView);
                        pageCounter.setText(currentPage + "/" + String.valueOf(TarikhIbnKaseerBook6Pages.pageUrls.length - 1));

                        // Load the next interstitial
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }


                });
            }
        } else {
            // Only hit at the last index; currentPage stays as it was.
            Toast.makeText(Book6ShowActivity.this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Stops at index 0 with the same toast; backward moves never trigger ads.
     */
    public void prev(View view) {
        if(currentPage>0){
            currentPage--;
            Picasso.with(Book6ShowActivity.this)
                    .load(TarikhIbnKaseerBook6Pages.pageUrls[currentPage])
                    .into(zoomImageView);
            pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbnKaseerBook6Pages.pageUrls.length-1));}
        else{
            Toast.makeText(Book6ShowActivity.this,"Page End",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default is the value taken from selectedPage, so a bundle without the key leaves
            // that page in place.
            currentPage = savedInstanceState.getInt("currentPage", currentPage);
        }
        setContentView(R.layout.activity_book6_show);

        zoomImageView=findViewById(R.id.zoomageView) ;
        pageCounter=findViewById(R.id.txtcount);
        ProgressBar progressBar=findViewById(R.id.progressbar);
        // The index is used without a range check; it stays valid when selectedPage came from a
        // grid position over this same pageUrls array.
        Picasso.with(Book6ShowActivity.this)
                .load(TarikhIbnKaseerBook6Pages.pageUrls[currentPage])
                .into(zoomImageView);
        pageCounter.setText(currentPage+"/"+String.valueOf(TarikhIbnKaseerBook6Pages.pageUrls.length-1));
        pageNumberInput=findViewById(R.id.edtsearch);
        searchLayout=findViewById(R.id.linearlayout);
        // The search row starts hidden on every creation, including after recreation.
        searchLayout.setVisibility(View.GONE);

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        // Loading the first ad here gives it time to be ready by page 10.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onCreate.
        outState.putInt("currentPage", currentPage);
    }

    /**
     * main_menu supplies the share and search items handled below.
     */
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater=this.getMenuInflater();
        inflater.inflate(R.menu.main_menu,menu);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item){
        int id =item.getItemId();
        switch (id){
            case R.id.share:
                Intent i=new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT,"Subject Here");

// Add data to the intent, the receiving app will decide
// what to do with it.
                i.putExtra(Intent.EXTRA_TEXT, "Islamic Book");
                // The shared text is fixed; neither the page nor its URL is sent.
                startActivity(Intent.createChooser(i, "Share via"));

                return true;
            case R.id.search:
                // Each tap flips the row between shown and removed from layout.
                searchLayout.setVisibility(searchLayout.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
                return true;
        }
        // Unhandled items fall through to the default behaviour.
        return super.onOptionsItemSelected(item);
    }
}
