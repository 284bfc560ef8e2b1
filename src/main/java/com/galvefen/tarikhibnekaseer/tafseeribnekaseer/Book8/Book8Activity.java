/*
 * Shows the book's pages as a three-column grid of thumbnails, but only after a fixed three-second
 * wait behind a "Please wait..." dialog. onCreate shows the dialog and posts a delayed task on the
 * handler. That task dismisses the dialog and calls loadPages, which attaches a PageAdapter over
 * TarikhIbneKaseerBook8Pages.pageUrls to the RecyclerView. onDestroy clears the handler's queue so
 * a pending load is dropped.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book8;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book8Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Created while the activity object is built, so it posts to the thread that constructs the
     * activity.
     */
    Handler handler = new Handler();


    /**
     * Tapping a cell in this grid opens Book8ShowActivity through PageAdapter's click handler.
     */
    private void loadPages(){
        PageAdapter pageAdapter = new PageAdapter(TarikhIbneKaseerBook8Pages.pageUrls, this);
        recyclerView.setAdapter(pageAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book8);
        getSupportActionBar().hide();
        recyclerView = findViewById(R.id.recyclerView);

        progressDialog = new ProgressDialog(Book8Activity.this);

        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // The 3000 ms delay does not wait on any loading work. The grid appears only when this
        // task runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                loadPages();
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // grid load if it has not run yet.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


}
