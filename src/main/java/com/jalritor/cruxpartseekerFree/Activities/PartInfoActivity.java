/*
 * Builds a two-tab pager for one part. It copies the mpn and brand extras into static fields, then
 * sets up the layout and toolbar, then links a tab strip and a ViewPager so each follows the
 * other. Each page is a new fragment chosen by its position.
 */
package com.jalritor.cruxpartseekerFree.Activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.Views.PartInfoTab1;
import com.jalritor.cruxpartseekerFree.Views.PartInfoTab2;

/**
 * A part's page: its details (PartInfoTab1) and its distributor offers (PartInfoTab2) as two tabs.
 * The part comes from the intent extras "mpn" and "brand", kept in the static fields that the
 * tabs read.
 */
public class PartInfoActivity extends DefaultActivityCode
        implements PartInfoTab1.OnFragmentInteractionListener, PartInfoTab2.OnFragmentInteractionListener {
    /**
     * Static, so opening a second part page overwrites the values that any page opened earlier
     * will see from then on.
     */
    public static String mpn;
    public static String brand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before init() and before the pager exists. Either extra is null when the intent
        // lacks it.
        mpn = getIntent().getStringExtra("mpn");
        brand = getIntent().getStringExtra("brand");
        setContentView(R.layout.activity_part_info);
        addView(R.id.part_info_constrain_layout, R.layout.default_layout);
        APP_TITLE = mpn;
        APP_SUBTITLE = brand;
        init();
        // Set again after init(), so the action bar shows mpn whatever title init() left there.
        getSupportActionBar().setTitle(mpn);

        TabLayout tabLayout = findViewById(R.id.partInfoTabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("DETAILS"));
        tabLayout.addTab(tabLayout.newTab().setText("OFFERS"));

        final ViewPager viewPager = findViewById(R.id.partInfoViewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the offers tab. getCount keeps positions to 0
                // and 1.
                return position == 0 ? new PartInfoTab1() : new PartInfoTab2();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // These two listeners keep the strip and the pager in step in both directions: swiping
        // selects the matching tab, and selecting a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
