/*
 * Keeps two lists: items, the list passed in, and shown, the rows on screen. shown starts as the
 * same list object, and only the filter replaces it. Binding, counting and getItem all read shown,
 * so after a filter every position counts the filtered rows. The placeholder bitmap is decoded
 * once in the constructor and reused for every row that has no image.
 */
package com.jalritor.cruxpartseekerFree.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.Views.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of ShowAsListActivity: name, description and image (na_icon until one is loaded). The
 * list is the activity's own, so rows it adds or sets show on notifyDataSetChanged. The filter
 * keeps the rows whose name holds the query, ignoring case; an empty query shows every row again.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> implements Filterable {
    private final Context context;
    /**
     * Held, not copied, so rows the caller adds later appear whenever shown is this same list.
     */
    private final List<Item> items;
    /**
     * Either items itself or a list built by the filter. An empty or null query sets it back to
     * items.
     */
    private List<Item> shown;
    private final Bitmap placeholder;

    public ItemAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
        this.shown = items;
        placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.na_icon);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = shown.get(position);
        holder.name.setText(item.getName());
        holder.description.setText(item.getDescription());
        // A null bitmap falls back to the placeholder. Once a row's bitmap is set, rebinding that
        // row shows the real image.
        holder.image.setImageBitmap(item.getBitmap() != null ? item.getBitmap() : placeholder);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** The row shown at position, which the filter may have moved. */
    public Item getItem(int position) {
        return shown.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // With a null or empty query, kept stays the live items list, so every row shows
                // and rows added later show too.
                List<Item> kept = items;
                if (query != null && query.length() > 0) {
                    // Both sides are lower-cased with the default locale. For example, query "ST"
                    // becomes "st" and matches "Resistors" and "Crystals / Oscillators", but not
                    // "Capacitors".
                    String lowerQuery = query.toString().toLowerCase();
                    kept = new ArrayList<>();
                    // Walks a snapshot of items, because performFiltering runs on a worker thread
                    // while items can still change on the main thread.
                    for (Item item : new ArrayList<>(items)) {
                        // A row with a null name never matches a non-empty query.
                        if (item.getName() != null && item.getName().toLowerCase().contains(lowerQuery)) {
                            kept.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // Runs on the main thread. It swaps in the new list and redraws all rows, since
                // positions may all have moved.
                shown = (List<Item>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.itemName);
            description = view.findViewById(R.id.itemDescription);
            image = view.findViewById(R.id.itemImage);
        }
    }
}
