/*
 * Issues asynchronous Retrofit calls whose responses Gson parses into JsonObject, all over one
 * lazily built OkHttp client. Each request method builds its own Retrofit instance around that
 * client and enqueues the call with the caller's callback. It then returns the Call so the caller
 * can cancel it.
 */
package com.lorririx.skyrccharge.utils;

import com.google.gson.JsonObject;
import com.lorririx.skyrccharge.http.UtilServices;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceUtils {
    public static final String BASE_HOST = "http://app.service.example";


    private static OkHttpClient okHttpClient;

    /**
     * Synchronized so that concurrent first calls build only one client; the client logs full
     * request and response bodies, uses 30-second timeouts and retries failed connections.
     */
    private static synchronized OkHttpClient setOkHttpClient(){
        if (okHttpClient == null) {
            HttpLoggingInterceptor pLogIn = new HttpLoggingInterceptor();
            pLogIn.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClient = new OkHttpClient.Builder().addInterceptor(pLogIn)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true).build();
        }
        return okHttpClient;
    }


    public static Call<JsonObject> getMiniVideo(Callback<JsonObject> callback){
        Retrofit retrofit = new Retrofit.Builder().client(setOkHttpClient())
                .baseUrl("https://www.vendor.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Call<JsonObject> mGetMiniVideo = retrofit.create(UtilServices.GetMiniVideo.class).getMiniVideo();
        // enqueue returns at once, and Retrofit invokes the callback later on the Android main
        // thread.
        mGetMiniVideo.enqueue(callback);
        return mGetMiniVideo;
    }


    public static Call<JsonObject> getBaseAppInfo(int appId, String ver, String token, long time, String version, String system, String language, boolean debug, Callback<JsonObject> callback){
        Retrofit retrofit = new Retrofit.Builder().client(setOkHttpClient())
                .baseUrl(BASE_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // All arguments go unchanged to UtilServices.BaseAppInfo, against BASE_HOST rather than
        // the host used by getMiniVideo.
        Call<JsonObject> mGetBaseAppInfo = retrofit.create(UtilServices.BaseAppInfo.class).getBaseAppInfo(appId, ver, token, time, version, system, language, debug);
        mGetBaseAppInfo.enqueue(callback);
        return mGetBaseAppInfo;
    }


}
