/*
 * Shows an information screen with three swipeable tabs, built on the shared toolbar and search
 * setup of DefaultActivityCode. onCreate sets the layout and inserts the shared default layout. It
 * marks the page as the info page before calling init, so init hides the info button. It then
 * links a TabLayout and a ViewPager in both directions and collapses the ad strip to zero height.
 */
package com.jalritor.cruxpartseekerFree.Activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalritor.cruxpartseekerFree.Adapters.PagerAdapter;
import com.jalritor.cruxpartseekerFree.R;
import com.google.android.material.tabs.TabLayout;

public class AppInfoActivity extends DefaultActivityCode {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        addView(R.id.app_info_constrain_layout, R.layout.default_layout);

        // Must be set before init(), which reads it to hide the info button and to stop the search
        // toggle from swapping the other toolbar buttons.
        isInInfoPage = true;
        init();

        TabLayout tabLayout = findViewById(R.id.appInfoTabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("INFO"));
        tabLayout.addTab(tabLayout.newTab().setText("OTHER APPS"));
        tabLayout.addTab(tabLayout.newTab().setText("CREDITS"));

        final ViewPager viewPager = findViewById(R.id.appInfoViewPager);
        // The adapter is handed the tab count, which is 3 here.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Page swipes update the selected tab, and the tab listener below does the reverse, so tab
        // positions 0 to 2 must line up with the adapter's pages.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab){

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Collapse the ad area on the info page
        LinearLayout linearLayout = findViewById(R.id.adLayout2);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        params.height = 0;
        linearLayout.setLayoutParams(params);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void addView(int constrainLayout, int includeLayout) {
        super.addView(constrainLayout, includeLayout);
    }
}
