/*
 * Shows a charge current wheel and a discharge current wheel filled from label lists supplied by
 * the caller, keeps a third wheel always hidden, and wires a next button to a BindingCommand.
 * setWheelOptions preselects each wheel in priority order: first the saved amp value, then the
 * mode default from BatteryModeDefaultUtil for the module and mode name stored by
 * setBatteryModule, then, on the charge wheel only, the "2.0A" label for 201 discharge. The value
 * -1 marks a saved amount as absent, and the two shorter overloads pass it. setCurrentItem1 and
 * setCurrentItem2 move a wheel afterwards and ignore indices outside its adapter.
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
import com.lorririx.skyrccharge.databinding.LayoutMojorChoose2Binding;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.utils.BatteryModeDefaultUtil;
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter;

import java.util.ArrayList;

public class MojorChoose4View extends LinearLayout {
    private LayoutMojorChoose2Binding mBinding;
    private Context mContext;
    /**
     * Read inside setWheelOptions for the mode default lookup, so setBatteryModule must be called
     * before it.
     */
    private BatteryModule currentBatteryModule;
    private String currentModeName;

    public MojorChoose4View(Context context) {
        this(context, null);
    }

    public MojorChoose4View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MojorChoose4View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mBinding = (LayoutMojorChoose2Binding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_mojor_choose2, null, false);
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
        // Passing -1 for both saved values skips the saved-value step, leaving the mode defaults
        // and fallbacks.
        setWheelOptions(list1, list2, is201, false, -1, -1);
    }

    public void setWheelOptions(ArrayList list1, ArrayList<String> list2, boolean is201, boolean isDischarge) {
        setWheelOptions(list1, list2, is201, isDischarge, -1, -1);
    }

    /**
     * -1 means no saved value; any other number, including 0, is matched against the labels before
     * the mode default is tried.
     */
    public void setWheelOptions(ArrayList list1, ArrayList<String> list2, boolean is201, boolean isDischarge, float savedCharge, float savedDischarge) {
        if (list1 != null && list1.size() != 0) {
            ArrayWheelAdapter myList1 = new ArrayWheelAdapter(list1, 4);
            mBinding.options1.setAdapter(myList1);

            int defaultIndex = 0;
            // matched turns true at the first step that finds an index and makes the later steps
            // skip; when no step succeeds, index 0 stays.
            boolean matched = false;
            // 优先使用保存的具体值（精确模式）
            if (savedCharge != -1) {
                int[] tempIndex = new int[1];
                if (BatteryModeDefaultUtil.selectWheelIndexByAmps(list1, savedCharge, tempIndex)) {
                    defaultIndex = tempIndex[0];
                    matched = true;
                }
            }
            // 其次使用模式默认值
            if (!matched) {
                int[] tempIndex = new int[1];
                final float defaultAmps = BatteryModeDefaultUtil.getCurrentAmps(currentBatteryModule, currentModeName, isDischarge);
                if (BatteryModeDefaultUtil.selectWheelIndexByAmps(list1, defaultAmps, tempIndex)) {
                    defaultIndex = tempIndex[0];
                    matched = true;
                }
            }
            // Only 201 discharge has a fixed-label fallback here; every other case without a match
            // ends on index 0.
            if (!matched && is201 && isDischarge) {
                for (int i = 0, size = list1.size(); i < size; i++) {
                    if ("2.0A".equals(list1.get(i))) {
                        defaultIndex = i;
                        break;
                    }
                }
            }
            mBinding.options1.setCurrentItem(defaultIndex);
        }

        if (list2 != null && list2.size() != 0) {
            ArrayWheelAdapter myList2 = new ArrayWheelAdapter(list2, 4);
            mBinding.options2.setAdapter(myList2);

            // The discharge wheel has no fixed-label fallback: without a saved or default match it
            // stays at index 0.
            int defaultIndex = 0;
            boolean matched = false;
            if (savedDischarge != -1) {
                int[] tempIndex = new int[1];
                if (BatteryModeDefaultUtil.selectWheelIndexByAmps(list2, savedDischarge, tempIndex)) {
                    defaultIndex = tempIndex[0];
                    matched = true;
                }
            }
            if (!matched) {
                int[] tempIndex = new int[1];
                final float defaultAmps = BatteryModeDefaultUtil.getDischargeCurrentAmps(currentBatteryModule, currentModeName);
                if (BatteryModeDefaultUtil.selectWheelIndexByAmps(list2, defaultAmps, tempIndex)) {
                    defaultIndex = tempIndex[0];
                    matched = true;
                }
            }
            mBinding.options2.setCurrentItem(defaultIndex);
            mBinding.options2.setVisibility(VISIBLE);
        } else {
            mBinding.options2.setVisibility(GONE);
        }
        // Hidden on every call, but getCurrentItems still includes its index.
        mBinding.options3.setVisibility(GONE);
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
        int items[] = new int[3];
        items[0] = mBinding.options1.getCurrentItem();
        items[1] = mBinding.options2.getCurrentItem();
        items[2] = mBinding.options3.getCurrentItem();
        return items;
    }

    /**
     * 设置充电电流滚轮选中下标
     *
     * @param index 要选中的下标
     */
    public void setCurrentItem1(int index) {
        // The call is ignored while no adapter exists, which is the case until setWheelOptions
        // receives a non-empty first list.
        if (mBinding.options1.getAdapter() == null) {
            return;
        }
        int count = ((ArrayWheelAdapter) mBinding.options1.getAdapter()).getItemsCount();
        // Out-of-range indices are dropped, not clamped: with 5 items, either 5 or -1 leaves the
        // current selection unchanged.
        if (index >= 0 && index < count) {
            mBinding.options1.setCurrentItem(index);
        }
    }

    /**
     * 设置放电电流滚轮选中下标
     *
     * @param index 要选中的下标
     */
    public void setCurrentItem2(int index) {
        // The same guard applies to the discharge wheel, which also has no adapter while the
        // second list was null or empty.
        if (mBinding.options2.getAdapter() == null) {
            return;
        }
        int count = ((ArrayWheelAdapter) mBinding.options2.getAdapter()).getItemsCount();
        if (index >= 0 && index < count) {
            mBinding.options2.setCurrentItem(index);
        }
    }

}
