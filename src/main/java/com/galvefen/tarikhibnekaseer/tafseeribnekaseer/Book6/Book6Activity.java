/*
 * Shows the book's page grid after a fixed wait. onCreate puts up a progress dialog and posts a
 * callback that, three seconds later, dismisses it and attaches a three-column grid of page
 * thumbnails to the recycler view. onDestroy cancels that callback and closes the dialog, so the
 * delayed setup cannot run on a finished activity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book6;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class Book6Activity extends AppCompatActivity {
    RecyclerView recyclerView;
ProgressDialog progressDialog;
    /**
     * Holds only the delayed grid setup posted in onCreate.
     */
    private final Handler handler=new Handler();

    private void setupGrid(){
    PageListAdapter adapter=new PageListAdapter(TarikhIbnKaseerBook6Pages.pageUrls,this);
        recyclerView.setAdapter(adapter);
        // Three cells per row; with 120 pages that makes 40 rows.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book6);
        getSupportActionBar().hide();
        recyclerView=findViewById(R.id.recyclerView);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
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
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
