/*
 * Gson target for one entry of an "imagesets" array, holding its nested "small_image" object as a
 * Small_image.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Catagory;

import com.google.gson.annotations.SerializedName;

public class Imagesets {
    @SerializedName("small_image")
    Small_image small_image;

    public Imagesets(Small_image small_image) {
        this.small_image = small_image;
    }

    public Small_image getSmall_image() {
        return small_image;
    }
}
