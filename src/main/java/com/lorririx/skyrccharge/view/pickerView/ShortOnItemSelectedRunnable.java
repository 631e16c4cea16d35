/*
 * A runnable that, when run, passes the wheel's current item index to its item-selected listener.
 */
package com.lorririx.skyrccharge.view.pickerView;

final class ShortOnItemSelectedRunnable implements Runnable {
    final ShortWheelView loopView;

    ShortOnItemSelectedRunnable(ShortWheelView loopview) {
        super();
        loopView = loopview;
    }

    @Override
    public final void run() {
        loopView.onItemSelectedListeners.onItemSelected(loopView.getCurrentItem());
    }
}
