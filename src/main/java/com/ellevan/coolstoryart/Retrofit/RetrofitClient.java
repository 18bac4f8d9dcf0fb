/*
 * Builds a new Retrofit instance with a Gson converter on every getService call and returns a
 * RetrofitService proxy, so callers share no client.
 */
package com.ellevan.coolstoryart.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static RetrofitService getService(){
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("base_url", Const.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

}
