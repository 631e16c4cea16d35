package com.lorririx.module_base.utils;

import android.app.Activity;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Keeps the open activities of the charger app (each SuperBaseActivity adds itself on create and
 * removes itself on destroy) and the one in the foreground.
 */
public class ActivityManager {
    private static volatile ActivityManager instance;

    private final HashSet<Activity> activitys = new HashSet<>();

    private Activity curActivity;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    public HashSet<Activity> getActivitys() {
        return activitys;
    }

    public void addActivity(Activity activity) {
        activitys.add(activity);
    }

    /**
     * Forgets the activity; it is not finished here.
     */
    public void removeActivity(Activity activity) {
        activitys.remove(activity);
        if (curActivity == activity) {
            curActivity = null;
        }
    }

    /**
     * Finishes and forgets every open activity of the class.
     */
    public void removeActivity(Class<?> clz) {
        Iterator<Activity> iterator = activitys.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass() == clz) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    public boolean hasActivity(Class<?> clz) {
        for (Activity activity : activitys) {
            if (activity.getClass() == clz) {
                return true;
            }
        }
        return false;
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    public void setCurActivity(Activity activity) {
        curActivity = activity;
    }

    /**
     * Finishes every open activity.
     */
    public void exit() {
        for (Activity activity : new HashSet<>(activitys)) {
            activity.finish();
        }
        activitys.clear();
        curActivity = null;
    }
}
