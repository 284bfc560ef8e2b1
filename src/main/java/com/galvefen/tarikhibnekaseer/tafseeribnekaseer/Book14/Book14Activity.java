/*
 * Shows a "Please wait..." progress dialog for three seconds and then fills the RecyclerView with
 * a three-column grid of page thumbnails, using PageAdapter over
 * TarikhIbneKaseerBook14PageUrls.pageUrls. The delayed step is posted on the handler field, and
 * onDestroy clears that handler, so the dismiss and the grid setup never run on a destroyed
 * activity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book14;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book14Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book14);
        getSupportActionBar().hide();
        recyclerView=findViewById(R.id.recyclerView);
        progressDialog =new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The grid has no adapter until this runnable fires after 3000 ms, so the list stays empty
        // while the dialog is showing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                setupGrid();
            }
        },3000);



    }
    private void setupGrid() {
        PageAdapter adapter = new PageAdapter(TarikhIbneKaseerBook14PageUrls.pageUrls, Book14Activity.this);
        recyclerView.setAdapter(adapter);
        // The second argument is the span count, so the thumbnails sit three to a row.
        GridLayoutManager gridLayoutManager =new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed setupGrid runnable.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
