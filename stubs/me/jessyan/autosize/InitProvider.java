// Stands in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: the library starts
// through this provider (declared in the manifest) and from then on adapts the density of each activity
// that implements CustomAdapt, so that its design size in dp fills the screen along the chosen dimension.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;

public class InitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Application app = (Application) getContext().getApplicationContext();
        DisplayMetrics system = app.getResources().getDisplayMetrics();
        final float systemDensity = system.density;
        final float systemScaledDensity = system.scaledDensity;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof CustomAdapt) {
                    adapt(activity, app, (CustomAdapt) activity, systemDensity, systemScaledDensity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return true;
    }

    static void adapt(Activity activity, Application app, CustomAdapt adapt, float systemDensity, float systemScaledDensity) {
        float sizeInDp = adapt.getSizeInDp();
        if (sizeInDp <= 0) return;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenPx = adapt.isBaseOnWidth() ? dm.widthPixels : dm.heightPixels;
        float density = screenPx / sizeInDp;
        float scaledDensity = density * (systemScaledDensity / systemDensity);
        int densityDpi = (int) (density * 160);
        for (DisplayMetrics m : new DisplayMetrics[]{dm, app.getResources().getDisplayMetrics()}) {
            m.density = density;
            m.scaledDensity = scaledDensity;
            m.densityDpi = densityDpi;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
