/*
 * Lists the books in a grid: each cell gets names[i] as its label and images[i], loaded by
 * Picasso, as its cover, and a tap starts the activity at the same index of bookActivities. The
 * three arrays are matched by index only. names sets the item count, so images needs an entry for
 * every name, and with 16 activities a 17th name would give a cell whose tap indexes past the
 * table. Binding and the click listener share the context field, which both inflates the rows and
 * starts the activities.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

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

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book1.Book1Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book10.Book10Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book11.Book11Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book12.Book12Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book13.Book13Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book14.Book14Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book15.Book15Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book16.Book16Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book2.Book2Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book3.Book3Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book4.Book4Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book5.Book5Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book6.Book6Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book7.Book7Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book8.Book8Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book9.Book9Activity;

/**
 * Grid adapter of the book list; position i shows names[i] with the cover images[i] and opens
 * book i + 1's page grid.
 */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {

    /**
     * Its length decides getItemCount, and index i is the label of cell i.
     */
    String[] names;
    /**
     * Cover sources handed to Picasso, read at the same index as names.
     */
    String[] images;
    Context context;
    // Page grids in the order of the book list.
    static final Class<?>[] bookActivities = {
            Book1Activity.class, Book2Activity.class, Book3Activity.class, Book4Activity.class,
            Book5Activity.class, Book6Activity.class, Book7Activity.class, Book8Activity.class,
            Book9Activity.class, Book10Activity.class, Book11Activity.class, Book12Activity.class,
            Book13Activity.class, Book14Activity.class, Book15Activity.class, Book16Activity.class,
    };

    /**
     * Keeps the caller's arrays as given, so later changes to them show on the next bind.
     */
    public BookAdapter(String[] names, String[] images, Context context) {
        this.names = names;
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() { return names.length; }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder bookViewHolder, int position) {
        // Runs on every rebind of a recycled holder, so both the label and the cover are reset for
        // each position.
        bookViewHolder.textView.setText(names[position]);
        Picasso.with(context).load(images[position]).into(bookViewHolder.imageView);
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.book_lists, parent, false);
        return new BookViewHolder(view);
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        public BookViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since holders move between positions;
                    // e.g. the second cell, position 1, opens Book2Activity.
                    context.startActivity(new Intent(context, bookActivities[getAdapterPosition()]));
                }
            });
        }
    }
}
