/*
 * Runs real OkHttp calls through a client whose only interceptor is TokenInterceptor, against a
 * local MockWebServer that answers each call with the one queued response. Each test starts with
 * the static token set to "token-1" and checks afterwards whether it became empty; tearDown shuts
 * the server and empties the token, so no test sees another's state.
 */
package com.lorririx.skyrccharge.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.app.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * TokenInterceptor drops the stored token when the cloud API reports an expired login, and hands
 * every answer on unread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenInterceptorTest {
    private MockWebServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        // toLoginPage is all the interceptor needs of the app, so a bare MyApp stands as the instance.
        Field instance = MyApp.class.getDeclaredField("Instance");
        instance.setAccessible(true);
        // The field is static, so null stands as the receiver.
        instance.set(null, new MyApp());
        server = new MockWebServer();
        server.start();
        client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build();
        Constant.sToken = "token-1";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        Constant.sToken = "";
    }

    private String call(MockResponse answer) throws Exception {
        server.enqueue(answer);
        // Try-with-resources closes the response and frees its connection; reading the whole body
        // here shows whether the interceptor passed it on intact.
        try (Response response = client.newCall(new Request.Builder().url(server.url("/api/log/list")).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void bodyCode401DropsTheTokenAndKeepsTheBody() throws Exception {
        String body = "{\"code\":401,\"message\":\"token invalid or expired\"}";
        assertEquals(body, call(new MockResponse().setBody(body)));
        assertEquals("", Constant.sToken);
    }

    @Test
    public void httpStatus401DropsTheToken() throws Exception {
        // Only the HTTP status carries 401 here; the body is empty.
        call(new MockResponse().setResponseCode(401));
        assertEquals("", Constant.sToken);
    }

    @Test
    public void otherAnswersKeepTheToken() throws Exception {
        // The 401 sits inside data rather than at the top level, so it must not count as an
        // expired login; the HTML and 500 answers check that a non-JSON body and another error
        // status also leave the token.
        String body = "{\"code\":200,\"message\":\"ok\",\"data\":{\"code\":401}}";
        assertEquals(body, call(new MockResponse().setBody(body)));
        call(new MockResponse().setBody("<html>not json</html>"));
        call(new MockResponse().setResponseCode(500));
        assertEquals("token-1", Constant.sToken);
    }
}
