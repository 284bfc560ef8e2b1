/*
 * Feeds a RecyclerView one cell per URL in the given array, each showing the label Page plus its
 * index and the image loaded by Picasso. A click stores the cell's adapter position in the static
 * clickedPosition and starts Book3ShowActivity from the stored context, which opens at that index.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book3;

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

public class BookPagesAdapter extends RecyclerView.Adapter<BookPagesAdapter.PageViewHolder>{
    String[] pageUrls;
    Context context;
    /**
     * Written on each click and parsed by Book3ShowActivity in onCreate, so it is set
     * before startActivity. It keeps the last clicked value.
     */
    public static String clickedPosition = "";

    public BookPagesAdapter(String[] pageUrls,Context context){
        this.pageUrls = pageUrls;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return pageUrls.length;
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // The label uses the zero-based position, so the first cell reads Page 0, matching the
        // counter in the page viewers.
        holder.pageNumber.setText("Page "+position);

        Picasso.with(context).load(pageUrls[position]).into(holder.pageImage);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, so RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.book_lists,parent,false);
        return new PageViewHolder(view);
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        ImageView pageImage;
        TextView pageNumber;

        public PageViewHolder(View itemView) {
            super(itemView);
            pageImage = itemView.findViewById(R.id.imageView);
            pageNumber = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read at click time, since a recycled holder is bound
                    // to different positions over its life.
                    clickedPosition = String.valueOf(getAdapterPosition());
                    context.startActivity(new Intent(context,Book3ShowActivity.class));
                }
            });
        }
    }
}
