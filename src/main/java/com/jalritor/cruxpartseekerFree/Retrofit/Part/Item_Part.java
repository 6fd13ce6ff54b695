/*
 * Gson target for one part's "item" object: its "mpn" string, its "brand" object as Brand_Part and
 * its "imagesets" array as Imagesets_Part entries.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Part;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item_Part {
    /**
     * Gson leaves this null, not empty, when the response has no imagesets key, so check before
     * indexing.
     */
    @SerializedName("imagesets")
    List<Imagesets_Part> imagesets_part;
    @SerializedName("mpn")
    String mpn;
    /**
     * Null when the response carries no brand object.
     */
    @SerializedName("brand")
    Brand_Part brand_part;

    public Item_Part(List<Imagesets_Part> imagesets_part, String mpn, Brand_Part brand_part) {
        this.imagesets_part = imagesets_part;
        this.mpn = mpn;
        this.brand_part = brand_part;
    }

    public String getMpn() {
        return mpn;
    }

    public List<Imagesets_Part> getImagesets_part() {
        return imagesets_part;
    }

    public Brand_Part getBrand_part() {
        return brand_part;
    }
}
