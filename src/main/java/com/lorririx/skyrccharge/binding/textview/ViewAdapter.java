/*
 * Binds the "underline" attribute by passing the TextView and the bound text to
 * StaticUtils.setUnderline.
 */
package com.lorririx.skyrccharge.binding.textview;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.lorririx.skyrccharge.utils.StaticUtils;

public class ViewAdapter {


    @BindingAdapter(value = {"underline"}, requireAll = false)
    public static void setUnderline(TextView textView, String text) {
        StaticUtils.setUnderline(textView, text);
    }

}
