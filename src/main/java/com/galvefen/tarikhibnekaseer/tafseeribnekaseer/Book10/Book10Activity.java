/*
 * Shows a three-column grid of page thumbnails for this book, one cell per entry of
 * TarikhIbneKaseerBook10Pages.pageUrls, after a progress dialog held for three seconds. onCreate
 * shows the dialog and posts a delayed task on the handler, and that task dismisses the dialog and
 * builds the grid through setupGrid. onDestroy clears the handler's queue so the task cannot run
 * against a destroyed activity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book10;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book10Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Created on the main thread, so the tasks posted to it run there and may touch views.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book10);

        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.recyclerView);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Show the page grid after a fixed three-second delay.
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
        // Passing null removes every pending callback, including the delayed grid setup, so a user
        // who leaves within three seconds never reaches setupGrid.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void setupGrid(){
        PageListAdapter adapter = new PageListAdapter(TarikhIbneKaseerBook10Pages.pageUrls, this);
        recyclerView.setAdapter(adapter);
        // Three columns, so 50 URLs fill 17 rows with two cells in the last one.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
    }
}
