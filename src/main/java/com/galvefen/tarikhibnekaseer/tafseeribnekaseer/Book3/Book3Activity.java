/*
 * Shows a waiting dialog for three seconds, then fills a three-column grid with one cell per entry
 * of TarikhIbneKaseer3PageUrls.pageUrls through BookPagesAdapter. The delayed runnable and
 * onDestroy share loadHandler, so the grid is built only if the activity is still alive when the
 * delay ends.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book3;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book3Activity extends AppCompatActivity {
    RecyclerView pageList;
    ProgressDialog loadingDialog;
    private final Handler loadHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book3);
        getSupportActionBar().hide();
        pageList = findViewById(R.id.recyclerView);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please wait...");
        loadingDialog.show();
        loadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                loadPages();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending runnable so loadPages() does not run on a destroyed activity;
        // dismissing the dialog here keeps its window from outliving the activity.
        loadHandler.removeCallbacksAndMessages(null);
        loadingDialog.dismiss();
        super.onDestroy();
    }

    private void loadPages() {
        BookPagesAdapter adapter = new BookPagesAdapter(TarikhIbneKaseer3PageUrls.pageUrls,Book3Activity.this);
        pageList.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this,3);
        pageList.setLayoutManager(manager);
    }
}
