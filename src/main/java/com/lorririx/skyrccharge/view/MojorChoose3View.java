/*
 * Builds four linked wheels from a list of BatteryModule objects: battery type, cell count, a
 * current list in amps and a voltage list in volts. The last two lists are generated from the
 * option ranges of the module's model named "discharge". setWheelOptions fills the type wheel and
 * calls setList2, which clears and rebuilds list2 to list4 and their adapters for the chosen type;
 * picking another type reruns it. setData stores the discharge-online flag and the port, which cap
 * the current list, and then rebuilds for the first type. The getters read the selection back as
 * raw indices, as a SelectChargeBean, or as numbers converted from the labels.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.databinding.LayoutMojorChoose3Binding;
import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.modules.BatteryOptionsModule;
import com.lorririx.skyrccharge.utils.ArithUtil;
import com.lorririx.skyrccharge.utils.BatteryModeDefaultUtil;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter;
import com.lorririx.skyrccharge.view.pickerView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MojorChoose3View extends LinearLayout {
    private LayoutMojorChoose3Binding mBinding;
    private Context mContext;
    /**
     * Set by setWheelOptions and null until then; setList2 and getSelectChargeBean index into it
     * by wheel position.
     */
    private List<BatteryModule> modules;
    private ArrayList<String> list1 = new ArrayList();
    /**
     * list2 to list4 are cleared and refilled on every setList2 call, so the labels read by
     * getOptions2 to getOptions4 always belong to the last rebuilt type.
     */
    private ArrayList<String> list2 = new ArrayList();
    private ArrayList<String> list3 = new ArrayList();
    private ArrayList<String> list4 = new ArrayList();
    /**
     * When dischargeOnline is true, port 1 raises the current ceiling in setList2 from 2.0 A to
     * 40.0 A.
     */
    private int port = 1;
    private boolean dischargeOnline = false;

    public MojorChoose3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public MojorChoose3View(Context context) {
        this(context, null);
    }

    public MojorChoose3View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mBinding = (LayoutMojorChoose3Binding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_mojor_choose3, null, false);
        View view = mBinding.getRoot();
        addView(view);
    }

    /**
     * Both values take effect only through setList2(0), which rebuilds for the first battery type
     * whatever the type wheel shows. Before setWheelOptions has run it does nothing, because
     * modules is null.
     */
    public void setData(boolean discharge, int port) {
        this.dischargeOnline = discharge;
        this.port = port;
        setList2(0);
    }

    public void setWheelOptions(List<BatteryModule> modules) {
        if (modules == null) {
            return;
        }
        this.modules = modules;


//        用于模型选择器的label
        list1.clear();

        if (modules != null && modules.size() != 0) {
            for (int i = 0; i < modules.size(); i++) {
                // Each label is a string resource found from the module's name through
                // StaticUtils.getStringIdByName.
                list1.add(getResources().getString(StaticUtils.getStringIdByName(modules.get(i).getName())));
            }
            ArrayWheelAdapter myList1 = new ArrayWheelAdapter(list1, 4);
            mBinding.options1.setAdapter(myList1);
            mBinding.options1.setCurrentItem(0);
            mBinding.options1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Rebuilds the lists for the picked type, then forces the other three wheels
                    // to their first entries. This replaces the default indices that setList2 has
                    // just chosen for wheels 3 and 4.
                    setList2(index);
                    mBinding.options2.setCurrentItem(0);
                    mBinding.options3.setCurrentItem(0);
                    mBinding.options4.setCurrentItem(0);
                }
            });
        }
        // All four wheels are made visible here; setList2 then hides wheel 3 or 4 when the module
        // gives no step for it.
        mBinding.options1.setVisibility(VISIBLE);
        mBinding.options2.setVisibility(VISIBLE);
        mBinding.options3.setVisibility(VISIBLE);
        mBinding.options4.setVisibility(VISIBLE);
        setList2(0);
    }

    public void setNextClick(BindingCommand click) {
        mBinding.majorNext.setVisibility(VISIBLE);
        mBinding.majorNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.execute();
            }
        });
    }

    public int[] getCurrentItems() {
        // Order is type, cell, current, voltage; a hidden wheel still reports its index.
        int[] items = new int[4];
        items[0] = mBinding.options1.getCurrentItem();
        items[1] = mBinding.options2.getCurrentItem();
        items[2] = mBinding.options3.getCurrentItem();
        items[3] = mBinding.options4.getCurrentItem();
        return items;
    }

    /**
     * 获取当前选中的电池类型、串数和放电模式
     *
     * @return 充电模块信息
     */
    public SelectChargeBean getSelectChargeBean() {
        SelectChargeBean selectChargeBean = new SelectChargeBean();
        int i1 = mBinding.options1.getCurrentItem();
        int i2 = mBinding.options2.getCurrentItem();
        int i3 = mBinding.options3.getCurrentItem();
        int i4 = mBinding.options4.getCurrentItem();
//        选中的下标
        selectChargeBean.setBatteryType(modules.get(mBinding.options1.getCurrentItem()));
        selectChargeBean.setCell(selectChargeBean.getBatteryType().getCells().get(mBinding.options2.getCurrentItem()));
        // 先遍历出来放电的模块，没有则为null
        BatteryItemModule dischargeModule = null;
        // The last model named "discharge" wins; when no model matches, the mode is set to null.
        for (int i = 0; i < selectChargeBean.getBatteryType().getModel().size(); i++) {
            if (selectChargeBean.getBatteryType().getModel().get(i).getName().equals("discharge")) {
                dischargeModule = selectChargeBean.getBatteryType().getModel().get(i);
            }
        }
        selectChargeBean.setMode(dischargeModule);
        return selectChargeBean;
    }

    /**
     * 根据选中的电池类型更新list2、list3、list4的值
     */
    private void setList2(int position) {
        if (modules == null || modules.size() == 0) {
            return;
        }
        list2.clear();
        list3.clear();
        list4.clear();


        // Cell counts are stored in their string form, so 4 becomes "4".
        for (int i = 0; i < modules.get(position).getCells().size(); i++) {
            list2.add("" + modules.get(position).getCells().get(i));
        }
//        list2 ArrayWheelAdapter  有更新就需要屏幕刷新一下
        if (list2 != null && list2.size() != 0) {
            // Keeps the previous cell index where possible and clamps it to the new last entry: a
            // previous index of 5 with 3 cells gives 2.
            int index = mBinding.options2.getCurrentItem();
            if (index >= list2.size() - 1) {
                index = list2.size() - 1;
            }
            ArrayWheelAdapter myList2 = new ArrayWheelAdapter(list2);
            mBinding.options2.setAdapter(myList2);
            mBinding.options2.setCurrentItem(index);
        }

        // A type with no "discharge" model falls back to model 0 here, whereas getSelectChargeBean
        // uses null in that case.
        int indexList2 = 0;
        for (int i = 0; i < modules.get(position).getModel().size(); i++) {
            if (modules.get(position).getModel().get(i).getName().equals("discharge")) {
                indexList2 = i;
            }
        }
        BatteryItemModule dischargeModule = modules.get(position).getModel().get(indexList2);
        List<BatteryOptionsModule> options = dischargeModule.getOptions();
        /**
         * 默认值，从module获取
         */
        float defaultAmps = BatteryModeDefaultUtil.getDischargeCurrentAmps(dischargeModule);
        float defaultVolt = BatteryModeDefaultUtil.getDischargeVoltageVol(dischargeModule);
        float min1 = 0;
        float max2 = 0;
        float min2 = 0;
        float step1 = 0;
        float step2 = 0;
        // Option id 1 supplies the current minimum and step; id 2 supplies the voltage minimum,
        // maximum and step. Other ids are ignored, and a value stays 0 when its id is absent.
        for (int i = 0, size = options.size(); i < size; i++) {
            if (options.get(i).getId() == 1) {
                options.get(i).getMax();
//                最小电流
                min1 = options.get(i).getMin();
                step1 = options.get(i).getStep();
            } else if (options.get(i).getId() == 2) {
//                最小电压
                min2 = options.get(i).getMin();
//                最大电压
                max2 = options.get(i).getMax();
                step2 = options.get(i).getStep();
            }
        }

        // A zero step means the module offers no current option. This check also keeps the while
        // loop below from running forever.
        if (step1 != 0) {
            mBinding.options3.setVisibility(View.VISIBLE);
            // 最大电流
            float max1;
            // The current ceiling comes from this view's state, not from the module: 40.0 A only
            // when discharge is online on port 1, and 2.0 A otherwise.
            if (dischargeOnline && port == 1) {
                max1 = (float) 40.0;
            } else {
                max1 = (float) 2.0;
            }
            // Labels run from the minimum up to the maximum in step increments, printed with one
            // decimal and a dot separator via Locale.UK. Example: minimum 0.5 and step 0.5 under
            // the 2.0 cap give "0.5A", "1.0A", "1.5A", "2.0A".
            while (min1 <= max1) {
                list3.add(String.format(Locale.UK, "%.1f", min1) + "A");
                min1 = ArithUtil.add(min1, step1);
            }
            /**
             * 使用module默认电流匹配wheel索引
             */
            {
                int defIdx = 0;
                // A negative default skips matching and leaves the first label selected.
                if (defaultAmps >= 0) {
                    int[] tmp = new int[1];
                    if (BatteryModeDefaultUtil.selectWheelIndexByAmps(list3, defaultAmps, tmp)) {
                        defIdx = tmp[0];
                    }
                }
                ArrayWheelAdapter<String> currList3 = new ArrayWheelAdapter<>(list3);
                mBinding.options3.setAdapter(currList3);
                mBinding.options3.setCurrentItem(defIdx);
            }
        } else {
//          隐藏第三个滚轮
            mBinding.options3.setVisibility(View.INVISIBLE);
        }
//        如果有第二个选择，说明第四个也可能有
        if (step2 != 0) {
            mBinding.options4.setVisibility(View.VISIBLE);
            while (min2 <= max2) {
                // The voltage labels follow the same scheme: minimum 3.0, step 0.5 and maximum 4.0
                // give "3.0V", "3.5V", "4.0V".
                list4.add(String.format(Locale.UK, "%.1f", min2) + "V");
                min2 = ArithUtil.add(min2, step2);
            }
            /**
             * 使用module默认电压匹配wheel索引
             */
            {
                int defIdx = 0;
                if (defaultVolt >= 0) {
                    int[] tmp = new int[1];
                    if (BatteryModeDefaultUtil.selectWheelIndexByVol(list4, defaultVolt, tmp)) {
                        defIdx = tmp[0];
                    }
                }
                ArrayWheelAdapter<String> currList4 = new ArrayWheelAdapter<>(list4);
                mBinding.options4.setAdapter(currList4);
                mBinding.options4.setCurrentItem(defIdx);
            }
        } else {
//          隐藏第四个滚轮
            mBinding.options4.setVisibility(View.INVISIBLE);
        }
    }

    public float getOptions1() {
        // Returns the type wheel's index widened to float, not a value taken from a label.
        return mBinding.options1.getCurrentItem();
    }

    public int getOptions2() {
        // -1 signals a wheel index beyond the cell list; getOptions3 and getOptions4 signal the
        // same case with 0.
        if (mBinding.options2.getCurrentItem() >= list2.size()) {
            return -1;
        }
        // The cell label, for example "4", is converted by StaticUtils.getInt.
        return StaticUtils.getInt(list2.get(mBinding.options2.getCurrentItem()));
    }

    public int getOptions3() {
        if (mBinding.options3.getCurrentItem() >= list3.size()) {
            return 0;
        }
        // These labels carry a unit, for example "1.5A", and the text is handed to
        // StaticUtils.getInt as is.
        return StaticUtils.getInt(list3.get(mBinding.options3.getCurrentItem()));
    }

    public int getOptions4() {
        if (mBinding.options4.getCurrentItem() >= list4.size()) {
            return 0;
        }
        return StaticUtils.getInt(list4.get(mBinding.options4.getCurrentItem()));
    }
}
