/*
 * Checks runtime permissions and reports the outcome through OnPermissionListener. The request
 * methods collect permissions not yet granted; if there are any, they start PermissionActivity
 * with them as the "permission" extra and leave the listener in the static field. When everything
 * is granted, they clear the field and call granted() at once. The check methods never start an
 * activity: they clear the field and call denied() with the missing permissions, or granted(). The
 * Bluetooth variants test a set fixed by SDK level: scan, advertise and connect on API 31 and
 * above, fine and coarse location below.
 */
package com.lorririx.module_base.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * One shared slot, so a new request replaces the listener of a request that is still pending.
     */
    public static PermissionUtil.OnPermissionListener listener;

    /****
     * Android 6.0+ 动态权限的申请
     *
     * 当然只需要在获取调用的地方写一句话就行了： PermissionUtil.checkAndRequest(Context, String[], new PermissionUtil.OnPermissionListener() {
     *             @Override
     *             public void granted() {
     *
     *             }
     *
     *             @Override
     *             public void denied(String[] deniedPermissions) {
     *
     *             }
     *         });
     *****/
    //检测权限并申请  参数一：上下文  参数二：所申请的权限
    public static void checkAndRequest(Context context, String[] permission, OnPermissionListener listener) {
        // Set before the check; it stays set only on the path that starts PermissionActivity.
        PermissionUtil.listener = listener;
        List<String> deniedPermissions = new ArrayList<>();
        //这里可以判断一下权限，如果想申请时不需要界面可以先判断没有权限时再跳转页面进行申请
        for (int i = 0; i < permission.length; i++) {
            // Example: for {CAMERA, RECORD_AUDIO} with only CAMERA granted, deniedPermissions
            // becomes [RECORD_AUDIO]. An empty array leaves the list empty and leads straight to
            // granted().
            if (ContextCompat.checkSelfPermission(context, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission[i]);
            }
        }
        if (deniedPermissions.size() != 0) {//有未允许的权限
            // Copies the list into an array for the intent extra, keeping the order of the check.
            String[] denied = new String[deniedPermissions.size()];
            for (int i = 0; i < deniedPermissions.size(); i++) {
                denied[i] = deniedPermissions.get(i);
            }
            //跳转到权限申请界面
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putExtra("permission", denied);//传递
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//由于不是从 Activity 类中启动 Activity，所以需要加上 Intent.FLAG_ACTIVITY_NEW_TASK 标志
            context.startActivity(intent);
        } else {
            // Cleared before the callback, so no listener remains stored when nothing needs to be
            // requested.
            PermissionUtil.listener = null;
            listener.granted();
        }
    }

    /**
     * 检测蓝牙所需权限并申请
     */
    public static void checkBlePermissionsAndRequest(Context context, String[] permission, OnPermissionListener listener) {
        PermissionUtil.listener = listener;
        List<String> deniedPermissions = new ArrayList<>();
        String [] blePermissions;
        // API 31 and above check the Bluetooth runtime permissions; older versions check fine and
        // coarse location instead.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            blePermissions=new String[]{Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_ADVERTISE,Manifest.permission.BLUETOOTH_CONNECT};
        }else {
            blePermissions=new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
        }

        //这里可以判断一下权限，如果想申请时不需要界面可以先判断没有权限时再跳转页面进行申请
        for (int i = 0; i < blePermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, blePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(blePermissions[i]);
            }
        }
        // Same outcome as checkAndRequest: any missing permission opens PermissionActivity, and
        // none missing calls granted() immediately.
        if (deniedPermissions.size() != 0) {//有未允许的权限
            String[] denied = new String[deniedPermissions.size()];
            for (int i = 0; i < deniedPermissions.size(); i++) {
                denied[i] = deniedPermissions.get(i);
            }
            //跳转到权限申请界面
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putExtra("permission", denied);//传递
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//由于不是从 Activity 类中启动 Activity，所以需要加上 Intent.FLAG_ACTIVITY_NEW_TASK 标志
            context.startActivity(intent);
        } else {
            PermissionUtil.listener = null;
            listener.granted();
        }
    }


    //只检测蓝牙所需权限是否都已允许
    public static boolean checkBlePermissions(Context context) {
        List<String> deniedPermissions = new ArrayList<>();
        String [] blePermissions;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            blePermissions=new String[]{Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_ADVERTISE,Manifest.permission.BLUETOOTH_CONNECT};
        }else {
            blePermissions=new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
        }

        for (int i = 0; i < blePermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, blePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(blePermissions[i]);
            }
        }
        // Returns true only when every permission in the SDK-dependent set is granted. For
        // example, on API 31 with only BLUETOOTH_CONNECT granted it returns false.
        if (deniedPermissions.size() != 0) {//有未允许的权限
            return false;
        }
        return true;
    }


    //检测权限
    public static void check(Context context, String[] permission, OnPermissionListener listener) {
        // Cleared again on both branches below before the listener runs, so this method never
        // leaves a listener waiting.
        PermissionUtil.listener = listener;
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permission.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission[i]);
            }
        }
        if (deniedPermissions.size() != 0) {//有未允许的权限
            String[] denied = new String[deniedPermissions.size()];
            for (int i = 0; i < deniedPermissions.size(); i++) {
                denied[i] = deniedPermissions.get(i);
            }
            PermissionUtil.listener = null;
            // Reports without asking the user. For example, {CAMERA, RECORD_AUDIO} with neither
            // granted gives denied([CAMERA, RECORD_AUDIO]).
            listener.denied(denied);
        } else {
            PermissionUtil.listener = null;
            listener.granted();
        }
    }

    /**
     * Listener form of checkBlePermissions: it checks the same SDK-dependent set and reports
     * through denied() or granted() without starting PermissionActivity.
     */
    public static void checkBlePermissions(Context context, String[] permission, OnPermissionListener listener) {
        PermissionUtil.listener = listener;
        List<String> deniedPermissions = new ArrayList<>();
        String [] blePermissions;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            blePermissions=new String[]{Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_ADVERTISE,Manifest.permission.BLUETOOTH_CONNECT};
        }else {
            blePermissions=new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
        }


        for (int i = 0; i < blePermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, blePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(blePermissions[i]);
            }
        }
        if (deniedPermissions.size() != 0) {//有未允许的权限
            String[] denied = new String[deniedPermissions.size()];
            for (int i = 0; i < deniedPermissions.size(); i++) {
                denied[i] = deniedPermissions.get(i);
            }
            PermissionUtil.listener = null;
            // Below API 31 with only coarse location granted, this reports
            // denied([ACCESS_FINE_LOCATION]).
            listener.denied(denied);
        } else {
            PermissionUtil.listener = null;
            listener.granted();
        }
    }

    //权限监听
    public interface OnPermissionListener {
        /**
         * Called when every checked permission is already held.
         */
        void granted();

        /**
         * Receives only the permissions found missing, in the order they were checked.
         */
        void denied(String[] deniedPermission);
    }
}
