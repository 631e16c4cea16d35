/*
 * Edits the maximum temperature of each charger port in a bottom dialog with an on/off switch.
 * initData spreads the TempBean list over four fixed port rows: each bean names two ports
 * (aToPort, bToPort) with one maximum each, stored in a port-to-value map and shown in the
 * matching row, converted when the stored unit differs from the shown one. OK reads the rows back
 * into the map, writes them into the very beans passed in, and hands those, the switch state and
 * the display unit to the listener; the close icon dismisses without changing the beans.
 */
package com.lorririx.skyrccharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.TempBean;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.InputNumberView;
import com.lorririx.skyrccharge.view.toggleButton.ToggleButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 温度最大值
 */
public class TempMaxDialog extends Dialog {
    private ImageView mCancelIv;
    private ToggleButton tempSwitch;
    private LinearLayout mPort1Ll, mPort2Ll, mPort3Ll, mPort4Ll, mAllPortLl;
    private InputNumberView mPort1Num, mPort2Num, mPort3Num, mPort4Num;
    private TextView mAisle1Tv, mAisle2Tv, mAisle3Tv, mAisle4Tv, mOkTv;

    private OnSelectClickListener onSelectClick;
    private ArrayList<TempBean> mTempBeans;
    /**
     * Starts from the constructor, follows every toggle and is passed to the listener on OK.
     */
    private boolean isOpen;//是否打开
    /**
     * In both lists index i holds the row or input for port i+1, filled in initData in port order
     * 1 to 4.
     */
    private ArrayList<LinearLayout> mPortList = new ArrayList<>();
    private ArrayList<InputNumberView> mInputNumberViews = new ArrayList<>();
    /**
     * Port number to maximum temperature, in the displayed unit after initData and holding the
     * edited values after OK.
     */
    private HashMap<Integer, Integer> mPortMap;
    /**
     * Every port named by the beans, two per bean, sorted ascending; a port shared by two beans
     * appears twice.
     */
    private ArrayList<Integer> mTotalPorts;
    /**
     * Unit set on every input and reported to the listener on OK; the values written back are in
     * this unit.
     */
    private boolean isCelsius;
    /**
     * Unit the incoming bean maxima are in; it is only compared with isCelsius to choose a
     * conversion.
     */
    private boolean isCelsiusForValue;

    /**
     * beans is kept as given, so OK writes into the caller's own objects.
     */
    public TempMaxDialog(@NonNull Context context, int themeResId, ArrayList<TempBean> beans, boolean isOpen, boolean isCelsius, boolean isCelsiusForValue) {
        super(context, themeResId);
        mTempBeans = beans;
        this.isOpen = isOpen;
        this.isCelsius = isCelsius;
        this.isCelsiusForValue = isCelsiusForValue;
    }

    public void setOnSelectClickListener(TempMaxDialog.OnSelectClickListener onSelectClick) {
        this.onSelectClick = onSelectClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mDialogView = getLayoutInflater().inflate(R.layout.temp_max_dialog, null);

        addContentView(mDialogView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        //设置点击外部是否关闭窗口
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // initView must come first because both initEvent and initData use the views it looks up,
        // including the port rows that initData adds to the lists.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        mAisle1Tv.setText(String.format(MyApp.getInstance().getString(R.string.aisle_num_setting), "1"));
        mAisle2Tv.setText(String.format(MyApp.getInstance().getString(R.string.aisle_num_setting), "2"));
        mAisle3Tv.setText(String.format(MyApp.getInstance().getString(R.string.aisle_num_setting), "3"));
        mAisle4Tv.setText(String.format(MyApp.getInstance().getString(R.string.aisle_num_setting), "4"));
        mPortMap = new HashMap<>();
        mTotalPorts = new ArrayList<>();
        mPortList.add(mPort1Ll);
        mPortList.add(mPort2Ll);
        mPortList.add(mPort3Ll);
        mPortList.add(mPort4Ll);
        mInputNumberViews.add(mPort1Num);
        mInputNumberViews.add(mPort2Num);
        mInputNumberViews.add(mPort3Num);
        mInputNumberViews.add(mPort4Num);
        // The switch and the row container start from isOpen, matching what the toggle listener
        // does later.
        tempSwitch.setToggle(isOpen);
        if (isOpen) {
            mAllPortLl.setVisibility(View.VISIBLE);
        } else {
            mAllPortLl.setVisibility(View.GONE);
        }
        // Example: a bean on ports 1 and 2 fills map entries 1 and 2; a second bean on ports 3 and
        // 4 fills the rest and all four rows are shown. If two beans share a port, the later
        // bean's value wins.
        for (int i = 0, size = mTempBeans.size(); i < size; i++) {
            mTotalPorts.add(mTempBeans.get(i).getaToPort());
            mTotalPorts.add(mTempBeans.get(i).getbToPort());
            // Values are copied as they are when the units match; otherwise they go through
            // StaticUtils.fahrenheit (stored Celsius, shown Fahrenheit) or
            // StaticUtils.fahrenheitToCelsius (the reverse), and the result is cast to int.
            if (isCelsiusForValue == isCelsius) {
                mPortMap.put(mTempBeans.get(i).getaToPort(), mTempBeans.get(i).getaTempMax());
                mPortMap.put(mTempBeans.get(i).getbToPort(), mTempBeans.get(i).getbTempMax());
            } else {
                if (isCelsiusForValue) {
                    mPortMap.put(mTempBeans.get(i).getaToPort(), (int) StaticUtils.fahrenheit(mTempBeans.get(i).getaTempMax()));
                    mPortMap.put(mTempBeans.get(i).getbToPort(), (int) StaticUtils.fahrenheit(mTempBeans.get(i).getbTempMax()));
                } else {
                    mPortMap.put(mTempBeans.get(i).getaToPort(), (int) StaticUtils.fahrenheitToCelsius(mTempBeans.get(i).getaTempMax()));
                    mPortMap.put(mTempBeans.get(i).getbToPort(), (int) StaticUtils.fahrenheitToCelsius(mTempBeans.get(i).getbTempMax()));
                }
            }
        }
        Collections.sort(mTotalPorts);
        for (int i = 0, size = mTotalPorts.size(); i < size; i++) {
            // Ports are 1-based, so port n uses index n-1 and port 3 shows mPort3Ll; a port above
            // 4 fails both size checks and gets no row, but its map entry remains.
            if (mPortList.size() > mTotalPorts.get(i) - 1) {
                mPortList.get(mTotalPorts.get(i) - 1).setVisibility(View.VISIBLE);
            }
            if (mInputNumberViews.size() > mTotalPorts.get(i) - 1) {
                // The map always holds this key because each port was added to mTotalPorts and
                // mPortMap in the same loop, so unboxing never meets null.
                mInputNumberViews.get(mTotalPorts.get(i) - 1).setValue(mPortMap.get(mTotalPorts.get(i)));
                mInputNumberViews.get(mTotalPorts.get(i) - 1).setUnit(isCelsius);
            }
        }
    }

    private void initView() {
        mCancelIv = findViewById(R.id.cancel_iv);
        tempSwitch = findViewById(R.id.temp_switch);
        mAllPortLl = findViewById(R.id.all_port_ll);
        mPort1Num = findViewById(R.id.port_1_num);
        mPort2Num = findViewById(R.id.port_2_num);
        mPort3Num = findViewById(R.id.port_3_num);
        mPort4Num = findViewById(R.id.port_4_num);

        mPort1Ll = findViewById(R.id.port_1_ll);
        mPort2Ll = findViewById(R.id.port_2_ll);
        mPort3Ll = findViewById(R.id.port_3_ll);
        mPort4Ll = findViewById(R.id.port_4_ll);

        mAisle1Tv = findViewById(R.id.aisle_1_setting);
        mAisle2Tv = findViewById(R.id.aisle_2_setting);
        mAisle3Tv = findViewById(R.id.aisle_3_setting);
        mAisle4Tv = findViewById(R.id.aisle_4_setting);

        mOkTv = findViewById(R.id.ok_tv);

    }

    private void initEvent() {
        tempSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Only visibility and isOpen change; the hidden inputs keep their values, and OK
                // still writes them back.
                if (on) {
                    mAllPortLl.setVisibility(View.VISIBLE);
                } else {
                    mAllPortLl.setVisibility(View.GONE);
                }
                isOpen = on;
            }
        });
        mCancelIv.setOnClickListener(v -> TempMaxDialog.this.dismiss());
        mOkTv.setOnClickListener(v -> {
            // Reads each shown port's current input back into the map with the same port-to-index
            // rule as initData; the values stay in the displayed unit.
            for (int i = 0, size = mTotalPorts.size(); i < size; i++) {
                if (mInputNumberViews.size() > mTotalPorts.get(i) - 1) {
                    mPortMap.put(mTotalPorts.get(i), mInputNumberViews.get(mTotalPorts.get(i) - 1).getValue());
                }
            }
            // Copies the map into every bean field whose port has an entry, changing the caller's
            // beans in place.
            for (int j = 0, len = mTempBeans.size(); j < len; j++) {
                if (mPortMap.containsKey(mTempBeans.get(j).getaToPort())) {
                    mTempBeans.get(j).setaTempMax(mPortMap.get(mTempBeans.get(j).getaToPort()));
                }
                if (mPortMap.containsKey(mTempBeans.get(j).getbToPort())) {
                    mTempBeans.get(j).setbTempMax(mPortMap.get(mTempBeans.get(j).getbToPort()));
                }
            }
            // The listener is called with no null check, so setOnSelectClickListener must have
            // been called before OK is pressed.
            onSelectClick.onClick(mTempBeans, isOpen, isCelsius);
            TempMaxDialog.this.dismiss();
        });
    }

    public interface OnSelectClickListener {
        void onClick(ArrayList<TempBean> tempBeans, boolean isOpen, boolean isCelsius);
    }
}
