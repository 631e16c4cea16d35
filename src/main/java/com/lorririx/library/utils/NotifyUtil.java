package com.lorririx.library.utils;

import androidx.databinding.Observable;

import com.lorririx.library.bean.NotifyBean;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * # EventBus
 * 该工具使用了 AndroidX 的 BaseObservable 类实现事件通知
 *
 * # Send Data (Optional)
 * send(event) — 仅发送标记，不携带数据
 * send(event, data) — 发送标记并同时携带数据，回调中可通过 getData(event) 获取
 *
 * 数据存储使用 ConcurrentHashMap，支持多线程安全访问
 * 数据与事件 ID 绑定，同一事件 ID 的最新数据会覆盖旧数据
 */
public class NotifyUtil {

    private NotifyUtil() {
    }

    /**
     * observable is created only inside this lock, together with instance.
     */
    private static volatile NotifyUtil instance;

    /**
     * 通知事件管理类
     */
    private static NotifyBean observable;

    /**
     * 事件通知集合
     * CopyOnWriteArrayList 支持并发读写
     */
    private static final CopyOnWriteArrayList<ObserverableBean> notifys = new CopyOnWriteArrayList<>();

    /**
     * 事件数据存储（支持线程安全的数据传递）
     */
    private static final ConcurrentHashMap<Integer, Object> notifyDataMap = new ConcurrentHashMap<>();

    public static NotifyUtil getInstance() {
        if (instance == null) {
            synchronized (NotifyUtil.class) {
                if (instance == null) {
                    observable = new NotifyBean();
                    instance = new NotifyUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 触发事件（不携带数据）
     * <p>
     * 此方法向所有已注册的监听器发送指定事件通知，数据部分会被清除。
     * 适用于只需要事件标记而不需要携带数据的场景。
     *
     * @param event 事件标识
     */
    public void send(int event) {
        if (observable != null) {
            // A plain send drops stored data first, so callbacks for this event read null from
            // getData().
            notifyDataMap.remove(event);
            observable.notifyPropertyChanged(event);
        }
    }

    /**
     * 触发事件（携带数据）
     * <p>
     * 此方法向所有已注册的监听器发送指定事件通知，并同时存储事件数据。
     * 在回调中可通过 {@link #getData(int, Class)} 获取携带的数据。
     *
     * @param event 事件标识
     * @param data  事件携带的数据（可为 null）
     */
    public void send(int event, Object data) {
        if (observable != null) {
            // Data is stored before notifying so callbacks can read it. ConcurrentHashMap rejects
            // null values, so a null value removes the entry instead.
            if (data != null) {
                notifyDataMap.put(event, data);
            } else {
                notifyDataMap.remove(event);
            }
            observable.notifyPropertyChanged(event);
        }
    }

    /**
     * 获取指定事件携带的数据
     * <p>
     * 在事件回调中调用此方法获取数据。获取后数据不会被清除，
     * 下次同一事件的新数据会覆盖旧数据。如需一次性消费，使用 {@link #consumeData(int)}。
     *
     * @param event 事件标识
     * @return 事件携带的数据，不存在时返回 null
     */
    public Object getData(int event) {
        return notifyDataMap.get(event);
    }

    /**
     * 获取并消费指定事件的数据（获取后自动清除）
     * <p>
     * 适用于需要保证数据只被消费一次的场景，避免重复消费。
     *
     * @param event 事件标识
     * @return 事件携带的数据，不存在时返回 null
     */
    public Object consumeData(int event) {
        // The removal is atomic, so with several listeners only the first caller gets the data.
        return notifyDataMap.remove(event);
    }

    /**
     * 获取指定事件携带的指定类型数据
     * <p>
     * 与 {@link #getData(int)} 功能相同，但提供了类型安全的泛型封装，
     * 避免手动强制类型转换。
     *
     * @param event 事件标识
     * @param clazz 期望的数据类型
     * @param <T>   泛型类型
     * @return 数据实例；不存在或类型不匹配时返回 null
     */
    public <T> T getData(int event, Class<T> clazz) {
        Object data = notifyDataMap.get(event);
        // isInstance is false for a wrong type, so a mismatch returns null rather than throwing.
        if (data != null && clazz.isInstance(data)) {
            return clazz.cast(data);
        }
        return null;
    }

    /**
     * 清除指定事件的数据
     *
     * @param event 事件标识
     */
    public void clearData(int event) {
        notifyDataMap.remove(event);
    }

    /**
     * 清除所有事件数据
     */
    public void clearAllData() {
        notifyDataMap.clear();
    }

    /**
     * 注册事件监听
     *
     * @param listener 事件监听器
     */
    public void register(OnObserverableListener listener) {
        // The duplicate check is by identity, so registering the same listener twice keeps one
        // callback.
        for (ObserverableBean bean : notifys) {
            OnObserverableListener existing = bean.getListener();
            if (existing == null) {
                observable.removeOnPropertyChangedCallback(bean.callback);
                notifys.remove(bean);
            } else if (existing == listener) {
                return;
            }
        }
        ObserverableBean bean = new ObserverableBean(listener);
        notifys.add(bean);
        // Every listener receives every event id and must filter on typeId itself.
        observable.addOnPropertyChangedCallback(bean.callback);
    }


    /**
     * 取消事件监听
     *
     * @param listener 事件监听器
     */
    public void unRegister(OnObserverableListener listener) {
        // Iteration runs over a snapshot, so removing inside the loop is allowed.
        for (ObserverableBean bean : notifys) {
            if (bean.getListener() == listener) {
                observable.removeOnPropertyChangedCallback(bean.callback);
                notifys.remove(bean);
                break;
            }
        }
    }

    /**
     * Event bus listener interface.
     */
    public interface OnObserverableListener {
        /**
         * Receive events
         *
         * @param typeId event type id
         */
        void call(int typeId);
    }

    /**
     * Callback wrapper class.
     * Use WeakReference to prevent memory leaks caused by listeners that are not removed in time.
     */
    private static class ObserverableBean {
        /**
         * Only a weak reference is held. A listener with no other strong reference, such as an
         * anonymous instance stored nowhere else, can be collected and then stops receiving events
         * without notice.
         */
        final WeakReference<OnObserverableListener> listenerRef;
        final Observable.OnPropertyChangedCallback callback;

        ObserverableBean(OnObserverableListener listener) {
            this.listenerRef = new WeakReference<>(listener);
            this.callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    OnObserverableListener l = listenerRef.get();
                    if (l != null) {
                        l.call(propertyId);
                    }
                }
            };
        }

        OnObserverableListener getListener() {
            return listenerRef.get();
        }
    }
}
