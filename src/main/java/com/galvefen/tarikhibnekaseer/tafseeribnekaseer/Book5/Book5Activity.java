/*
 * Shows a progress dialog for three seconds, then fills the recycler view with a three-column grid
 * of every Book 5 page image from TarikhBook5PageUrls. The delayed runnable is the only path to
 * the grid. onDestroy cancels that runnable and closes the dialog so neither outlives the
 * activity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book5;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book5Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    private Handler handler;

    /**
     * Builds the adapter over the full page URL array; with 3 columns, position 7 lands in row 2,
     * column 1, both counted from zero.
     */
    private void setupGrid() {
        PageListAdapter gridAdapter = new PageListAdapter(TarikhBook5PageUrls.pageUrls, Book5Activity.this);
        recyclerView.setAdapter(gridAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(Book5Activity.this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book5);
        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.recyclerView);
        progressDialog = new ProgressDialog(Book5Activity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Kept in a field so onDestroy can remove this 3000 ms callback; the grid does not exist
        // until it fires.
        handler = new Handler();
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
        // Removing all callbacks stops the runnable from touching the dialog and recycler view
        // after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Dismissing a dialog that is still showing keeps its window from leaking when destroy
        // happens inside the three-second wait.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
