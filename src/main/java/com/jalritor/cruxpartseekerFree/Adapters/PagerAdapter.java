/*
 * Creates the info screen's pages by position. Positions 0 and 1 are LayoutPage fragments that
 * only inflate a fixed layout, and every later position gets a new AppInfoTab4. numOfTabs, given
 * to the constructor, limits which positions are ever asked for. As a state pager, it may destroy
 * and recreate pages, so a LayoutPage keeps its layout id in its arguments.
 */
package com.jalritor.cruxpartseekerFree.Adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.Views.AppInfoTab4;

/**
 * The pages of AppInfoActivity, in tab order: INFO, OTHER APPS, CREDITS.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    private final int numOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs) {
        // Only the visible page is resumed; the others go no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return LayoutPage.of(R.layout.fragment_app_info_tab1);
            case 1:
                return LayoutPage.of(R.layout.fragment_app_info_tab2);
            // Covers position 2 and any higher position that numOfTabs allows.
            default:
                return new AppInfoTab4();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }

    /**
     * A page that only shows its layout.
     */
    public static class LayoutPage extends Fragment {
        private static final String ARG_LAYOUT = "layout";

        /**
         * Puts the layout id in the arguments Bundle, not a field, so a page the framework
         * recreates still knows what to inflate.
         */
        static LayoutPage of(int layout) {
            LayoutPage page = new LayoutPage();
            Bundle args = new Bundle();
            args.putInt(ARG_LAYOUT, layout);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Expects the arguments that of() sets; a page built any other way has none to read.
            return inflater.inflate(getArguments().getInt(ARG_LAYOUT), container, false);
        }
    }
}
