/*
 * Puts up a modal "Please wait..." dialog, then after a fixed 3000 ms delay on a Handler dismisses
 * it and fills the RecyclerView with a three-column grid backed by Book2PageUrls.pageUrls. Only
 * the delayed runnable builds the grid, so the list is empty until then. onDestroy cancels any
 * pending runnable and dismisses the dialog if it is still up, so neither outlives the activity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

/**
 * Shows every page of the book as a three-column grid of thumbnails.
 */
public class Book2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2);

        //Hide the actionbar
        androidx.appcompat.app.ActionBar actionBar=getSupportActionBar();
        actionBar.hide();

        //inisialise the recyclerview
        recyclerView=findViewById(R.id.recyclerView);

        //progress dialog
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        //handler
        handler=new Handler();
        // The delay is fixed and does not wait for any image to load.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                setupGrid();
            }
        },3000);
    }
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    Handler handler;

    @Override
    protected void onDestroy() {
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Dismisses only a dialog that is still showing, since the delayed runnable may already
        // have dismissed it.
        if (progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Uses the full pageUrls array, so a grid position equals the page index.
     */
    private void setupGrid() {
      PageListAdapter adapter=new PageListAdapter(Book2PageUrls.pageUrls,this);
        recyclerView.setAdapter(adapter);

        GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);
    }
}
