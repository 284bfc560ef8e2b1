/*
 * Binds one grid cell per URL in the array, showing the image and a zero-based "Page n" label. A
 * tap stores the cell's adapter position as text in the static selectedPosition and starts
 * Book13ShowActivity, which parses that string in its onCreate to pick the first page.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book13;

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

    String[] imageUrls;
    Context context;
    /**
     * Static so the started activity can read it without an Intent extra; it must be written
     * before startActivity, as onClick does.
     */
    public static String selectedPosition = "";

    public BookPageAdapter(String[] imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**Creating view object **/
        View view = LayoutInflater
                .from(context).inflate(R.layout.book_lists, parent, false);

        return new PageViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // Labels start at "Page 0", matching the zero-based counter in the viewer activities.
        holder.pageNumber.setText("Page " + position);
        Picasso.with(context).load(imageUrls[position])
                .into(holder.pageImage);
    }

    @Override
    public int getItemCount() {
        // The cell count is exactly the array length, so every position passed to onBindViewHolder indexes
        // imageUrls.
        return imageUrls.length;
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        ImageView pageImage;
        TextView pageNumber;

        public PageViewHolder(View view) {
            super(view);
            pageImage = (ImageView) view.findViewById(R.id.imageView);
            pageNumber = (TextView) view.findViewById(R.id.textView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the cell's current position, so tapping the fourth
                    // cell stores "3".
                    selectedPosition = String.valueOf(getAdapterPosition());
                    context.startActivity(new Intent(context, Book13ShowActivity.class));
                }
            });
        }
    }

}
