package com.lorririx.module_base.bean;

import androidx.databinding.ObservableField;

import com.lorririx.module_base.utils.Utils;

/**
 * An observable String for data binding.
 */
public class ObservableString extends ObservableField<String> {

    public ObservableString() {
    }

    public ObservableString(String value) {
        super(value);
    }

    /**
     * Sets the text of a string resource, as the callers pass StaticUtils.getStringIdByName ids.
     */
    public void set(int resId) {
        set(Utils.getContext().getString(resId));
    }
}
