/*
 * Binds each URL in the given array to a grid cell showing a Picasso-loaded thumbnail and a "Page
 * n" label with its zero-based position. Clicking a cell writes that position as text into the
 * static selectedPage and starts Book1ShowActivity, which parses it to choose the page to open.
 * Each holder looks up its views once, so binding only sets text and image.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book1;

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

public class PageListAdapter extends RecyclerView.Adapter<PageListAdapter.PageViewHolder> {

    String[] pageUrls;
    Context context;
    /**
     * Handoff to Book1ShowActivity, which parses it in onCreate; written just before that
     * activity starts.
     */
    public static String selectedPage="";

    public PageListAdapter(String[] pageUrls, Context context) {
        this.pageUrls = pageUrls;
        this.context = context;
    }

    @Override
    public int getItemCount() { return pageUrls.length; }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder pageViewHolder, int position) {

        // The label uses the same zero-based index as the viewers' counters, so the first cell
        // reads Page 0.
        pageViewHolder.textView.setText("Page "+position);
        Picasso.with(context).load(pageUrls[position]).into(pageViewHolder.imageView);

    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.book_lists,parent,false);
        return new PageViewHolder(view);
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        public PageViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView=itemView.findViewById(R.id.imageView);
            textView=itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time because holders are reused for
                    // different rows. The value is stored before startActivity since the new
                    // activity parses it in onCreate.
                    selectedPage=String.valueOf(getAdapterPosition());
                    // Book1Activity passes itself as the context, so the new activity is started
                    // from an activity context.
                    context.startActivity(new Intent(context,Book1ShowActivity.class));
                }
            });
        }
    }
}
