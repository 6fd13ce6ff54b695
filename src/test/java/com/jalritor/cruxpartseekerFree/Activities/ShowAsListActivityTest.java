package com.jalritor.cruxpartseekerFree.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalritor.cruxpartseekerFree.utils.StaticValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowAsListActivityTest {
    @Test
    public void startReadsApiKeyFromFirebase() {
        StaticValues.OCTOPART_API_KEY = "YOUR_OCTOPART_API_KEY";
        ShowAsListActivity activity = Robolectric.buildActivity(ShowAsListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stand-in-octopart-key", StaticValues.OCTOPART_API_KEY);
        assertEquals("Component Finder", activity.toolbar.getTitle().toString());
    }
}
