package com.jalritor.cruxpartseekerFree.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalritor.cruxpartseekerFree.Views.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, under Robolectric, and prints what the first screen shows.
 * Not a test: run it with  mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws InterruptedException {
        ShowAsListActivity activity = Robolectric.buildActivity(ShowAsListActivity.class).setup().get();
        for (int i = 0; i < 100 && !loaded(activity); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(activity.toolbar.getTitle());
        for (Item row : activity.item) {
            System.out.println("  " + row.getName() + " |" + row.getDescription());
        }
    }

    private static boolean loaded(ShowAsListActivity activity) {
        for (Item row : activity.item) {
            if (row.getName().isEmpty()) return false;
        }
        return !activity.item.isEmpty();
    }
}
