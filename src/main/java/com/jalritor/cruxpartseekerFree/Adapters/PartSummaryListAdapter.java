/*
 * Fills each offer row with the distributor, stock and price text of the item at that position. It
 * reuses the row view the ListView passes in when there is one.
 */
package com.jalritor.cruxpartseekerFree.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.Views.PartSummaryItem;

import java.util.List;

/**
 * Binds the offer rows of PartInfoTab2 to the given row layout (part_summary_item).
 */
public class PartSummaryListAdapter extends ArrayAdapter<PartSummaryItem> {
    /**
     * The row layout that getView inflates when no recycled view is given.
     */
    private final int resource;

    public PartSummaryListAdapter(Context context, int resource, List<PartSummaryItem> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates without attaching to parent, because the ListView adds the returned row itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // The row layout must contain all three text ids below, or findViewById returns null and
        // setText throws.
        PartSummaryItem item = getItem(position);
        ((TextView) row.findViewById(R.id.distributorTextView)).setText(item.getDistributor());
        ((TextView) row.findViewById(R.id.stockTextView)).setText(item.getStock());
        ((TextView) row.findViewById(R.id.priceTextView)).setText(item.getPrice());
        return row;
    }
}
