/*
 * Page viewer opened from the thumbnail grid, starting at the index the grid left in
 * BookPageAdapter.selectedPage, or at 0 if that text is not a number. Prev and next step through
 * TarikhIbneKaseerBook4PageUrls.pageUrls and update a "current/last" counter. Stepping onto
 * multiples of ten up to 600 shows an interstitial, which is reloaded after it closes. A search
 * panel, toggled from the menu, takes a typed page number; go checks it and hands it to
 * Book4SearchActivity through the static selectedPage. The current index survives recreation under
 * the "count" key.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book4;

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

public class Book4ShowActivity extends AppCompatActivity {
    ZoomageView zoomView;
    TextView txtcount;
    EditText edtsearch;
    LinearLayout linearLayout;
    /**
     * The field initializer runs when the instance is constructed, before onCreate, so it reads
     * the grid's value from that moment; "12" gives 12, and any text that fails to parse gives 0.
     */
    int count= parsePage(BookPageAdapter.selectedPage, 0);
    /**
     * Static so Book4SearchActivity can read it in its onCreate. It keeps the last
     * value across instances.
     */
    public static String selectedPage = "";
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book4_show);
        if (savedInstanceState != null) {
            // The initializer's value is the default, so a bundle without "count" keeps the index
            // read from the grid.
            count = savedInstanceState.getInt("count", count);
        }
        zoomView = findViewById(R.id.zoomageView);
        txtcount = findViewById(R.id.txtcount);
        ProgressBar progressbar = findViewById(R.id.progressbar);
        Picasso.with(this).load(TarikhIbneKaseerBook4PageUrls.pageUrls[count]).into(zoomView);
        // Counter is index over last index; with 100 pages, opening page 12 shows "12/99".
        txtcount.setText(count+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook4PageUrls.pageUrls.length)-1));
        edtsearch = findViewById(R.id.edtsearch);

        linearLayout = findViewById(R.id.linearlayout);
        // The search panel starts hidden, and the search menu item toggles it.
        linearLayout.setVisibility(View.GONE);

        interstitialAd = new InterstitialAd(Book4ShowActivity.this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("count", count);
    }

    /**
     * Returns fallback whenever Integer.parseInt throws NumberFormatException, for example for
     * "abc", for "3.5", or for "99999999999", which overflows int.
     */
    private static int parsePage(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.search:
                // Each press flips between GONE and VISIBLE, so a second press hides the panel
                // again.
                linearLayout.setVisibility(linearLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

                return true;
            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                intent.putExtra(Intent.EXTRA_TEXT, "Islamic Book");

                // Only fixed text is shared, not the current page.
                startActivity(Intent.createChooser(intent, "Share via"));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void go(View view) {
        // Blank input is caught first so that it gets its own prompt rather than "Page Not Found".
        if (edtsearch.getText().toString().trim().isEmpty()){
            Toast.makeText(this, "Please enter page number", Toast.LENGTH_SHORT).show();
        }else{
            // The -1 fallback fails the range check below, so non-numeric input also ends in "Page
            // Not Found"; with 100 URLs, "99" passes and "100" does not.
            int page = parsePage(edtsearch.getText().toString().trim(), -1);
            if (page >= 0 && TarikhIbneKaseerBook4PageUrls.pageUrls.length>page){
                // Stored before startActivity because the new activity reads it in its
                // onCreate.
                selectedPage =edtsearch.getText().toString().trim();
                startActivity(new Intent(Book4ShowActivity.this,Book4SearchActivity.class));
            }else {
                Toast.makeText(this, "Page Not Found", Toast.LENGTH_SHORT).show();

            }
        }
    }

    public void prev(View view) {
        // Index 0 is the first page; going back from it only shows the "Page End" toast.
        if (count > 0){
            count--;
            Picasso.with(this).load(TarikhIbneKaseerBook4PageUrls.pageUrls[count]).into(zoomView);
            txtcount.setText(count+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook4PageUrls.pageUrls.length)-1));
        } else {
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();

        }
    }

    public void next(View view) {
        // length-1 is the last valid index, which is also the right-hand number in the counter.
        if (count < TarikhIbneKaseerBook4PageUrls.pageUrls.length-1) {
            count++;
            Picasso.with(this).load(TarikhIbneKaseerBook4PageUrls.pageUrls[count]).into(zoomView);
            txtcount.setText(count + "/" + String.valueOf(Integer.valueOf(TarikhIbneKaseerBook4PageUrls.pageUrls.length) - 1));
            // every tenth page shows an interstitial ad
            if (count==10 | count==20| count==30| count==40| count==50| count==60| count==70| count==80| count==90| count==100| count==110| count==120| count==130| count==140| count==150| count==160| count==170| count==180| count==190| count==200| count==210| count==220| count==230| count==240| count==250| count==260| count==270| count==280| count==290| count==300| count==310| count==320| count==330| count==340| count==350| count==360| count==370| count==380| count==390| count==400| count==410| count==420| count==430| count==440| count==450| count==460| count==470| count==480| count==490| count==500| count==510| count==520| count==530| count==540| count==550| count==560| count==570| count==580| count==590| count==600){
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else{
                    // No ad is ready, so the current page is drawn again and another ad is
                    // requested if none is loading.
                    Picasso.with(this).load(TarikhIbneKaseerBook4PageUrls.pageUrls[count]).into(zoomView);
                    txtcount.setText(count+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook4PageUrls.pageUrls.length)-1));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
                // The listener is reinstalled on every ad index; on close it redraws the page at
                // the current count and requests the next ad.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book4ShowActivity.this).load(TarikhIbneKaseerBook4PageUrls.pageUrls[count]).into(zoomView);
                        txtcount.setText(count+"/"+String.valueOf(Integer.valueOf(TarikhIbneKaseerBook4PageUrls.pageUrls.length)-1));
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        }else{
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();

        }
    }

    public void bookmark(View view) {
    }
}
