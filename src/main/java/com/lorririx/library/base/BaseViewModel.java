package com.lorririx.library.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.lorririx.library.data.Repository;
import com.lorririx.library.utils.NotifyUtil;
import com.lorririx.library.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the lap timer's view models. The screen (BaseActivity, BaseFragment) observes the
 * events posted to getUc(): progress dialogs, toasts, navigation and finish. The repository is the
 * one set in Utils, cast to R.
 */
public class BaseViewModel<R extends Repository> extends ViewModel implements DefaultLifecycleObserver,
        NotifyUtil.OnObserverableListener {

    protected R repository;

    private UIChangeLiveData uc;

    /**
     * delay, cancelDelay and runMain post here, so cancelDelay drops every pending one.
     */
    private final Handler MAIN_EXECUTOR = new Handler(Looper.getMainLooper());

    public BaseViewModel() {
        repository = (R) Utils.getRepository();
    }

    /**
     * The Application set in Utils. A plain ViewModel rather than an AndroidViewModel, so the
     * default ViewModelProvider factory builds the subclasses through their no-argument
     * constructors.
     */
    public <T extends Application> T getApplication() {
        return (T) Utils.getContext();
    }

    public R getRepository() {
        return repository;
    }

    public UIChangeLiveData getUc() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    /**
     * Run by the screen once its view is bound.
     */
    public void initData() {
    }

    public String getString(int res) {
        return Utils.getContext().getString(res);
    }

    public void showProgress() {
        showProgress("");
    }

    public void showProgress(String msg) {
        getUc().getShowProgressEvent().postValue(msg);
    }

    public void dismissProgress() {
        getUc().getDismissProgressEvent().postValue(null);
    }

    public void toast(String msg) {
        getUc().getShowToastEvent().postValue(msg);
    }

    public void toast(int msg) {
        toast(getString(msg));
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(UIChangeLiveData.ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(UIChangeLiveData.ParameterField.BUNDLE, bundle);
        }
        params.put(UIChangeLiveData.ParameterField.CODE, 0);
        getUc().getStartActivityEvent().postValue(params);
    }

    public void finish() {
        getUc().getFinishEvent().postValue(null);
    }

    public void runMain(Runnable runnable) {
        MAIN_EXECUTOR.post(runnable);
    }

    public void delay(Runnable runnable, long time) {
        MAIN_EXECUTOR.postDelayed(runnable, time);
    }

    public void cancelDelay() {
        MAIN_EXECUTOR.removeCallbacksAndMessages(null);
    }

    public void registerNotify() {
        NotifyUtil.getInstance().register(this);
    }

    public void unRegisterNotify() {
        NotifyUtil.getInstance().unRegister(this);
    }

    /**
     * Does nothing here. Subclasses override it to handle notifications after registerNotify.
     */
    @Override
    public void call(int notifyId) {
    }
}
