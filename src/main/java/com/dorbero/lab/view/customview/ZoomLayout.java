/*
 * Scales every child of this layout around a focus point; the children are scaled but never
 * shifted. A pinch multiplies the current scale by the detector's factor, and a double tap
 * switches between 1 and the double-tap level. Both paths go through zoomTo, which clamps the
 * result to the range 1 to maxZoom. Every touch event is fed to both detectors from the intercept
 * hook and from onTouchEvent.
 */
package com.dorbero.lab.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 手势缩放容器：双指缩放、双击放大/还原其中的页面列表（PDF 手册）。
 */
public class ZoomLayout extends FrameLayout {
    private float maxZoom = 3f;
    private float doubleTapZoom = 2f;
    /**
     * Current scale, read by both gesture listeners and written only by zoomTo, so it stays
     * between 1 and maxZoom.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous step, so it is applied to the running
                // scale: scale 2 with factor 1.1 gives 2.2, and zoomTo then caps it at maxZoom.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above 1 goes back to 1; at exactly 1 it goes to doubleTapZoom.
                zoomTo(scale > 1f ? 1f : doubleTapZoom, e.getX(), e.getY());
                return true;
            }
        });
    }

    /** 最大缩放倍数与双击缩放倍数 */
    public void setZoomLimits(float maxZoom, float doubleTapZoom) {
        // Both values are floored at 1 and the double-tap level is capped at the new maximum, so
        // setZoomLimits(0.5, 4) gives 1 and 1; the current scale is not clamped again until the
        // next zoomTo.
        this.maxZoom = Math.max(1f, maxZoom);
        this.doubleTapZoom = Math.min(Math.max(1f, doubleTapZoom), this.maxZoom);
    }

    public void resetZoom() {
        zoomTo(1f, 0, 0);
    }

    private void zoomTo(float target, float focusX, float focusY) {
        scale = Math.min(Math.max(target, 1f), maxZoom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The focus values are used as the pivot exactly as given, so zooming grows outward
            // from that point.
            child.setPivotX(focusX);
            child.setPivotY(focusY);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        tapDetector.onTouchEvent(ev);
        // Interception happens only for multi-pointer events or a running pinch, so single-finger
        // scrolls and taps still reach the children.
        return ev.getPointerCount() > 1 || scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here once this layout owns it.
        return true;
    }
}
