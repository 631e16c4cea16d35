/*
 * Colors an activity's status bar and switches its icons between dark and light through the
 * window's decor view.
 */
package com.lorririx.library.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class NewStatusBarUtil {

    /**
     * Colors the status bar with colorRes (a color resource) and sets its icons dark (darkIcons)
     * or light.
     */
    public static void setStatusBarMode(Activity activity, boolean darkIcons, int colorRes) {
        Window window = activity.getWindow();
        // The window must draw system bar backgrounds and must not be translucent, or the color
        // set below has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        // Reads the current visibility flags and changes only the light-status-bar bit, so the
        // other flags stay as they were.
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
