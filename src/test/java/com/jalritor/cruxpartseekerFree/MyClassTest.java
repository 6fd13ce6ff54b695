package com.jalritor.cruxpartseekerFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyClassTest extends StandInTest {
    private final MyClass myClass = new MyClass();

    /**
     * Packs key names into the ArrayList the path helpers take, with the outermost key first.
     */
    private static ArrayList<String> keys(String... keys) {
        return new ArrayList<>(Arrays.asList(keys));
    }

    @Test
    public void subItemsAreTheDirectChildrenOfABlockAndNoneForALeaf() {
        List<String> top = myClass.getSubItems("Browse By Catagory");
        assertEquals(14, top.size());
        assertEquals("Integrated Circuits (ICs)", top.get(0));
        assertEquals("Tools and Supplies", top.get(13));
        // nested blocks collapse to their name: the children of Clock and Timing are not listed
        assertEquals(Arrays.asList("Clock and Timing", "Data Converter ICs", "Embedded Processors and Controllers",
                "Interface ICs", "Linear ICs", "Logic ICs", "Memory", "Power Management ICs",
                "RF Semiconductors and Devices"), myClass.getSubItems("Integrated Circuits (ICs)"));
        // a leaf, matched exactly with its trailing space or not, has no sub items
        assertTrue(myClass.getSubItems("Microcontrollers ").isEmpty());
        // Matching is exact: a name with or without the trailing space finds the leaf, and a leaf
        // gives an empty list rather than null.
        assertTrue(myClass.getSubItems("Microcontrollers").isEmpty());
        assertTrue(myClass.getSubItems("Transformers").isEmpty());
    }

    @Test
    public void jsonPathHelpersWalkNestedObjectsAndFailOnAMissingKey() {
        String json = "{\"item\":{\"mpn\":\"NE555P\",\"num_parts\":7,\"brand\":{\"name\":\"TI\"},\"datasheets\":[{\"url\":\"u\"}]},\"results\":[1,2]}";
        // Keys are followed from the outside in: item, then brand, then name reaches "TI".
        assertEquals("TI", myClass.getJsonDataFromObject(json, keys("item", "brand", "name")));
        // A numeric value comes back as its text, so 7 becomes "7".
        assertEquals("7", myClass.getJsonDataFromObject(json, keys("item", "num_parts")));
        assertEquals(2, myClass.getJsonArray(json, keys("results")).size());
        // With no keys the helper gives null rather than the whole document.
        assertNull(myClass.getJsonDataFromObject(json, keys()));
        // A missing middle key is not caught: the walk goes on from null and throws
        // NullPointerException, as getJsonArray does for a missing top-level key.
        assertThrows(NullPointerException.class, () -> myClass.getJsonDataFromObject(json, keys("item", "missing", "name")));
        assertThrows(NullPointerException.class, () -> myClass.getJsonArray(json, keys("missing")));
    }

    @Test
    public void responseReadersGiveTheFieldOrEmptyText() throws Exception {
        JSONObject hit = (JSONObject) new JSONParser().parse("{\"item\":{\"mpn\":\"NE555P\",\"brand\":{\"name\":\"TI\"},"
                + "\"imagesets\":[{\"small_image\":{\"url\":\"i\"}}],\"datasheets\":[{\"url\":\"d\"}]},\"snippet\":\"s\"}");
        assertEquals("NE555P", myClass.getMPNFromASingleJsonObject(hit));
        assertEquals("TI", myClass.getBrandNameFromASingleJsonObject(hit));
        assertEquals("i", myClass.getImageUrlFromASingleJsonObject(hit));
        assertEquals("d", myClass.getDatasheetFromASingleJsonObject(hit));
        assertEquals("s", myClass.getSnippetsFromASingleJsonObject(hit));
        JSONObject empty = new JSONObject();
        // A field absent from the object reads as empty text, not null or an exception.
        assertEquals("", myClass.getMPNFromASingleJsonObject(empty));
        assertEquals("", myClass.getImageUrlFromASingleJsonObject(empty));
        assertEquals("", myClass.getDatasheetFromASingleJsonObject(empty));

        String category = "{\"results\":[{\"item\":{\"num_parts\":3,\"imagesets\":[{\"small_image\":{\"url\":\"c\"}}]}}]}";
        // Category readers look at the first result's item, so num_parts 3 comes back as "3".
        assertEquals("3", myClass.getNumPartsFromCatagoryQuery(category));
        assertEquals("c", myClass.getImageUrlFromCatagoryQuery(category));
        // An empty results array and text that is not JSON both give empty text instead of
        // throwing.
        assertEquals("", myClass.getNumPartsFromCatagoryQuery("{\"results\":[]}"));
        assertEquals("", myClass.getImageUrlFromCatagoryQuery("not json"));
    }

    @Test
    public void allDataFromMpnQueryPrintsOffersAndSpecs() {
        // getAllDataFromMPNQuery reports only by printing, so System.out is swapped for a buffer
        // and restored in finally, even if the call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            myClass.getAllDataFromMPNQuery("NE555P");
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        // Each printed line is a name followed by its values, separated by five spaces. For an
        // offer that is seller, stock, then price with currency.
        assertTrue(text, text.contains("Digi-Key     2074     0.36 USD"));
        assertTrue(text, text.contains("Farnell     662     0.29 GBP"));
        assertTrue(text, text.contains("Supply Voltage     4.5 V to 16 V"));
    }
}
