/*
 * Acts as a process-wide broadcast of integer ids. Listeners register, and send passes an id to
 * the shared NotifyBean, whose attached callbacks relay it to their listeners. register wraps each
 * listener in a data-binding property callback and records the pair, so unRegister can find the
 * wrapper by listener identity and detach it. getInstance must run first, because it creates the
 * shared bean and list.
 */
package com.lorririx.module_base.utils;

import androidx.databinding.Observable;

import com.lorririx.module_base.bean.NotifyBean;

import java.util.ArrayList;

public class NotifyUtil {
    /**
     * volatile lets the double-checked lazy init publish fully built state. The static bean and
     * list are set before instance, so a thread that sees a non-null instance also sees them.
     */
    private static volatile NotifyUtil instance;
    private static NotifyBean observable;
    private static ArrayList<ObserverableBean> notifys;

    private NotifyUtil() {
    }

    public static NotifyUtil getInstance() {
        if (instance == null) {
            synchronized (NotifyUtil.class) {
                if (instance == null) {
                    observable = new NotifyBean();
                    notifys = new ArrayList<>();
                    instance = new NotifyUtil();
                }
            }

        }
        return instance;
    }

    /**
     * @param propertyid 发送对应条件
     */
    public void send(int propertyid) {
        observable.notifyPropertyChanged(propertyid);
    }


    /**
     * @param onObserverableListener 接口对象
     */
    public void register(final OnObserverableListener onObserverableListener) {
        Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                onObserverableListener.call(i);
            }
        };
        ObserverableBean bean = new ObserverableBean(onPropertyChangedCallback, onObserverableListener);
        // Duplicates are judged by reference, so registering the same listener again keeps one
        // callback and it is called once per send.
        for (int i = 0; i < notifys.size(); i++) {
            if (notifys.get(i).listener == onObserverableListener) {
                return;
            }
        }
        notifys.add(bean);
        observable.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * 解除注册
     *
     * @param onObserverableListener 接口对象
     */
    public void unRegister(OnObserverableListener onObserverableListener) {
        // Removes only the first match, which is the only one because register prevents
        // duplicates. A listener that was never registered is ignored.
        for (int i = 0; i < notifys.size(); i++) {
            if (notifys.get(i).listener == onObserverableListener) {
                observable.removeOnPropertyChangedCallback(notifys.get(i).callback);
                notifys.remove(i);
                break;
            }
        }
    }

    public interface OnObserverableListener {
        void call(int i);
    }

    private class ObserverableBean {
        Observable.OnPropertyChangedCallback callback;
        OnObserverableListener listener;

        public ObserverableBean(Observable.OnPropertyChangedCallback onPropertyChangedCallback, OnObserverableListener onObserverableListener) {
            callback = onPropertyChangedCallback;
            listener = onObserverableListener;
        }
    }
}
