/*
 * Fills the page grid with one cell per URL. Each cell shows its zero-based position as "Page n"
 * and the thumbnail loaded with Picasso. Tapping a cell stores that position as text in the static
 * selectedPage and starts Book6ShowActivity, whose field initializer reads it, so the write must
 * come before the start.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book6;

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
/**
 * Holds the last tapped position as decimal text, shared across all adapter instances.
 */
public static String selectedPage="";
public PageListAdapter(String[] pageUrls, Context context) {
        this.pageUrls = pageUrls;
        this.context = context;
        }

// Item count
@Override
public int getItemCount() {
        return pageUrls.length;
        }

// Binds a page thumbnail and label
@Override
public void onBindViewHolder(PageViewHolder holder, int position) {
        // Labels are zero-based, so the first cell reads "Page 0", matching the viewer's counter.
        holder.pageLabel.setText("Page "+position);
        Picasso.with(context).load(pageUrls[position])
        .into(holder.pageImage);
        }

// Creates a page view holder
@Override
public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the view itself.
            View v= LayoutInflater.from(context).inflate(R.layout.book_lists,parent,false);
            return new PageViewHolder(v);
            }

public class PageViewHolder extends RecyclerView.ViewHolder{

    ImageView pageImage;
    TextView pageLabel;
    public PageViewHolder(View itemView) {
        super(itemView);
        pageImage=itemView.findViewById(R.id.imageView);
        pageLabel=itemView.findViewById(R.id.textView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects the item currently bound to
                // this holder.
                selectedPage= String.valueOf(getAdapterPosition());
                Intent i=new Intent(context, Book6ShowActivity.class);
                context.startActivity(i);
            }
        });
    }
}
}
