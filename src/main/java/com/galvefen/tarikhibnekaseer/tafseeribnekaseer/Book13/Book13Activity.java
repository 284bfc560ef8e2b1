/*
 * Shows a "Please wait..." dialog for three seconds, then dismisses it and fills a three-column
 * grid with one cell per entry of the page URL array through BookPageAdapter. The delayed runnable
 * is the only path to loadPages, so the grid stays empty until it runs.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book13;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book13Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book13);

        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.recyclerView);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        handler = new Handler();
        // Runs on the main thread after 3000 ms, so it can touch the dialog and the RecyclerView
        // directly.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                loadPages();
            }
        }, 3000L);

    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback of this handler, so the delayed runnable
            // cannot dismiss the dialog or call loadPages after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        progressDialog.dismiss();
        super.onDestroy();
    }

    private void loadPages(){
        BookPageAdapter pageAdapter = new BookPageAdapter(TarikhIbneKaseerBook13Pages.pageUrls, Book13Activity.this);
        recyclerView.setAdapter(pageAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(Book13Activity.this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
