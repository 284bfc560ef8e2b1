/*
 * Adapts the page URL array to grid cells, each showing a "Page N" label with the zero-based
 * position and a thumbnail loaded by Picasso. Tapping a cell writes its position into the static
 * selectedIndex and starts Book12ShowActivity. That activity's constructor reads the value, so the
 * write must come before the start.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book12;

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
    /**
     * Decimal string of the last tapped position, shared with Book12ShowActivity.
     */
    public static String selectedIndex = "";
    Context context;
    String[] pageUrls;

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.book_lists, parent, false);
        return new PageHolder(v);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // Uses the same zero-based numbering as the viewer's counter, so the cell labelled "Page
        // 5" opens with the counter at "5/".
        holder.pageLabel.setText("Page " + position);
        Picasso.with(context).load(pageUrls[position]).into(holder.pageImage);

    }

    @Override
    public int getItemCount() {
        return pageUrls.length;
    }

    public PageAdapter(String[] pageUrls, Context context){
        this.pageUrls = pageUrls;
        this.context = context;
    }

    public class PageHolder extends RecyclerView.ViewHolder {
        ImageView pageImage;
        TextView pageLabel;

        public PageHolder(final View itemView){
            super(itemView);
            pageImage =(ImageView)itemView.findViewById(R.id.imageView);
            pageLabel = (TextView)itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a recycled holder reports the
                    // position it is currently bound to rather than the one it was created for.
                    selectedIndex=String.valueOf(getAdapterPosition());
                    context.startActivity(new Intent(context, Book12ShowActivity.class));
                }
            });

        }
    }
}
