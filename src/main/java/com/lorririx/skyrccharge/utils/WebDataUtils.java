/*
 * Loads the app's base information from the server, with the last saved copy as a fallback.
 * getBaseAppInfo sends the cached timestamp and server version together with the app id, version,
 * package, platform and a mapped language code. A 200 reply with parseable data is saved to
 * Preferences, published in Constant.sBaseAppBean and announced with notification 46. Any other
 * reply, a parse error or a network failure calls getLocalBaseAppInfo, which publishes the saved
 * copy the same way if one exists.
 */
package com.lorririx.skyrccharge.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorririx.module_base.utils.AppUtil;
import com.lorririx.module_base.utils.LanguageUtil;
import com.lorririx.module_base.utils.NotifyUtil;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.json.BaseAppBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebDataUtils {
    //获取APP信息
    public static void getBaseAppInfo() {
        // The timestamp and serverVer saved from the last successful reply go out with the
        // request; on first run they default to 0 and "1.0.0".
        long timeStamp = (long) Preferences.getParam(MyApp.getInstance(), "timestamp", 0L);
        String serverVer = (String) Preferences.getParam(MyApp.getInstance(), "serverVer", "1.0.0");
        //获取当前位置语言
        String mLocation = LanguageUtil.getLocation();
        //获取当前选择语言
        String language = LanguageUtil.getLanguage();
        //如果没有获取到语言或者语言不受支持则使用英文
        if (TextUtils.isEmpty(language)
                || language.equals("unknown")
                || language.equals("nb")
                || language.equals("cs")
                || language.equals("sv")
        ) {
            language = "en";
        } else if (language.equals("zh")) {
            if (!TextUtils.isEmpty(mLocation) && mLocation.equals("TW")) {
                language = "hk";
            } else {
                language = "cn";
            }
        }
        ServiceUtils.getBaseAppInfo(
                Integer.parseInt(MyApp.getInstance().getString(R.string.app_id)),
                StaticUtils.getVer(MyApp.getInstance()),
                MyApp.getInstance().getPackageName(),
                timeStamp,
                serverVer,
                "Android",
                language,
                AppUtil.getVersion(MyApp.getInstance()).contains("B"),
                new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // Both an HTTP success and a code of 200 inside the JSON body are
                            // required before the data field is parsed.
                            if (response.body().get("code").getAsInt() == 200) {
                                // A parse exception is swallowed so that control falls through to
                                // the local fallback below.
                                try {
                                    Gson gson = new Gson();
                                    BaseAppBean bean = gson.fromJson(response.body().getAsJsonObject("data"), BaseAppBean.class);
                                    if (bean != null) {
                                        //保存最新信息
                                        Preferences.putObject(MyApp.getInstance(), "baseAppInfo", bean);
                                        Constant.sBaseAppBean = bean;
                                        NotifyUtil.getInstance().send(46);
                                        // The reply's time and version are stored so that the next
                                        // request reports them back to the server.
                                        Preferences.setParam(MyApp.getInstance(), "timestamp", bean.getTime());
                                        Preferences.setParam(MyApp.getInstance(), "serverVer", bean.getVersion());
                                        // Returning here is the only path that skips the local
                                        // fallback.
                                        return;
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Reached for a non-200 code, an HTTP error, a null parsed bean or a parse
                        // exception.
                        getLocalBaseAppInfo();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        getLocalBaseAppInfo();
                    }
                });
    }


    //读取本地APP信息
    public static void getLocalBaseAppInfo() {
        try {
            // Nothing is published when no copy was saved. Errors while reading it are printed and
            // otherwise ignored, leaving Constant.sBaseAppBean as it was.
            BaseAppBean bean = (BaseAppBean) Preferences.getObject(MyApp.getInstance(), "baseAppInfo", BaseAppBean.class);
            if (bean != null) {
                Constant.sBaseAppBean = bean;
                NotifyUtil.getInstance().send(46);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //始终返回空字符串
    public static String limitedImageSize(int screenColumnNumber, int maxNumberPic) {
        return "";
    }
}
