package com.lorririx.skyrccharge.view.pickerView;

/**
 * Told which item a wheel settled on once a scroll, fling or tap has come to rest.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
