/*
 * Gson target for one part search hit: its "item" object as an Item_Part and the hit's "snippet"
 * text.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Part;

import com.google.gson.annotations.SerializedName;

public class Results_Part {
    @SerializedName("item")
    Item_Part item_part;
    /**
     * Plain string copied from the JSON; null if the key is absent.
     */
    @SerializedName("snippet")
    String snippet;

    public Results_Part(Item_Part item_part, String snippet) {
        this.item_part = item_part;
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public Item_Part getItem_part() {
        return item_part;
    }
}
