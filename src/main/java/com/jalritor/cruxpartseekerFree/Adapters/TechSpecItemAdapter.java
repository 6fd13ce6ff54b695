/*
 * Binds a list of name and value pairs to RecyclerView rows inflated from tech_spec_item, one row
 * per entry. The list is held, not copied, so later changes show once the owner notifies the
 * adapter.
 */
package com.jalritor.cruxpartseekerFree.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.Views.TechSpecItem;

import java.util.List;

/**
 * The technical spec rows of PartInfoTab1, one name and value per row.
 */
public class TechSpecItemAdapter extends RecyclerView.Adapter<TechSpecItemAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list. getItemCount reads its size on every call.
     */
    private final List<TechSpecItem> items;

    public TechSpecItemAdapter(Context context, List<TechSpecItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here; the RecyclerView attaches each row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tech_spec_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
        holder.value.setText(items.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        /**
         * Looks up both text views once per inflated row, so each bind only sets text.
         */
        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.specNameTextView);
            value = view.findViewById(R.id.specValueTextView);
        }
    }
}
