/*
 * A timer task that plays out a fling on ShortWheelView. Each run moves totalScrollY by a
 * hundredth of the current speed, reduces the speed by 20 toward zero, and asks the view's handler
 * to redraw. The first run clamps the fling velocity to ±2000. Once the speed is 20 or less, the
 * task cancels itself through cancelFuture and sends MSG_SMOOTH_SCROLL so the wheel can settle on
 * an item.
 */
package com.lorririx.skyrccharge.view.pickerView;

import java.util.TimerTask;

final class ShortInertiaTimerTask extends TimerTask {
    float currentSpeed;
    final float velocityY;
    final ShortWheelView loopView;

    ShortInertiaTimerTask(ShortWheelView loopview, float velocityY) {
        super();
        this.loopView = loopview;
        this.velocityY = velocityY;
        // Integer.MAX_VALUE marks that the speed has not yet been derived from velocityY.
        currentSpeed=Integer.MAX_VALUE;
    }
    @Override
    public final void run() {

        if(currentSpeed==Integer.MAX_VALUE){
            if(Math.abs(velocityY)>2000F){
                if(velocityY>0.0F){
                    currentSpeed=2000F;
                }else{
                    currentSpeed=-2000F;
                }
            }else{
                currentSpeed=velocityY;
            }
        }

        if (Math.abs(currentSpeed) >= 0.0F && Math.abs(currentSpeed) <= 20F) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(ShortWheelView.MSG_SMOOTH_SCROLL);
            return;
        }

        // A speed of 2000 moves 20 px. Because dy is subtracted, a positive velocity scrolls
        // toward the top bound.
        int dy = (int) (currentSpeed * 10 / 1000);
        loopView.totalScrollY = loopView.totalScrollY - dy;
        if (!loopView.isLoop) {
            float itemHeight = loopView.itemHeight;
            float top = (-loopView.initPosition) * itemHeight;
            float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
            // Within 0.3 of an item of an edge, that bound moves to the position before this step,
            // so the check below undoes the step.
            if (loopView.totalScrollY - itemHeight * 0.3 < top)
                top = loopView.totalScrollY + dy;
            else if (loopView.totalScrollY + itemHeight * 0.3 > bottom)
                bottom = loopView.totalScrollY + dy;

            if (loopView.totalScrollY <= top) {
                // 40 drops to 20 after the decrement below, so the next run ends the fling; -40 at
                // the bottom does the same.
                currentSpeed = 40F;
                loopView.totalScrollY = (int) top;
            } else if (loopView.totalScrollY >= bottom) {
                loopView.totalScrollY = (int) bottom;
                currentSpeed = -40F;
            }
        }

        if (currentSpeed < 0.0F) {
            currentSpeed = currentSpeed + 20F;
        } else {
            currentSpeed = currentSpeed - 20F;
        }

        loopView.handler.sendEmptyMessage(ShortWheelView.MSG_INVALIDATE);
    }
}
