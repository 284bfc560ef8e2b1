/*
 * Binds the book's page URLs to grid cells, each showing an image loaded with Picasso and a
 * zero-based page label. A tap on a cell records its adapter position in the static
 * selectedPosition and starts Book7ShowActivity, which reads that value to choose the first page
 * shown.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book7;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.R;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {

    String[] pageUrls;
    Context context;
    /**
     * Static hand-off to Book7ShowActivity, which parses it in onCreate. It holds the clicked
     * adapter position as a string.
     */
    public static String selectedPosition = "";

    public PageAdapter(String[] pageUrls, Context context) {
        this.pageUrls = pageUrls;
        this.context = context;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.book_lists,parent,false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        // Labels are zero-based, so the first cell reads Page 0, matching the index
        // Book7ShowActivity shows in its counter.
        holder.pageNumber.setText("Page " + position);
        Picasso.with(context).load(pageUrls[position]).into(holder.pageImage);
    }

    @Override
    public int getItemCount() {
        return pageUrls.length;
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {

        ImageView pageImage;
        TextView pageNumber;

        public PageViewHolder(@NonNull final View itemView) {
            super(itemView);

            pageImage = itemView.findViewById(R.id.imageView);
            pageNumber = itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so a recycled
                    // holder reports the item it currently shows.
                    selectedPosition = String.valueOf(PageViewHolder.this.getAdapterPosition());
                    context.startActivity(new Intent(context, Book7ShowActivity.class));
                }
            });
        }
    }
}
