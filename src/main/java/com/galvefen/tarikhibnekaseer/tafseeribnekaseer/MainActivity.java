/*
 * Shows a grid of books after a fixed delay. onCreate binds the layout's RecyclerView and
 * ProgressBar, then schedules a task on the main thread. That task hides the progress bar and
 * calls loadBooks, which builds two parallel arrays of titles and image addresses, hands them to a
 * BookAdapter and lays them out three per row.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Bound in onCreate but given an adapter only when loadBooks runs, so it shows nothing during
     * the three-second wait.
     */
    RecyclerView recyclerView;
    /**
     * Hidden by the delayed task just before the books are loaded.
     */
    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // Both views must be bound here, before the delayed task runs, because that task
        // dereferences them.
        recyclerView =  findViewById(R.id.recyclerView);
        progressBar =  findViewById(R.id.progressbar);

        // Show the progress bar for three seconds before listing the books
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler was created on the main thread in onCreate, so this runs on that
                // thread and may touch views directly. The bar is hidden before the grid is
                // filled.
                progressBar.setVisibility(View.GONE);
                loadBooks();
            }
        }, 3000);

    }


    private void loadBooks() {
        // Kept index-aligned with images: both hold 16 entries in the same order and are passed to
        // the adapter as a pair, so adding or removing a book means editing both.
        String names[] = {
                "Book 1",
                "Book 2",
                "Book 3",
                "Book 4",
                "Book 5",
                "Book 6",
                "Book 7",
                "Book 8",
                "Book 9",
                "Book 10",
                "Book 11",
                "Book 12",
                "Book 13",
                "Book 14",
                "Book 15",
                "Book 16",
        };

        // Image addresses, one per title, in the same order as names.
        String images[] = {
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F1.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F3.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F4.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F5.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F6.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F7.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F8.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F9.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F10.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F11.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F12.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F13.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F14.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F15.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Book%20Images%2F16.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
        };

        // The adapter receives both arrays and this activity as its context. RecyclerView lays out
        // nothing until a layout manager is also attached below.
        BookAdapter adapter = new BookAdapter(names, images, this);
        recyclerView.setAdapter(adapter);
        // Three columns: the 16 books fill 5 full rows plus a sixth row holding only the last
        // book.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
    }
}
