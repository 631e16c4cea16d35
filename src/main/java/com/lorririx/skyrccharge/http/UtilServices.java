/*
 * Groups two Retrofit interfaces whose paths start with a slash. Retrofit therefore resolves them
 * against the host of whatever base URL it was built with and drops that URL's path. Each returns
 * a Call of a raw Gson JsonObject, which the caller must parse.
 */
package com.lorririx.skyrccharge.http;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class UtilServices {

    public interface BaseAppInfo {
        /**
         * Every argument is sent as a named query parameter, including the time as a long and
         * debug as a boolean.
         */
        @Headers("Content-Type:application/json")
        @GET("/api/dorbero/")
        Call<JsonObject> getBaseAppInfo(@Query("app_id") int appId, @Query("ver") String ver,
                                        @Query("token") String token, @Query("time") long time, @Query("version") String version,
                                        @Query("system") String system, @Query("language") String language,
                                        @Query("debug") boolean debug);
    }

    public interface GetMiniVideo {
        @Headers("Content-Type:application/json")
        @GET("/api/appvideo/?p=FrescoMini")
        Call<JsonObject> getMiniVideo();
    }
}
