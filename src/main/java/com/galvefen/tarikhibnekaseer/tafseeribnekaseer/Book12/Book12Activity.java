/*
 * Shows the book's pages as a three-column grid of thumbnails, built from
 * TarikhIbneKaseerBook12Pages.pageUrls by PageAdapter. onCreate shows a "Please wait..." dialog
 * and puts a delayed task on the handler. Three seconds later that task dismisses the dialog and
 * runs setupGrid. onDestroy clears the pending task, so the grid is never built for an activity
 * that is already gone.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book12;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book12Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    private final Handler handler = new Handler();

    private void setupGrid() {
        PageAdapter adapter = new PageAdapter(TarikhIbneKaseerBook12Pages.pageUrls, this);
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book12);
        getSupportActionBar().hide();

        recyclerView=findViewById(R.id.recyclerView);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The adapter is attached only when this 3000 ms task runs, so the RecyclerView stays
        // empty while the dialog is up.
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
        // Passing null removes every pending callback and message on this handler, including the
        // delayed grid setup. The dialog is dismissed so it does not outlive its window.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
