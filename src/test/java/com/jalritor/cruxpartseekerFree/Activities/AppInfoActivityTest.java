/*
 * Opens the app info screen from the root list's info button and checks it. The screen's own info
 * button is hidden, and it has three labelled tabs. Selecting any tab moves the pager to that
 * page, and tapping the credits link starts a view of the data provider's site.
 */
package com.jalritor.cruxpartseekerFree.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.StandInTest;

import org.junit.Test;

public class AppInfoActivityTest extends StandInTest {

    @Test
    public void infoButtonOpensThreeTabsAndCreditsLinkOpensTheDataProvider() {
        ShowAsListActivity root = ShowAsListActivityTest.launch();
        root.infoButton.performClick();
        AppInfoActivity info = follow(root, AppInfoActivity.class);
        assertEquals(View.INVISIBLE, info.infoButton.getVisibility());

        TabLayout tabs = info.findViewById(R.id.appInfoTabLayout);
        ViewPager pager = info.findViewById(R.id.appInfoViewPager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("INFO", tabs.getTabAt(0).getText().toString());
        assertEquals("OTHER APPS", tabs.getTabAt(1).getText().toString());
        assertEquals("CREDITS", tabs.getTabAt(2).getText().toString());
        // Goes from the last tab to the first, so every select is a real change. This includes tab
        // 0, which starts out selected.
        for (int i = 2; i >= 0; i--) {
            tabs.getTabAt(i).select();
            settle(() -> true);
            assertEquals(i, pager.getCurrentItem());
        }

        tabs.getTabAt(2).select();
        // The credits view only exists once the pager has built its page, so the test waits for it
        // before looking it up.
        settle(() -> info.findViewById(R.id.octopart) != null);
        View credits = info.findViewById(R.id.octopart);
        assertNotNull(credits);
        credits.performClick();
        assertEquals("https://octopart.com", shadowOf(info).getNextStartedActivity().getDataString());
    }
}
