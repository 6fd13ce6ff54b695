package com.jalritor.cruxpartseekerFree.Retrofit;

import com.jalritor.cruxpartseekerFree.utils.StaticValues;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance for the Octopart API at StaticValues.OCTOPART_BASE_URL, with Gson
 * reading the responses. It is built anew when that address changes.
 */
public class RetrofitClientInstanceCatagory {
    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(StaticValues.OCTOPART_BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(StaticValues.OCTOPART_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
