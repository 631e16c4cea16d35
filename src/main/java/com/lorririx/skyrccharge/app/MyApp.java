/*
 * Application entry point that builds the app's shared services when the process starts. onCreate
 * initialises two Utils layers, each with its own repository, the BLE helper, and the app and
 * speech managers. It then installs crash handling, reads the app id resource and picks the night
 * mode from it and the saved preferences. Two sources then drive the speech manager's background
 * flag: a counter of started activities, and a screen on/off/unlock receiver. Both write the same
 * flag, so the most recent event decides its value.
 */
package com.lorririx.skyrccharge.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.dorbero.lab.data.Repository;
import com.dorbero.lab.data.ble.BleDataSourceImpl2;
import com.dorbero.lab.data.local.LocalDataSourceImpl;
import com.dorbero.lab.data.net.NetDataSourceImpl;
import com.dorbero.lab.manager.RTAVSpeechManager;
import com.dorbero.lab.manager.RTAppManager;
import com.lorririx.ble.BleUtil;
import com.lorririx.library.utils.AppUtil;
import com.lorririx.module_base.base.BaseApplication;
import com.lorririx.module_base.config.BaseConstants;
import com.lorririx.module_base.utils.LanguageUtil;
import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.utils.CrashHandler;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApp extends BaseApplication {
    /**
     * Set at the start of onCreate; getInstance returns null before that runs.
     */
    private static MyApp Instance;

    /**
     * Counts activities that are started but not yet stopped; only the lifecycle callbacks change
     * it, on the main thread.
     */
    private int activityCount;

    @Override
    public void onCreate() {
        // The base class runs first so its setup is in place before the utilities below rely on
        // it.
        super.onCreate();
        Instance = this;

        // The module_base Utils gets its repository from Injection, while the library Utils below
        // gets a separate Repository built from local, BLE and network sources.
        Utils.init(this);
        Utils.setRepository(Injection.provideDemoRepository());
        LanguageUtil.initLanguage(this);
        setBr(60);
        BleUtil.getInstance().init(this);

        com.lorririx.library.utils.Utils.init(this, 60);
        com.lorririx.library.utils.LanguageUtil.initLanguage(this);
        com.lorririx.library.utils.Utils.setRepository(Repository.getInstance(
                LocalDataSourceImpl.getInstance(),
                BleDataSourceImpl2.getInstance(),
                NetDataSourceImpl.getInstance()));

        RTAppManager.getInstance(this);
        RTAVSpeechManager.getInstance(this);

        // Becomes the default handler for uncaught exceptions on every thread; the crash report
        // library is initialised afterwards.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // The id is stored both as the raw string and, through str2Int, as an int in AppUtil.
        String appId = getResources().getString(R.string.app_id);
        Constant.sAppId = appId;
        AppUtil.sAppId = StaticUtils.str2Int(appId);
        // App id "5" always forces dark mode and ignores saved preferences. Other ids first take
        // the system dark state, then follow the system if IS_FOLLOW_SYSTEM is 1. Failing that,
        // they use CUR_DARK_MODE, where 1 means dark; missing keys read as 0, giving light mode.
        if (appId.equals("5")) {
            BaseConstants.sIsDarkMode = true;
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            BaseConstants.sIsFollowSystem = SPUtils.getInstance().getInt("IS_FOLLOW_SYSTEM", 0) == 1;
            BaseConstants.sIsDarkMode = com.lorririx.module_base.utils.AppUtil.isDarkMode(this);
            if (BaseConstants.sIsFollowSystem) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else {
                boolean isDarkMode = SPUtils.getInstance()
                        .getInt("CUR_DARK_MODE", 0)
                        == 1;
                BaseConstants.sIsDarkMode = isDarkMode;
                if (isDarkMode) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            }
        }
        registerScreenStateReceiver();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The first start (0 to 1) clears the background flag. When A opens B, B starts
                // before A stops, so the count goes 1, 2, 1 and the flag is untouched.
                activityCount++;
                if (activityCount == 1) {
                    RTAVSpeechManager.getInstance().setEnterBG(false);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Reaching 0 means no activity is visible, so speech is marked as in the
                // background.
                activityCount--;
                if (activityCount == 0) {
                    RTAVSpeechManager.getInstance().setEnterBG(true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public static MyApp getInstance() {
        return Instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Utilities and language are refreshed after the configuration change. The cast requires
        // the startup repository to be a com.lorririx.skyrccharge.data.Repository, or it throws
        // ClassCastException. Data is rebuilt only when a machine is currently selected.
        super.onConfigurationChanged(newConfig);
        Utils.init(this);
        LanguageUtil.initLanguage(this);
        if (Utils.getRepository() != null) {
            com.lorririx.skyrccharge.data.Repository repository = (com.lorririx.skyrccharge.data.Repository) Utils.getRepository();
            if (repository.getMachine() != null) {
                LogUtil.error("MyApp.java", "onConfigurationChanged 41\t: ");
                repository.initDatas(repository.getMachine());
            }
        }
    }

    /**
     * Clears only the session token; nothing here starts a login screen.
     */
    public void toLoginPage() {
        Log.e("MyApp.java", "  toLoginPage===");
        Constant.sToken = "";
    }

    /**
     * 注册屏幕亮灭、锁屏广播
     */
    private void registerScreenStateReceiver() {
        // Screen off sets the background flag and unlocking clears it. SCREEN_ON changes nothing,
        // so the flag stays set while the lock screen is showing.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);//开屏
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);//锁屏
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);//解锁
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    RTAVSpeechManager.getInstance().setEnterBG(true);
                } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    RTAVSpeechManager.getInstance().setEnterBG(false);
                }
            }
        }, intentFilter);
    }

}
