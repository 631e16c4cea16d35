// Stands in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
// told when the picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
