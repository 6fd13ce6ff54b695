/*
 * Gson target for one element of the "results" array, wrapping its "item" object as an Item.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Catagory;

import com.google.gson.annotations.SerializedName;

public class Results {
    @SerializedName("item")
    private Item item;

    public Results(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
