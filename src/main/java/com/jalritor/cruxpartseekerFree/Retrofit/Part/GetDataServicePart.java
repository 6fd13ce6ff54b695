/*
 * Retrofit declaration of a GET to api/v3/parts/search whose JSON body Gson turns into a Part.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.Part;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetDataServicePart {
    /**
     * start and limit are typed as String, so they are sent exactly as passed, and a null argument
     * leaves that parameter out.
     */
    @GET("api/v3/parts/search")
    Call<Part> gethits(@Query("q") String query, @Query("start") String start,
                       @Query("limit") String limit,
                       @Query("apikey") String apikey, @Query("pretty_print") String print,
                       @Query("include[]") String include);
}
