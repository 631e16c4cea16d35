// Stands in for XXPermissions (com.hjq.permissions), which no registry here serves:
// told which of the asked permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** allGranted: every permission asked for was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain: at least one was denied for good (the system will not ask again). */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
