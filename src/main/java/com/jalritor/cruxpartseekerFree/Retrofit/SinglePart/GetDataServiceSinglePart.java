package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetDataServiceSinglePart {
    /**
     * The last four arguments each go out as a separate include[] value.
     */
    @GET("api/v3/parts/match")
    Call<SinglePart> gethits(
            @Query("apikey") String apikey, @Query("queries") String queries, @Query("pretty_print") String print,
            @Query("include[]") String include1, @Query("include[]") String include2,
            @Query("include[]") String include3, @Query("include[]") String include4);
}
