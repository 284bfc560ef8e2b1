/*
 * Shows a "Please wait..." progress dialog for three seconds and then fills the recycler view with
 * a three-column grid of page images from TarikhIbneKaseerBook16PageUrls.pageUrls. onCreate posts
 * one delayed runnable on a Handler, and when it fires it dismisses the dialog and calls
 * setupGrid. onDestroy removes that runnable if it is still pending and dismisses a dialog that is
 * still showing, so neither step runs against a finished activity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book16;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book16Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    private Handler handler;
    private Runnable runnable;
    private void setupGrid() {
        PageListAdapter adapter=new PageListAdapter(TarikhIbneKaseerBook16PageUrls.pageUrls,this);
        recyclerView.setAdapter(adapter);
        // Three thumbnails per row, and the adapter binds one cell per URL.
        GridLayoutManager manager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book16);
        getSupportActionBar().hide();
        recyclerView=findViewById(R.id.recyclerView);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        handler=new Handler();

        runnable=new Runnable() {
            @Override
            public void run() {

                progressDialog.dismiss();
                setupGrid();

            }
        };
        // The delay is in milliseconds, so the grid appears after 3 seconds.
        handler.postDelayed(runnable,3000);
    }

    @Override
    protected void onDestroy() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
