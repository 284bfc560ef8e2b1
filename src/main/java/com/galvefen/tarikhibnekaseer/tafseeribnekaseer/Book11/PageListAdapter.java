/*
 * Binds each URL in pageUrls to a grid cell that shows its image through Picasso and a zero-based
 * "Page N" label. Tapping a cell stores its adapter position as text in the static clickedPosition
 * and then starts Book11ShowActivity. The currentPage initializer in that activity parses this
 * string, so the write has to come before startActivity.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book11;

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
         * Shared by all adapter instances; each tap overwrites it.
         */
        public static String clickedPosition="";

        public PageListAdapter(String[] pageUrls, Context context) {
            this.pageUrls = pageUrls;
            this.context = context;
        }

    @Override
    public int getItemCount() {
        return pageUrls.length;
    }

    @Override
    public void onBindViewHolder( PageViewHolder holder, int position) {
        // The label uses the zero-based position, matching the viewers' counters.
        holder.pageLabel.setText("Page "+ position);
        Picasso.with(context).load(pageUrls[position]).into(holder.pageImage);

    }

    @Override
    public  PageViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
         LayoutInflater layoutInflater = LayoutInflater.from(context);
         // attachToRoot is false because RecyclerView attaches the row itself.
         View view = layoutInflater.inflate(R.layout.book_lists,parent,false);
         PageViewHolder pageViewHolder = new PageViewHolder(view);
         return pageViewHolder;
    }
    public class PageViewHolder extends RecyclerView.ViewHolder{

        ImageView pageImage;
            TextView pageLabel;
            public PageViewHolder( View itemView) {
                super(itemView);
                pageImage = itemView.findViewById(R.id.imageView);
                pageLabel = itemView.findViewById(R.id.textView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION, -1, while the item
                        // has no position; parsePage in Book11ShowActivity turns that negative
                        // value into page 0.
                        clickedPosition = String.valueOf(getAdapterPosition());
                        Intent intent = new Intent(context, Book11ShowActivity.class);
                        context.startActivity(intent);
                    }
                });


            }
        }
    }
