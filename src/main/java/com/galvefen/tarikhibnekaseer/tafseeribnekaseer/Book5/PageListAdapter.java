/*
 * Supplies a RecyclerView grid with one cell per page URL. Each cell shows a thumbnail loaded by
 * Picasso and a zero-based "Page n" label. Clicking a cell writes its position into the static
 * selectedPage and starts Book5ShowActivity, which parses that string in onCreate to choose its
 * first page.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book5;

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


    String pageUrls[];
    Context context;
    /**
     * Static so Book5ShowActivity can read it without an intent extra; it is shared by every
     * adapter instance and keeps its last value between clicks.
     */
    public static String selectedPage = "";

    public PageListAdapter(String[] pageUrls, Context context) {
        this.pageUrls = pageUrls;
        this.context = context;

    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.book_lists, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PageViewHolder holder, final int position) {
        // The label uses the zero-based position, so the first cell reads Page 0, which matches
        // the index shown in the viewer's counter.
        holder.pageLabel.setText("Page " + position);
        Picasso.with(context).load(pageUrls[position]).into(holder.pageImage);

    }

    @Override
    public int getItemCount() {
        return pageUrls.length;
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {

        TextView pageLabel;
        ImageView pageImage;


        public PageViewHolder(View itemView) {
            super(itemView);
            pageImage = (ImageView) itemView.findViewById(R.id.imageView);
            pageLabel = (TextView) itemView.findViewById(R.id.textView);

            // Attached once per holder. getAdapterPosition is read at click time, so a recycled
            // holder reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPage = String.valueOf(getAdapterPosition());
                    context.startActivity(new Intent(context, Book5ShowActivity.class));
                }
            });

        }

    }


}
