// Stands in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
// told the indexes of all columns each time a wheel settles on a new item.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
