/*
 * RecyclerView adapter that shows one thumbnail cell per URL, with a zero-based "Page N" label and
 * the image loaded by Picasso. Tapping a cell stores its adapter position as a string in the
 * static clickedPage and starts Book14ShowActivity. That activity reads clickedPage in its field
 * initializer, so the value must be written before the activity starts.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book14;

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

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {

    String[] pageUrls;
    Context context;
    /**
     * Static and shared across adapters. It holds the position of the last tapped cell as a
     * decimal string, and stays empty until a cell is tapped.
     */
    public static String clickedPage = "";
    public PageAdapter(String[] pageUrls, Context context) {
        this.pageUrls = pageUrls;
        this.context = context;

    }

    @Override

    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v =LayoutInflater.from(context).inflate(R.layout.book_lists, parent, false);
        PageViewHolder pageViewHolder =new PageViewHolder(v);
        return pageViewHolder;
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // The label uses the zero-based position, matching the viewer's counter: the first cell
        // reads "Page 0".
        holder.pageLabel.setText("Page "+position);

        Picasso.with(context).load(pageUrls[position]).into(holder.pageImage);

    }

    @Override
    public int getItemCount() {
        return pageUrls.length;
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
                public void onClick(View v) {
                    // Written before startActivity, because Book14ShowActivity reads it while
                    // being constructed.
                    clickedPage = String.valueOf(PageViewHolder.this.getAdapterPosition());
                    context.startActivity(new Intent(context, Book14ShowActivity.class));
                }
            });


        }
    }
}
