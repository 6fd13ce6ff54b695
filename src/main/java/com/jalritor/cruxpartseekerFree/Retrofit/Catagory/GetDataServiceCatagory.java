/*
 * Retrofit declaration of a GET to api/v3/categories/search whose JSON body Gson turns into a
 * Catagory.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Catagory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetDataServiceCatagory {
    /**
     * Each argument is sent as the named query parameter, and Retrofit drops a parameter whose
     * argument is null.
     */
    @GET("api/v3/categories/search")
    Call<Catagory> gethits(@Query("q") String query,
                           @Query("apikey") String apikey, @Query("pretty_print") String print,
                           @Query("include[]") String category);
}
