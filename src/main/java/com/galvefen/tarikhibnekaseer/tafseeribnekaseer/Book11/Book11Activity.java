/*
 * Shows a "Please wait..." dialog, then after a 3000 ms delay posted on a handler dismisses it and
 * fills the RecyclerView with a three-column grid of page images from
 * TarikhIbneKaseerBook11PageUrls.pageUrls through PageListAdapter. onDestroy cancels the pending
 * delay and closes the dialog, so the delayed step never runs on a destroyed activity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book11;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book11Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Kept as a field so onDestroy can cancel the delayed grid setup posted in onCreate.
     */
    private final Handler handler = new Handler();
    private void setupGrid() {
        PageListAdapter adapter =  new PageListAdapter(TarikhIbneKaseerBook11PageUrls.pageUrls,this);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book11);
        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.recyclerView);
        progressDialog = new ProgressDialog(Book11Activity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Until this runs, the RecyclerView has no adapter or layout manager and shows nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                setupGrid();
            }
        },3000);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
