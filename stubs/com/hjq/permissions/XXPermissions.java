// Stands in for XXPermissions (com.hjq.permissions), which no registry here serves: asks for runtime
// permissions through the platform (the activity's RequestMultiplePermissions result contract) and
// reports the outcome to an OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for the permissions not yet granted through an activity-result launcher registered for each
 * request and unregistered on its result, then sorts the asked permissions into granted and denied
 * and tells the callback.
 */
public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String[]... permissions) {
        for (String[] group : permissions) {
            for (String p : group) add(p);
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        for (String p : permissions) add(p);
        return this;
    }

    private void add(String p) {
        if (p != null && !permissions.contains(p)) permissions.add(p);
    }

    private static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks for the permissions not yet granted; the callback hears the outcome. */
    public void request(OnPermissionCallback callback) {
        List<String> asked = new ArrayList<>(permissions);
        if (asked.isEmpty() || isGranted(context, asked)) {
            callback.onGranted(asked, true);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            // Without an activity the system cannot ask: report what stands now.
            deliver(asked, null, callback);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    deliver(asked, activity, callback);
                });
        launcher[0].launch(asked.toArray(new String[0]));
    }

    private void deliver(List<String> asked, Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : asked) {
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) granted.add(p);
            else denied.add(p);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean doNotAskAgain = false;
        if (activity != null) {
            for (String p : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    doNotAskAgain = true;
                    break;
                }
            }
        }
        callback.onDenied(denied, doNotAskAgain);
        if (!granted.isEmpty()) callback.onGranted(granted, false);
    }

    /** Opens the app's page of the system settings, where the user can grant what was denied for good. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored here, so the app's details page always opens; the
        // library uses the list to choose which settings page to open.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
