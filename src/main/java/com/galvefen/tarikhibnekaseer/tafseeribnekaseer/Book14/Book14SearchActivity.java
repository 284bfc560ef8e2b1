/*
 * Full-screen page viewer opened from Book14ShowActivity's page search, starting at the page that
 * activity stored in its static selectedPage. Each page is loaded by Picasso from
 * TarikhIbneKaseerBook14PageUrls.pageUrls into a zoomable image, and the counter shows the current
 * zero-based index over the last index. next and prev step one page at a time within the array
 * bounds. Moving forward onto pages 10, 20 and so on up to 600 triggers an interstitial ad. The
 * page index survives recreation through the saved-state bundle.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book14;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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

public class Book14SearchActivity extends AppCompatActivity {

    ZoomageView zoomImage;
    TextView pageCounter;
    /**
     * This is read once, in onCreate, unless the activity is recreated from its saved state. So
     * selectedPage must be set before this activity is started, and later changes have no effect
     * on an open viewer.
     */
    int currentPage;
    private InterstitialAd interstitialAd;

    public void next(View v) {
        // Keeps currentPage between 0 and length - 1, so the increment below can never index past
        // the array.
        if (currentPage < TarikhIbneKaseerBook14PageUrls.pageUrls.length - 1) {
            currentPage++;
            Picasso.with(Book14SearchActivity.this).load(TarikhIbneKaseerBook14PageUrls.pageUrls[currentPage]).into(zoomImage);
            // The counter shows the last index, not the page count: with 101 URLs, page 5 reads
            // "5/100".
            pageCounter.setText((currentPage + "/") + (String.valueOf(Integer.valueOf((TarikhIbneKaseerBook14PageUrls.pageUrls.length)-1))));

            // Interstitial ad on every tenth page
            if(currentPage==10||currentPage==20||currentPage==30||currentPage==40||currentPage==50||currentPage==60||currentPage==70||currentPage==80||currentPage==90||
                    currentPage==100||currentPage==110||currentPage==120||currentPage==130||currentPage==140||currentPage==150||currentPage==160||currentPage==170||currentPage==180||currentPage==190||
                    currentPage==200||currentPage==210||currentPage==220||currentPage==230||currentPage==240||currentPage==250||currentPage==260||currentPage==270||currentPage==280||
                    currentPage==290||currentPage==300||currentPage==310||currentPage==320||currentPage==330||currentPage==340||currentPage==350||currentPage==360||
                    currentPage==370||currentPage==380||currentPage==390||currentPage==400||currentPage==410||currentPage==420||currentPage==430||currentPage==440||currentPage==450||
                    currentPage==460||currentPage==470||currentPage==480||currentPage==490||currentPage==500||currentPage==510||currentPage==520||currentPage==530||currentPage==540||
                    currentPage==550||currentPage==560||currentPage==570||currentPage==580||currentPage==590||currentPage==600) {

                // When no ad is ready, the current page is shown again and a new load is
                // requested, unless one is already in progress.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else {
                    Picasso.with(Book14SearchActivity.this).load(TarikhIbneKaseerBook14PageUrls.pageUrls[currentPage]).into(zoomImage);
                    pageCounter.setText((currentPage + "/") + (String.valueOf(Integer.valueOf((TarikhIbneKaseerBook14PageUrls.pageUrls.length)-1))));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
                // This listener replaces any earlier one. onAdClosed reads currentPage at close
                // time, so it shows whatever page is current then and starts loading the next ad.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book14SearchActivity.this).load(TarikhIbneKaseerBook14PageUrls.pageUrls[currentPage]).into(zoomImage);
                        pageCounter.setText((currentPage + "/") + (String.valueOf(Integer.valueOf((TarikhIbneKaseerBook14PageUrls.pageUrls.length)-1))));
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        } else{
            // At the last index, the page and counter stay as they are.
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }

    }

    public void prev(View v) {
        // Stops at index 0, so going back never underflows the array.
        if (currentPage > 0) {
            currentPage--;
            Picasso.with(Book14SearchActivity.this).load(TarikhIbneKaseerBook14PageUrls.pageUrls[currentPage]).into(zoomImage);
            pageCounter.setText((currentPage + "/") + (String.valueOf(Integer.valueOf((TarikhIbneKaseerBook14PageUrls.pageUrls.length)-1))));
        }else{
            Toast.makeText(this, "Page End", Toast.LENGTH_SHORT).show();
        }
    }

    public void bookmark(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key "currentPage" matches the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // Integer.valueOf throws NumberFormatException for an empty or non-numeric string, so
            // selectedPage must hold a valid index. Book14ShowActivity.go checks this before it
            // starts this activity.
            currentPage = Integer.valueOf(Book14ShowActivity.selectedPage);
        }
        setContentView(R.layout.activity_book14_search);
        zoomImage=findViewById(R.id.zoomageView);
        pageCounter=findViewById(R.id.txtcount);
        final ProgressBar updProgress=findViewById(R.id.progressbar);
        Picasso.with(Book14SearchActivity.this).load(TarikhIbneKaseerBook14PageUrls.pageUrls[currentPage]).into(zoomImage);
        pageCounter.setText((currentPage + "/") + (String.valueOf(Integer.valueOf((TarikhIbneKaseerBook14PageUrls.pageUrls.length)-1))));

        // The first ad starts loading as soon as the viewer opens, so it may be ready by the time
        // page ten is reached.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // Sends fixed text through the system chooser, not the current page or its URL.
            case R.id.share:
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate, so rotating the device keeps the reader on the same page.
        outState.putInt("currentPage", currentPage);
    }
}
