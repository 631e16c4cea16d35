/*
 * Compound stepper control: a minus and a plus image around a value label, with its number kept in
 * a SubtractionBean that callers seed through the setInitNum and setInitArray overloads. A tap
 * steps once through comparativeScope, which moves, clamps or wraps the value and swaps the button
 * images, then posts a refresh to the handler. A long press does the same and starts a Timer whose
 * 50 ms ticks hop back onto the handler thread. Each refresh (message 1) redraws the labels
 * through setValue and passes the label text to OnChangeListener. OnStopListener gets the number
 * after a tap or when a repeat ends.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.modules.SettingItemModule;
import com.lorririx.skyrccharge.utils.StaticUtils;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class AddSubtractionButton extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    private final String TAG = "ZZ" + getClass().getSimpleName();
    private SubtractionBean bean = new SubtractionBean();
    private boolean isArray;
    private Timer timer;
    private ImageView subtractBt;
    private ImageView addBt;


    private TextView valueTv;
    private TextView unitTv;
    private TextView value1Tv;
    /**
     * True while a long-press repeat is running; the tick runnable checks it before stepping, and
     * it is cleared by the next click or by a refresh that finds no button held.
     */
    private boolean isOnLongClick;
    private OnStopListener onStopListener;
    /**
     * When false the handler ignores its messages, so the labels stop refreshing and a long press
     * never starts repeating, but a tap still changes the stored value in start and reports it.
     */
    private boolean isOnClick = true;
    /**
     * Starts at construction time, so a tap within 300 ms of the view being created is dropped.
     */
    private long preSendTime = System.currentTimeMillis();
    private LinearLayout value1Ly;
    /**
     * When set, the second label shows the value converted by StaticUtils.fahrenheit, and the
     * initialisers make its row visible.
     */
    private boolean isTem;

    public AddSubtractionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_add_subtraction_button, this, true);
        subtractBt = findViewById(R.id.button_subtract);
        addBt = findViewById(R.id.button_add);
        valueTv = findViewById(R.id.button_value);
        unitTv = findViewById(R.id.button_value_unit);
        value1Tv = findViewById(R.id.button_value1);
        value1Ly = findViewById(R.id.button_value1_ly);
        subtractBt.setOnClickListener(this);
        subtractBt.setOnLongClickListener(this);
        addBt.setOnClickListener(this);
        addBt.setOnLongClickListener(this);
    }

    public void setOnClick(boolean enabled) {
        isOnClick = enabled;
    }

    @Override
    public void onClick(View v) {
        // A tap less than 300 ms after the previous one is dropped, and the dropped tap still
        // restarts the window, so taps every 200 ms step only once in total.
        if (System.currentTimeMillis() - preSendTime < 300) {
            preSendTime = System.currentTimeMillis();
            return;
        }
        preSendTime = System.currentTimeMillis();

        int i = v.getId();
        if (i == R.id.button_subtract) {
            // Releasing a long press also arrives here as a click, because onLongClick returns
            // false; that click ends the repeat instead of stepping again.
            if (isOnLongClick) {
                isOnLongClick = false;
                stop();
            } else {
                start(false);
            }

        } else if (i == R.id.button_add) {
            if (isOnLongClick) {
                isOnLongClick = false;
                stop();
            } else {
                start(true);
            }

        }
    }

    @Override
    public boolean onLongClick(View v) {
        int i = v.getId();
        if (i == R.id.button_subtract) {
            startLong(false);
        } else if (i == R.id.button_add) {
            startLong(true);
        }
        return false;
    }

    /**
     * In numeric mode a value of 0 shows the off string with no unit when isHavaFirstString is
     * set; otherwise the value is formatted to dec places, and a dec other than 0, 1 or 2 leaves
     * the old text. In array mode the value is an index into array, and a bad index is caught and
     * leaves the text as it was.
     */
    private void setValue() {
        if (!isArray) {
            if (bean.isHavaFirstString && bean.getSelectNum() == 0) {
                valueTv.setText(getResources().getString(R.string.off));
                unitTv.setText("");
            } else {
                unitTv.setText(bean.unit);
                if (bean.dec == 0) {
                    valueTv.setText(String.format("%d", (int) bean.getSelectNum()));
                } else if (bean.dec == 1) {
                    valueTv.setText(String.format("%.1f", bean.getSelectNum()));
                } else if (bean.dec == 2) {
                    valueTv.setText(String.format("%.2f", bean.getSelectNum()));
                }
                if (isTem) {
                    // The value is truncated to int both before and after conversion, so 25.6 is
                    // converted as 25.
                    value1Tv.setText(String.format("%d", (int) StaticUtils.fahrenheit((int) bean.getSelectNum())));
                }
            }
        } else {
            try {
                valueTv.setText(bean.array[(int) bean.getSelectNum()]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Changes the value at once, queues the redraw, then reports the new number to OnStopListener
     * before that redraw has run.
     */
    private void start(boolean isAdd) {
        comparativeScope(isAdd);
        handler.sendEmptyMessage(1);
        if (onStopListener != null) {
            onStopListener.onStop(bean.getSelectNum());
        }

    }


    /**
     * Steps once right away, then after 50 ms sends message 0 carrying the direction in its
     * bundle. The Timer is created here because case 0 schedules on it.
     */
    private void startLong(boolean isAdd) {
        isOnLongClick = true;
        timer = new Timer();
        comparativeScope(isAdd);
        Message message = Message.obtain();
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdd", isAdd);
        message.setData(bundle);
        handler.sendMessageDelayed(message, 50);

    }

    /**
     * Cancels the repeat timer and drops queued start and refresh messages, then reports the final
     * number.
     */
    private void stop() {
        if (timer != null) timer.cancel();
        timer = null;
        handler.removeMessages(0);
        handler.removeMessages(1);
        if (onStopListener != null) {
            onStopListener.onStop(bean.getSelectNum());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer ticking and discards queued start and refresh messages once the view
        // leaves the window.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(0);
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    /**
     * Bound to the looper of the thread that builds the view. Message 0 starts the repeat; message
     * 1 redraws and may end it.
     */
    protected Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isOnClick) return false;
            switch (msg.what) {
                case 0:
                    boolean isAdd = msg.getData().getBoolean("isAdd");
                    // Timer ticks run on a background thread, so each one posts back to the
                    // handler before touching the bean or views. The first tick comes 50 ms after
                    // scheduling, then one every 50 ms.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Ticks posted before the repeat ended or the control was
                                    // disabled do nothing.
                                    if (!isOnClick || !isOnLongClick) return;
                                    comparativeScope(isAdd);
                                    handler.sendEmptyMessage(1);
                                }
                            });

                        }
                    }, 50, 50);
                    break;

                case 1:
                    setValue();
                    // If neither button is still held during a long press, this refresh ends the
                    // repeat and notifies onStopListener; a tap has already notified in start.
                    if (addBt.isPressed() || subtractBt.isPressed() || !isOnLongClick) {

                    } else {
                        isOnLongClick = false;
                        stop();
                    }

                    // Listeners receive the label text, such as "2.5" or the off string, not the
                    // number.
                    if (onChangeListener != null) {
                        onChangeListener.onChange(valueTv.getText().toString());
                    }
                    break;
            }

            return true;
        }
    });

    /**
     * Applies one step to bean.selectNum, then rounds it to dec places and updates the button
     * images. Both images are reset to their normal form first, and setMaxOfMin then swaps in the
     * underscore variants at the limits.
     */
    private void comparativeScope(boolean isAdd) {
        addBt.setImageResource(R.mipmap.jiahao);
        subtractBt.setImageResource(R.mipmap.jianhao);
        // Example with min 1, max 5, span 1 and isHavaFirstString: from 0 (off), plus gives max(0
        // + 1, 1) = 1; from 5 this test fails and the wrap branch below turns it into 0.
        if (isAdd && bean.getSelectNum() < bean.getMaxNum()) {
            if (bean.isHavaFirstString && bean.getSelectNum() == 0) {
                if (bean.isNonZeroOffForEmpty) {//非零禁用
                    bean.setSelectNum(bean.getMinNum());
                } else {
                    bean.setSelectNum(Math.max(bean.getSelectNum() + bean.getSpan(), bean.getMinNum()));
                }
            } else {
                // This test reads the label text rather than the value: while the label shows the
                // off string, plus jumps to minNum instead of adding span.
                if (valueTv.getText().toString().equals(getResources().getString(R.string.off))) {
                    bean.setSelectNum(bean.minNum);
                } else {
                    bean.setSelectNum(round(bean.getSelectNum() + bean.getSpan(), bean.dec));
                }

            }

            //防止+最后一个值大于最大值
            if (bean.getSelectNum() > bean.getMaxNum()) {
                bean.setSelectNum(bean.getMaxNum());
            }

        } else if (!isAdd && bean.getSelectNum() >= bean.getMinNum()) {
            // Minus applies only while the value is at or above minNum, so 0 below a positive
            // minNum stays put. Example: with min 1 and span 1, a value of 1 drops to 0, which is
            // below min and stays 0 (off) with isHavaFirstString, otherwise it becomes 1.
            bean.setSelectNum(round(bean.getSelectNum() - bean.getSpan(), bean.dec));

            //防止减+最后一个值小于最小值
            if (bean.getSelectNum() < bean.getMinNum()) {
                if (bean.isHavaFirstString) {
                    bean.setSelectNum(0);
                } else {
                    bean.setSelectNum(bean.getMinNum());
                }

            }
        } else if (isAdd && bean.getSelectNum() == bean.getMaxNum()) {
            // Plus at the maximum wraps around, to 0 (off) when isHavaFirstString is set,
            // otherwise to minNum.
            if (bean.isHavaFirstString) {
                bean.setSelectNum(0);
            } else {
                bean.setSelectNum(bean.getMinNum());
            }

        }

        // Also rounds the values set by the clamp and wrap branches, which do not round them.
        bean.setSelectNum(round(bean.getSelectNum(), bean.dec));
        setMaxOfMin(bean.getSelectNum());

    }

    public float getSelectNum() {
        return bean.getSelectNum();
    }

    /**
     * Keeps the current dec (0 on a new control) and isHavaFirstString. The button images are not
     * refreshed until the first step.
     */
    public void setInitNum(float selectNum, float maxNum, float minNum, String unit, float span, boolean isTem) {
        this.bean.selectNum = selectNum;
        this.bean.maxNum = maxNum;
        this.bean.minNum = minNum;
        this.bean.span = span;
        this.isTem = isTem;
        bean.unit = unit;
        setValue();
        if (isTem) {
            value1Ly.setVisibility(VISIBLE);
        } else {
            value1Ly.setVisibility(GONE);
        }

    }

    /**
     * Fixes minNum at 0 and sets isHavaFirstString, so 0 shows the off string. A step below 1
     * switches to one decimal and redraws, e.g. step 0.5 with default 2 first shows "2", then
     * "2.0".
     */
    public void setInitNum230(SettingItemModule module, String unit, boolean isTem) {
        if (module == null) return;
        this.bean.selectNum = module.getDefaultX();
        this.bean.maxNum = module.getMax();
        this.bean.span = module.getStep();
        this.bean.minNum = 0;
        this.isTem = isTem;
        this.bean.isHavaFirstString = true;
        bean.unit = unit;
        setValue();
        if (isTem) {
            value1Ly.setVisibility(VISIBLE);
        } else {
            value1Ly.setVisibility(GONE);
        }
        if (bean.span < 1) {
            bean.dec = 1;
            setValue();
        }

    }

    /**
     * Takes the range from the module as it stands. For a step below 1 it sets one decimal and
     * rewrites only the value label.
     */
    public void setInitNum(SettingItemModule module, String unit, boolean isTem) {
        if (module == null) return;
        this.bean.selectNum = module.getDefaultX();
        this.bean.maxNum = module.getMax();
        this.bean.minNum = module.getMin();
        this.bean.span = module.getStep();
        this.isTem = isTem;
        bean.unit = unit;
        setValue();
        if (isTem) {
            value1Ly.setVisibility(VISIBLE);
        } else {
            value1Ly.setVisibility(GONE);
        }
        if (bean.span < 1) {
            bean.dec = 1;
            valueTv.setText(String.format("%.1f", bean.getSelectNum()));
        }

    }

    /**
     * Module values are in tenths and are divided by 10 here, e.g. default 125 with step 5 becomes
     * 12.5 with span 0.5. setValue runs before dec is assigned, so the label is formatted again
     * afterwards with the new dec.
     */
    public void setInitNum(SettingItemModule module, String unit, boolean isTem, int dec) {
        if (module == null) return;
        this.bean.selectNum = module.getDefaultX() / 10f;
        this.bean.maxNum = module.getMax() / 10f;
        this.bean.minNum = module.getMin() / 10f;
        this.bean.span = module.getStep() / 10f;
        this.isTem = isTem;
        bean.unit = unit;
        setValue();
        if (isTem) {
            value1Ly.setVisibility(VISIBLE);
        } else {
            value1Ly.setVisibility(GONE);
        }
        bean.dec = dec;
        if (dec == 0) {
            valueTv.setText(String.format("%d", (int) bean.getSelectNum()));
        } else if (dec == 1) {
            valueTv.setText(String.format("%.1f", bean.getSelectNum()));
        } else if (dec == 2) {
            valueTv.setText(String.format("%.2f", bean.getSelectNum()));
        }
    }

    /**
     * Writes the labels directly, without touching the Fahrenheit row or the button images.
     */
    public void setInitNum(float selectNum, float maxNum, float minNum, String unit, float span, int dec, boolean isHavaFirstString) {
        // A zero start with a nonzero minimum marks the control so that 0 reads as off and plus
        // jumps straight to minNum.
        if (selectNum == 0 && minNum != 0) {//属于非零禁用
            bean.isNonZeroOffForEmpty = true;
        }

        this.bean.selectNum = selectNum;
        this.bean.maxNum = maxNum;
        this.bean.minNum = minNum;
        this.bean.span = span;
        this.bean.dec = dec;
        this.bean.isHavaFirstString = isHavaFirstString;
        bean.unit = unit;
        if (isHavaFirstString && bean.getSelectNum() == 0) {
            unitTv.setText("");
            valueTv.setText(getResources().getString(R.string.off));
        } else {
            unitTv.setText(unit);
            if (bean.dec == 0) {
                valueTv.setText(String.format("%d", (int) bean.getSelectNum()));
            } else if (bean.dec == 1) {
                valueTv.setText(String.format("%.1f", bean.getSelectNum()));
            } else if (bean.dec == 2) {
                valueTv.setText(String.format("%.2f", selectNum));
            }
        }


    }

    /**
     * Copies the given bean field by field (isNonZeroOffForEmpty is not copied), then picks the
     * display: off text for 0 with isHavaFirstString, array mode when array is set, otherwise
     * numeric text.
     */
    public void setInitNum(SubtractionBean bean) {
        this.bean.selectNum = bean.selectNum;
        this.bean.maxNum = bean.maxNum;
        this.bean.minNum = bean.minNum;
        this.bean.span = bean.span;
        this.bean.array = bean.array;
        this.bean.dec = bean.dec;
        this.bean.isHavaFirstString = bean.isHavaFirstString;
        this.bean.unit = bean.unit;
        if (bean.isHavaFirstString && bean.getSelectNum() == 0) {
            unitTv.setText("");
            valueTv.setText(getResources().getString(R.string.off));
            isArray = false;
        } else if (this.bean.array != null) {
            // Passing this.bean makes setInitArray copy the fields onto themselves. The effect is
            // array mode, span 1, and the selected entry shown with an empty unit.
            setInitArray(this.bean);
        } else {
            isArray = false;
            unitTv.setText(bean.unit);
            if (this.bean.dec == 0) {
                valueTv.setText(String.format("%d", (int) this.bean.getSelectNum()));
            } else if (this.bean.dec == 1) {
                valueTv.setText(String.format("%.1f", this.bean.getSelectNum()));
            } else if (this.bean.dec == 2) {
                valueTv.setText(String.format("%.2f", bean.selectNum));
            }
        }

    }

    /**
     * Array mode steps the index by 1 between minNum and maxNum. selectPosition must be a valid
     * index of array or the lookup throws ArrayIndexOutOfBoundsException. Unlike the bean
     * overload, this one leaves the unit label unchanged.
     */
    public void setInitArray(int selectPosition, int maxNum, int minNum, String[] array) {
        isArray = true;

        this.bean.selectNum = selectPosition;
        this.bean.maxNum = maxNum;
        this.bean.minNum = minNum;
        this.bean.array = array;
        this.bean.span = 1;
        valueTv.setText(array[selectPosition]);
    }

    public void setInitArray(SubtractionBean bean) {
        isArray = true;
        this.bean.selectNum = bean.selectNum;
        this.bean.maxNum = bean.maxNum;
        this.bean.minNum = bean.minNum;
        this.bean.array = bean.array;
        this.bean.span = 1;
        valueTv.setText(bean.array[(int) bean.selectNum]);
        unitTv.setText("");
    }

    public void setWhiteTextColor() {
        valueTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.white));
        unitTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.white));
    }

    public void setTextColor(int color) {
        valueTv.setTextColor(MyApp.getInstance().getColor(color));
        unitTv.setTextColor(MyApp.getInstance().getColor(color));

    }

    public void setValueTextColor(int color) {
        valueTv.setTextColor(MyApp.getInstance().getColor(color));
        value1Tv.setTextColor(MyApp.getInstance().getColor(color));

    }

    /**
     * Updates the button images for num before storing it, then redraws. Neither listener is
     * notified.
     */
    public void setSelectNum(float num) {
        setMaxOfMin(num);
        this.bean.selectNum = num;
        setValue();
    }

    public void setOnStopListener(OnStopListener onStopListener) {
        this.onStopListener = onStopListener;
    }

    public interface OnStopListener {
        void onStop(float num);
    }

    private OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange(String num);
    }

    /**
     * Holds the control's range and step, the current value (an index when array is set), the
     * number of display decimals in dec, and the unit. When isHavaFirstString is set, 0 is shown
     * as the off string.
     */
    public static class SubtractionBean {
        private float maxNum;
        private float minNum;
        private float selectNum;
        private float span;
        private String[] array;
        private String unit;
        private boolean isHavaFirstString;
        //是否属于非零禁用
        private boolean isNonZeroOffForEmpty = false;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getDec() {
            return dec;
        }

        public void setDec(int dec) {
            this.dec = dec;
        }

        private int dec;

        public boolean isHavaFirstString() {
            return isHavaFirstString;
        }

        public void setHavaFirstString(boolean havaFirstString) {
            isHavaFirstString = havaFirstString;
        }

        public float getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(float selectNum) {
            this.selectNum = selectNum;
        }

        public float getMinNum() {
            return minNum;
        }

        public void setMinNum(float minNum) {
            this.minNum = minNum;
        }

        public float getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(float maxNum) {
            this.maxNum = maxNum;
        }

        public float getSpan() {
            return span;
        }

        public void setSpan(float span) {
            this.span = span;
        }

        public String[] getArray() {
            return array;
        }

        public void setArray(String[] array) {
            this.array = array;
        }
    }

    /**
     * Rounds half up to scale decimals through a BigDecimal built from v widened to double, e.g.
     * round(1.26f, 1) gives 1.3 and round(2.0f, 0) gives 2.0. A negative scale throws.
     */
    public static float round(float v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Picks the normal or underscore-suffixed image for each button. Plus gets the underscore
     * image at maxNum, and minus gets it at minNum or 0. With isHavaFirstString, minus stays
     * normal at a nonzero minNum, since one more step leads to off. When min equals max, both stay
     * normal.
     */
    private void setMaxOfMin(float selectValue) {
        if (bean.isNonZeroOffForEmpty && selectValue == 0) {//判断是否属于非零禁用
            subtractBt.setImageResource(R.mipmap.jianhao_);
            addBt.setImageResource(R.mipmap.jiahao);
            return;
        }
        if (bean.maxNum != bean.minNum) {
            if (bean.maxNum == selectValue) {
                addBt.setImageResource(R.mipmap.jiahao_);
            } else {
                addBt.setImageResource(R.mipmap.jiahao);
            }
            if (bean.minNum == selectValue || selectValue == 0) {
                if (bean.isHavaFirstString && selectValue != 0) {
                    subtractBt.setImageResource(R.mipmap.jianhao);
                } else {
                    subtractBt.setImageResource(R.mipmap.jianhao_);
                }
            } else {
                subtractBt.setImageResource(R.mipmap.jianhao);
            }
        } else {
            addBt.setImageResource(R.mipmap.jiahao);
            subtractBt.setImageResource(R.mipmap.jianhao);
        }

    }
}
