/*
 * Backs the grid of page thumbnails with one cell per URL, labelled with its zero-based index and
 * filled by Picasso. Tapping a cell records its position in the static selectedPage and starts
 * Book10ShowActivity, which reads that value in onCreate. The context passed in is used both to
 * inflate cells and to start the activity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class PageListAdapter extends RecyclerView.Adapter<PageListAdapter.PageViewHolder> {
    String[] pageUrls;
    Context context;

    public PageListAdapter(String[] pageUrls, Context context) {
        this.pageUrls = pageUrls;
        this.context = context;
    }

    /**
     * Static handoff to Book10ShowActivity, which parses it as an int in onCreate. It
     * is written on every tap, before that activity starts.
     */
    public static String selectedPage = "";

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
        View view = LayoutInflater.from(context).inflate(R.layout.book_lists, viewGroup, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PageViewHolder pageViewHolder, int i){
        // Labels are zero-based like the page counters in the viewer activities, so the first cell
        // reads "Page 0".
        pageViewHolder.pageNumber.setText("Page "+i);
        // Also runs for recycled holders, so each rebind loads the URL for the new position into
        // the reused ImageView.
        Picasso.with(context)
                .load(pageUrls[i])
                .into(pageViewHolder.pageImage);
    }

    @Override
    public int getItemCount() {
        // The item count equals the URL count, so positions map one to one to pageUrls indexes.
        return pageUrls.length;
    }

    public class PageViewHolder extends RecyclerView.ViewHolder{
        ImageView pageImage;
        TextView pageNumber;
        public PageViewHolder(View itemView) {
            super(itemView);
            pageImage = itemView.findViewById(R.id.imageView);
            pageNumber = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before startActivity because the new activity reads it in its
                    // onCreate.
                    selectedPage = String.valueOf(getAdapterPosition());
                    context.startActivity(new Intent(context, Book10ShowActivity.class));
                }
            });
        }
    }
}
