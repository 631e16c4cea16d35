/*
 * Serves as the app's single network data source. Account, avatar, QR code, history and
 * charge-history calls go out through Retrofit with RxJava, run on the io scheduler and report
 * back on the main thread. Device info and app-version checks instead use plain HttpURLConnection
 * on their own threads and parse the JSON with Gson. Most Rx calls follow one shape: a body code
 * of 200 goes to onSuccess, any other code goes to onResponseCode, and a thrown error goes to
 * onFailed. The static notNeedToken flag is state shared between the calling methods and the
 * interceptors: login sets it so the next request goes without Authorization, and each interceptor
 * run clears it. The two paged history queries send their results to views stored earlier through
 * setters, not to a view passed with the call.
 */
package com.lorririx.skyrccharge.data.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorririx.module_base.utils.AppUtil;
import com.lorririx.module_base.utils.LanguageUtil;
import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.bean.AppVersionBean;
import com.lorririx.skyrccharge.bean.BaseReposition;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;
import com.lorririx.skyrccharge.bean.HistoryDetailBean;
import com.lorririx.skyrccharge.bean.QrDetailBean;
import com.lorririx.skyrccharge.http.ApiService;
import com.lorririx.skyrccharge.http.BaseResponse;
import com.lorririx.skyrccharge.http.BaseResponseLimitList;
import com.lorririx.skyrccharge.http.BaseResponseLimitList1;
import com.lorririx.skyrccharge.http.BaseResponseLimitList2;
import com.lorririx.skyrccharge.http.TokenInterceptor;
import com.lorririx.skyrccharge.http.bean.CodeRequestBean;
import com.lorririx.skyrccharge.http.bean.CodeResponseBean;
import com.lorririx.skyrccharge.http.bean.DeleteAccountRequestBean;
import com.lorririx.skyrccharge.http.bean.DeleteChargeHistoryRequestBean;
import com.lorririx.skyrccharge.http.bean.DeleteHistoryRequestBean;
import com.lorririx.skyrccharge.http.bean.GetChargeHistoryListRequestBean;
import com.lorririx.skyrccharge.http.bean.GetHistoryListRequestBean;
import com.lorririx.skyrccharge.http.bean.LoginRequestBean;
import com.lorririx.skyrccharge.http.bean.LoginResponseBean;
import com.lorririx.skyrccharge.http.bean.ModifyNameRequestBean;
import com.lorririx.skyrccharge.http.bean.QrListRequestBean;
import com.lorririx.skyrccharge.http.bean.RestPwdRequestBean;
import com.lorririx.skyrccharge.http.bean.SignRequestBean;
import com.lorririx.skyrccharge.http.bean.SnRequestBean;
import com.lorririx.skyrccharge.http.bean.UpdateHistoryRequestBean;
import com.lorririx.skyrccharge.http.bean.UserRequestBean;
import com.lorririx.skyrccharge.http.view.IChargeHistoryListView;
import com.lorririx.skyrccharge.http.view.IHistoryListSizeView;
import com.lorririx.skyrccharge.http.view.IHistoryListView;
import com.lorririx.skyrccharge.http.view.ILoginView;
import com.lorririx.skyrccharge.http.view.IQrDetailView;
import com.lorririx.skyrccharge.http.view.IQrListView;
import com.lorririx.skyrccharge.http.view.IUserView;
import com.lorririx.skyrccharge.http.view.IVerificationCodeView;
import com.lorririx.skyrccharge.http.view.IView;
import com.lorririx.skyrccharge.listener.OnAppVersionListener;
import com.lorririx.skyrccharge.listener.OnDeviceInfoListener;
import com.lorririx.skyrccharge.modules.DeviceModule;
import com.lorririx.skyrccharge.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Wraps two Retrofit clients that share one base URL. apiService goes through TokenInterceptor,
 * provideInterceptor and logging, and returns RxJava observables. avatarService goes through
 * provideAvatarInterceptor and logging only, and is used where the raw response body must reach the
 * caller unread.
 */
public class NetDataSourceImpl implements NetDataSource {
    /**
     * Sent on every request through provideInterceptor. provideAvatarInterceptor sends only the content
     * type.
     */
    private static final String HTTP_ACCEPT = "text/html;charset=UTF-8,application/json";
    /**
     * Content-Type value that both interceptors add to each request they build, whatever the
     * body's real type.
     */
    private static final String HTTP_CONTENT_TYPE = "application/json,charset=UTF-8";

    /**
     * Lazily created by getInstance. The constructor is public, so a caller using new gets a
     * separate pair of clients that does not share this instance's views or subscriptions.
     */
    private static NetDataSourceImpl INSTANCE = null;
    /**
     * Client behind retrofit and apiService, built once in the constructor with TokenInterceptor,
     * provideInterceptor and a logger.
     */
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    protected ApiService apiService;

    /**
     * Second client, behind avatarRetrofit and avatarService. It is built without TokenInterceptor
     * and without response buffering.
     */
    private OkHttpClient avatarHttpClient;
    private Retrofit avatarRetrofit;
    protected ApiService avatarService;

    /**
     * Holds the subscriptions handed to subscribe(); destroy() cancels all of them together.
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();
    /**
     * Receives the results of queryHistoryList. It is set through setHistoryListView and read only
     * when a result or error arrives, so while it is null that query's outcome is dropped.
     */
    private IHistoryListView iHistoryListView;
    /**
     * Receives the results of queryChargeHistoryList under the same rules as iHistoryListView.
     */
    private IChargeHistoryListView iChargeHistoryListView;
    /**
     * Static, so it is shared by both clients and by all instances. login sets it to true so
     * provideInterceptor leaves out Authorization. Each run of either interceptor sets it back to
     * false, so the suppression covers only the next request that reaches an interceptor.
     */
    private static boolean notNeedToken;
    /**
     * Newest cloud version found by getAppVersion. It is assigned but never cleared, so once one
     * check finds a newer version, later checks still report that bean through success even when
     * their own newer-version test fails.
     */
    private AppVersionBean appVersionBean;

    /**
     * Double-checked locking. The outer test skips the lock once INSTANCE exists. The inner test
     * stops a second construction when two threads both saw null before one of them took the lock.
     */
    public static NetDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (NetDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Builds the header interceptor for apiService. It attaches Accept and Content-Type to each
     * request, and adds Constant.sToken as Authorization only when the token is non-empty and
     * notNeedToken is false. It then reads the whole response body so it can log it before passing
     * the response on.
     */
    private static Interceptor provideInterceptor() {
        Interceptor tokenInterceptor = chain -> {
            Log.e("OkHttp", "开始==>");
            Request originalRequest = chain.request();
            Request request ;
            // Example: after login sets notNeedToken, the login request goes without Authorization
            // even if a token from an earlier session is still in Constant.sToken.
            if (!TextUtils.isEmpty(Constant.sToken) && !notNeedToken) {
                request = originalRequest.newBuilder()
                        .addHeader("Accept", HTTP_ACCEPT)
                        .addHeader( "Content-Type", HTTP_CONTENT_TYPE)
                        .addHeader( "Authorization", Constant.sToken)
                        .build();
            }else{
                request = originalRequest.newBuilder()
                        .addHeader("Accept", HTTP_ACCEPT)
                        .addHeader( "Content-Type", HTTP_CONTENT_TYPE)
                        .build();
            }
            // Cleared before proceeding, so the suppression applies to this request only and a
            // later request gets the token again.
            notNeedToken = false;

            Response response = chain.proceed(request);
            ResponseBody body = response.body();
            MediaType mediaType = body.contentType();
            // string() reads the body to the end, closes it and holds it in memory in full. That
            // is why the response has to be rebuilt below: passing the original on would hand the
            // downstream converter a body that is already consumed.
            String content = body.string();
            Log.e("OkHttp", "结果==>" + content + "       request:" + request.toString());

            // Wraps the same text and media type in a fresh body, so Retrofit's Gson converter can
            // read it again.
            body = ResponseBody.create(mediaType, content);
            return response.newBuilder().body(body).build();
        };

        return tokenInterceptor;
    }

    /**
     * Builds the interceptor for avatarService. It adds Content-Type and Authorization to every
     * request without checking notNeedToken or whether the token is empty. It returns the response
     * untouched, so the body stays unread for the caller.
     */
    private static Interceptor provideAvatarInterceptor() {
        Interceptor tokenInterceptor = chain -> {
            Log.e("OkHttp", "开始==>");
            Request originalRequest = chain.request();
            Request request ;

            request = originalRequest.newBuilder()
                    .addHeader( "Content-Type", HTTP_CONTENT_TYPE)
                    .addHeader( "Authorization", Constant.sToken)
                    .build();
            // Cleared here as well, because the flag is static and shared with provideInterceptor.
            notNeedToken = false;

            // The body is not read here, so downloadAvatar can take the raw bytes itself.
            Response response = chain.proceed(request);

            return response;
        };

        return tokenInterceptor;
    }

    /**
     * Builds both Retrofit instances with the same Gson converter, RxJava adapter and base URL.
     * They differ only in their OkHttp client, so the same ApiService interface yields two
     * services whose requests pass through different interceptors.
     */
    public NetDataSourceImpl() {
        okHttpClient = getOkHttpClient();
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // 使支持 RxJava
                .client(okHttpClient)
                .baseUrl("https://qlog.cloud.example/api/")
                .build();
        apiService = retrofit.create(ApiService.class);


        avatarHttpClient = getAvatarHttpClient();
        avatarRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // 使支持 RxJava
                .client(avatarHttpClient)
                .baseUrl("https://qlog.cloud.example/api/")
                .build();
        // avatarService exposes the same endpoints as apiService, but its responses skip the
        // buffering interceptor and TokenInterceptor.
        avatarService = avatarRetrofit.create(ApiService.class);
    }










    /**
     * Delegates to questDevice, so the listener is called on a background thread, not on the main
     * thread.
     */
    @Override
    public void getNetDeviceInfo(String sn,OnDeviceInfoListener listener) {
        questDevice(sn,listener);
    }

    /**
     * Checks on a new thread whether the cloud offers a newer app version than the installed one.
     * The request carries the app id, a debug flag, the installed version name, a mapped language
     * code and the system name. listener.success or listener.fail runs on that background thread.
     * On a non-200 status or any exception, neither of them is called.
     */
    @Override
    public void getAppVersion(OnAppVersionListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String appLocal = LanguageUtil.getLocation();
                    String appLanguage = LanguageUtil.getLanguage();
                    // Language mapping: an empty code, "unknown", "nb", "cs" or "sv" becomes "en".
                    // "zh" becomes "hk" when the location is "TW" and "cn" otherwise. Any other
                    // code is sent as is. Example: language "zh" with location "TW" sends
                    // language=hk, while "fr" sends language=fr.
                    if(TextUtils.isEmpty(appLanguage)
                            || appLanguage.equals("unknown") || appLanguage.equals("nb") || appLanguage.equals("cs") || appLanguage.equals("sv")){
                        appLanguage = "en";
                    }else if(appLanguage.equals("zh")){
                        if(!TextUtils.isEmpty(appLocal) && appLocal.equals("TW")){
                            appLanguage = "hk";//繁体  香港
                        }else{
                            appLanguage = "cn";
                        }
                    }
                    // The debug flag is true when the installed version name contains an uppercase
                    // "B". For example, "1.2.3B" sends debug=true and ver=1.2.3B.
                    String appVerName = AppUtil.getAppVersionName(Utils.getContext());
                    String appVerNameCmp = AppUtil.getAppVersionName(Utils.getContext());
                    // Query values are appended without URL encoding, so they must not contain
                    // characters such as "&" or spaces.
                    String networkUrl = "https://pet.cloud.example/api/upgrade"+new StringBuffer()
                            .append("?app_id="+Utils.getContext().getResources().getString(R.string.app_id))
                            .append("&debug="+appVerName.contains("B"))
                            .append("&ver="+appVerNameCmp)
                            .append("&language="+appLanguage)
                            .append("&system="+"Android")
                            .toString();
                    URL url = new URL(networkUrl);
                    LogUtil.error("NetDataSourceImpl.java","run 55\t: "+networkUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");		//固定用get方式，一定要大写
                    conn.connect();		//做连接
                    int responseCode = conn.getResponseCode();
                    // Only status 200 is handled. Any other status leaves the method without
                    // calling the listener.
                    if(responseCode == 200){//判断返回码是否是200
                        InputStream inputStream = conn.getInputStream();//返回的是连接的响应体
                        String jsonStr = is2String(inputStream);
                        Log.e("getAppVersion.java","run 72\t: "+jsonStr);

                        // The anonymous TypeToken subclass keeps the generic parameter at runtime,
                        // so Gson fills data as an AppVersionBean rather than as a map.
                        BaseReposition<AppVersionBean> deviceModuleBaseReposition = new Gson().fromJson(jsonStr, new TypeToken<BaseReposition<AppVersionBean>>() {}.getType());
                        // Null when the body has no data. A null version name with non-null data
                        // makes compareVersion throw, which ends in the catch block with no
                        // listener call.
                        String yunVerName = deviceModuleBaseReposition.getData() == null ? null : deviceModuleBaseReposition.getData().getVer_show();

                        // Both sides go through compareVersion, part by part. Cloud "1.2.4" is
                        // newer than installed "1.2.3", so the data is kept.
                        if(deviceModuleBaseReposition.getData() != null && ( compareVersion(yunVerName, AppUtil.getAppVersionName(Utils.getContext())) > 0)){
                            appVersionBean = deviceModuleBaseReposition.getData();
                        }
                        // This tests the field, not this response, so a newer version stored by an
                        // earlier call is still reported as success.
                        if(appVersionBean == null){
                            listener.fail();
                        }else{
                            listener.success(appVersionBean);
                        }
                    }
                }catch (Exception e){
                    // Exceptions, including Gson parse errors and bad version parts, are only
                    // printed; the listener is not told.
                    e.printStackTrace();
                } finally {
                    // disconnect in finally releases the connection whether the request succeeded,
                    // returned another status or threw.
                    if(conn != null){
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }








    /**
     * Fetches charger device info for the given device type on a new thread. The type goes both
     * into the DeviceType query parameter and into a DeviceType header. When the installed version
     * name contains "B", "&test=1" is appended to the query: type "A1" with version "2.0B"
     * requests DeviceType=A1&test=1. Unlike getAppVersion, it calls listener.fail on a non-200
     * status, on null data and on any exception.
     */
    private void questDevice(String deviseType,OnDeviceInfoListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String appVerName = AppUtil.getAppVersionName(Utils.getContext());
                    appVerName.contains("B");
                    URL url = new URL("https://pet.device.example/api/charger?DeviceType="+ (appVerName.contains("B") ? (deviseType+"&test="+1) :deviseType));
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");		//固定用get方式，一定要大写
                    conn.addRequestProperty("DeviceType",deviseType);
                    conn.connect();		//做连接
                    int responseCode = conn.getResponseCode();
                    if(responseCode == 200){//判断返回码是否是200
                        InputStream inputStream = conn.getInputStream();//返回的是连接的响应体

                        String jsonStr = is2String(inputStream);
                        Log.e("VersionUtil.java","run 72\t: "+jsonStr);

                        // The TypeToken keeps the DeviceModule parameter, so Gson builds data as a
                        // DeviceModule.
                        BaseReposition<DeviceModule> deviceModuleBaseReposition = new Gson().fromJson(jsonStr, new TypeToken<BaseReposition<DeviceModule>>() {}.getType());

                        if(deviceModuleBaseReposition.getData() == null ){
                            listener.fail();
                        }else{
                            listener.success(deviceModuleBaseReposition.getData());
                        }
                    }else{
                        listener.fail();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // This is also reached if listener.success itself throws, so a listener may
                    // see success followed by fail.
                    listener.fail();
                } finally {
                    if(conn != null){
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Reads the stream as UTF-8 line by line and joins the lines with no separator, so line breaks
     * inside the JSON text are dropped; the ends are then trimmed. The reader, and with it the
     * stream, is closed even when reading throws.
     */
    private String is2String(InputStream inputStream) throws Exception{
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream,"utf-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while((line = br.readLine()) != null){
                sb.append(line);
            }
        } finally {
            br.close();
        }
        return sb.toString().trim();
    }


    /**
     * Compares two version names part by part after removing "B" and "b". Returns a negative
     * number, zero or a positive number as the first is older, equal or newer.
     */
    private int compareVersion(String version1, String version2) {
        // Every "B" and "b" is removed before splitting on dots, so "1.2.3B" compares as 1.2.3. A
        // part with any other non-digit, or an empty part as in "1..2", makes Integer.parseInt
        // throw NumberFormatException.
        String[] parts1 = version1.replace("B", "").replace("b", "").split("\\.");
        String[] parts2 = version2.replace("B", "").replace("b", "").split("\\.");
        // The loop runs to the longer length, and a missing part counts as 0, so "1.2" and "1.2.0"
        // compare equal.
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int part1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int part2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            // The first differing part decides, numerically. "1.10" against "1.9" compares 10 with
            // 9 and returns 1, where a plain string comparison would call 1.10 older.
            if (part1 != part2) {
                return part1 < part2 ? -1 : 1;
            }
        }
        return 0;
    }








    /**
     * Adds to mSubscription so destroy() can cancel this subscription together with the others.
     */
    protected void subscribe(Subscription subscription) {
        mSubscription.add(subscription);
    }

    /**
     * Once the composite is unsubscribed it stays that way, and RxJava then unsubscribes anything
     * added later right away. This instance should not be used for subscriptions after destroy().
     */
    public void destroy() {
        unSubscribe();
    }

    private void unSubscribe() {
        // The isUnsubscribed check makes repeated destroy() calls do nothing after the first.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }


    /**
     * Builds the client for apiService. Application interceptors run in the order added:
     * TokenInterceptor, then provideInterceptor, then the BASIC logger, which logs request and
     * response lines but not bodies. Connect and read each time out after 30 seconds.
     */
    private OkHttpClient getOkHttpClient() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(level);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(provideInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {

                    // In-memory cookie store, private to this client and lost when the process
                    // ends. Each save replaces the whole list under its key rather than merging
                    // with it.
                    private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.put(HttpUrl.parse(url.host()), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(HttpUrl.parse(url.host()));
                        // Returns an empty list, not null, when nothing is stored.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                });
        return builder.build();
    }

    /**
     * Omits TokenInterceptor and uses provideAvatarInterceptor, so responses are not buffered and every
     * request carries the token.
     */
    private OkHttpClient getAvatarHttpClient() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(level);

        // Same timeouts and logger as the main client, with provideAvatarInterceptor as the only
        // header interceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(provideAvatarInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {

                    // Separate from the main client's store, so cookies saved by one client are
                    // not sent by the other.
                    private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.put(HttpUrl.parse(url.host()), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(HttpUrl.parse(url.host()));
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                });
        return builder.build();
    }



    /**
     * Logs in with the given credentials. On body code 200 the LoginResponseBean goes to
     * onSuccess. Another code goes to onResponseCode with the server message, and a network or
     * parse error goes to onFailed. onCompleted does nothing.
     */
    @Override
    public void login(LoginRequestBean login, final ILoginView iView) {
        // Set before the call is built, because the flag is read only when the request reaches
        // provideInterceptor on the io thread.
        notNeedToken = true;
        // subscribeOn moves the request to the io scheduler and observeOn brings the callbacks
        // back to the Android main thread, so the view can update UI directly.
        apiService.login(login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<LoginResponseBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<LoginResponseBean> resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess(resultData.data);
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Registers an account. Success carries no data; only the body code is checked.
     */
    @Override
    public void register(SignRequestBean register, final IView iView) {
        apiService.register(register)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Requests a verification code and, on code 200, passes the returned CodeResponseBean to
     * onSuccess.
     */
    @Override
    public void verificationCode(CodeRequestBean bean, final IVerificationCodeView iView) {
        apiService.verificationCode(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<CodeResponseBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<CodeResponseBean> resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess(resultData.data);
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Logs out with no request body. It is sent with Authorization when a token is set, since this
     * method does not touch notNeedToken.
     */
    @Override
    public void logout(final IView iView) {
        apiService.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        } else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Fetches the user profile and, on code 200, passes the UserRequestBean from data to
     * onSuccess.
     */
    @Override
    public void obtainUserInfo(final IUserView iView) {
        apiService.obtainUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<UserRequestBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<UserRequestBean> resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess(resultData.data);
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Sends the new name; only the result code is checked, and onSuccess gets no data.
     */
    @Override
    public void modifyName(ModifyNameRequestBean bean, final IView iView) {
        apiService.modifyName(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Resets the password from the given bean. Code 200 calls onSuccess with no data; other codes
     * go to onResponseCode.
     */
    @Override
    public void resetPwd(RestPwdRequestBean bean, final IView iView) {
        apiService.resetPwd(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Fetches the logged-in user as a LoginResponseBean. notNeedToken is cleared first so
     * provideInterceptor attaches the stored token, even if a login call set the flag and its
     * request has not yet reached the interceptor.
     */
    @Override
    public void getUserInfo(final ILoginView iView) {
        notNeedToken = false;
        apiService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<LoginResponseBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<LoginResponseBean> resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess(resultData.data);
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Uses avatarService so the body arrives here unread. Retrofit delivers this callback on the
     * main thread on Android. Only status 200 is handled, so any other status ends with no call to
     * iView.
     */
    @Override
    public void downloadAvatar(IView iView) {
        // Cleared because the flag is shared; provideAvatarInterceptor adds the token regardless
        // of it.
        notNeedToken = false;
        avatarRetrofit.create(ApiService.class);
        // enqueue runs the call asynchronously. A Retrofit Callback is used instead of an
        // Observable, so the ResponseBody reaches onResponse unconverted.
        avatarService.downloadAvatar().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, retrofit2.Response response) {
                // The body is used only after the 200 check below.
                ResponseBody body = (ResponseBody) response.body();

                if (response.code() == 200) {
                    //下载成功需要对body进行一定处理
                    try {
                        //   bytes 文件的二进制流
                        bytesToImageFile(body.bytes(),iView);
                    } catch (IOException e) {
                        // body.bytes() loads the whole image into memory; an IOException while
                        // reading it is reported to onFailed.
                        e.printStackTrace();
                        iView.onFailed(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network failures, and failures to build the call, arrive here and are passed on
                // with the throwable's message.
                iView.onFailed(t.getMessage()
                );
            }
        });
    }

    /**
     * Writes to the head icon directory as Constant.sEmail plus ".jpg", replacing any earlier file
     * with that name. onSuccess is called only after the write and close finish. Any exception is
     * printed and reported to onFailed.
     */
    private static void bytesToImageFile(byte[] bytes,IView iView) {
        try {
            // The file name comes from Constant.sEmail at the moment the download finishes, so the
            // stored picture follows whichever account is set then.
            FileOutputStream fos = new FileOutputStream(new File(FileUtils.getHeadIconDir(),Constant.sEmail+".jpg"));
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            fos.close();
            // onSuccess runs on the caller's thread, which for downloadAvatar is the Retrofit
            // callback thread.
            iView.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            iView.onFailed(e.getMessage());
        }
    }

    /**
     * Uploads one local image path by wrapping it in a list for uploadUserPhoto. onNext gets the
     * server code as text: "200" calls onSuccess, and anything else calls onFailed with an empty
     * message, so the server's message is not passed on. Errors from the file or from the request
     * reach onFailed with their own message.
     */
    @Override
    public void uploadUserPicture(String photo, final IView iView) {
        List<String> photos = new ArrayList<>();
        photos.add(photo);
        uploadUserPhoto(photos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        Log.e("","");
                    }

                    @Override
                    public void onError(Throwable error) {
                        iView.onFailed(error.getMessage());
                    }

                    @Override
                    public void onNext(String code) {
                        if(code.equals("200")){
                            iView.onSuccess();
                        }else{
                            iView.onFailed("");
                        }

                    }
                });
    }

    /**
     * 上传用户头像
     *
     * @param photos
     * @return
     */
    public Observable<String> uploadUserPhoto(List<String> photos) {
        // Turns each path into a multipart part named "file" that carries the file's own name,
        // with multipart/form-data as its type. It sends each part with apiService.uploadAvatar
        // and maps each response to its code as a string. Example: two paths whose uploads return
        // codes 200 and 500 emit "200" and "500".
        return Observable.from(photos)
                .flatMap(photo -> {
                    File file = new File(photo);
                    RequestBody requestFile =
                            RequestBody.create(MultipartBody.FORM, file);
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    return apiService.uploadAvatar(body);
                })
                .flatMap(data -> Observable.just("" + data.code));
    }


    /**
     * Fetches the QR list. On code 200, only the list inside data is passed to onSuccess.
     */
    @Override
    public void obtainQrList(QrListRequestBean bean,final IQrListView iView) {
        apiService.obtainQrList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponseLimitList1>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponseLimitList1 resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess(resultData.data.list);
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Adds a QR record from the given QrDetailBean, the same bean type that updateQr sends.
     */
    @Override
    public void addQr(QrDetailBean bean, final IView iView) {
        apiService.addQr(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });

    }

    /**
     * Updates an existing QR record. Success carries no data; other codes go to onResponseCode.
     */
    @Override
    public void updateQr(QrDetailBean bean, final IView iView) {
        apiService.updateQr(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });


    }

    /**
     * Looks up one QR record by the SnRequestBean and, on code 200, passes its QrDetailBean to
     * onSuccess.
     */
    @Override
    public void obtainQr(SnRequestBean bean, final IQrDetailView iView) {
        apiService.obtainQr(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<QrDetailBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<QrDetailBean> resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess(resultData.data);
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });

    }

    /**
     * Deletes the QR record named by the SnRequestBean; only the result code is checked.
     */
    @Override
    public void deleteQr(SnRequestBean bean, final IView iView) {
        apiService.deleteQr(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Uploads one history record as a HistoryDetailBean.
     */
    @Override
    public void addHistoryData(HistoryDetailBean bean, final IView iView) {
        apiService.addHistoryData(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Updates a history record using an UpdateHistoryRequestBean rather than the HistoryDetailBean
     * used to add one.
     */
    @Override
    public void updateHistoryData(UpdateHistoryRequestBean bean, final IView iView) {
        apiService.updateHistoryData(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });

    }

    /**
     * Calls the same endpoint as queryHistoryList, but hands only data.total to the view it is
     * given, not to iHistoryListView.
     */
    @Override
    public void queryHistoryListSize(GetHistoryListRequestBean bean, final IHistoryListSizeView iView) {
        apiService.queryHistoryList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponseLimitList>() {

                    @Override
                    public void onCompleted() {
                    }

                    // onError is empty, so a network or parse failure produces no callback at all
                    // for this query.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponseLimitList resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess(resultData.data.total);
                        } else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Fetches a page of history. Results go to iHistoryListView, which has to be set through
     * setHistoryListView first. isLoadMore picks onMoreSuccess and onMoreFailed instead of
     * onSuccess and onFailed, and a non-200 code goes to onResponseCode either way.
     */
    @Override
    public void queryHistoryList(GetHistoryListRequestBean bean, boolean isLoadMore) {
        apiService.queryHistoryList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponseLimitList>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is read when the result arrives, not when the call is made, so
                        // clearing or replacing it in between drops or redirects this result.
                        if(iHistoryListView == null){
                            return;
                        }
                        if(isLoadMore){
                            iHistoryListView.onMoreFailed(e.getMessage());
                        }else{
                            iHistoryListView.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseResponseLimitList resultData) {
                        if(iHistoryListView == null){
                            return;
                        }
                        if (resultData.code == 200) {
                            // Example: with isLoadMore true and code 200, onMoreSuccess receives
                            // data.pageIndex, data.total and data.list.
                            if(isLoadMore){
                                iHistoryListView.onMoreSuccess(resultData.data.pageIndex,resultData.data.total, resultData.data.list);
                            }else{
                                iHistoryListView.onSuccess(resultData.data.pageIndex,resultData.data.total, resultData.data.list);
                            }
                        }else {
                            iHistoryListView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Stores the view for later queryHistoryList results. Passing null makes those results be
     * dropped.
     */
    @Override
    public void setHistoryListView(IHistoryListView iView) {
        this.iHistoryListView = iView;
    }

    /**
     * Stores the view for later queryChargeHistoryList results, with the same null rule as
     * setHistoryListView.
     */
    @Override
    public void setChargeHistoryListView(IChargeHistoryListView iView) {
        this.iChargeHistoryListView = iView;
    }

    /**
     * Deletes the history records described by the request bean; only the result code is checked.
     */
    @Override
    public void deleteHistoryData(DeleteHistoryRequestBean bean, final IView iView) {
        apiService.deleteHistoryData(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Deletes the account through apiService, so the token follows the same notNeedToken rules as
     * the other calls.
     */
    @Override
    public void deleteAccount(DeleteAccountRequestBean bean, IView iView) {
        apiService.deleteAccount(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Adds one charging record through the addCharge endpoint.
     */
    @Override
    public void addChargeHistoryData(ChargingHistoryBean bean, final IView iView) {
        apiService.addCharge(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Deletes charging records through the deleteCharge endpoint.
     */
    @Override
    public void deleteChargeHistoryData(DeleteChargeHistoryRequestBean bean, final IView iView) {
        apiService.deleteCharge(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse resultData) {
                        if (resultData.code == 200) {
                            iView.onSuccess();
                        }else {
                            iView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }

    /**
     * Uses the same paging flow as queryHistoryList for charging records, delivering through
     * iChargeHistoryListView. The count passed on comes from data.totalCount rather than
     * data.total.
     */
    @Override
    public void queryChargeHistoryList(GetChargeHistoryListRequestBean bean, boolean isLoadMore) {
        apiService.getCharge(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponseLimitList2>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(iChargeHistoryListView == null){
                            return;
                        }
                        if(isLoadMore){
                            iChargeHistoryListView.onMoreFailed(e.getMessage());
                        }else{
                            iChargeHistoryListView.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseResponseLimitList2 resultData) {
                        if(iChargeHistoryListView == null){
                            return;
                        }
                        if (resultData.code == 200) {
                            if(isLoadMore){
                                iChargeHistoryListView.onMoreSuccess(resultData.data.pageIndex,resultData.data.totalCount, resultData.data.list);
                            }else{
                                iChargeHistoryListView.onSuccess(resultData.data.pageIndex,resultData.data.totalCount, resultData.data.list);
                            }
                        }else {
                            iChargeHistoryListView.onResponseCode(resultData.code,resultData.message);
                        }
                    }
                });
    }
}
