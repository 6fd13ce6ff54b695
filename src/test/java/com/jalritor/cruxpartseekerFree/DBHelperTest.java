/*
 * Checks under Robolectric that DBHelper deletes every row whose mpn and brand both match and
 * returns how many it removed. It also checks that updatePart rewrites only the mpn and brand of
 * the row found by its id.
 */
package com.jalritor.cruxpartseekerFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    @Test
    public void deleteRemovesEveryMatchingRowAndReturnsTheCount() {
        db.insertPart("NE555P", "TI", "timer", "a.png");
        db.insertPart("NE555P", "TI", "timer again", "b.png");
        db.insertPart("NE555P", "ST", "other brand", "c.png");
        assertEquals(3, db.numberOfRows());
        // Two rows share mpn NE555P and brand TI, so 2 are removed. The ST row differs in brand
        // and stays, leaving 3 - 2 = 1.
        assertEquals(Integer.valueOf(2), db.deletePart("NE555P", "TI"));
        // Repeating the delete finds no match and returns 0 rather than failing.
        assertEquals(Integer.valueOf(0), db.deletePart("NE555P", "TI"));
        assertEquals(1, db.numberOfRows());
    }

    @Test
    public void updateChangesMpnAndBrandAndKeepsSnippetAndImage() {
        db.insertPart("LM358", "TI", "op amp", "i.png");
        Cursor all = db.getAllParts();
        assertTrue("getAllParts hands back its cursor past the last row", all.isAfterLast());
        // The id can only be read after the cursor is moved onto a row.
        all.moveToFirst();
        int id = all.getInt(all.getColumnIndex("id"));

        db.updatePart(id, "LM358DR", "Texas Instruments");
        Cursor row = db.getData(id);
        assertTrue(row.moveToFirst());
        assertEquals("LM358DR", row.getString(row.getColumnIndex("mpn")));
        assertEquals("Texas Instruments", row.getString(row.getColumnIndex("brand")));
        assertEquals("op amp", row.getString(row.getColumnIndex("snippet")));
        assertEquals("i.png", row.getString(row.getColumnIndex("imgURL")));
        // Only one row carries this id, so reading it back shows the update changed just that row.
        assertEquals(1, row.getCount());
    }
}
