/*
 * Scroll listener that calls the subclass's onLoadMore when a RecyclerView with a
 * LinearLayoutManager is scrolled to within three items of its end. A flag keeps further scroll
 * events near the end from firing it again, and is re-armed only once the item count grows past
 * that threshold.
 */
package com.jalritor.cruxpartseekerFree.Views;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int mPreviousTotal = 0;
    private boolean mLoading = true;
    /**
     * True while armed; cleared right after onLoadMore fires.
     */
    private boolean mFlag = true;
    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // The cast fails unless the layout manager is a LinearLayoutManager or a subclass of it.
        int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        if (mFlag) {
            // E.g. 20 items, first visible position 10, 7 children on screen: 10 + 7 + 3 = 20,
            // which is at least 20, so onLoadMore fires.
            if ((totalItemCount) <= (visibleItemCount + pastVisibleItems + 3)) {
                // End has been reached
                onLoadMore();
                mFlag = false;
            }
        }

        // Re-arm once the list has grown past the threshold again
        if (!mFlag) {
            // Runs in the same call after firing, so the flag stays cleared until items are added.
            if ((totalItemCount) <= (visibleItemCount + pastVisibleItems + 3)) {

            } else {
                mFlag = true;
            }
        }
    }
}
