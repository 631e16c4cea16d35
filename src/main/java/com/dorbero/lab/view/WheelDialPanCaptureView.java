/*
 * Full-screen transparent overlay that decides where each touch event goes. dispatchTouchEvent
 * declines events when the overlay is disabled, hidden or nearly transparent, or when the point
 * lies on a visible, enabled pass-through view, so views beneath can take them. Events on the
 * start button go to the wheel host view. Everything else is dispatched normally and then consumed
 * by onTouchEvent.
 */
package com.dorbero.lab.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 覆盖整屏的触摸层：透传视图区域内不处理事件；开始按钮区域内的事件转交给转盘宿主视图处理。
 */
public class WheelDialPanCaptureView extends FrameLayout {

    private View wheelHostView;
    private View startButton;
    /**
     * Replaced by setTouchPassthroughViews with a fresh list, so it is never null.
     */
    private List<View> touchPassthroughViews = new ArrayList<>();
    public WheelDialPanCaptureView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setWheelHostView(View view) {
        this.wheelHostView = view;
    }

    public void setStartButton(View view) {
        this.startButton = view;
    }

    /**
     * 设置需要直接透传触摸的视图。
     */
    public void setTouchPassthroughViews(List<View> views) {
        // Copies into a new list, so later changes to the caller's list have no effect; null
        // leaves the list empty.
        touchPassthroughViews = new ArrayList<>();
        if (views != null) {
            touchPassthroughViews.addAll(views);
        }
    }

    /**
     * Offsets the local point by this view's on-screen origin and tests it against each
     * candidate's global visible rect. An overlay with no parent never passes touches through.
     */
    private boolean pointLiesInPassthroughViews(float x, float y) {
        View parent = (View) getParent();
        if (parent == null) {
            return false;
        }
        for (View v : touchPassthroughViews) {
            if (v == null || v.getVisibility() != VISIBLE) {
                continue;
            }
            if (v.getAlpha() < 0.01f) {
                continue;
            }
            if (!v.isEnabled()) {
                continue;
            }
            Rect visibleRect = new Rect();
            v.getGlobalVisibleRect(visibleRect);
            int[] origin = new int[2];
            getLocationOnScreen(origin);
            if (visibleRect.contains((int) (origin[0] + x), (int) (origin[1] + y))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // Returning false for a down event makes the parent offer the gesture to the views below
        // this one.
        if (!isEnabled() || getVisibility() != VISIBLE || getAlpha() < 0.01f) {
            return false;
        }
        if (pointLiesInPassthroughViews(x, y)) {
            return false;
        }
        if (startButton != null && wheelHostView != null) {
            Rect visibleRect = new Rect();
            startButton.getGlobalVisibleRect(visibleRect);
            int[] origin = new int[2];
            getLocationOnScreen(origin);
            if (visibleRect.contains(origin[0] + (int) x, origin[1] + (int) y)) {
                // The event is forwarded unchanged, with its coordinates still relative to this
                // overlay.
                return wheelHostView != null ? wheelHostView.dispatchTouchEvent(ev) : super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Consumes every event that reaches it, so touches outside the pass-through views never
        // reach the views beneath.
        return true;
    }
}
