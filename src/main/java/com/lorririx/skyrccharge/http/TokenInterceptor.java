package com.lorririx.skyrccharge.http;

import android.util.Log;

import com.lorririx.skyrccharge.app.MyApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches the cloud API's answers for an expired login: an HTTP 401, or a body whose code is 401.
 * Either one drops the stored token through MyApp.toLoginPage(), so later requests go out without
 * Authorization and the screens see guest mode. The response itself passes on unchanged; the view
 * models still get the 401 and tell the user.
 */
public class TokenInterceptor implements Interceptor {

    private static final int TOKEN_EXPIRED = 401;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (isTokenExpired(response)) {
            Log.e("TokenInterceptor", "token expired: " + chain.request().url());
            MyApp.getInstance().toLoginPage();
        }
        return response;
    }

    private boolean isTokenExpired(Response response) throws IOException {
        if (response.code() == TOKEN_EXPIRED) {
            return true;
        }
        if (response.body() == null) {
            return false;
        }
        // peekBody copies at most this many bytes and leaves the body itself unread.
        String content = response.peekBody(64 * 1024).string();
        try {
            return new JSONObject(content).optInt("code") == TOKEN_EXPIRED;
        } catch (JSONException e) {
            return false;
        }
    }
}
