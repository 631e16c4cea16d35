package com.lorririx.skyrccharge.binding.spinner;

import android.widget.Spinner;

import androidx.databinding.BindingAdapter;

public class ViewAdapter {
    /**
     * Selects the item at the bound index, e.g. the curve mode.
     */
    @BindingAdapter(value = {"selection"}, requireAll = false)
    public static void setSelection(Spinner spinner, int position) {
        spinner.setSelection(position);
    }
}
