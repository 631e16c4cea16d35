/*
 * Implements a number stepper: it holds an integer between minValue and maxValue, shows it in a
 * TextView beside a unit label, and changes it with minus and plus buttons. A short tap steps once
 * through the click listener. Holding a button for 400 ms starts a runnable on the main-looper
 * handler that steps every 100 ms until release or until a bound is reached. Steps from the
 * buttons notify the listener, while setValue and the min and max setters update silently. The two
 * buttons share the isLongPressed and hasRepeated flags.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;

public class InputNumberView extends LinearLayout {
    private ImageView btnMinus, btnPlus;
    private TextView  etAmount;
    private TextView  tvUnit;

    /**
     * Starts at 1 within the default range of 0 to 176.
     */
    private int currentValue = 1;
    private int minValue = 0;
    private int maxValue = 176;

    private OnValueChangeListener onValueChangeListener;


    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Release stops the repeat by removing the pending runnable, not by clearing this flag.
     */
    private boolean isLongPressed = false;
    /**
     * Tells ACTION_UP whether the hold already produced steps, so a long press does not end with
     * an extra click step.
     */
    private boolean hasRepeated = false;

    private Runnable minusRunnable = new Runnable() {
        @Override
        public void run() {
            // At the lower bound it neither steps nor reposts, so the chain ends by itself. The
            // plus side works the same way: holding from 1 gives 2 at 400 ms, then one more each
            // 100 ms, which is 12 at 1400 ms.
            if (isLongPressed && currentValue > minValue) {
                hasRepeated = true;
                decrease();
                handler.postDelayed(this, REPEAT_INTERVAL);
            }
        }
    };

    private Runnable plusRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLongPressed && currentValue < maxValue) {
                hasRepeated = true;
                increase();
                handler.postDelayed(this, REPEAT_INTERVAL);
            }
        }
    };

    // 长按重复间隔时间（毫秒）
    private static final long REPEAT_INTERVAL = 100;
    // 初始延迟（毫秒）
    private static final long INITIAL_DELAY = 400;

    public interface OnValueChangeListener {
        void onValueChange(int newValue);
    }

    public InputNumberView(Context context) {
        this(context, null);
    }

    public InputNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.input_number_view, this);

        etAmount = findViewById(R.id.etAmount);
        tvUnit = findViewById(R.id.tv_unit);
        btnMinus = findViewById(R.id.btnDecrease);
        btnPlus = findViewById(R.id.btnIncrease);

        etAmount.setText(String.valueOf(currentValue));

        setupListeners();
    }

    private void setupListeners() {
        // The touch listener below returns true and consumes every event. This click fires only
        // through performClick on ACTION_UP, giving one step per release that did not auto-repeat.
        btnMinus.setOnClickListener(view -> decrease());

        // 设置触摸监听器处理按下和抬起事件
        btnMinus.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release before 400 ms removes the pending runnable while hasRepeated is still
                // false, so performClick steps exactly once. ACTION_CANCEL removes the runnable
                // without stepping.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isLongPressed = true;
                    hasRepeated = false;
                    handler.postDelayed(minusRunnable, INITIAL_DELAY);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(minusRunnable);
                    if (event.getAction() == MotionEvent.ACTION_UP && !hasRepeated) {
                        v.performClick();
                    }
                }
                // Consuming ACTION_DOWN keeps the rest of the gesture coming to this listener, so
                // ACTION_UP is always seen here.
                return true;
            }
        });


        btnPlus.setOnClickListener(view -> increase());
        btnPlus.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isLongPressed = true;
                    hasRepeated = false;
                    handler.postDelayed(plusRunnable, INITIAL_DELAY);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(plusRunnable);
                    if (event.getAction() == MotionEvent.ACTION_UP && !hasRepeated) {
                        v.performClick();
                    }
                }
                return true;
            }
        });

    }

    private void decrease() {
        if (currentValue > minValue) {
            currentValue--;
            etAmount.setText(String.valueOf(currentValue));
            notifyValueChange();
        }
    }

    private void increase() {
        if (currentValue < maxValue) {
            currentValue++;
            etAmount.setText(String.valueOf(currentValue));
            notifyValueChange();
        }
    }

    /**
     * Accepts the displayed text only if it parses and lies within the bounds; otherwise it
     * rewrites the old value. The listener is notified either way.
     */
    private void updateValueFrometAmount() {
        try {
            int inputValue = Integer.parseInt(etAmount.getText().toString());
            if (inputValue >= minValue && inputValue <= maxValue) {
                currentValue = inputValue;
            } else {
                // 如果输入超出范围，恢复到当前值
                etAmount.setText(String.valueOf(currentValue));
            }
        } catch (NumberFormatException e) {
            // 如果输入无效，恢复到当前值
            etAmount.setText(String.valueOf(currentValue));
        }
        notifyValueChange();
    }

    public int getValue() {
        return currentValue;
    }

    /**
     * Values outside the current bounds are ignored. No listener call is made.
     */
    public void setValue(int value) {
        if (value >= minValue && value <= maxValue) {
            currentValue = value;
            etAmount.setText(String.valueOf(value));
        }
    }

    /**
     * true shows the Celsius label; false shows Fahrenheit.
     */
    public void setUnit(boolean celsius) {
        tvUnit.setText(celsius ? "°C" : "°F");
    }

    /**
     * Pulls the value up into the new range. Example: with a value of 1, setMinValue(5) shows 5,
     * and setValue's check already uses the new minimum.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (currentValue < minValue) {
            setValue(minValue);
        }
    }

    /**
     * Pulls the value down the same way, without notifying the listener.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (currentValue > maxValue) {
            setValue(maxValue);
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    private void notifyValueChange() {
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(currentValue);
        }
    }
}
