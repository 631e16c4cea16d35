/*
 * Draws a pill-shaped toggle on a Canvas: a rounded track and a round thumb whose position and
 * colors are all set by one progress value from 0 to 1. That progress comes from the attributes at
 * creation, from a horizontal drag in onTouchEvent, from a ValueAnimator in setCheckedAnimated, or
 * is snapped to an end by setChecked and setEnabled. onDraw rebuilds the thumb rectangle from the
 * progress on each frame. isChecked holds the logical state, and thumbProgress holds the visual
 * state, which may lag behind it while a drag or animation runs.
 */
package com.lorririx.library.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.lorririx.library.R;

/**
 * 自定义iOS风格Switch，支持点击动画和滑动手势
 */
public class SwitchCompat extends View {

    /**
     * Length of the toggle animation in milliseconds, used by setCheckedAnimated.
     */
    private static final long ANIMATION_DURATION = 250;
    /**
     * Default gap between the track edge and the thumb, converted to pixels by dpToPx.
     */
    private static final float DEFAULT_THUMB_MARGIN_DP = 2f;

    /**
     * Logical state, which setCheckedAnimated changes before its animation starts, so isChecked()
     * already returns the new value while the thumb is still moving.
     */
    private boolean isChecked = false;

    private Paint paint;
    private RectF trackRect;
    private RectF thumbRect;

    private ValueAnimator animator;

    /**
     * Inset in pixels on every side of the thumb, so the thumb diameter is the height minus twice
     * this value.
     */
    private float thumbMarginPx = 0f;

    private int thumbColorOn = Color.WHITE;
    private int thumbColorOff = Color.WHITE;
    private int trackColorOn = Color.parseColor("#00AF7D");
    private int trackColorOff = Color.parseColor("#393D49");

    // thumb移动进度,0~1
    private float thumbProgress = 0f;

    /**
     * Touch-down position, used as the origin for both the slop test and the drag distance.
     */
    private float downX = 0f;
    private float downY = 0f;
    private boolean isDragging = false;
    /**
     * System distance in pixels that a finger must travel before a move counts as a drag rather
     * than a tap.
     */
    private int touchSlop;

    // 拖动开始时的thumb进度
    private float dragStartProgress = 0f;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchCompat switchView, boolean isChecked);
    }

    /**
     * Only one listener is held, and each call to setOnCheckedChangeListener replaces the one
     * before.
     */
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchCompat(Context context) {
        this(context, null);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbRect = new RectF();
        trackRect = new RectF();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        if (attrs != null) {
            // The attribute defaults match the field initializers, so a view built without
            // attributes looks the same.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.iOSSwitchCompat);
            isChecked = ta.getBoolean(R.styleable.iOSSwitchCompat_ios_checked, false);
            // The thumb starts at rest at the end that matches the initial state.
            if (isChecked) {
                thumbProgress = 1f;
            } else {
                thumbProgress = 0f;
            }
            thumbColorOn = ta.getColor(R.styleable.iOSSwitchCompat_ios_thumb_color_on, Color.WHITE);
            thumbColorOff = ta.getColor(R.styleable.iOSSwitchCompat_ios_thumb_color_off, Color.WHITE);
            trackColorOn = ta.getColor(R.styleable.iOSSwitchCompat_ios_track_color_on, Color.parseColor("#00AF7D"));
            trackColorOff = ta.getColor(R.styleable.iOSSwitchCompat_ios_track_color_off, Color.parseColor("#393D49"));
            thumbMarginPx = ta.getDimension(R.styleable.iOSSwitchCompat_ios_thumb_margin, dpToPx(DEFAULT_THUMB_MARGIN_DP));
            ta.recycle();
        } else {
            thumbMarginPx = dpToPx(DEFAULT_THUMB_MARGIN_DP);
        }

        // 设置最小宽高
        setMinimumWidth((int) dpToPx(20f));
        setMinimumHeight((int) dpToPx(20f));

        // Must be true, because onTouchEvent ignores every event while the view is not clickable.
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTrackRect();
        updateThumbRect();
    }

    private void updateTrackRect() {
        trackRect.set(0, 0, getWidth(), getHeight());
    }

    /**
     * Example: width 100, height 40, margin 2 gives a thumb of 36 and a travel of 100-36-4=60, so
     * progress 0.5 puts the left edge at 2+30=32.
     */
    private void updateThumbRect() {
        float w = getWidth();
        float h = getHeight();
        float thumbSize = h - 2 * thumbMarginPx;
        float thumbLeft = thumbMarginPx + (w - thumbSize - 2 * thumbMarginPx) * thumbProgress;
        float thumbTop = thumbMarginPx;
        thumbRect.set(thumbLeft, thumbTop, thumbLeft + thumbSize, thumbTop + thumbSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The rectangle is rebuilt here because progress changes on every drag and animation frame
        // without any size change.
        updateThumbRect();

        // Half the height makes both ends of the track fully round.
        float radius = getHeight() / 2f;

        // 轨道画渐变动画
        int trackColor = interpolateColor(trackColorOff, trackColorOn, thumbProgress);
        paint.setColor(trackColor);
        // The track is drawn before the shadow is set, so only the thumb casts a shadow.
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        // 设置阴影
        paint.setShadowLayer(dpToPx(2f), 0, dpToPx(1f), Color.parseColor("#33000000"));

        // 绘制滑块渐变颜色
        int thumbColor = interpolateColor(thumbColorOff, thumbColorOn, thumbProgress);
        paint.setColor(thumbColor);

        canvas.drawRoundRect(thumbRect, thumbRect.height() / 2f, thumbRect.height() / 2f, paint);

        // 清除阴影
        paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when it does nothing, so a disabled switch still consumes the gesture.
        if (!isEnabled() || !isClickable())
            return true;

        boolean handled = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragStartProgress = thumbProgress;
                isDragging = false;
                // Stops a scrolling parent from taking over the gesture; the hold is released on
                // up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX() - downX;
                float moveY = Math.abs(event.getY() - downY);

                // A drag begins only when the horizontal move passes the slop while the vertical
                // move stays under it, and then it lasts until the gesture ends. Any running
                // animation is cancelled so it cannot overwrite the dragged progress.
                if (!isDragging && Math.abs(moveX) > touchSlop && moveY < touchSlop) {
                    isDragging = true;
                    cancelAnimation();
                }

                if (isDragging) {
                    float w = getWidth();
                    float h = getHeight();
                    float thumbSize = h - 2 * thumbMarginPx;
                    float trackWidth = w - thumbSize - 2 * thumbMarginPx;
                    // Finger travel divided by thumb travel, added to the progress at touch-down:
                    // with a travel of 60, a start of 0 and moveX 45, progress becomes 0.75.
                    // Values outside 0 to 1 are clamped.
                    float newProgress = dragStartProgress + moveX / trackWidth;
                    newProgress = Math.max(0, Math.min(1, newProgress));
                    if (thumbProgress != newProgress) {
                        thumbProgress = newProgress;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a drag, an up event settles on whichever side of the midpoint the thumb is
                // on, while a cancel snaps the thumb straight back.
                if (isDragging) {
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // cancel就直接回弹到原状态，不触发点击
                        thumbProgress = isChecked ? 1f : 0f;
                        invalidate();
                    } else {
                        // 拖动结束，根据进度判断切换状态
                        setCheckedAnimated(thumbProgress > 0.5f);
                    }
                } else {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        float upX = event.getX();
                        float upY = event.getY();
                        // A tap toggles only if the finger is lifted inside the view bounds.
                        if (upX >= 0 && upX <= getWidth() && upY >= 0 && upY <= getHeight()) {
                            setCheckedAnimated(!isChecked);
                        }
                    }
                }
                isDragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return handled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // 禁用时禁止点击交互
        setClickable(enabled);
        setFocusable(enabled);
        // 禁用时降低透明度，启用时恢复
        setAlpha(enabled ? 1f : 0.5f);
        // On disable, an unfinished drag or animation is dropped and the thumb snaps to the end
        // that matches isChecked.
        if (!enabled) {
            cancelAnimation();
            isDragging = false;
            // 恢复当前thumb状态，避免禁用时状态异常
            thumbProgress = isChecked ? 1f : 0f;
        }
        invalidate();
    }

    public void setCheckedAnimated(boolean checked) {
        if (!isEnabled()) {
            // 禁用状态下忽略动画和状态变化
            thumbProgress = isChecked ? 1f : 0f;
            invalidate();
            return;
        }

        // Returns only when the state matches and the thumb is at rest. With the same state but
        // the thumb mid-way, for example checked and released at 0.7, it still animates 0.7 to 1
        // with changed false, so no callback fires.
        if (isChecked == checked && thumbProgress == (checked ? 1f : 0f))
            return;
        final boolean changed = isChecked != checked;
        this.isChecked = checked;

        cancelAnimation();
        float targetProgress = checked ? 1f : 0f;
        // Starts from the current progress, so the motion carries on from a drag release or from
        // an interrupted animation.
        animator = ValueAnimator.ofFloat(thumbProgress, targetProgress);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            thumbProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs when the animation is cancelled, because ValueAnimator calls
                // onAnimationEnd after a cancel. It reports isChecked as it stands at that moment.
                if (changed && onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(SwitchCompat.this, isChecked);
                }
            }
        });
        animator.start();
    }

    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    /**
     * Jumps straight to the end position with no animation. Passing false for triggerListener
     * changes the state silently, and a call that keeps the same state only realigns the thumb.
     */
    public void setChecked(boolean checked, boolean triggerListener) {
        cancelAnimation();
        if (this.isChecked == checked) {
            thumbProgress = checked ? 1f : 0f;
            invalidate();
            return;
        }
        this.isChecked = checked;
        thumbProgress = checked ? 1f : 0f;
        invalidate();
        if (triggerListener && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, this.isChecked);
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    private void cancelAnimation() {
        // Only a running animator is cancelled; a finished one is left as it is.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    private float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Blends each of the four channels linearly and truncates toward zero: a channel going from
     * 200 to 100 at fraction 0.25 gives 200-25=175.
     */
    private int interpolateColor(int colorStart, int colorEnd, float fraction) {
        int startA = (colorStart >> 24) & 0xff;
        int startR = (colorStart >> 16) & 0xff;
        int startG = (colorStart >> 8) & 0xff;
        int startB = colorStart & 0xff;
        int a = (int) (startA + (((colorEnd >> 24) & 0xff) - startA) * fraction);
        int r = (int) (startR + (((colorEnd >> 16) & 0xff) - startR) * fraction);
        int g = (int) (startG + (((colorEnd >> 8) & 0xff) - startG) * fraction);
        int b = (int) (startB + ((colorEnd & 0xff) - startB) * fraction);
        // Shifting alpha into the top byte may set the sign bit, which is the normal layout for an
        // ARGB int.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
