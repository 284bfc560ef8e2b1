/*
 * Shows a "Please wait..." progress dialog, then after 3000 ms dismisses it and fills the
 * RecyclerView with a three-column grid of page thumbnails built from TarikhBookPageUrls.pageUrls
 * by PageAdapter. onDestroy cancels the pending delayed task and closes the dialog, so the delayed
 * setup never runs against a destroyed activity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book9;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book9Activity extends AppCompatActivity {


    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    Handler handler;
    /**
     * Must run after onCreate has assigned recyclerView. Only the delayed runnable calls it.
     * Tapping a cell in the grid hands control to Book9ShowActivity through PageAdapter.
     */
    private void setupRecyclerView (){
        PageAdapter adapter = new PageAdapter(TarikhBookPageUrls.pageUrls,this);
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book9);
        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.recyclerView);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Fill the page grid after a short fixed delay
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed before the adapter is attached, so the grid appears once
                // the wait ends.
                progressDialog.dismiss();
                setupRecyclerView();
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the 3000 ms runnable if it has not fired yet.
            handler.removeCallbacksAndMessages(null);
        }
        // The isShowing check covers the case where onDestroy comes before the runnable has
        // dismissed the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
