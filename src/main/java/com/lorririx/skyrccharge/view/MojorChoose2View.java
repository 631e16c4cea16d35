/*
 * Presents a charge current wheel and an optional second wheel, fills them from label lists
 * supplied by the caller, and preselects a default entry in each; a next button runs a
 * BindingCommand. The battery module and mode name stored by setBatteryModule are read only inside
 * setWheelOptions, so they must be set first to affect the defaults. Each default comes first from
 * BatteryModeDefaultUtil's amp lookup matched against the labels, then from fixed labels when the
 * is201 flag is set, and otherwise is index 0. A third wheel is always hidden, yet getCurrentItems
 * still reports its index.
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
import com.lorririx.skyrccharge.databinding.LayoutMojorChooseBinding;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.utils.BatteryModeDefaultUtil;
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter;

import java.util.ArrayList;

public class MojorChoose2View extends LinearLayout {
    private LayoutMojorChooseBinding mBinding;
    private Context mContext;
    /**
     * Read by setWheelOptions for the default amp lookup; stays null until setBatteryModule is
     * called.
     */
    private BatteryModule currentBatteryModule;
    private String currentModeName;

    public MojorChoose2View(Context context) {
        this(context, null);
    }

    public MojorChoose2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MojorChoose2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflated without a parent and then added explicitly, so the binding's root becomes a
        // child of this LinearLayout.
        mBinding = (LayoutMojorChooseBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_mojor_choose, null, false);
        View view = mBinding.getRoot();
        addView(view);
    }

    /**
     * 设置当前电池模块，用于自动选择默认值
     *
     * @param batteryModule 当前电池模块
     * @param modeName      当前模式名称
     */
    public void setBatteryModule(BatteryModule batteryModule, String modeName) {
        this.currentBatteryModule = batteryModule;
        this.currentModeName = modeName;
    }

    public void setWheelOptions(ArrayList list1, ArrayList<String> list2, boolean is201) {
        setWheelOptions(list1, list2, is201, false);
    }

    /**
     * isDischarge decides which amp default is requested for the first wheel. The second wheel
     * always asks for the discharge amp default.
     */
    public void setWheelOptions(ArrayList list1, ArrayList<String> list2, boolean is201, boolean isDischarge) {
        if (list1 != null && list1.size() != 0) {
            ArrayWheelAdapter myList1 = new ArrayWheelAdapter(list1, 4);
            mBinding.options1.setAdapter(myList1);

            // 自动选择默认值
            int defaultIndex = 0;
            int[] tempIndex = new int[1];
            final float defaultAmps = BatteryModeDefaultUtil.getCurrentAmps(currentBatteryModule, currentModeName, isDischarge);
            // The util reports a match through its boolean result and the index it wrote into
            // tempIndex[0]; the one-element array only carries that out-parameter.
            if (BatteryModeDefaultUtil.selectWheelIndexByAmps(list1, defaultAmps, tempIndex)) {
                defaultIndex = tempIndex[0];
            } else if (is201 && isDischarge) {
                // 201设备放电模式默认选择2.0A
                for (int i = 0, size = list1.size(); i < size; i++) {
                    // Matching compares whole strings, so a label written "2A" is not found and
                    // index 0 stays selected.
                    if ("2.0A".equals(list1.get(i))) {
                        defaultIndex = i;
                        break;
                    }
                }
            } else if (is201) {
                // 201设备其他模式默认选择3.0A
                for (int i = 0, size = list1.size(); i < size; i++) {
                    if ("3.0A".equals(list1.get(i))) {
                        defaultIndex = i;
                        break;
                    }
                }
            }
            mBinding.options1.setCurrentItem(defaultIndex);
        }

        // A null or empty second list hides the second wheel with GONE, collapsing the view to a
        // single picker.
        if (list2 != null && list2.size() != 0) {
            ArrayWheelAdapter myList2 = new ArrayWheelAdapter(list2, 4);
            mBinding.options2.setAdapter(myList2);

            // 自动选择默认值
            int defaultIndex = 0;
            int[] tempIndex = new int[1];
            final float defaultAmps = BatteryModeDefaultUtil.getDischargeCurrentAmps(currentBatteryModule, currentModeName);
            if (BatteryModeDefaultUtil.selectWheelIndexByAmps(list2, defaultAmps, tempIndex)) {
                defaultIndex = tempIndex[0];
            } else if (is201) {
                // 201设备默认选择2.0A
                for (int i = 0, size = list2.size(); i < size; i++) {
                    if ("2.0A".equals(list2.get(i))) {
                        defaultIndex = i;
                        break;
                    }
                }
            }
            mBinding.options2.setCurrentItem(defaultIndex);
            mBinding.options2.setVisibility(VISIBLE);
        } else {
            mBinding.options2.setVisibility(GONE);
        }
        // The third wheel is hidden on every call.
        mBinding.options3.setVisibility(GONE);
    }

    public void setNextClick(BindingCommand click) {
        mBinding.majorNext.setVisibility(VISIBLE);
        mBinding.majorNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the command on each tap; calling setNextClick again replaces the listener.
                click.execute();
            }
        });
    }

    public int[] getCurrentItems() {
        // Always three entries, [first wheel, second wheel, hidden third wheel], whichever wheels
        // are visible.
        int items[] = new int[3];
        items[0] = mBinding.options1.getCurrentItem();
        items[1] = mBinding.options2.getCurrentItem();
        items[2] = mBinding.options3.getCurrentItem();
        return items;
    }
}
