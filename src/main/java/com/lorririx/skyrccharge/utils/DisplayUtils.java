package com.lorririx.skyrccharge.utils;

import android.content.Context;

/**
 * dp to px for layout sizes set in code.
 */
public class DisplayUtils {

    /**
     * Rounded to the nearest pixel: 20 dp at density 3 gives 60.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
