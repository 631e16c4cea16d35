/*
 * Tracks live activities whose class names start with a fixed package prefix. It keeps them as
 * weak references in a concurrent set, and separately remembers the most recently resumed one. One
 * lifecycle-callbacks object is registered on the Application at most once, either reflectively at
 * class load or through init or ensureInitialized. That object adds an activity on create, sets
 * the current activity on resume and removes it on destroy. Query methods call ensureInitialized
 * and usually prune dead entries first, while the removal and exit methods finish matching
 * activities and drop them from the set. exitApp() finishes them and kills the process 300 ms
 * later on the main thread.
 */
package com.lorririx.library.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Lap 应用专用的 Activity 栈管理工具类
 * 功能：统一管理所有 com.dorbero.lab.* 包下的 Activity
 * 支持：按 Activity 类添加/获取/删除、前台 Activity 判断、全屏退出
 */
public class LapActivityManager {

    /**
     * Tracking filter. It is a plain prefix test on the class name, so
     * "com.dorbero.lab.activity.AppMainActivity" matches, and so would "com.dorbero.labx.Other".
     */
    private static final String LAPWIZ_PACKAGE_PREFIX = "com.dorbero.lab";

    /**
     * 单例实例
     */
    private static final LapActivityManager instance = new LapActivityManager();

    /**
     * WeakReference 集合，CopyOnWriteArraySet + WeakReference
     * 可以同时保证线程安全和防止内存泄漏。
     */
    private final CopyOnWriteArraySet<WeakReference<Activity>> activitySet =
            new CopyOnWriteArraySet<>();

    /**
     * 当前前台的 Activity（弱引用，防止内存泄漏）
     */
    private WeakReference<Activity> currentActivityRef;

    /**
     * 内部使用的主线程 Handler，用于 exitApp() 的延迟操作
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 标记是否已注册 Activity 监听
     */
    private boolean isRegistered = false;

    // 类加载时通过反射获取 Application 并自动注册监听
    static {
        // Runs once when the class is first loaded, and `instance` is already built because its
        // initializer comes earlier in textual order. ActivityThread supplies the Application
        // without a caller passing it. Any failure is only printed, which leaves registration to
        // init() or ensureInitialized().
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Application app = (Application) activityThreadClass.getMethod("getApplication").invoke(activityThread);
            if (app != null) {
                instance.initInternal(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 私有构造方法
     */
    private LapActivityManager() {
    }

    /**
     * 判断 Activity 是否属于 Lap 包名
     */
    private static boolean isLapwizActivity(Activity activity) {
        // The check is null-safe and uses the runtime class name. A subclass declared outside the
        // prefix is excluded even when its parent class is inside it.
        return activity != null && activity.getClass().getName().startsWith(LAPWIZ_PACKAGE_PREFIX);
    }

    /**
     * 获取单例实例
     */
    public static LapActivityManager getInstance() {
        return instance;
    }

    /**
     * 内部注册 Activity 生命周期监听
     *
     * @param application 应用实例
     */
    private void initInternal(Application application) {
        // The isRegistered guard keeps the callbacks registered at most once. Each lifecycle event
        // is therefore handled once, even if init() is also called.
        if (isRegistered || application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        isRegistered = true;
    }


    /**
     * 初始化 Activity 生命周期监听，必须在 Application.onCreate() 中调用
     *
     * @param application 应用实例
     */
    public void init(Application application) {
        // If the static block already registered the callbacks, this call returns here and does
        // nothing.
        if (isRegistered || application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        isRegistered = true;
    }

    /**
     * 确保管理器已初始化，未初始化时自动注册监听
     */
    public void ensureInitialized() {
        // Reflection is attempted only while unregistered, so after one success later calls cost
        // just this check.
        if(!isRegistered){
            try {
                // 反射获取 ActivityThread 获取 Application 安全检索
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Application app = (Application) activityThreadClass.getMethod("getApplication").invoke(activityThread);
                if(app!=null){
                    initInternal(app);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * 取消初始化，清理监听和 Activity 栈
     *
     * @param application 应用实例
     */
    public void unregister(Application application) {
        // The state is reset even when application is null or nothing was registered.
        // removeCallbacksAndMessages(null) also cancels a pending process kill posted by
        // exitApp().
        if (isRegistered && application != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            isRegistered = false;
        }
        activitySet.clear();
        currentActivityRef = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 添加 Activity 到栈中
     *
     * @param activity 要添加的 Activity
     */
    public void addActivity(Activity activity) {
        if (!isLapwizActivity(activity)) {
            return;
        }
        // 清理已销毁的 Activity，防止死 Activity 占据栈引用
        cleanDestroyedActivities();
        // WeakReference compares by identity, so adding the same activity twice creates two
        // entries. Normally only onActivityCreated adds an activity, once per instance.
        activitySet.add(new WeakReference<>(activity));
    }

    /**
     * 设置当前前台 Activity
     *
     * @param activity 前台 Activity
     */
    public void setCurrentActivity(Activity activity) {
        if (!isLapwizActivity(activity)) {
            return;
        }
        // 避免设置已销毁的 Activity 为当前前台
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Only an activity that is neither finishing nor destroyed reaches this line and becomes
        // current.
        currentActivityRef = new WeakReference<>(activity);
    }

    /**
     * 移除指定 Activity
     *
     * @param activity 要移除的 Activity
     */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // 移除指定 Activity 的弱引用
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            // Collected references are dropped in the same pass. Removing while iterating is
            // allowed because a CopyOnWriteArraySet iterator walks a snapshot.
            if (tracked == null || tracked == activity) {
                activitySet.remove(ref);
            }
        }
        // 如果当前前台 Activity 是被移除的，清空
        if (currentActivityRef != null) {
            Activity current = currentActivityRef.get();
            // The current reference is cleared when it points at this activity or its referent has
            // been collected.
            if (current == null || current == activity) {
                currentActivityRef = null;
            }
        }
    }

    /**
     * 清理栈中已销毁的 Activity 弱引用
     */
    private void cleanDestroyedActivities() {
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            // Destroyed and collected entries are dropped here. Activities that are finishing but
            // not yet destroyed stay in the set.
            if (tracked == null || tracked.isDestroyed()) {
                activitySet.remove(ref);
            }
        }
    }

    /**
     * 获取当前前台 Activity（无则返回 null）
     *
     * @return 当前前台 Activity
     */
    public Activity getCurrentActivity() {
        // Registration is ensured and dead entries are pruned before the resumed activity is
        // preferred.
        ensureInitialized();
        cleanDestroyedActivities();
        // 先尝试返回记录的当前前台
        Activity current = currentActivityRef != null
                ? currentActivityRef.get() : null;

        if (current != null && !current.isFinishing() && !current.isDestroyed()) {
            return current;
        }
        // 回退：遍历栈判断（兼容部分生命周期未回调的场景）
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            // CopyOnWriteArraySet iterates in insertion order. The fallback therefore returns the
            // earliest-created surviving activity, not necessarily the one on top.
            if (tracked != null && !tracked.isFinishing() && !tracked.isDestroyed()) {
                return tracked;
            }
        }
        return null;
    }

    /**
     * 判断栈中是否存在指定 Activity 实例
     *
     * @param clazz Activity 类
     * @return 是否存在
     */
    public boolean hasActivity(Class<? extends Activity> clazz) {
        if (clazz == null) return false;
        ensureInitialized();
        cleanDestroyedActivities();
        // This matches the exact class name, not instanceof. With class B extending A and only a B
        // tracked, hasActivity(A.class) returns false.
        String name = clazz.getName();
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            if (tracked != null && tracked.getClass().getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断栈中是否存在指定类名的 Activity
     *
     * @param className Activity 的完整类名（如 {@code "com.dorbero.lab.activity.AppMainActivity"}）
     * @return 是否存在
     */
    public boolean hasActivity(String className) {
        // A null or empty name returns false before any initialization or pruning.
        if (className == null || className.isEmpty()) return false;
        ensureInitialized();
        cleanDestroyedActivities();
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            if (tracked != null && tracked.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除栈中指定类的第一个 Activity（并 {@code finish()}）
     *
     * @param clazz Activity 类
     * @return 是否找到并移除成功
     */
    public boolean removeActivity(Class<? extends Activity> clazz) {
        // Without pruning first, this removes only the first match in insertion order. It returns
        // true even when that activity was already finishing and finish() is skipped.
        if (clazz == null) return false;
        ensureInitialized();
        String name = clazz.getName();
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            if (tracked != null && tracked.getClass().getName().equals(name)) {
                activitySet.remove(ref);
                if (!tracked.isFinishing() && !tracked.isDestroyed()) {
                    tracked.finish();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 移除栈中指定类的所有 Activity（并 {@code finish()}）
     *
     * @param clazz Activity 类
     * @return 移除的数量
     */
    public int removeAllActivities(Class<? extends Activity> clazz) {
        if (clazz == null) return 0;
        ensureInitialized();
        String name = clazz.getName();
        // Matches are collected and removed after the loop. count also includes activities that
        // were already finishing: with three matches, one of them finishing, it returns 3 but
        // calls finish() twice.
        List<WeakReference<Activity>> toRemove = new ArrayList<>();
        int count = 0;
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            if (tracked != null && tracked.getClass().getName().equals(name)) {
                toRemove.add(ref);
                if (!tracked.isFinishing() && !tracked.isDestroyed()) {
                    tracked.finish();
                }
                count++;
            }
        }
        for (WeakReference<Activity> ref : toRemove) {
            activitySet.remove(ref);
        }
        return count;
    }

    /**
     * 移除栈中指定类名的所有 Activity（并 {@code finish()}）
     *
     * @param className Activity 的完整类名（如 {@code "com.dorbero.lab.activity.AppMainActivity"}）
     * @return 移除的数量
     */
    public int removeAllActivities(String className) {
        // Same as the Class overload, but compares the given text to each runtime class name.
        if (className == null || className.isEmpty()) return 0;
        ensureInitialized();
        List<WeakReference<Activity>> toRemove = new ArrayList<>();
        int count = 0;
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            if (tracked != null && tracked.getClass().getName().equals(className)) {
                toRemove.add(ref);
                if (!tracked.isFinishing() && !tracked.isDestroyed()) {
                    tracked.finish();
                }
                count++;
            }
        }
        for (WeakReference<Activity> ref : toRemove) {
            activitySet.remove(ref);
        }
        return count;
    }

    /**
     * 退出应用，但保留指定 Activity 的所有实例
     *
     * @param except 要保留的 Activity 类，为 null 时等同于 {@link #exit()}
     */
    public void exitExcept(Class<? extends Activity> except) {
        // A null exception class delegates to exit(), which also clears the current reference.
        if (except == null) {
            exit();
            return;
        }
        ensureInitialized();
        String exceptName = except.getName();
        List<WeakReference<Activity>> toRemove = new ArrayList<>();
        // Each entry is sorted into one of four cases: a collected entry is dropped, an entry
        // outside the prefix is dropped without finish(), the excepted class is kept, and
        // everything else is finished and dropped.
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            if (tracked == null) {
                toRemove.add(ref);
                continue;
            }
            // 只关闭 Lap 自己的 Activity，其他 Activity 仅移出栈
            if (!isLapwizActivity(tracked)) {
                toRemove.add(ref);
                continue;
            }
            // 保留指定 Activity 的实例（可能有多个）
            if (tracked.getClass().getName().equals(exceptName)) {
                continue;
            }
            toRemove.add(ref);
            if (!tracked.isFinishing() && !tracked.isDestroyed()) {
                tracked.finish();
            }
        }
        for (WeakReference<Activity> ref : toRemove) {
            activitySet.remove(ref);
        }
    }

    /**
     * 关闭栈中所有 Lap Activity 并清空栈
     */
    public void exit() {
        ensureInitialized();
        List<WeakReference<Activity>> toRemove = new ArrayList<>();
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            if (tracked == null) {
                toRemove.add(ref);
                continue;
            }
            // 只关闭 Lap 自己的 Activity，其他 Activity 仅移出栈
            if (!isLapwizActivity(tracked)) {
                toRemove.add(ref);
                continue;
            }
            if (!tracked.isFinishing() && !tracked.isDestroyed()) {
                tracked.finish();
            }
            toRemove.add(ref);
        }
        for (WeakReference<Activity> ref : toRemove) {
            activitySet.remove(ref);
        }
        // Cleared because every tracked entry has been finished or dropped.
        currentActivityRef = null;
    }

    /**
     * 全屏退出应用（关闭栈中 Activity + 退出进程）
     * <p>
     * 注意：该方法会调用 {@link android.os.Process#killProcess(int)} 和 {@link System#exit(int)} 杀死进程。
     * <p>
     * 如需退出 Activity 但保留进程，请使用 {@link #exit()}。
     */
    public void exitApp() {
        // exit() runs first, so each tracked activity already has finish() called before the kill.
        // The kill itself is posted 300 ms later on the main-looper Handler.
        exit();
        // 延迟 300ms 后退出
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 结束进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }, 300);
    }

    /**
     * 获取当前 Activity 栈大小（用于调试）
     */
    public int getActivityCount() {
        ensureInitialized();
        cleanDestroyedActivities();
        // The count is taken after pruning and still includes entries that are finishing but not
        // yet destroyed.
        return activitySet.size();
    }

    /**
     * 获取存活的 Activity 列表（用于调试）
     */
    public java.util.List<Activity> getAliveActivities() {
        ensureInitialized();
        cleanDestroyedActivities();
        // A new list is built on each call, so changing it does not affect the set.
        java.util.List<Activity> list = new java.util.ArrayList<>();
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            if (tracked != null) {
                list.add(tracked);
            }
        }
        return list;
    }

    /**
     * 打印当前 Activity 栈结构（用于调试）
     */
    public void dumpActivityStack() {
        ensureInitialized();
        cleanDestroyedActivities();
        StringBuilder sb = new StringBuilder();
        sb.append("=== Activity Stack ===\n");
        int count = 0;
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            if (tracked != null) {
                // Indices start at 0, and count ends as the number of lines printed. With two live
                // entries, the output shows 0, 1 and "Total: 2".
                sb.append(count++).append(": ").append(tracked.getClass().getSimpleName())
                        .append("@").append(Integer.toHexString(tracked.hashCode())).append("\n");
            }
        }
        sb.append("=== Total: ").append(count).append(" ===");
        Log.d("LapActivityManager", sb.toString());
    }

    /**
     * 检查是否已初始化（调试用）
     */
    public boolean isInitialized() {
        // Reports only the flag, which becomes false after unregister() even if the static block
        // had registered.
        return isRegistered;
    }

    /**
     * 主动释放 Activity 引用
     * <p>
     * 将已失效的弱引用从栈中移除，栈中数量超过 50 时建议 GC 回收。
     * </p>
     */
    public void trimMemory() {
        cleanDestroyedActivities();
        // 建议 GC 回收已销毁的 Activity
        if (activitySet.size() > 50) {
            System.gc();
        }
    }

    /**
     * 检测可能的 Activity 内存泄漏（调试用）
     * <p>
     * 查找栈中已销毁或正在结束但仍被持有的 Activity。
     * </p>
     *
     * @return 可能泄漏的 Activity 描述列表（类名@哈希），为空表示未发现泄漏
     */
    public java.util.List<String> detectLeakedActivities() {
        // Neither prunes nor initializes. An entry is reported while its referent is still
        // reachable but destroyed or finishing, formatted as the full class name, '@' and the
        // hashCode in hex.
        java.util.List<String> leaked = new java.util.ArrayList<>();
        for (WeakReference<Activity> ref : activitySet) {
            Activity tracked = ref.get();
            if (tracked != null && (tracked.isDestroyed() || tracked.isFinishing())) {
                leaked.add(tracked.getClass().getName() + "@" + Integer.toHexString(tracked.hashCode()));
            }
        }
        return leaked;
    }

    /**
     * 注册的 Activity 生命周期回调
     * 用于在 Activity 创建/销毁/resume 时自动维护栈和当前前台引用
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // addActivity repeats the same prefix test, so this check only skips the call.
            if (isLapwizActivity(activity)) {
                addActivity(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming an activity outside the prefix clears the current reference.
            // getCurrentActivity() then falls back to scanning the set.
            if (isLapwizActivity(activity)) {
                setCurrentActivity(activity);
            } else {
                // 切换到非 Lap Activity，清空当前前台引用
                currentActivityRef = null;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // 不清空 currentActivityRef，由 resume 事件管理即可
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // This runs for every destroyed activity. For an untracked one it finds no entry, but
            // it still drops collected references.
            removeActivity(activity);
        }
    };
}
