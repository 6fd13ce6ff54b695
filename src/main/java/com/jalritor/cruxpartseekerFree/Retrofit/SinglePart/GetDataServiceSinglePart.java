package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetDataServiceSinglePart {
    /**
     * The query keys, not the parameter names, decide what is sent. The first argument goes out as
     * apikey, the second as queries, the third as pretty_print, and the last four each as a
     * separate include[] value.
     */
    @GET("api/v3/parts/match")
    Call<SinglePart> gethits(
            @Query("apikey") String query, @Query("queries") String start, @Query("pretty_print") String limit,
            @Query("include[]") String apikey, @Query("include[]") String print,
            @Query("include[]") String imagesets, @Query("include[]") String specs);
}
