/*
 * Shows a three-column grid of page thumbnails for this book after a fixed three-second wait
 * behind a progress dialog. onCreate shows the dialog and posts a delayed task that closes it and
 * builds the grid. onDestroy cancels that task and closes the dialog so neither outlives the
 * activity. Tapping a cell goes through PageAdapter to the page viewer.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book7;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book7Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book7);
        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.recyclerView);

        progressDialog = new ProgressDialog(Book7Activity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        handler = new Handler();
        // The adapter and layout manager are attached only when this runs, 3000 ms later, so the
        // grid stays empty until then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                setupGrid();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback on this handler, so setupGrid never runs
            // against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void setupGrid() {
        PageAdapter pageAdapter = new PageAdapter(Book7PageUrls.pageUrls, Book7Activity.this);
        recyclerView.setAdapter(pageAdapter);

        // Three columns per row, so with 120 URLs the grid has 40 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(Book7Activity.this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
