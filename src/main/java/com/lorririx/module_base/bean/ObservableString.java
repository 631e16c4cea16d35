package com.lorririx.module_base.bean;

import androidx.databinding.ObservableField;

/**
 * An observable String for data binding.
 */
public class ObservableString extends ObservableField<String> {

    public ObservableString() {
    }

    public ObservableString(String value) {
        super(value);
    }
}
