package com.jalritor.cruxpartseekerFree.Activities;

import com.jalritor.cruxpartseekerFree.StandInTest;
import com.jalritor.cruxpartseekerFree.Views.Item;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as its launcher does, under Robolectric and against the Octopart stand-in, scrolls
 * its list to the end until no more rows come, and prints what the first screen shows.
 * Not a test: run it with  mvn -q test -Dtest=AppStart
 */
public class AppStart extends StandInTest {
    @Test
    public void start() {
        ShowAsListActivity activity = Robolectric.buildActivity(ShowAsListActivity.class).setup().get();
        int shown = -1;
        while (shown != activity.item.size()) {
            shown = activity.item.size();
            settle(() -> loaded(activity));
            activity.recyclerView.scrollToPosition(activity.item.size() - 1);
            settle(() -> loaded(activity));
        }
        System.out.println(activity.toolbar.getTitle());
        for (Item row : activity.item) {
            System.out.println("  " + row.getName() + " |" + row.getDescription());
        }
    }

    static boolean loaded(ShowAsListActivity activity) {
        for (Item row : activity.item) {
            if (row.getName().isEmpty()) return false;
        }
        return !activity.item.isEmpty();
    }
}
