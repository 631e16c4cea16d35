/*
 * A four-mode selector dial. It rotates an inflated container so that each mode sits at a fixed
 * angle, and touch gestures step the selection to a neighbouring mode. A GestureDetector, fed by
 * the view's touch listener, turns flings and taps into a next mode. It plays a short wobble
 * through addDampingFeedback and then animates through rotateToMode, whose end callback stores the
 * mode and notifies the listener. currentRotation mirrors the container's rotation and is written
 * by both animators and by setCurrentMode, which jumps without animation. isAnimating stops
 * gestures from starting another rotation until the current one ends or is cancelled.
 */
package com.dorbero.lab.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorbero.lab.R;

public class RotatingWheelView extends FrameLayout {

    private static final String TAG = "RotatingWheelView";


    // 模式常量
    public static final int MODE_PRACTICE = 0;
    public static final int MODE_QUALIFY = 1;
    public static final int MODE_RACE = 2;
    public static final int MODE_FREE_PRACTICE = 3;

    // 目标角度数组
    private static final float[] MODE_TARGET_ANGLE = {0f, -90f, 180f, 90f};


    /**
     * Length of a mode rotation in milliseconds; the damping wobble uses its own 150 ms.
     */
    private static final int ANIMATION_DURATION = 600;


    private View startButtonView;


    /**
     * Reused on each tap to receive the start button's hit rect, so no rect is allocated per
     * event.
     */
    private Rect startButtonRect = new Rect();

    private FrameLayout rotatingContainer;
    /**
     * Last rotation written to the container, in degrees. While an animation runs it may hold an
     * unwrapped value such as -180, and it is reset to the table angle when the animation ends.
     */
    private float currentRotation = 0f;
    /**
     * Rotation animation from rotateToMode, kept so that onDown, a new rotation, setCurrentMode or
     * release can cancel it.
     */
    private ObjectAnimator currentAnimator = null;

    private int currentMode = MODE_PRACTICE;

    /**
     * True from the start of rotateToMode's animation until it ends or is cancelled; while it is
     * set, taps are swallowed and downs and flings are refused.
     */
    private boolean isAnimating = false;

    /**
     * Display names indexed by mode, passed to the listener and returned by
     * getCurrentSelectedModeName.
     */
    private String[] modeNames = {"练习赛", "排位赛", "正式赛", "自由练习赛"};

    private GestureDetector gestureDetector;

    private OnModeSelectedListener listener;

    private TextView startTextView;

    public RotatingWheelView(Context context) {
        super(context);
        init(context);
    }

    public RotatingWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RotatingWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and can
        // be found with findViewById below.
        LayoutInflater.from(context).inflate(R.layout.view_rotating_wheel, this, true);
        rotatingContainer = findViewById(R.id.fl_rotating_container);

        // 初始化开始按钮相关视图
        startButtonView = findViewById(R.id.start_rl);
        startTextView = findViewById(R.id.tv_start);
        // 初始化手势检测器
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning false reports the down as unhandled to the touch listener; the later
                // callbacks each check isAnimating themselves.
                if (isAnimating) {
                    Log.d(TAG, "动画执行中，忽略触摸");
                    return false;
                }
                if (currentAnimator != null && currentAnimator.isRunning()) {
                    currentAnimator.cancel();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (isAnimating) return false;
                float deltaX = e2.getX() - e1.getX();
                float deltaY = e2.getY() - e1.getY();
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                // Minimum travel in density-scaled pixels before a fling counts; testing the
                // larger of the two distances lets a fling that moves mostly along one axis pass.
                int threshold = ViewConfiguration.get(getContext()).getScaledTouchSlop();

                if (Math.max(absDeltaX, absDeltaY) < threshold) return false;

                float startX = e1.getX();
                int width = getWidth();
                // The starting half only matters for vertical flings; when the width is 0 this is
                // false, and vertical flings follow the right-half rules.
                boolean leftHalf = width > 0 && startX < width / 2;

                // Horizontal wins ties. A leftward fling (negative deltaX) steps with
                // getRightSwipeNext, for example from practice to qualify; a rightward fling steps
                // with getLeftSwipeNext, for example from practice to free practice.
                if (absDeltaX >= absDeltaY) {
                    if (deltaX < 0) {
                        Log.d(TAG, "左滑触发顺时针旋转");
                        int nextMode = getRightSwipeNext(currentMode);
                        addDampingFeedback(deltaX);
                        rotateToMode(nextMode);
                    } else {
                        Log.d(TAG, "右滑触发逆时针旋转");
                        int nextMode = getLeftSwipeNext(currentMode);
                        addDampingFeedback(deltaX);
                        rotateToMode(nextMode);
                    }
                } else {
                    // Vertical flings turn the dial as if pushing its edge: on the left half, up
                    // steps with getLeftSwipeNext and down with getRightSwipeNext; on the right
                    // half the two are swapped.
                    if (leftHalf) {
                        if (deltaY < 0) {
                            Log.d(TAG, "左边区域向上滑动 -> 逆时针");
                            int nextMode = getLeftSwipeNext(currentMode);
                            addDampingFeedback(deltaY);
                            rotateToMode(nextMode);
                        } else {
                            Log.d(TAG, "左边区域向下滑动 -> 顺时针");
                            int nextMode = getRightSwipeNext(currentMode);
                            addDampingFeedback(deltaY);
                            rotateToMode(nextMode);
                        }
                    } else {
                        if (deltaY < 0) {
                            Log.d(TAG, "右边区域向上滑动 -> 顺时针");
                            int nextMode = getRightSwipeNext(currentMode);
                            addDampingFeedback(deltaY);
                            rotateToMode(nextMode);
                        } else {
                            Log.d(TAG, "右边区域向下滑动 -> 逆时针");
                            int nextMode = getLeftSwipeNext(currentMode);
                            addDampingFeedback(deltaY);
                            rotateToMode(nextMode);
                        }
                    }
                }
                return true;
            }

            // 单击转盘左右区域切换模式
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (isAnimating) {
                    return true;
                }
                // 拦截开始按钮区点击，避免冲突
                if (startButtonView != null) {
                    // getHitRect gives the button's bounds in its parent's coordinates, which are
                    // compared directly with the tap position in this view.
                    startButtonView.getHitRect(startButtonRect);
                    float x = e.getX();
                    float y = e.getY();
                    if (startButtonRect.contains((int) x, (int) y)) {
                        return true;
                    }
                }

                // Taps left of width/2 step with getLeftSwipeNext and all others with
                // getRightSwipeNext. A zero width, before layout, consumes the tap without
                // rotating. The fixed ±50 passed to addDampingFeedback only picks the wobble's
                // direction.
                int centerX = getWidth();
                if (centerX == 0) return true;
                if (e.getX() < centerX / 2) {
                    // 左区域单击 → 逆时针旋转（左滑逻辑）
                    Log.d(TAG, "点击左边区域，逆时针旋转");
                    int nextMode = getLeftSwipeNext(currentMode);
                    addDampingFeedback(-50);
                    rotateToMode(nextMode);
                } else {
                    // 右区域单击 → 顺时针旋转（右滑逻辑）
                    Log.d(TAG, "点击右边区域，顺时针旋转");
                    int nextMode = getRightSwipeNext(currentMode);
                    addDampingFeedback(50);
                    rotateToMode(nextMode);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll moves are reported as handled but do nothing, so the dial turns only on a
                // fling or a tap.
                return true;
            }
        });

        // With long press off, a finger held still before lifting is not taken as a long press, so
        // onSingleTapUp and onFling still see the gesture.
        gestureDetector.setIsLongpressEnabled(false);

        // 绑定触摸事件
        setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        // The touch listener's return value decides whether each event is consumed; when it
        // returns false, the clickable view's own touch handling still takes the event.
        setClickable(true);
    }

    /**
     * Plays a 150 ms wobble around the rotation captured at the call. The offset is
     * ±15·sin(progress·π), signed like delta, so at 75 ms the container sits 15° off and at 150 ms
     * it is back. It runs alongside the rotation animator started right after it and also writes
     * currentRotation.
     */
    private void addDampingFeedback(float delta) {
        if (rotatingContainer == null) return;
        float amplitude = delta > 0 ? 15f : -15f;
        float oldRotation = currentRotation;
        ValueAnimator dampAnimator = ValueAnimator.ofFloat(0f, 1f);
        dampAnimator.setDuration(150);
        dampAnimator.addUpdateListener(anim -> {
            float progress = anim.getAnimatedFraction();
            float offset = amplitude * (float) Math.sin(progress * Math.PI);
            float newRotation = oldRotation + offset;
            if (rotatingContainer != null) rotatingContainer.setRotation(newRotation);
            currentRotation = newRotation;
        });
        dampAnimator.start();
    }

    /**
     * Turns the dial along the shorter arc, with delta wrapped into [-180, 180]. For example, from
     * qualify (-90) to race (180) a delta of 270 wraps to -90, so the container animates from -90
     * to -180. The end callback then sets 180, which is the same visual angle. Out-of-range modes
     * are ignored.
     */
    private void rotateToMode(final int mode) {
        if (mode < 0 || mode >= MODE_TARGET_ANGLE.length) return;
        float targetAngle = MODE_TARGET_ANGLE[mode];
        float delta = targetAngle - currentRotation;
        while (delta > 180) delta -= 360;
        while (delta < -180) delta += 360;
        float finalTarget = currentRotation + delta;
        if (currentAnimator != null && currentAnimator.isRunning()) currentAnimator.cancel();
        isAnimating = true;
        currentAnimator = ObjectAnimator.ofFloat(rotatingContainer, "rotation", currentRotation, finalTarget);
        currentAnimator.setDuration(ANIMATION_DURATION);
        currentAnimator.setInterpolator(new DecelerateInterpolator());
        // Copies each frame into currentRotation, so a later rotation or wobble starts from the
        // dial's actual angle.
        currentAnimator.addUpdateListener(animation -> currentRotation = (float) animation.getAnimatedValue());
        currentAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
            // Android also calls this after onAnimationCancel, so a cancelled rotation still snaps
            // to its table angle and selects its mode. The listener fires only when the mode
            // actually changed.
            @Override
            public void onAnimationEnd(Animator animation) {
                float finalAngle = MODE_TARGET_ANGLE[mode];
                if (rotatingContainer != null) {
                    rotatingContainer.setRotation(finalAngle);
                    currentRotation = finalAngle;
                }
                if (currentMode != mode) {
                    currentMode = mode;
                    if (listener != null) listener.onModeSelected(currentMode, modeNames[currentMode]);
                }
                isAnimating = false;
            }
            @Override
            public void onAnimationCancel(Animator animation) { isAnimating = false; }
        });
        currentAnimator.start();
    }

    /**
     * Steps through the ring practice → free practice → race → qualify → practice; any other
     * value, qualify included, yields practice.
     */
    private int getLeftSwipeNext(int mode) {
        switch (mode) {
            case MODE_PRACTICE: return MODE_FREE_PRACTICE;
            case MODE_FREE_PRACTICE: return MODE_RACE;
            case MODE_RACE: return MODE_QUALIFY;
            default: return MODE_PRACTICE;
        }
    }

    /**
     * Steps through the ring practice → qualify → race → free practice → practice; any other value
     * yields practice.
     */
    private int getRightSwipeNext(int mode) {
        switch (mode) {
            case MODE_PRACTICE: return MODE_QUALIFY;
            case MODE_QUALIFY: return MODE_RACE;
            case MODE_RACE: return MODE_FREE_PRACTICE;
            default: return MODE_PRACTICE;
        }
    }

    /**
     * Jumps straight to a mode's angle without animation and notifies the listener even when the
     * mode is unchanged. Cancelling first lets a running rotation's end callback finish before
     * these writes, so the values set here are the ones that remain.
     */
    public void setCurrentMode(int mode) {
        if (mode < 0 || mode > MODE_FREE_PRACTICE) return;
        if (currentAnimator != null && currentAnimator.isRunning()) currentAnimator.cancel();
        float targetAngle = MODE_TARGET_ANGLE[mode];
        if (rotatingContainer != null) {
            rotatingContainer.setRotation(targetAngle);
            currentRotation = targetAngle;
        }
        currentMode = mode;
        if (listener != null) listener.onModeSelected(currentMode, modeNames[currentMode]);
    }

    public void setCurrentModeWithAnimation(int mode) {
        if (mode < 0 || mode > MODE_FREE_PRACTICE) return;
        // Acts only when the mode differs, and then takes the same immediate path as
        // setCurrentMode.
        if (currentMode != mode) {
            setCurrentMode(mode);
        }
    }

    public int getCurrentSelectedMode() { return currentMode; }
    public String getCurrentSelectedModeName() { return modeNames[currentMode]; }
    /**
     * True for qualify and race, false for practice and free practice.
     */
    public boolean needCountdown() { return currentMode == MODE_QUALIFY || currentMode == MODE_RACE; }
    /**
     * Returns the same mode constant as getCurrentSelectedMode.
     */
    public int getProtocolMode() { return currentMode; }
    public void setOnModeSelectedListener(OnModeSelectedListener listener) { this.listener = listener; }

    public interface OnModeSelectedListener {
        void onModeSelected(int mode, String modeName);
    }

    /**
     * Cancelling runs the rotation's end callback, which snaps to its mode, before the reference
     * is dropped.
     */
    public void release() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
        isAnimating = false;
    }

    public void setOnClickCommand(View.OnClickListener onClickCommand) {
        // Looks the start area up again rather than using startButtonView, and forces it clickable
        // and enabled so taps reach the given listener.
        View rl = findViewById(R.id.start_rl);
        if (rl != null) {
            rl.setOnClickListener(onClickCommand);
            rl.setClickable(true);
            rl.setEnabled(true);
        }
    }

    /**
     * Colours the start label red when online and with the normal text colour otherwise. It looks
     * the label up again if init did not find it, and does nothing when there is no label.
     */
    public void setDeviceOnline(boolean online) {
        if (startTextView == null) {
            startTextView = findViewById(R.id.tv_start);
        }
        if (startTextView == null) {
            return;
        }
        int colorRes = online ? R.color.rt_text_red_color : R.color.rt_text_normal_color;
        startTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
