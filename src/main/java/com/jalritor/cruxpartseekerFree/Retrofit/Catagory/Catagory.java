/*
 * Gson target for a category search response: the JSON "results" array is mapped into a list of
 * Results, read through getResults.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Catagory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Catagory {
    @SerializedName("results")
    private List<Results> results;

    public Catagory(List<Results> results) {
        this.results = results;
    }

    public List<Results> getResults() {
        return results;
    }
}
