/*
 * Binds the clipMode attribute straight to CustomClipLoading.setMode, passing the int unchanged on
 * each binding update.
 */
package com.lorririx.skyrccharge.binding.customcliploading;

import androidx.databinding.BindingAdapter;

import com.lorririx.skyrccharge.view.CustomClipLoading;

public class ViewAdapter {
    /**
     * mode: 0 none, 1 charging, 2 discharging, 3 good, 4 bad (see CustomClipLoading.setMode).
     */
    @BindingAdapter(value = {"clipMode"}, requireAll = false)
    public static void setMode(CustomClipLoading view, int mode) {
        view.setMode(mode);
    }
}
