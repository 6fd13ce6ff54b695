/*
 * Gson target for a part "small_image" object; only its "url" string is kept.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Part;

import com.google.gson.annotations.SerializedName;

public class Small_Image_Part {
    @SerializedName("url")
    String url;

    public Small_Image_Part(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
