/*
 * Gson target for a part's "brand" object; only its "name" string is kept and read.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Part;

import com.google.gson.annotations.SerializedName;

public class Brand_Part {
    @SerializedName("name")
    String name;

    public Brand_Part(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
