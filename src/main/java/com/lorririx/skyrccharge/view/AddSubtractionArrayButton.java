/*
 * Steps a value up or down with plus and minus image buttons and shows it as a number with unit,
 * as OFF at 0, or as an entry of a string array. All of this is held in a SubtractionBean that an
 * init method must fill first. A tap applies one step through comparativeScope, while a long press
 * repeats the step every 50 ms via a Timer and the handler until a click or the release of both
 * buttons calls stop. onChangeListener receives the shown text after each refresh, and
 * onStopListener receives the value after a tap or when repeating ends.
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

public class AddSubtractionArrayButton extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    private final String TAG = "ZZ" + this.getClass().getSimpleName();

    /**
     * Created anew by each long press and cancelled by stop. Its thread only posts work back to
     * the handler.
     */
    private Timer timer;
    private SubtractionBean bean = new SubtractionBean();
    /**
     * True while a long-press repeat is running; a click or the release of both buttons clears it.
     */
    private boolean isOnLongClick;
    /**
     * When false, the handler drops all messages and timer ticks do nothing, so the buttons stop
     * changing the value.
     */
    private boolean isOnClick = true;
    private boolean isArray; //是否是数组
    private boolean isTem; //是否是温度

    /**
     * Time of the last click seen, which onClick uses to drop clicks less than 300 ms apart. It is
     * set at construction, so clicks right after creation are dropped too.
     */
    private long preSendTime = System.currentTimeMillis();
    private ImageView subtractBt;
    private ImageView addBt;
    private TextView valueTv;
    private TextView value1Tv;
    private LinearLayout value1Ly;

    private OnStopListener onStopListener;
    private OnChangeListener onChangeListener;
    private TextView unitTv;

    /**
     * Built without a Looper argument, so it runs on the thread that created the view. Message 0
     * starts the repeat timer and message 1 refreshes the display.
     */
    protected Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            // Returning false leaves the message unhandled.
            if (!isOnClick) {
                return false;
            }
            switch (msg.what) {
                case 0:
                    final boolean add = msg.getData().getBoolean("isAdd");
                    // The timer fires first after 50 ms and then every 50 ms, about 20 steps a
                    // second. Its thread posts each step to the handler, so the bean and the views
                    // change only on the handler's thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Ticks that arrive after the repeat ended or the view was
                                    // disabled are ignored until stop cancels the timer.
                                    if (!isOnClick || !isOnLongClick) return;
                                    comparativeScope(add);
                                    handler.sendEmptyMessage(1);
                                }
                            });
                        }
                    }, 50, 50);
                    break;
                case 1:
                    setValue();
                    // A long press ends without a click if both buttons are found unpressed at a
                    // refresh; this stops the timer and reports the final value.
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
     * Inflates the button layout into this view and registers this class as the click and
     * long-click listener on both image buttons. Nothing from the bean is shown until an init
     * method runs.
     */
    public AddSubtractionArrayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_add_subtraction_button, this, true);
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

    public void setOnClick(boolean onClick) {
        isOnClick = onClick;
    }

    @Override
    public void onClick(View v) {
        // A click within 300 ms of the previous one is dropped but still moves the reference time.
        // So with taps every 200 ms, every tap after the first accepted one keeps being dropped.
        if (System.currentTimeMillis() - preSendTime < 300) {
            preSendTime = System.currentTimeMillis();
            return;
        }
        preSendTime = System.currentTimeMillis();
        int id = v.getId();
        if (id == R.id.button_subtract) {
            // A click while a long-press repeat runs ends the repeat instead of stepping again.
            if (isOnLongClick) {
                isOnLongClick = false;
                stop();
            } else {
                start(false);
            }
        } else if (id == R.id.button_add) {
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
        int id = v.getId();
        if (id == R.id.button_subtract) {
            startLong(false);
        } else if (id == R.id.button_add) {
            startLong(true);
        }
        // Returning false lets Android also deliver a click when the finger lifts. With
        // isOnLongClick still set, that click goes to stop unless it falls within the 300 ms
        // window.
        return false;
    }

    /**
     * Renders the bean into the text views: OFF with no unit when OFF is allowed and the value is
     * 0, otherwise the unit and the number with dec decimals. Any dec other than 0, 1 or 2 leaves
     * the number text unchanged.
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
                // For temperatures, the second line shows the value truncated to int, passed
                // through StaticUtils.fahrenheit and truncated again.
                if(isTem)value1Tv.setText(String.format("%d", (int)StaticUtils.fahrenheit((int)bean.getSelectNum())));

            }
        } else {
            try {
                // In array mode the value is an index. An index outside the array throws, which is
                // printed and leaves the old text in place.
                valueTv.setText(bean.array[(int) bean.getSelectNum()]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One tap: step once, queue a refresh through message 1, then report the new value. The
     * refresh runs later on the handler, after onStop.
     */
    private void start(boolean add) {
        comparativeScope(add);
        handler.sendEmptyMessage(1);
        if (onStopListener != null) {
            onStopListener.onStop(bean.getSelectNum());
        }
    }

    /**
     * The first step is applied at once and message 0 starts the timer 50 ms later, so a long
     * press moves the value once before repeating.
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

    private void stop() {
        if (timer != null) {
            timer.cancel();
        }
        // Removes a pending start message, so a repeat stopped within the first 50 ms never
        // schedules the timer.
        handler.removeMessages(0);
        if (onStopListener != null) {
            onStopListener.onStop(bean.getSelectNum());
        }
    }

    private void comparativeScope(boolean add) {
        // Both icons are reset to their enabled look first; setMaxOfMin at the end greys whichever
        // limit applies.
        addBt.setImageResource(R.mipmap.jiahao);
        subtractBt.setImageResource(R.mipmap.jianhao);
        // When OFF is shown at 0 with isNonZeroOffForEmpty, adding jumps to min (min 5: 0 → 5).
        // Without that flag it adds span, but never goes below min (span 1: 0 → 1; min 5: 0 → 5).
        if (add && bean.getSelectNum() < bean.getMaxNum()) {
            if (bean.isHavaFirstString && bean.getSelectNum() == 0) {
                if(bean.isNonZeroOffForEmpty)bean.setSelectNum(bean.getMinNum());//从0加时直接跳到最小值
                else bean.setSelectNum(Math.max(bean.getSelectNum() + bean.getSpan(), bean.getMinNum()));
            } else if (!isArray && valueTv.getText().toString().equals(getResources().getString(R.string.off))) {
                bean.setSelectNum(bean.minNum);
            } else {
                bean.setSelectNum(bean.getSelectNum() + bean.getSpan());
            }
            if (bean.getSelectNum() > bean.getMaxNum()) {
                bean.setSelectNum(bean.getMaxNum());
            }
        } else if (!add && bean.getSelectNum() >= bean.getMinNum()) {
            bean.setSelectNum(bean.getSelectNum() - bean.getSpan());
            if (bean.getSelectNum() < bean.getMinNum()) {
                if (bean.isHavaFirstString) {
                    bean.setSelectNum(0);
                } else {
                    bean.setSelectNum(bean.getMinNum());
                }
            }
        }

        // Rounding keeps the value on the dec grid after float steps, e.g. with dec 1 a sum of
        // 2.6000001 becomes 2.6.
        bean.setSelectNum(round(bean.getSelectNum(), bean.dec));

        setMaxOfMin(bean.getSelectNum());
    }


    public float getSelectNum() {
        return bean.getSelectNum();
    }

    /**
     * Sets a plain numeric range. dec is left as it was (0 unless set earlier), and the button
     * icons are not updated until the first step.
     */
    public void setInitNum(float selectNum, float maxNum, float minNum, String unit, float span,boolean isTem) {
        bean.selectNum = selectNum;
        bean.maxNum = maxNum;
        bean.minNum = minNum;
        bean.span = span;
        this.isTem = isTem;
        bean.unit = unit;
        setValue();
        if (isTem){
            value1Ly.setVisibility(View.VISIBLE);
        }else {
            value1Ly.setVisibility(View.GONE);
        }
    }

    /**
     * 设置初始值
     *
     * @param itemModule
     * @param unit
     */
    public void setInitNum(SettingItemModule itemModule, String unit, boolean isTem) {
        // Returns quietly when no module is given, keeping the previous state.
        if (itemModule == null) {
            return;
        }
        bean.selectNum = itemModule.getDefaultX();
        bean.maxNum = itemModule.getMax();
        bean.minNum = itemModule.getMin();
        bean.span = itemModule.getStep();
        this.isTem = isTem;
        bean.unit = unit;
        setValue();
        if (isTem){
            value1Ly.setVisibility(View.VISIBLE);
        }else {
            value1Ly.setVisibility(View.GONE);
        }

        // A step below 1 switches the display to one decimal. This runs after setValue, so the
        // text is rewritten with the new dec.
        if (bean.span < 1) {
            bean.dec = 1;
            valueTv.setText(String.format("%.1f", bean.getSelectNum()));
        }
    }

    /**
     * 设置初始值，模块中的数值按十分之一换算
     *
     * @param itemModule
     * @param unit
     * @param dec 0、1或2
     */
    public void setInitNum(SettingItemModule itemModule, String unit,boolean isTem, int dec) {
        if (itemModule == null) {
            return;
        }
        // Module values are in tenths, e.g. a default of 125 shows as 12.5 with dec 1.
        bean.selectNum = itemModule.getDefaultX()/10f;
        bean.maxNum = itemModule.getMax()/10f;
        bean.minNum = itemModule.getMin()/10f;
        bean.span = itemModule.getStep()/10f;
        this.isTem = isTem;
        bean.unit = unit;
        setValue();
        if (isTem){
            value1Ly.setVisibility(View.VISIBLE);
        }else {
            value1Ly.setVisibility(View.GONE);
        }
        // dec is assigned after setValue, so the text is formatted again here with the requested
        // number of places.
        bean.dec = dec;
        if (dec == 0) {
            valueTv.setText(String.format("%d", (int) bean.getSelectNum()));
        } else if (dec == 1) {
            valueTv.setText(String.format("%.1f", bean.getSelectNum()));
        } else if (dec == 2) {
            valueTv.setText(String.format("%.2f", bean.getSelectNum()));
        }
    }


    /*
     * @param selectNum
     * @description currentNum  当前值
     * @description maxNum 最大值
     * @description minNum 最小值
     * @description unit 单位
     * @description span 每格表示的值
     * @description isHavaFirstString 是否有OFF
     **/
    public void setInitNum(float selectNum, float maxNum, float minNum, String unit, float span, int dec, boolean isHavaFirstString) {
        if (selectNum == 0 && minNum != 0) {//当前为0且最小值不为0时，从0加时直接跳到最小值
            bean.isNonZeroOffForEmpty = true;
        }
        bean.selectNum = selectNum;
        bean.maxNum = maxNum;
        bean.minNum = minNum;
        bean.span = span;
        bean.dec = dec;
        bean.isHavaFirstString = isHavaFirstString;
        bean.unit = unit;

        // Unlike the other overloads, this one neither calls setValue nor updates the button
        // icons, and it leaves isArray unchanged.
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
     * Copies the given bean field by field rather than keeping the argument object itself;
     * isNonZeroOffForEmpty is not copied.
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

        if (bean.isHavaFirstString && this.bean.getSelectNum() == 0) {
            unitTv.setText("");
            valueTv.setText(getResources().getString(R.string.off));
            isArray = false;
        } else {
            // A non-null array switches to array mode, where setInitArray copies the fields again
            // and forces span 1.
            if (this.bean.array != null) {
                isArray = true;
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
    }

    /**
     * selectNum must be a valid index into array, or the setText below throws. span 1 makes each
     * step move one entry, with minNum and maxNum bounding the index.
     */
    public void setInitArray(int selectNum, int maxNum, int minNum, String[] array) {
        isArray = true;
        bean.selectNum = selectNum;
        bean.maxNum = maxNum;
        bean.minNum = minNum;
        bean.array = array;
        bean.span = 1;

        valueTv.setText(array[selectNum]);
    }

    public void setInitArray(SubtractionBean bean) {
        isArray = true;
        this.bean.selectNum = bean.selectNum;
        this.bean.maxNum = bean.maxNum;
        this.bean.minNum = bean.minNum;
        this.bean.array = bean.array;
        this.bean.span = 1;

        valueTv.setText(bean.array[(int) bean.selectNum]);
    }

    public void setWhiteTextColor() {
        valueTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.white));
        unitTv.setTextColor(MyApp.getInstance().getColor(com.lorririx.module_base.R.color.white));
    }

    /**
     * The icons are updated from the new value before it is stored, and setValue then renders it.
     * No listener is notified.
     */
    public void setSelectNum(float selectNum) {
        setMaxOfMin(selectNum);
        this.bean.selectNum = selectNum;
        setValue();
    }

    public void setOnStopListener(OnStopListener onStopListener) {
        this.onStopListener = onStopListener;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Rounds half up to scale places, since mode 4 is BigDecimal.ROUND_HALF_UP, e.g. 1.25 with
     * scale 1 becomes 1.3. A negative scale throws.
     */
    public static float round(float v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            BigDecimal b = new BigDecimal(Double.toString(v));
            BigDecimal one = new BigDecimal("1");
            return b.divide(one, scale, 4).floatValue();
        }
    }

    public interface OnChangeListener {
        void onChange(String value);
    }

    public interface OnStopListener {
        void onStop(float value);
    }


    /**
     * 设置最大值或者最小值的颜色与未选中时颜色
     *
     * @param selectNums
     */
    private void setMaxOfMin(float selectNums) {
        // With the jump-to-minimum flag, a value of 0 greys only the minus icon and leaves plus
        // enabled.
        if(bean.isNonZeroOffForEmpty&&selectNums==0){
            subtractBt.setImageResource(R.mipmap.jianhao_);
            addBt.setImageResource(R.mipmap.jiahao);
            return;
        }
        //在最大值和最小值不相等的时候
        if (bean.maxNum != bean.minNum) {
            if (bean.maxNum == selectNums) {
                //已到最大值，加号显示为不可用样式
                addBt.setImageResource(R.mipmap.jiahao_);
            } else {
                addBt.setImageResource(R.mipmap.jiahao);
            }

            if ((bean.minNum != selectNums && selectNums != 0)) {//不为最小值,且不能为off.
                subtractBt.setImageResource(R.mipmap.jianhao);
            } else {
                if (!bean.isHavaFirstString||(bean.isHavaFirstString && selectNums == 0)) {
                    //减号显示为不可用样式
                    subtractBt.setImageResource(R.mipmap.jianhao_);
                } else {
                    subtractBt.setImageResource(R.mipmap.jianhao);
                }
            }

        } else {
            //如果两个相等，两个按钮都显示为普通样式
            addBt.setImageResource(R.mipmap.jiahao);
            subtractBt.setImageResource(R.mipmap.jianhao);
        }

    }




    /**
     * State shared by all steps: value, range, span, decimal places, unit, optional labels array
     * and OFF options. The outer view reads and writes the private fields directly.
     */
    public static class SubtractionBean {
        private String unit;
        private float selectNum;
        private boolean isHavaFirstString;
        private float minNum;
        private float maxNum;
        private float span;
        private String[] array;
        private int dec;
        /**
         * Has no accessor; only the outer class sets it, from the seven-argument setInitNum.
         */
        private boolean isNonZeroOffForEmpty=false;

        public SubtractionBean() {
        }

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
}
