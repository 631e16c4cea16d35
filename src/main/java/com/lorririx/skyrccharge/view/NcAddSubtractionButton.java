/*
 * Shows a numeric setting between a minus image and a plus image. The value, range, step, unit,
 * decimal count and an optional text array all live in one SubtractionBean that every method reads
 * and writes. A tap steps the value once through comparativeScope, redraws the label through
 * handler message 1, and reports the new value to the stop listener. A long press steps once, then
 * after 50 ms starts a Timer whose ticks post message 2; each tick steps the value and posts
 * message 1, until a release click, or a redraw with neither image pressed, calls stop. Until a
 * setInitNum or setInitArray overload runs, the bean's range and step are all zero, so a press
 * leaves the value at 0.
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

/**
 * 自定义加减按钮组合控件
 */
public class NcAddSubtractionButton extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    private final String TAG = "ZZ" + getClass().getSimpleName();
    private ImageView subtractBt;
    private ImageView addBt;
    private TextView valueTv;
    private TextView unitTv;
    private TextView value1Tv;
    private LinearLayout value1Ly;
    /**
     * Single state object shared by the stepping, drawing and icon code; the SubtractionBean
     * overload of setInitNum copies fields into it rather than keeping the caller's bean.
     */
    private SubtractionBean bean = new SubtractionBean();
    //判断长按是否停止
    private boolean isOnLongClick;
    //判断是否显示数组
    private boolean isArray;
    //判断是否可以点击
    private boolean isOnClick = true;
    //上次点击时间，用于防止重复点击
    private long preSendTime = System.currentTimeMillis();
    //定时器
    private Timer timer;
    //停止时回调的接口
    private OnStopListener onStopListener;
    /**
     * Receives the label text after each redraw from message 1, so it may get a number, the off
     * string or an array entry rather than the raw value.
     */
    private OnChangeListener onChangeListener;
    /**
     * When true, setValue also fills the second label with StaticUtils.fahrenheit of the value cut
     * to int, and the init overloads that take it make that row visible.
     */
    private boolean isTem;
    //设置容量时需要特殊处理 调整参数
    boolean isCapacityOfType280 = false;

    /**
     * Both images share this view as click and long-click listener, so onClick and onLongClick
     * tell them apart by view id.
     */
    public NcAddSubtractionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_nc_add_subtraction_button, this, true);
        subtractBt = (ImageView) findViewById(R.id.button_subtract);
        addBt = (ImageView) findViewById(R.id.button_add);
        valueTv = (TextView) findViewById(R.id.button_value);
        unitTv = (TextView) findViewById(R.id.button_value_unit);
        value1Tv = (TextView) findViewById(R.id.button_value1);
        value1Ly = (LinearLayout) findViewById(R.id.button_value1_ly);
        subtractBt.setOnClickListener(this);
        subtractBt.setOnLongClickListener(this);
        addBt.setOnClickListener(this);
        addBt.setOnLongClickListener(this);
    }

    /**
     * 是否可以点击
     *
     * @return
     */
    public boolean isOnClick() {
        return isOnClick;
    }

    /**
     * 设置可否点击
     */
    public void setOnClick(boolean onClick) {
        // Changes only the flag; unlike setNotClickable it leaves the images' alpha as it is.
        isOnClick = onClick;
    }

    /**
     * 设置不可否点击
     */
    public void setNotClickable(boolean notClick) {
        // The flag gates taps, long presses and every handler message, and the alpha shows it: 0.5
        // when disabled, 1.0 when enabled.
        boolean isOnClick = !notClick;
        this.isOnClick = isOnClick;
        if (isOnClick) {
            subtractBt.setAlpha(1.0f);
            addBt.setAlpha(1.0f);
        } else {
            subtractBt.setAlpha(0.5f);
            addBt.setAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View v) {

        //防止重复点击
        if (System.currentTimeMillis() - preSendTime < 300) {
            // A rejected tap also restarts the 300 ms window, so taps that keep coming less than
            // 300 ms apart are all dropped. The window also counts from construction.
            preSendTime = System.currentTimeMillis();
            return;
        } else {
            preSendTime = System.currentTimeMillis();

        } if (v.getId() == R.id.button_subtract) {
            // Because onLongClick returns false, lifting the finger after a long press also
            // arrives here, and this branch ends the repeat instead of stepping again.
            if (isOnLongClick) {
                isOnLongClick = false;
                stop();
            } else if (isOnClick) {
                start(false);
            }
        } else if (v.getId() == R.id.button_add) {
            if (isOnLongClick) {
                isOnLongClick = false;
                stop();
            } else if (isOnClick) {
                start(true);
            }
        }

    }

    @Override
    public boolean onLongClick(View v) {
        if (!isOnClick) {
            return false;
        }
        if (v.getId() == R.id.button_subtract) {
            startLong(false);

        } else if (v.getId() == R.id.button_add) {
            startLong(true);

        }
        // Returning false lets the platform still deliver onClick when the finger lifts, which is
        // how onClick ends a long-press repeat.
        return false;
    }

    /**
     * Bound to the thread that creates the view, so steps and redraws run there even though the
     * Timer task runs on its own thread. While the control is disabled, every message is dropped,
     * including redraws.
     */
    protected Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isOnClick) {
                return false;
            }
            switch (msg.what) {
                case 0:
                    // Message 0 comes from startLong 50 ms after its first step. It reads the
                    // direction from the bundle and starts the repeat on the Timer created there.
                    boolean add = msg.getData().getBoolean("isAdd");
                    // The task runs on the Timer's own thread, first after 50 ms and then every 50
                    // ms. Each run posts message 2, which steps the value on the handler's thread
                    // and then posts message 1 so the label is redrawn.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.obtainMessage(2, add ? 1 : 0, 0).sendToTarget();
                        }
                    }, 50, 50);
                    break;
                case 2:
                    // Ticks still queued when stop runs are removed, and any that arrive after
                    // isOnLongClick is cleared are ignored here.
                    if (isOnLongClick) {
                        comparativeScope(msg.arg1 == 1);
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case 1:
                    setValue();
                    // Ends the repeat once neither image is pressed, which covers a release that
                    // never reaches the stop branch in onClick.
                    if (isOnLongClick && !addBt.isPressed() && !subtractBt.isPressed()) {
                        isOnLongClick = false;
                        stop();
                    }
                    if (onChangeListener != null) {
                        onChangeListener.onChange(valueTv.getText().toString());
                    }
                    break;
            }
            return true;
        }
    });

    /**
     * A dec other than 0, 1 or 2 leaves the number text unchanged, and dec 0 truncates, so 2.5
     * prints as 2. String.format uses the default locale, so the decimal separator follows the
     * device. In array mode, an index outside the array is caught and logged, leaving the old
     * text.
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
     * One tap: steps once, queues the redraw, then reports the stepped value to the stop listener
     * at once, before the redraw runs.
     */
    private void start(boolean add) {
        comparativeScope(add);
        handler.sendEmptyMessage(1);
        if (onStopListener != null) {
            onStopListener.onStop(bean.getSelectNum());
        }
    }

    /**
     * Marks the repeat, makes a fresh Timer and steps once straight away. The label shows that
     * first step only when the first tick's message 1 arrives, about 100 ms after the press.
     */
    private void startLong(boolean add) {
        isOnLongClick = true;
        timer = new Timer();
        comparativeScope(add);
        Message message = Message.obtain();
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdd", add);
        message.setData(bundle);
        handler.sendMessageDelayed(message, 50);
    }

    /**
     * Cancels the Timer and drops pending start and tick messages but keeps an already queued
     * redraw, then reports the final value to the stop listener.
     */
    private void stop() {
        if (timer != null) {
            timer.cancel();
        }
        handler.removeMessages(0);
        handler.removeMessages(2);
        if (onStopListener != null) {
            onStopListener.onStop(bean.getSelectNum());
        }
    }

    /**
     * Resets both icons to their normal images before stepping; setMaxOfMin then picks the final
     * icons from the result. Plus acts only below max and minus only at or above min, so with max
     * 10, span 3 and value 9, plus gives 12, which is clamped to 10.
     */
    private void comparativeScope(boolean add) {
        addBt.setImageResource(R.mipmap.jiahao);
        subtractBt.setImageResource(R.mipmap.jianhao);
        if (add && bean.getSelectNum() < bean.getMaxNum()) {
            // From the off value 0, plus jumps straight to min when the flag is set, and otherwise
            // to 0 + span, but never below min.
            if (bean.isHavaFirstString && bean.getSelectNum() == 0) {
                if (bean.isNonZeroOffForEmpty) {
                    bean.setSelectNum(bean.getMinNum());
                } else {
                    bean.setSelectNum(Math.max(bean.getSelectNum() + bean.getSpan(), bean.getMinNum()));
                }
            } else {
                // The rendered label, not the bean, decides this case: if the text still reads as
                // the off string while the value is not 0, plus goes to min.
                if (valueTv.getText().toString().equals(getResources().getString(R.string.off))) {
                    bean.setSelectNum(bean.minNum);
                } else {
                    // In this mode, the steps between 700, 750 and 800 and between 2400, 2450 and
                    // 2500 are 50 in either direction whatever the span; every other value moves
                    // by span.
                    if (isCapacityOfType280) {
                        if (bean.getSelectNum() == 700) {
                            bean.setSelectNum(750);
                        } else if (bean.getSelectNum() == 750) {
                            bean.setSelectNum(800);
                        } else if (bean.getSelectNum() == 2400) {
                            bean.setSelectNum(2450);
                        } else if (bean.getSelectNum() == 2450) {
                            bean.setSelectNum(2500);
                        } else {
                            bean.setSelectNum(bean.getSelectNum() + bean.getSpan());
                        }
                    } else {
                        bean.setSelectNum(bean.getSelectNum() + bean.getSpan());
                    }
                }
            }
            if (bean.getSelectNum() > bean.getMaxNum()) {
                bean.setSelectNum(bean.getMaxNum());
            }

        } else if (!add && bean.getSelectNum() >= bean.getMinNum()) {
            if (isCapacityOfType280) {
                if (bean.getSelectNum() == 750) {
                    bean.setSelectNum(700);
                } else if (bean.getSelectNum() == 800) {
                    bean.setSelectNum(750);
                } else if (bean.getSelectNum() == 2450) {
                    bean.setSelectNum(2400);
                } else if (bean.getSelectNum() == 2500) {
                    bean.setSelectNum(2450);
                } else {
                    bean.setSelectNum(round((bean.getSelectNum() - bean.getSpan()), bean.dec));
                }
            } else {
                // Rounding the difference to dec places keeps float error from repeated steps out
                // of the min comparison below.
                bean.setSelectNum(round((bean.getSelectNum() - bean.getSpan()), bean.dec));
            }
            // Going below min lands on 0 (off) in off mode, otherwise on min. For example, with
            // min 1 and span 0.5, the value steps 1 to 0.5, and since 0.5 is below min it lands on
            // 0. At 0 with a nonzero min, the value is already below min, so minus does nothing.
            if (bean.getSelectNum() < bean.getMinNum()) {
                if (bean.isHavaFirstString) {
                    bean.setSelectNum(0);
                } else {
                    bean.setSelectNum(bean.getMinNum());
                }
            }
        }
        // Rounds every result to dec places, array mode included, where dec keeps whatever value
        // it last had; whole-number indexes are unchanged by it.
        bean.setSelectNum(round(bean.getSelectNum(), bean.dec));

        setMaxOfMin(bean.getSelectNum());
    }

    public float getSelectNum() {
        return bean.getSelectNum();
    }

    /**
     * 一个参数的值初始化
     *
     * @param selectNum 目前选中值
     * @param maxNum    最大值
     * @param minNum    最小值
     * @param unit      单位
     * @param span      步长
     * @param isTem     是否是温度
     */
    public void setInitNum(float selectNum, float maxNum, float minNum, String unit, float span, boolean isTem) {
        // Leaves dec, the off mode, array mode and the capacity mode as they were, and does not
        // refresh the icons.
        bean.selectNum = selectNum;
        bean.maxNum = maxNum;
        bean.minNum = minNum;
        bean.span = span;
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
     * 一个参数的值初始化
     *
     * @param module 参数项
     * @param unit   单位
     * @param isTem  是否是温度
     */
    public void setInitNum(SettingItemModule module, String unit, boolean isTem) {
        // A null module leaves the control untouched.
        if (module == null) {
            return;
        }
        bean.selectNum = module.getDefaultX();
        bean.maxNum = module.getMax();
        bean.minNum = module.getMin();
        bean.span = module.getStep();
        this.isTem = isTem;
        bean.unit = unit;
        setValue();
        if (isTem) {
            value1Ly.setVisibility(VISIBLE);
        } else {
            value1Ly.setVisibility(GONE);
        }
        // setValue above ran with the old dec. A step below 1, such as 0.5, forces one decimal and
        // rewrites the label; a step of 1 or more keeps the earlier dec.
        if (bean.span < 1) {
            bean.dec = 1;
            valueTv.setText(String.format("%.1f", bean.getSelectNum()));
        }
    }

    /**
     * 一个参数的值初始化，参数项的值除以10
     *
     * @param module 参数项
     * @param unit   单位
     * @param isTem  是否是温度
     * @param dec    几位小数
     */
    public void setInitNum(SettingItemModule module, String unit, boolean isTem, int dec) {
        if (module == null) {
            return;
        }
        // Module values are in tenths here: a max of 250 becomes 25.0 and a step of 5 becomes 0.5.
        bean.selectNum = module.getDefaultX() / 10f;
        bean.maxNum = module.getMax() / 10f;
        bean.minNum = module.getMin() / 10f;
        bean.span = module.getStep() / 10f;
        this.isTem = isTem;
        bean.unit = unit;
        setValue();
        if (isTem) {
            value1Ly.setVisibility(VISIBLE);
        } else {
            value1Ly.setVisibility(GONE);
        }
        // Set after setValue, so the label is formatted again below with the new dec. This rewrite
        // prints the number without the off check.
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
     * 一个参数的值初始化
     *
     * @param selectNum         目前选中值
     * @param maxNum            最大值
     * @param minNum            最小值
     * @param unit              单位
     * @param span              步长
     * @param dec               几位小数
     * @param isHavaFirstString 值为0时是否显示关闭
     */
    public void setInitNum(float selectNum, float maxNum, float minNum, String unit, float span, int dec, boolean isHavaFirstString) {
        // Marks a starting 0 with a nonzero min, so plus from off jumps straight to min and
        // setMaxOfMin shows the alternate minus icon. Nothing in this class sets the flag back to
        // false.
        if (selectNum == 0 && minNum != 0) {
            bean.isNonZeroOffForEmpty = true;
        }
        bean.selectNum = selectNum;
        bean.maxNum = maxNum;
        bean.minNum = minNum;
        bean.span = span;
        bean.dec = dec;
        bean.isHavaFirstString = isHavaFirstString;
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
        // Each init re-enables the control at full alpha and picks icons from the new value.
        // isArray stays as it was, and later redraws go through setValue.
        setOnClick(true);
        subtractBt.setAlpha(1.0f);
        addBt.setAlpha(1.0f);

        setMaxOfMin(selectNum);
    }

    /**
     * Same as the overload above, and also sets the 700/750/800 and 2400/2450/2500 stepping mode,
     * which the other overloads leave unchanged.
     */
    public void setInitNum(float selectNum, float maxNum, float minNum, String unit, float span, int dec, boolean isHavaFirstString, boolean isCapacityOfType280) {
        if (selectNum == 0 && minNum != 0) {
            bean.isNonZeroOffForEmpty = true;
        }
        this.isCapacityOfType280 = isCapacityOfType280;
        bean.selectNum = selectNum;
        bean.maxNum = maxNum;
        bean.minNum = minNum;
        bean.span = span;
        bean.dec = dec;
        bean.isHavaFirstString = isHavaFirstString;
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
        setOnClick(true);
        subtractBt.setAlpha(1.0f);
        addBt.setAlpha(1.0f);

        setMaxOfMin(selectNum);
    }

    /**
     * 一个参数的值初始化
     *
     * @param subtractionBean
     */
    public void setInitNum(SubtractionBean subtractionBean) {
        // Copies every field except the non-zero-off flag. Off mode with a 0 value takes priority
        // over the array; otherwise a non-null array switches to array mode through setInitArray.
        // Icons are not refreshed.
        bean.selectNum = subtractionBean.selectNum;
        bean.maxNum = subtractionBean.maxNum;
        bean.minNum = subtractionBean.minNum;
        bean.span = subtractionBean.span;
        bean.array = subtractionBean.array;
        bean.dec = subtractionBean.dec;
        bean.isHavaFirstString = subtractionBean.isHavaFirstString;
        bean.unit = subtractionBean.unit;
        if (subtractionBean.isHavaFirstString && bean.getSelectNum() == 0) {
            unitTv.setText("");
            valueTv.setText(getResources().getString(R.string.off));
            isArray = false;
        } else if (bean.array != null) {
            setInitArray(bean);
        } else {
            isArray = false;
            unitTv.setText(subtractionBean.unit);
            if (bean.dec == 0) {
                valueTv.setText(String.format("%d", (int) bean.getSelectNum()));
            } else if (bean.dec == 1) {
                valueTv.setText(String.format("%.1f", bean.getSelectNum()));
            } else if (bean.dec == 2) {
                valueTv.setText(String.format("%.2f", subtractionBean.selectNum));
            }
        }
    }

    /**
     * 初始化数组
     *
     * @param selectPosition 目前选中值对应的位置
     * @param maxNum         可选中的最大值对应的位置
     * @param minNum         可选中的最小值对应的位置
     * @param array          数组
     */
    public void setInitArray(int selectPosition, int maxNum, int minNum, String array[]) {
        // An index above max or below 0 falls back to max, so position 7 with max 4 shows
        // array[4]. The min is not checked, and span 1 makes each press move one entry.
        if (selectPosition > maxNum || selectPosition < 0) {
            selectPosition = maxNum;
        }
        isArray = true;
        bean.selectNum = selectPosition;
        bean.maxNum = maxNum;
        bean.minNum = minNum;
        bean.array = array;
        bean.span = 1;
        valueTv.setText(array[selectPosition]);
    }

    /**
     * 初始化数组
     *
     * @param subtractionBean
     */
    public void setInitArray(SubtractionBean subtractionBean) {
        // Indexes the array with the value cut to int and no range check, and sets span to 1. dec
        // and the off mode keep their earlier values. When called from setInitNum, the argument is
        // this control's own bean.
        isArray = true;
        bean.selectNum = subtractionBean.selectNum;
        bean.maxNum = subtractionBean.maxNum;
        bean.minNum = subtractionBean.minNum;
        bean.array = subtractionBean.array;
        bean.span = 1;
        valueTv.setText(subtractionBean.array[(int) subtractionBean.selectNum]);
    }

    public void setWhiteTextColor() {
        valueTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.white));
        unitTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.white));
    }

    /**
     * Takes a color resource id, which is resolved through the application context, not a color
     * value.
     */
    public void seTextColor(int color) {
        valueTv.setTextColor(MyApp.getInstance().getColor(color));
        unitTv.setTextColor(MyApp.getInstance().getColor(color));
    }

    /**
     * Changes only the bound; the label and icons stay as they are until the next step or set
     * call.
     */
    public void setMaxNum(float maxNum) {
        bean.maxNum = maxNum;
    }


    /**
     * Stores the value with no range check and calls neither listener. The icons are picked from
     * the argument before it is stored.
     */
    public void setSelectNum(float selectNum) {
        setMaxOfMin(selectNum);
        bean.selectNum = selectNum;
        setValue();
    }

    public void setOnStopListener(OnStopListener onStopListener) {
        this.onStopListener = onStopListener;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Called with the value after each single tap and again when a long-press repeat ends.
     */
    public interface OnStopListener {
        void onStop(float selectNum);
    }

    public interface OnChangeListener {
        void onChange(String string);
    }

    /**
     * selectNum is the shown number or, in array mode, the array index. span is the change per
     * press, and dec is the number of decimals used both for rounding and for display.
     */
    public static class SubtractionBean {

        private float selectNum;
        private float maxNum;
        private float minNum;
        private float span;
        private String unit;
        private String array[];
        private int dec;
        private boolean isHavaFirstString;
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
     * Widens the float to its double text before rounding half-up. So 1.25f at scale 1 gives 1.3,
     * but 2.35f, stored just under 2.35, gives 2.3. A negative scale throws.
     */
    public static float round(float v, int scale) {
        // 表示精度
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // 将float转换为String
        BigDecimal b1 = new BigDecimal(Double.toString(v));
        // 设置精度，四舍五入
        BigDecimal b2 = b1.divide(new BigDecimal("1"), scale, BigDecimal.ROUND_HALF_UP);
        return b2.floatValue();
    }

    /**
     * 根据当前值更新加减按钮的图标
     * 等于最大值时 + 不可按
     * 等于最小值或0时 - 不可按
     */
    private void setMaxOfMin(float selectNum) {
        // Only the icons change here; presses at a bound still reach comparativeScope, which
        // enforces the range itself.
        if (bean.isNonZeroOffForEmpty && selectNum == 0) {
            subtractBt.setImageResource(R.mipmap.jianhao_);
            addBt.setImageResource(R.mipmap.jiahao);
            return;
        }
        if (bean.maxNum != bean.minNum) {
            if (bean.maxNum == selectNum) {
                addBt.setImageResource(R.mipmap.jiahao_);
            } else {
                addBt.setImageResource(R.mipmap.jiahao);
            }

            // In off mode, a value equal to a nonzero min keeps the normal minus icon, because
            // minus can still step to off. When max equals min, both icons stay normal.
            if (bean.minNum != selectNum && selectNum != 0) {
                subtractBt.setImageResource(R.mipmap.jianhao);
            } else if (bean.isHavaFirstString && selectNum != 0) {
                subtractBt.setImageResource(R.mipmap.jianhao);
            } else {
                subtractBt.setImageResource(R.mipmap.jianhao_);
            }
        } else {
            addBt.setImageResource(R.mipmap.jiahao);
            subtractBt.setImageResource(R.mipmap.jianhao);
        }
    }
}
