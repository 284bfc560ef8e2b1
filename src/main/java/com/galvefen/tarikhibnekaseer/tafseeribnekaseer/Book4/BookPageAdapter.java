/*
 * Binds each page URL to a grid cell labelled "Page n", where n is the zero-based position, and
 * loads the thumbnail with Picasso. Tapping a cell stores that position as text in the static
 * selectedPage and starts Book4ShowActivity, which reads the value while it is being constructed.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book4;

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

public class BookPageAdapter extends RecyclerView.Adapter<BookPageAdapter.PageViewHolder> {

    String[] pageUrls;
    Context context;
    /**
     * Static and shared by every instance of the adapter, so it holds the position of the last
     * tapped cell until the next tap.
     */
    public static String selectedPage = "";

    public BookPageAdapter(String[] pageUrls, Context context) {
        this.pageUrls = pageUrls;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return pageUrls.length;
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // The label uses the same zero-based index that the viewers use in their counter.
        holder.textView.setText("Page " + String.valueOf(position));
        Picasso.with(context).load(pageUrls[position]).into(holder.imageView);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.book_lists, parent, false);
        return new PageViewHolder(view);
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public PageViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, because a holder
                    // is reused for different positions as the grid scrolls.
                    selectedPage =String.valueOf(getAdapterPosition());
                    context.startActivity(new Intent(context,Book4ShowActivity.class));
                }
            });
        }
    }
}
