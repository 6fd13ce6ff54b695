/*
 * Gson target for a "small_image" object; only its "url" string is read, through getUrl.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Catagory;

import com.google.gson.annotations.SerializedName;

public class Small_image {
    @SerializedName("url")
    String url;

    public Small_image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
