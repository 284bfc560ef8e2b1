/*
 * Binds each URL in the given array to a grid cell that shows a Picasso thumbnail and a 0-based
 * "Page N" label. Tapping a cell records its current adapter position in the static clickedPage
 * and starts Book9ShowActivity, which parses that value as its starting page. The item count is
 * simply the array length.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book9;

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

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageHolder> {
    String [] pageUrls;
    Context context;
    /**
     * Static hand-off read by Book9ShowActivity in onCreate.
     */
    public static String clickedPage = "";

    public PageAdapter(String [] pageUrls , Context context){
        this.pageUrls = pageUrls;
        this.context = context;
    }
    @Override
    public int getItemCount() {

        return pageUrls.length;
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // The label uses the 0-based position, so its numbers match the index counter in the page
        // viewers.
        holder.pageLabel.setText("Page " + position);
        Picasso.with(context)
                .load( pageUrls[position])
                .into(holder.thumbnail);
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.book_lists,parent,false);
        PageHolder pageHolder = new PageHolder(view);
        return pageHolder;
    }

    public class PageHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        TextView pageLabel;

        public PageHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.imageView);
            pageLabel = (TextView) itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects the cell's current place.
                    // It is stored as a string because Book9ShowActivity parses it with
                    // Integer.valueOf.
                    clickedPage = String.valueOf(getAdapterPosition());
                    context.startActivity(new Intent(context,Book9ShowActivity.class));
                }
            });
        }
    }
}
