/*
 * Binds each URL in the array to a grid cell that shows its image and a "Page n" label, where n is
 * the zero-based position. Tapping a cell stores that position as a string in the static
 * clickedPage and starts Book16ShowActivity, which parses it back into its page index.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book16;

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

    @Override
    public int getItemCount() {
        // One cell per URL, so positions run from 0 to length - 1, the same range the viewers
        // index with.
        return pageUrls.length;
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {

       // Labels match the viewer's counter, so the first cell reads "Page 0".
       holder.pageLabel.setText("Page " + position);
        Picasso.with(context).load(pageUrls[position]).into(holder.pageImage);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.book_lists, parent, false);
        return new PageViewHolder(view);
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        ImageView pageImage;
        TextView pageLabel;

        public PageViewHolder(View itemView) {
            super(itemView);
            pageImage = itemView.findViewById(R.id.imageView);
            pageLabel = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored as a decimal string because Book16ShowActivity parses it with
                    // Integer.valueOf in onCreate. It must be assigned before startActivity.
                    clickedPage = String.valueOf(PageViewHolder.this.getAdapterPosition());
                    context.startActivity(new Intent(context, Book16ShowActivity.class));
                }
            });
        }
    }
    /**
     * Shared across all adapter instances, it holds the last tapped position until it is replaced.
     */
    public static String clickedPage ="";
}
