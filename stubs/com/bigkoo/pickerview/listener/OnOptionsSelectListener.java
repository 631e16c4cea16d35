// Stands in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
// told the selected index of each column when the picker returns its data (as the code calls it: three indexes).
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3);
}
