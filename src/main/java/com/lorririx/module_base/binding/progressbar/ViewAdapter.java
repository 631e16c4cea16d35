/*
 * Data-binding adapters for ProgressBar: one sets the progress value, the other swaps the progress
 * drawable between a main style and a failure style.
 */
package com.lorririx.module_base.binding.progressbar;

import android.os.Build;
import android.widget.ProgressBar;

import androidx.databinding.BindingAdapter;

import com.lorririx.module_base.R;
import com.lorririx.module_base.utils.Utils;

public class ViewAdapter {
    @BindingAdapter(value = {"progress"}, requireAll = false)
    public static void setProgress(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress);
    }

    @BindingAdapter(value = {"shadow_color"}, requireAll = false)
    public static void shadowColor(ProgressBar progressBar, boolean isMainColor) {
        // Applied only on API 28 and above; on older versions the current drawable stays. true
        // selects the main color drawable, false the fail color drawable.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            progressBar.setProgressDrawable(Utils.getContext().getResources().getDrawable(isMainColor? R.drawable.seek_bar_main_color : R.drawable.seek_bar_main_fail_color));
        }
    }
}
