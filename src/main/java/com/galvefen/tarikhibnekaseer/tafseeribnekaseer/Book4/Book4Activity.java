/*
 * Shows the book's pages as a three-column grid of thumbnails, but only after a fixed three-second
 * wait behind a "Please wait..." dialog. onCreate shows the dialog and posts a delayed task on the
 * activity's own handler, and that task dismisses the dialog and then builds the grid. onDestroy
 * drops any task still pending, so the grid is never built on a finished activity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book4;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book4Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper and its
     * posted tasks may touch views.
     */
    private final Handler handler = new Handler();

    private void setupGrid() {
        BookPageAdapter adapter = new BookPageAdapter(TarikhIbneKaseerBook4PageUrls.pageUrls, this);
        recyclerView.setAdapter(adapter);
        // Three columns per row; the adapter holds one cell per page URL.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book4);

        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.recyclerView);

        // The dialog stays up until the delayed task below dismisses it, or until onDestroy does.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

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
        // A null token removes every pending callback and message on this handler, including the
        // delayed grid setup, so it cannot run against views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
