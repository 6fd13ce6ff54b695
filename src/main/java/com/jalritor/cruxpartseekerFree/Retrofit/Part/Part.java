/*
 * Gson target for a part search response, mapping the JSON "results" array into Results_Part
 * entries.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Part;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Part {
    /**
     * Filled from the annotated "results" key, whatever this field is called.
     */
    @SerializedName("results")
    List<Results_Part> results_parts;

    public Part(List<Results_Part> results_parts) {
        this.results_parts = results_parts;
    }

    public List<Results_Part> getResults_parts() {
        return results_parts;
    }
}
