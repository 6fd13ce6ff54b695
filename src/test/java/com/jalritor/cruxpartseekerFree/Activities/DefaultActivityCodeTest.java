/*
 * Checks the toolbar behaviour that the list screens share. The search button opens the search
 * bar, typing fills suggestions from SUGGESTIONS, and submitting opens a part list for the query.
 * Up closes an open search bar, or otherwise goes back to the root category list. The menu items
 * start the info page, the privacy policy page and the favourites list.
 */
package com.jalritor.cruxpartseekerFree.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.StandInTest;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class DefaultActivityCodeTest extends StandInTest {

    @Test
    public void toolbarSearchSubmitOpensPartListAndTypingFillsSuggestions() {
        ShowAsListActivity root = ShowAsListActivityTest.launch();
        root.searchButton.performClick();
        assertEquals(View.VISIBLE, root.searchView.getVisibility());
        assertEquals(View.VISIBLE, root.infoButton2.getVisibility());

        // Replaced so the suggestion count depends only on these three. "lm3" matches LM317 and
        // LM358 whatever the case, hence 2; NE555 does not match.
        root.SUGGESTIONS = new String[] {"LM317", "LM358", "NE555"};
        root.searchView.setQuery("lm3", false);
        assertEquals(2, root.searchView.getSuggestionsAdapter().getCount());

        // Submitting (true), not just typing, starts a new list screen titled with the query.
        root.searchView.setQuery("NE555", true);
        ShowAsListActivity parts = follow(root, ShowAsListActivity.class);
        settle(() -> AppStart.loaded(parts));
        assertEquals("NE555", parts.toolbar.getTitle().toString());
        assertEquals("NE555P Texas Instruments", parts.item.get(0).getName());
    }

    @Test
    public void upClosesAnOpenSearchBarElseReturnsToTheRootList() {
        ShowAsListActivity sensors = ShowAsListActivityTest.open("Sensors", "No");
        sensors.searchButton.performClick();
        // The first up, with the search bar open, only hides the bar. The page stays on Sensors
        // and does not finish.
        sensors.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(View.INVISIBLE, sensors.searchView.getVisibility());
        assertEquals("Sensors", sensors.toolbar.getTitle().toString());
        assertFalse(sensors.isFinishing());

        // The second up, with the bar closed, starts the root category page as a category list
        // ("No") and finishes this page.
        sensors.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent up = shadowOf(sensors).getNextStartedActivity();
        assertEquals("Browse By Catagory", up.getStringExtra("page"));
        assertEquals("No", up.getStringExtra("isParts"));
        assertTrue(sensors.isFinishing());

        // On the root page, up after opening search leaves no up arrow. The check masks
        // DISPLAY_HOME_AS_UP out of the display options.
        ShowAsListActivity root = ShowAsListActivityTest.launch();
        root.searchButton.performClick();
        root.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(0, root.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void menuItemsOpenInfoPagePrivacyPolicyAndFavourites() {
        ShowAsListActivity root = ShowAsListActivityTest.launch();
        root.onOptionsItemSelected(new RoboMenuItem(R.id.infopage));
        assertEquals(AppInfoActivity.class.getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());

        root.onOptionsItemSelected(new RoboMenuItem(R.id.action_privacy_policy));
        Intent policy = shadowOf(root).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the prefix is fixed; the rest of the policy address is not checked.
        assertTrue(policy.getDataString().startsWith("https://www.freeprivacypolicy.com/privacy/view/"));

        root.onOptionsItemSelected(new RoboMenuItem(R.id.favourite));
        assertEquals("Favourite", shadowOf(root).getNextStartedActivity().getStringExtra("page"));
    }
}
