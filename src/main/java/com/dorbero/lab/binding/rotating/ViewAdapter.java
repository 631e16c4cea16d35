/*
 * Data binding adapters that let layouts set the mode, online state and click command of a
 * RotatingWheelView.
 */
package com.dorbero.lab.binding.rotating;

import androidx.databinding.BindingAdapter;

import com.dorbero.lab.view.RotatingWheelView;
import com.lorririx.library.binding.view.ThrottleClickListener;
import com.lorririx.library.command.BindingCommand;

public class ViewAdapter {
    @BindingAdapter("mode")
    public static void setMode(RotatingWheelView rotatingWheelView, int mode) {
        // Every bound change of mode is applied through the animated setter, the first binding
        // included.
        rotatingWheelView.setCurrentModeWithAnimation(mode);
    }

    @BindingAdapter("deviceOnline")
    public static void setDeviceOnline(RotatingWheelView rotatingWheelView, boolean deviceOnline) {
        rotatingWheelView.setDeviceOnline(deviceOnline);
    }

    @BindingAdapter("onClickCommand")
    public static void onClickCommand(RotatingWheelView view, final BindingCommand clickCommand) {
        // The command runs from onSingleClick of a ThrottleClickListener rather than from a plain
        // click listener.
        view.setOnClickCommand(new ThrottleClickListener() {
            @Override
            protected void onSingleClick() {
                clickCommand.execute();
            }
        });
    }

}
