// Stands in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
// called with the inflated custom layout, to wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
