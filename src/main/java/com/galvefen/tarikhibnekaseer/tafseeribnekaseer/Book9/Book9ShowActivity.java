/*
 * Displays book pages one at a time, starting from the grid index in PageAdapter.clickedPage, with
 * next and prev navigation, a "current/last index" counter and interstitial ads at multiples of
 * ten. A search bar, hidden at start and toggled from the options menu, lets go() check a typed
 * page number. When the number is in range, go() passes it through the static selectedPage to
 * Book9SearchActivity. The current index is saved and restored across recreation.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book9;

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

public class Book9ShowActivity extends AppCompatActivity {
    /**
     * Read in onCreate from the index PageAdapter stored just before starting this
     * activity, or from the saved state when the activity is recreated.
     */
    int currentPage;
    ZoomageView pageImage;
    TextView pageCount;
    EditText searchInput;
    LinearLayout searchLayout;
    /**
     * Static hand-off read by Book9SearchActivity in onCreate. It holds the last
     * accepted search input.
     */
    public static String selectedPage= "";
    private InterstitialAd interstitialAd;

    public void bookmark(View v) {

    }

    /**
     * The input passes through three cases. Blank input gives "Please enter page number". Text
     * that is not a number parses to -1, and -1 fails the range check. Any number outside 0 to
     * length minus one gives "Page Not Found". With 601 URLs, " 600 " opens the search view, while
     * "601" and "abc" only show a toast.
     */
    public void go (View v) {
        String msg = "";

        if (searchInput.getText().toString().trim().isEmpty()){
            msg = "Please enter page number";
        }else{
            int page;
            try {
                page = Integer.parseInt(searchInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                page = -1;
            }
            if(page >= 0 && TarikhBookPageUrls.pageUrls.length > page) {
                // The trimmed string is stored rather than the int, so Book9SearchActivity parses
                // it again. The parse has already succeeded here, so it gives the same value.
                selectedPage = searchInput.getText().toString().trim();
                startActivity(new Intent(Book9ShowActivity.this,Book9SearchActivity.class));
                // Returning here skips the toast at the end, which is meant only for rejected
                // input.
                return;
            }else {
                msg = "Page Not Found";
            }
        }
        Toast.makeText(Book9ShowActivity.this,msg,Toast.LENGTH_SHORT).show();

    }

    public void next (View v) {
        // Same bounds as in Book9SearchActivity. The index stays between 0 and length minus one,
        // and the counter denominator is the last index.
        if (currentPage < TarikhBookPageUrls.pageUrls.length-1) {
            currentPage++;
            Picasso.with(Book9ShowActivity.this)
                    .load(TarikhBookPageUrls.pageUrls[currentPage])
                    .into(pageImage);
            pageCount.setText(currentPage + "/"+String.valueOf(Integer.valueOf(TarikhBookPageUrls.pageUrls.length) -1));
            // Show an interstitial ad every ten pages
            if (currentPage == 10 || currentPage == 20 || currentPage == 30 || currentPage == 40 ||
                    currentPage == 50 || currentPage == 60 || currentPage == 70 || currentPage == 80 ||
                    currentPage == 90 || currentPage == 100 || currentPage == 110 || currentPage == 120 ||
                    currentPage == 130 || currentPage == 140 || currentPage == 150 || currentPage == 160 ||
                    currentPage == 170 || currentPage == 180 || currentPage == 190 || currentPage == 200 ||
                    currentPage == 210 || currentPage == 220 || currentPage == 230 || currentPage == 240 ||
                    currentPage == 250 || currentPage == 260 || currentPage == 270 || currentPage == 280 ||
                    currentPage == 290 || currentPage == 300 || currentPage == 310 || currentPage == 320 ||
                    currentPage == 330 || currentPage == 340 || currentPage == 350 || currentPage == 360 ||
                    currentPage == 370 || currentPage == 380 || currentPage == 390 || currentPage == 400 ||
                    currentPage == 410 || currentPage == 420 || currentPage == 430 || currentPage == 440 ||
                    currentPage == 450 || currentPage == 460 || currentPage == 470 || currentPage == 480 ||
                    currentPage == 490 || currentPage == 500 || currentPage == 510 || currentPage == 520 ||
                    currentPage == 530 || currentPage == 540 || currentPage == 550 || currentPage == 560 ||
                    currentPage == 570 || currentPage == 580 || currentPage == 590 || currentPage == 600
            ){
                // Reached only at multiples of ten from 10 to 600. Without a loaded ad, the
                // current page's Picasso call and counter update run again, no ad is shown and
                // a new ad is requested if none is loading.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else {
                    // Without a loaded ad, this repeats the image load and counter update that
                    // already ran above.
                    Picasso.with(Book9ShowActivity.this)
                            .load(TarikhBookPageUrls.pageUrls[currentPage])
                            .into(pageImage);
                    pageCount.setText(currentPage + "/"+String.valueOf(Integer.valueOf(TarikhBookPageUrls.pageUrls.length) -1));
                    if (!interstitialAd.isLoading()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
                // Replaced on every matching page. On close it repeats the Picasso call for currentPage
                // as it is then and requests a new ad.
                interstitialAd.setAdListener(new AdListener () {
                    @Override
                    public void onAdClosed() {
                        Picasso.with(Book9ShowActivity.this)
                                .load(TarikhBookPageUrls.pageUrls[currentPage])
                                .into(pageImage);
                        pageCount.setText(currentPage + "/"+String.valueOf(Integer.valueOf(TarikhBookPageUrls.pageUrls.length) -1));
                        interstitialAd.loadAd(new AdRequest.Builder ().build());
                    }
                });
            }
        }else{
            // Reached only on the last page.
            Toast.makeText(Book9ShowActivity.this,"Page End",Toast.LENGTH_SHORT).show();
        }

    }

    public void prev (View v) {
        // prev has no ad logic, so moving backwards never triggers an interstitial.
        if (currentPage > 0) {
            currentPage--;
            Picasso.with(Book9ShowActivity.this)
                    .load(TarikhBookPageUrls.pageUrls[currentPage])
                    .into(pageImage);
            pageCount.setText(currentPage + "/"+String.valueOf(Integer.valueOf(TarikhBookPageUrls.pageUrls.length) -1));

        }else{
            Toast.makeText(Book9ShowActivity.this,"Page End",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book9_show);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        } else {
            // Used only on a fresh start. It depends on the grid click having stored this
            // adapter's position as a numeric string just before.
            currentPage = Integer.valueOf(PageAdapter.clickedPage);
        }
        pageImage = findViewById(R.id.zoomageView);
        pageCount = findViewById(R.id.txtcount);

        ProgressBar p = findViewById(R.id.progressbar);


        // The counter text uses the same "index/last index" format as next and prev.
        Picasso.with(Book9ShowActivity.this)
                .load(TarikhBookPageUrls.pageUrls[currentPage])
                .into(pageImage);
        pageCount.setText(currentPage + "/"+String.valueOf(Integer.valueOf(TarikhBookPageUrls.pageUrls.length)-1));

        searchInput = findViewById ( R.id.edtsearch );
        searchLayout = findViewById ( R.id.linearlayout );
        // The search row starts hidden. Only the search menu item makes it visible, so go() can
        // only be reached after that toggle.
        searchLayout.setVisibility(View.GONE);

        // Only this first ad request happens without a listener. next attaches a listener at
        // multiples of ten, and that listener requests later ads.
        interstitialAd = new InterstitialAd(Book9ShowActivity.this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one read back in onCreate.
        outState.putInt("currentPage", currentPage);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The main_menu resource must contain both the share and search items handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.main_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT,"Subject Here");
                intent.putExtra(Intent.EXTRA_TEXT,"Islamic Book");
                startActivity(Intent.createChooser(intent,"Share via"));
                return true;
            case R.id.search:
                // The row flips between GONE and VISIBLE. Any other state, such as INVISIBLE,
                // becomes GONE.
                searchLayout.setVisibility(searchLayout.getVisibility()== View.GONE? View.VISIBLE : View.GONE);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }
}
