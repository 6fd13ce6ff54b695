/*
 * Tests the part page end to end against the test server. It covers details and offers reached by
 * a user's tap path, a part with no match, answers that arrive out of order, and favourites stored
 * through DBHelper. Helpers open a page either through the list screens or straight from an intent
 * with mpn and brand extras. Data arrives asynchronously, so each wait uses settle with a
 * condition on what the page shows.
 */
package com.jalritor.cruxpartseekerFree.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.cruxpartseekerFree.DBHelper;
import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.StandInTest;
import com.jalritor.cruxpartseekerFree.Views.PartSummaryItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.concurrent.CountDownLatch;

public class PartInfoActivityTest extends StandInTest {

    /** Opens the op-amp leaf's part list and taps its first row, as a user would. */
    static PartInfoActivity openLm358() {
        ShowAsListActivity parts = ShowAsListActivityTest.open("Amplifiers - Op Amps, Buffer, Instrumentation ", "Yes");
        settle(() -> AppStart.loaded(parts));
        tapRow(parts.recyclerView, 0);
        PartInfoActivity info = follow(parts, PartInfoActivity.class);
        // The details tab fills textView14 with the part's description; it stays empty until the
        // part has loaded.
        settle(() -> !text(info, R.id.textView14).isEmpty());
        return info;
    }

    /** Opens a part's page as a list row's tap does. */
    static PartInfoActivity open(String mpn, String brand) {
        Intent intent = new Intent().putExtra("mpn", mpn).putExtra("brand", brand);
        // setup() runs create, start and resume, so the tabs exist before this returns.
        return Robolectric.buildActivity(PartInfoActivity.class, intent).setup().get();
    }

    static ListView offers(PartInfoActivity activity) {
        return activity.findViewById(R.id.partSummaryListView);
    }

    /** Presses and lifts a finger on the middle of view. */
    static void touch(View view) {
        // Both events carry down time now, and the up comes 50 ms later. Unlike performClick, this
        // goes through the view's own touch handling.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // Idles the main looper, so the click that the touch posts runs before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(PartInfoActivity activity, int id) {
        // Casts without a check, so id must name a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsTabShowsThePartFromTheStandIn() {
        PartInfoActivity info = openLm358();
        // These are static fields, so they hold the mpn and brand of the most recently opened
        // page.
        assertEquals("LM358DR", PartInfoActivity.mpn);
        assertEquals("LM358DR", info.getSupportActionBar().getTitle().toString());
        assertEquals("Texas Instruments", PartInfoActivity.brand);
        assertEquals("Dual Operational Amplifier, 1 MHz, 3 V to 32 V, SOIC-8", text(info, R.id.textView14));
        assertEquals("0.43 USD", text(info, R.id.textView19));
        assertEquals("Texas Instruments LM358DR", text(info, R.id.brandNameTextView));
        RecyclerView specs = info.findViewById(R.id.techSpecRecycleView);
        assertEquals(3, specs.getAdapter().getItemCount());
        ImageView image = info.findViewById(R.id.itemImageView);
        assertNotNull(image.getDrawable());

        // The datasheet link opens the PDF address wrapped in the Google Docs viewer URL.
        info.findViewById(R.id.textView7).performClick();
        assertEquals("http://docs.google.com/viewer?url=https://datasheets.example.com/lm358dr.pdf",
                shadowOf(info).getNextStartedActivity().getDataString());
        image.performClick();
        // Tapping the image opens the image's address on the test server.
        assertEquals(standin.OctopartStandIn.baseUrl(server) + "images/part.png", shadowOf(info).getNextStartedActivity().getDataString());
    }

    @Test
    public void offersTabListsEachOfferAndOpensItsLink() {
        PartInfoActivity info = openLm358();
        ListView offers = info.findViewById(R.id.partSummaryListView);
        // Waits for all three offers. Item 0 is priced in USD and item 2 in GBP, so each offer
        // keeps its own currency.
        settle(() -> offers.getAdapter() != null && offers.getAdapter().getCount() == 3);
        PartSummaryItem farnell = (PartSummaryItem) offers.getAdapter().getItem(2);
        assertEquals("Farnell", farnell.getDistributor());
        assertEquals("0", farnell.getStock());
        assertEquals("0.34 GBP", farnell.getPrice());
        assertEquals("0.42 USD", ((PartSummaryItem) offers.getAdapter().getItem(0)).getPrice());

        // Tapping row 1 starts an ACTION_VIEW for that offer's own link.
        offers.performItemClick(offers.getChildAt(1), 1, 1);
        Intent open = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://www.mouser.com/c/?q=LM358DR", open.getDataString());

        // Farnell's offer has no link: a tap opens nothing, where a View intent would find no app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // If this tap started an intent, checkActivities(true) would make it throw. So a null next
        // activity shows that nothing was started.
        offers.performItemClick(offers.getChildAt(2), 2, 2);
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void partWithoutMatchShowsAnEmptyPageAndNoOffers() {
        PartInfoActivity info = open("NOSUCHPART", "Nobody");
        // Waits until the progress bar hides and the offers adapter exists, so both tabs have
        // handled the empty answer.
        settle(() -> info.findViewById(R.id.progressBar).getVisibility() == View.INVISIBLE
                && offers(info).getAdapter() != null);
        // With no match, the description stays empty and the offers list has zero rows.
        assertEquals("", text(info, R.id.textView14));
        assertEquals(0, offers(info).getAdapter().getCount());
    }

    @Test
    public void offersOfAnEarlierPageStillLoadingStayOnThatPage() throws Exception {
        // The page opened first is meant to get its offers only after the second page has its own.
        CountDownLatch answer = hold("%22NE555P%22}");
        PartInfoActivity first = open("NE555P", "Texas Instruments");
        PartInfoActivity second = open("LM358DR", "Texas Instruments");
        settle(() -> offers(second).getAdapter() != null);
        // Only now can the first page's answer arrive, after the second page already shows its
        // offers.
        answer.countDown();
        settle(() -> offers(first).getAdapter() != null);
        assertEquals(3, offers(first).getAdapter().getCount());
        // Stock 2074 here against 120 on the second page shows that each page kept the offers for
        // its own part.
        assertEquals("2074", ((PartSummaryItem) offers(first).getAdapter().getItem(0)).getStock());
        assertEquals(3, offers(second).getAdapter().getCount());
        assertEquals("120", ((PartSummaryItem) offers(second).getAdapter().getItem(0)).getStock());
    }

    @Test
    public void favouriteIsAddedListedOpenedAndRemoved() {
        PartInfoActivity info = openLm358();
        TextView favourite = info.findViewById(R.id.textView35);
        // Adds the loaded part. The label switches to the remove text, and the database holds one
        // row.
        favourite.performClick();
        assertEquals("Remove From Favourite", favourite.getText().toString());
        assertEquals(1, new DBHelper(info).numberOfRows());

        MenuItem menuItem = new RoboMenuItem(R.id.favourite);
        // The favourite menu item opens the saved parts list. Each row is named mpn and brand, and
        // its description is the saved snippet.
        info.onOptionsItemSelected(menuItem);
        ShowAsListActivity favourites = follow(info, ShowAsListActivity.class);
        settle(() -> AppStart.loaded(favourites));
        assertEquals("Favourite", favourites.toolbar.getTitle().toString());
        assertEquals("LM358DR Texas Instruments", favourites.item.get(0).getName());
        assertEquals("Dual Operational Amplifier, 1 MHz, 3 V to 32 V, SOIC-8", favourites.item.get(0).getDescription());

        // Reopened from the favourites list, the part already shows as saved, and removing it
        // empties the table.
        tapRow(favourites.recyclerView, 0);
        PartInfoActivity again = follow(favourites, PartInfoActivity.class);
        settle(() -> !text(again, R.id.textView14).isEmpty());
        TextView remove = again.findViewById(R.id.textView35);
        assertEquals("Remove From Favourite", remove.getText().toString());
        remove.performClick();
        assertEquals("Add to Favourite", remove.getText().toString());
        assertEquals(0, new DBHelper(again).numberOfRows());
    }

    @Test
    public void favouriteButtonWaitsForItsPartToLoadAndKeepsToItsPart() throws Exception {
        // Keeps the details answer back, so the first touch lands before the part has loaded.
        CountDownLatch answer = hold("%22brand%22");
        PartInfoActivity info = open("LM358DR", "Texas Instruments");
        TextView favourite = info.findViewById(R.id.textView35);
        touch(favourite);
        // A touch before the part loads must save nothing.
        assertEquals(0, new DBHelper(info).numberOfRows());

        answer.countDown();
        settle(() -> !text(info, R.id.textView14).isEmpty());
        // A second page for another part loads before the first page's button is touched again.
        // The saved row must still carry the first part's mpn and snippet.
        PartInfoActivity later = open("NE555P", "Texas Instruments");
        settle(() -> !text(later, R.id.textView14).isEmpty());
        touch(favourite);
        assertEquals("Remove From Favourite", favourite.getText().toString());
        android.database.Cursor saved = new DBHelper(info).getAllParts();
        saved.moveToFirst();
        assertEquals("LM358DR", saved.getString(saved.getColumnIndex("mpn")));
        assertEquals("Dual Operational Amplifier, 1 MHz, 3 V to 32 V, SOIC-8", saved.getString(saved.getColumnIndex("snippet")));
    }

    @Test
    public void favouritePageShowsTenAtATimeAndMoreOnScrolling() {
        DBHelper db = new DBHelper(org.robolectric.RuntimeEnvironment.getApplication());
        // Twelve saved parts, two more than the first page of ten.
        for (int i = 0; i < 12; i++) {
            db.insertPart("PART-" + i, "Brand", "Snippet " + i, "");
        }
        ShowAsListActivity favourites = ShowAsListActivityTest.open("Favourite", "Yes");
        // The list shows ten saved parts first; scrolling to index 9 loads the other two.
        settle(() -> favourites.item.size() == 10);
        favourites.recyclerView.scrollToPosition(9);
        settle(() -> favourites.item.size() == 12);
        assertEquals("PART-11 Brand", favourites.item.get(11).getName());
    }
}
