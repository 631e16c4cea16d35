/*
 * Holds one lazily built Retrofit instance over a default OkHttp client with Gson conversion;
 * callers reach it through getInstance and turn service interfaces into implementations with
 * create.
 */
package com.dorbero.lab.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The race server's Retrofit client, built once. RaceApiService names absolute URLs, so the base
 * URL only serves relative paths.
 */
public class RetrofitClient {
    private static volatile RetrofitClient instance;

    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder().build();
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpRequestURL.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // building a client, and volatile publishes the finished instance to other threads.
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
