/*
 * Gson target for a category "item" object: its "num_parts" value and its "imagesets" array of
 * Imagesets entries.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Catagory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {
    /**
     * Kept as the raw JSON text, so any numeric use has to parse it first.
     */
    @SerializedName("num_parts")
    String num_parts;
    @SerializedName("imagesets")
    private List<Imagesets> imagesets;

    public Item(String num_parts, List<Imagesets> imagesets) {
        this.num_parts = num_parts;
        this.imagesets = imagesets;
    }

    public String getNum_parts() {
        return num_parts;
    }

    public List<Imagesets> getImagesets() {
        return imagesets;
    }
}
