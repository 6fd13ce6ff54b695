/*
 * Gson target for one part image set, holding its "small_image" object as a Small_Image_Part.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Part;

import com.google.gson.annotations.SerializedName;

public class Imagesets_Part {
    /**
     * Gson matches the annotated key small_image, not the field name, so renaming this field is
     * harmless.
     */
    @SerializedName("small_image")
    Small_Image_Part small_image_part;

    public Imagesets_Part(Small_Image_Part small_image_part) {
        this.small_image_part = small_image_part;
    }

    public Small_Image_Part getSmall_image_part() {
        return small_image_part;
    }
}
