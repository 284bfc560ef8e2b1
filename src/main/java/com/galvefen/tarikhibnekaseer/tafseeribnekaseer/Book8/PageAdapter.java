/*
 * Binds each URL in the page array to a grid cell that shows a Picasso-loaded thumbnail and a
 * "Page n" label, where n is the zero-based position. Clicking a cell writes its position as text
 * into the static selectedPage and starts Book8ShowActivity, which parses that value in onCreate.
 * No extras go on the Intent, so the static field is what carries the choice. The array and
 * Context are kept as given.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book8;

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
    String [] pageUrls;
    Context context;
    /**
     * Static hand-off read by Book8ShowActivity's onCreate. It must hold a decimal index
     * before that activity is created.
     */
    public static String selectedPage="";
    public PageAdapter(String[] pageUrls, Context context) {
        this.pageUrls = pageUrls;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // There is one grid cell per URL, so the count follows the array passed to the
        // constructor.
        return pageUrls.length;
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // Position 0 is labeled "Page 0", matching the zero-based index shown in
        // Book8ShowActivity's counter.
        holder.pageLabel.setText("Page "+position);
        Picasso.with(context).load(pageUrls[position]).into(holder.pageImage);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.book_lists,parent,false);
        PageViewHolder pageViewHolder = new PageViewHolder(view);
        return pageViewHolder;
    }



    public class PageViewHolder extends RecyclerView.ViewHolder{

        ImageView pageImage;

        TextView pageLabel;
        public PageViewHolder(View itemView) {
            super(itemView);
            pageImage     = itemView.findViewById(R.id.imageView);
            pageLabel     = itemView.findViewById(R.id.textView);

            // The listener is set once per holder and reads the position only when clicked, so a
            // recycled holder reports the cell it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Stored as text because Book8ShowActivity turns it back into an int with
                    // Integer.valueOf in onCreate.
                    selectedPage = String.valueOf(getAdapterPosition());
                    context.startActivity(new Intent(context,Book8ShowActivity.class));
                }
            });
        }
    }
}
