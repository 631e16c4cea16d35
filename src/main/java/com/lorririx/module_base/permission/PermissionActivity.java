/*
 * Makes one permission request per launch. onCreate asks for the permissions in the extra under
 * REQUEST_CODE. onRequestPermissionsResult then turns the per-permission results into a single
 * call on the shared static PermissionUtil.listener.
 */
package com.lorririx.module_base.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent screen that PermissionUtil opens to ask for the permissions of its "permission"
 * extra. The answer goes to PermissionUtil.listener: granted when all were allowed, otherwise
 * denied with the refused ones. It closes itself after answering.
 */
public class PermissionActivity extends AppCompatActivity {
    /**
     * Results that arrive with another code are passed to super and then ignored.
     */
    private static final int REQUEST_CODE = 1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permission = getIntent().getStringArrayExtra("permission");
        // A missing or empty extra counts as all granted and is answered at once, without asking.
        if (permission == null || permission.length == 0) {
            if (PermissionUtil.listener != null) {
                PermissionUtil.listener.granted();
            }
            finish();
            return;
        }
        // The answer arrives later in onRequestPermissionsResult; the activity stays open until
        // then.
        ActivityCompat.requestPermissions(this, permission, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result entry counts as denied. For example,
            // permissions {A, B} with grantResults {GRANTED} gives denied {B}.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // A null listener drops the answer; the activity finishes either way.
        if (PermissionUtil.listener != null) {
            if (denied.isEmpty()) {
                PermissionUtil.listener.granted();
            } else {
                PermissionUtil.listener.denied(denied.toArray(new String[0]));
            }
        }
        finish();
    }
}
