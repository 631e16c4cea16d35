/*
 * A timer task that slides ShortWheelView's totalScrollY by a given pixel offset in shrinking
 * steps, asking the handler to redraw after each step. It sends MSG_ITEM_SELECTED once it is done.
 */
package com.lorririx.skyrccharge.view.pickerView;

import java.util.TimerTask;

final class ShortSmoothScrollTimerTask extends TimerTask {
    int offset;
    final ShortWheelView loopView;
    int realTotalOffset;
    int realOffset;

    ShortSmoothScrollTimerTask(ShortWheelView loopView, int offset) {
        this.loopView = loopView;
        this.offset = offset;
        // Integer.MAX_VALUE marks the first run, which copies the full offset.
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    @Override
    public final void run() {

        if(realTotalOffset == Integer.MAX_VALUE){
            realTotalOffset = this.offset;
        }
        // Each step is a tenth of what remains, but at least 1 px in the same direction; for
        // example, 50 moves 5, then 45 × 0.1 truncates to 4, and so on.
        this.realOffset = (int) (this.realTotalOffset * 0.1F);

        if(realOffset == 0){
            if(realTotalOffset < 0){
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }

        // One pixel or less left ends the scroll without a further step.
        if (Math.abs(realTotalOffset) <= 1) {
            this.loopView.cancelFuture();
            this.loopView.handler.sendEmptyMessage(ShortWheelView.MSG_ITEM_SELECTED);
            return;
        }
        this.loopView.totalScrollY = this.loopView.totalScrollY + this.realOffset;

        if(!this.loopView.isLoop) {
            float itemHeight = this.loopView.itemHeight;
            float top = (-this.loopView.initPosition) * itemHeight;
            float bottom = (this.loopView.getItemsCount() - 1 - this.loopView.initPosition) * itemHeight;
            // Without looping, a step that reaches the first or last item's position is undone and
            // the scroll ends there.
            if (this.loopView.totalScrollY <= top || this.loopView.totalScrollY >= bottom) {
                this.loopView.totalScrollY = this.loopView.totalScrollY - this.realOffset;
                this.loopView.cancelFuture();
                this.loopView.handler.sendEmptyMessage(ShortWheelView.MSG_ITEM_SELECTED);
                return;
            }
        }

        this.loopView.handler.sendEmptyMessage(ShortWheelView.MSG_INVALIDATE);
        this.realTotalOffset = this.realTotalOffset - this.realOffset;

    }
}
