/*
 * Tests the list screen in each of its roles: root category list, subcategory list, paged part
 * list and search results, all fed by the test server. Helpers launch the root, open any page by
 * its intent extras, flatten rows into "name|description" strings, and scroll to the end to load
 * the next page. The assertions rely on the server's fixed data, such as fourteen top categories
 * that load ten and then four.
 */
package com.jalritor.cruxpartseekerFree.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalritor.cruxpartseekerFree.MyClass;
import com.jalritor.cruxpartseekerFree.StandInTest;
import com.jalritor.cruxpartseekerFree.Views.Item;
import com.jalritor.cruxpartseekerFree.utils.StaticValues;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.RecordedRequest;

public class ShowAsListActivityTest extends StandInTest {

    static ShowAsListActivity launch() {
        // Waits until there are rows and none has an empty name, as AppStart.loaded checks.
        ShowAsListActivity activity = Robolectric.buildActivity(ShowAsListActivity.class).setup().get();
        settle(() -> AppStart.loaded(activity));
        return activity;
    }

    /** Opens the list page that a tap on a row named page would open. */
    static ShowAsListActivity open(String page, String isParts) {
        // In these tests, isParts is "Yes" for part lists (leaf categories, favourites) and "No"
        // for category lists.
        Intent intent = new Intent().putExtra("path", "").putExtra("page", page).putExtra("isParts", isParts);
        return Robolectric.buildActivity(ShowAsListActivity.class, intent).setup().get();
    }

    static List<String> rows(ShowAsListActivity activity) {
        List<String> rows = new ArrayList<>();
        for (Item item : activity.item) {
            // Plain concatenation, so a null description would appear as "null".
            rows.add(item.getName() + "|" + item.getDescription());
        }
        return rows;
    }

    /** Scrolls to the last row and waits for the page that this loads. */
    static void scrollToEnd(ShowAsListActivity activity, int expectedRows) {
        // expectedRows is the total after the next page arrives; for example 14 after the root's
        // first 10.
        activity.recyclerView.scrollToPosition(activity.item.size() - 1);
        settle(() -> activity.item.size() == expectedRows && AppStart.loaded(activity));
    }

    @Test
    public void apiKeyIsReadFromFirebaseAndCarriedByLaterRequests() throws Exception {
        // Starts from the placeholder key, so the test can see launch replace it with the key it
        // reads.
        StaticValues.OCTOPART_API_KEY = "YOUR_OCTOPART_API_KEY";
        ShowAsListActivity activity = launch();
        assertEquals("stand-in-octopart-key", StaticValues.OCTOPART_API_KEY);
        scrollToEnd(activity, 14);
        RecordedRequest last = null;
        // Takes every recorded request in order and keeps the last one under /api/. That is a
        // request made after the key changed, so it shows later requests carry the new key.
        for (int i = server.getRequestCount(); i > 0; i--) {
            RecordedRequest request = server.takeRequest();
            if (request.getPath().startsWith("/api/")) last = request;
        }
        assertEquals("stand-in-octopart-key", last.getRequestUrl().queryParameter("apikey"));
    }

    @Test
    public void rootListsTopCategoriesWithSubcategoryAndPartCounts() {
        ShowAsListActivity activity = launch();
        assertEquals("Component Finder", activity.toolbar.getTitle().toString());
        // The root shows ten rows first; the scroll to the end brings the count to 14.
        assertEquals(10, activity.item.size());
        scrollToEnd(activity, 14);
        List<String> rows = rows(activity);
        assertEquals("Integrated Circuits (ICs)|Subcategories 9 Parts 4", rows.get(0));
        assertEquals("Passive Components|Subcategories 6 Parts 13", rows.get(2));
        assertEquals("Tools and Supplies|Subcategories 11 Parts 1", rows.get(13));
        for (int i = 0; i < 14; i++) {
            // Row order follows MyClass's subitems for "Browse By Catagory".
            assertEquals(new MyClass().getSubItems("Browse By Catagory").get(i), activity.item.get(i).getName());
            Item row = activity.item.get(i);
            // Each row's image is awaited separately, because bitmaps load after the names.
            settle(() -> row.getBitmap() != null);
        }
    }

    @Test
    public void categoryOpensSubcategoriesAndLeafOpensPagedPartList() {
        ShowAsListActivity root = launch();
        tapRow(root.recyclerView, 2);
        ShowAsListActivity passives = follow(root, ShowAsListActivity.class);
        settle(() -> AppStart.loaded(passives));
        assertEquals("Passive Components", passives.toolbar.getTitle().toString());
        // A category with no subcategory count keeps only the parts text, as in "Transformers|
        // Parts 0".
        assertEquals(Arrays.asList("Capacitors|Subcategories 9 Parts 12", "Crystals / Oscillators|Subcategories 3 Parts 0",
                "EMI / RFI Components|Subcategories 2 Parts 0", "Inductors|Subcategories 3 Parts 0",
                "Resistors|Subcategories 7 Parts 1", "Transformers| Parts 0"), rows(passives));

        tapRow(passives.recyclerView, 0);
        ShowAsListActivity capacitors = follow(passives, ShowAsListActivity.class);
        settle(() -> AppStart.loaded(capacitors));
        // A leaf row has nothing before the "|" and then the part count, as in " | Parts 12".
        assertEquals("Ceramic Capacitors | Parts 12", rows(capacitors).get(3));

        tapRow(capacitors.recyclerView, 3);
        // peek leaves the intent queued, so follow below can still take it.
        Intent leaf = shadowOf(capacitors).peekNextStartedActivity();
        assertEquals("Yes", leaf.getStringExtra("isParts"));
        ShowAsListActivity parts = follow(capacitors, ShowAsListActivity.class);
        // Parts also come ten at a time, 12 in all for this leaf.
        settle(() -> parts.item.size() == 10 && AppStart.loaded(parts));
        assertEquals("GRM188R71H104KA93D Murata|Ceramic Capacitor, 100 nF, 50 V, X7R, 0603", rows(parts).get(0));
        scrollToEnd(parts, 12);
        assertEquals("CC0603KRX7R9BB104 Yageo|Ceramic Capacitor, 100 nF, 50 V, X7R, 0603", rows(parts).get(11));
    }

    @Test
    public void rootSearchListsMatchingPartsATapOpensThatPartAndEmptyQueryBringsBackCategories() {
        ShowAsListActivity activity = launch();
        // On the root, typing without submitting already searches parts: "texas" gives two rows.
        activity.srchView.setQuery("texas", false);
        settle(() -> activity.item.size() == 2 && AppStart.loaded(activity));
        assertEquals(Arrays.asList("LM358DR Texas Instruments|Dual Operational Amplifier, 1 MHz, 3 V to 32 V, SOIC-8",
                "NE555P Texas Instruments|Single Precision Timer, 4.5 V to 16 V, PDIP-8"), rows(activity));

        // A submitted query gives three rows. Tapping row 1 passes that row's mpn and brand as the
        // extras the part page reads.
        activity.srchView.setQuery("samsung", true);
        settle(() -> activity.item.size() == 3 && AppStart.loaded(activity));
        tapRow(activity.recyclerView, 1);
        Intent part = shadowOf(activity).getNextStartedActivity();
        assertEquals("CL21B105KBFNNNE", part.getStringExtra("mpn"));
        assertEquals("Samsung Electro-Mechanics", part.getStringExtra("brand"));

        // An empty query brings back the first ten categories.
        activity.srchView.setQuery("", true);
        settle(() -> activity.item.size() == 10 && AppStart.loaded(activity));
        assertEquals("Integrated Circuits (ICs)|Subcategories 9 Parts 4", rows(activity).get(0));
    }

    @Test
    public void aPartPageThatArrivesBeforeThePageAheadOfItFillsItsOwnRows() throws Exception {
        ShowAsListActivity activity = launch();
        // Holds back the request for rows 10 to 19, so that the later request for rows 20 on
        // answers first.
        CountDownLatch rowsTenToNineteen = hold("start=10&");
        activity.srchView.setQuery("v", false);
        settle(() -> activity.item.size() == 10 && AppStart.loaded(activity));
        // To the end, which asks for rows 10 to 19; back up and down again, which asks for 20 on.
        activity.recyclerView.scrollToPosition(9);
        settle(() -> true);
        activity.recyclerView.scrollToPosition(0);
        settle(() -> true);
        activity.recyclerView.scrollToPosition(9);
        // The count passes ten before the held page is released.
        settle(() -> activity.item.size() > 10);
        rowsTenToNineteen.countDown();
        // 26 rows in all, 10 then 10 then 6, each page in its own positions, so row 25 is the last
        // part.
        settle(() -> activity.item.size() == 26 && AppStart.loaded(activity));
        tapRow(activity.recyclerView, 25);
        assertEquals("WLC100", shadowOf(activity).getNextStartedActivity().getStringExtra("mpn"));
    }

    @Test
    public void categorySearchFiltersLoadedRowsAndATapOpensTheTappedRow() {
        // A category page searches by filtering the rows it has already loaded rather than asking
        // the server.
        ShowAsListActivity passives = open("Passive Components", "No");
        settle(() -> AppStart.loaded(passives));
        passives.srchView.setQuery("ST", false);
        settle(() -> passives.recyclerView.getAdapter().getItemCount() == 2);
        // "ST" matches Crystals / Oscillators and Resistors without regard to case. The adapter
        // shows those 2, while item still holds all 6.
        assertEquals("Resistors", passives.adapter.getItem(1).getName());
        assertEquals(6, passives.item.size());

        tapRow(passives.recyclerView, 1);
        // A tap uses the filtered position, so it opens Resistors, not the row at index 1 of item.
        assertEquals("Resistors", shadowOf(passives).getNextStartedActivity().getStringExtra("page"));

        passives.srchView.setQuery("", false);
        settle(() -> passives.recyclerView.getAdapter().getItemCount() == 6);
    }

    @Test
    public void retryTextShowsAfterTenSecondsWithoutDataAndReloadsOnTap() throws Exception {
        // Saved so the test can point back at the working server later.
        String standIn = StaticValues.OCTOPART_BASE_URL;
        // Binds a free port and closes it at once, leaving an address where nothing listens, so
        // every request fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            StaticValues.OCTOPART_BASE_URL = "https://localhost:" + closed.getLocalPort() + "/";
        }
        ShowAsListActivity activity = Robolectric.buildActivity(ShowAsListActivity.class).setup().get();
        // After nine seconds of idling the main looper, the retry text must still be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.GONE, activity.textView.getVisibility());
        // After the tenth second, both the retry text and the no-connection text show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.textView.getVisibility());
        assertEquals(View.VISIBLE, activity.noConnectionFoundTextView.getVisibility());

        StaticValues.OCTOPART_BASE_URL = standIn;
        // With the address restored, tapping the retry text loads the root list and hides the text
        // again.
        activity.textView.performClick();
        settle(() -> AppStart.loaded(activity));
        assertEquals(View.GONE, activity.textView.getVisibility());
        assertEquals("Integrated Circuits (ICs)|Subcategories 9 Parts 4", rows(activity).get(0));
    }
}
