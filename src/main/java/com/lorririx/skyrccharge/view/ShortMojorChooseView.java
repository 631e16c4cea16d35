/*
 * Provides the same two-wheel picker as the charge variant, but it can choose each wheel's
 * starting item from a value. It first tries a value passed by the caller, then one read for the
 * current mode from the BatteryModule given through setBatteryModule. BatteryModeDefaultUtil does
 * the matching: it reports success as a boolean and hands the index back in a one-element array.
 * setBatteryModule therefore has to run before the value-driven setters, or the module lookups
 * find nothing. Every setWheelOptions variant hides the third wheel, and setCurrentItem1 and
 * setCurrentItem2 move the wheels afterwards only within bounds.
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
import com.lorririx.skyrccharge.databinding.LayoutShortMojorChooseBinding;
import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.modules.BatteryOptionsModule;
import com.lorririx.skyrccharge.utils.BatteryModeDefaultUtil;
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter;
import com.lorririx.skyrccharge.view.pickerView.OnItemSelectedListener;

import java.util.ArrayList;

public class ShortMojorChooseView extends LinearLayout {


    private LayoutShortMojorChooseBinding mBinding;
    private Context mContext;
    private ArrayList<String> options1;
    private ArrayList<String> options2;
    private BatteryModule currentBatteryModule;
    private String currentModeName;

    public ShortMojorChooseView(Context context) {
        this(context,null);
    }

    public ShortMojorChooseView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShortMojorChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_short_mojor_choose, null, false);
        View root = mBinding.getRoot();
        addView(root);

    }

    /**
     * Both values are only stored and nothing is redrawn, so they take effect on the next
     * setWheelOptions or setCycleWheelOptionsWithDefault call.
     */
    public void setBatteryModule(BatteryModule batteryModule, String modeName) {
        this.currentBatteryModule = batteryModule;
        this.currentModeName = modeName;
    }

    /**
     * 从BatteryModule中获取options的defaultX值
     */
    private float getDefaultXFromModule(int optionId) {
        // Looks for the model entry whose name equals currentModeName, then for the option with
        // the given id inside it, and returns its defaultX. When names repeat, the first match
        // wins. -1 means there was no module, no mode name or no matching option, so callers
        // compare against -1f. Null entries and entries without options are skipped.
        if (currentBatteryModule == null || currentBatteryModule.getModel() == null
                || currentModeName == null) {
            return -1f;
        }
        for (BatteryItemModule itemModule : currentBatteryModule.getModel()) {
            if (itemModule != null && currentModeName.equals(itemModule.getName())
                    && itemModule.getOptions() != null) {
                for (BatteryOptionsModule option : itemModule.getOptions()) {
                    if (option.getId() == optionId) {
                        return option.getDefaultX();
                    }
                }
            }
        }
        return -1f;
    }

    /**
     * Shorthand for the full overload with no caller values (-1 for both columns) and with the
     * second wheel matched by voltage.
     */
    public void setWheelOptions(ArrayList options1,
                                ArrayList<String> options2,
                                boolean isDevice201){
        setWheelOptions(options1, options2, isDevice201, false, -1, -1, false);
    }

    /**
     * Same shorthand, but isDischarge is passed on to the module lookup for the first wheel's amps
     * and enables the "2.0A" fallback.
     */
    public void setWheelOptions(ArrayList options1,
                                ArrayList<String> options2,
                                boolean isDevice201,
                                boolean isDischarge) {
        setWheelOptions(options1, options2, isDevice201, isDischarge, -1, -1, false);
    }

    /**
     * 设置滚轮选项并根据当前模块数据选中默认值
     * @param options1 第一列选项（电流列表）
     * @param options2 第二列选项
     * @param isDevice201 是否201设备
     * @param isDischarge 是否放电模式
     * @param currentAmps1M 第一列已保存的电流值，-1表示无
     * @param currentVolV 第二列已保存的值，-1表示无
     */
    public void setWheelOptions(ArrayList options1,
                                ArrayList<String> options2,
                                boolean isDevice201,
                                boolean isDischarge,
                                float currentAmps1M,
                                float currentVolV){
        // Keeps the second wheel on voltage matching; only the seven-argument overload can switch
        // it to amps.
        setWheelOptions(options1, options2, isDevice201, isDischarge, currentAmps1M, currentVolV, false);
    }

    /**
     * Picks each wheel's start through a chain of fallbacks. First wheel: currentAmps1M, then the
     * module's amps for this mode, then "2.0A" for a 201 device in discharge, otherwise index 0.
     * Second wheel: currentVolV, then the module default, matched as amps when isSecondDischarge
     * and as volts otherwise. This overload does not store the lists in the fields.
     */
    public void setWheelOptions(ArrayList options1,
                                ArrayList<String> options2,
                                boolean isDevice201,
                                boolean isDischarge,
                                float currentAmps1M,
                                float currentVolV,
                                boolean isSecondDischarge) {

        if (options1 != null && options1.size() != 0) {
            mBinding.options1.setAdapter(new ArrayWheelAdapter(options1, 4));

            // 优先使用传入的当前值选中，若传入值为-1或未匹配则从BatteryModule中获取选中
            int[] selectedIndexRef = new int[1];
            // The util returns true on a match and leaves the index in selectedIndexRef[0].
            // selectedIndex takes that index only on success, so a failed lookup keeps 0.
            int selectedIndex = 0;
            boolean selectedByValue = false;

            // -1 marks "no saved value", so this step is skipped. Any other value that finds no
            // match falls through to the module lookup.
            if (currentAmps1M != -1) {
                selectedByValue = BatteryModeDefaultUtil.selectWheelIndexByAmps(options1, currentAmps1M, selectedIndexRef);
                if (selectedByValue) {
                    selectedIndex = selectedIndexRef[0];
                }
            }

            if (!selectedByValue) {
                // Runs whenever the caller's value was absent or unmatched; isDischarge decides
                // which amps the util reads for currentModeName.
                float moduleValue = BatteryModeDefaultUtil.getCurrentAmps(currentBatteryModule, currentModeName, isDischarge);
                selectedByValue = BatteryModeDefaultUtil.selectWheelIndexByAmps(options1, moduleValue, selectedIndexRef);
                if (selectedByValue) {
                    selectedIndex = selectedIndexRef[0];
                }
            }

            // Last resort, used only for a 201 device in discharge: selects the "2.0A" label by
            // exact string. With the labels "1.0A", "2.0A", "3.0A" this gives index 1, and if no
            // such label exists the index stays 0.
            if (!selectedByValue && isDevice201 && isDischarge) {
                final String target = "2.0A";
                for (int i = 0; i < options1.size(); i++) {
                    if (target.equals(options1.get(i))) {
                        selectedIndex = i;
                        break;
                    }
                }
            }

            mBinding.options1.setCurrentItem(selectedIndex);
        }

        if (options2 != null && options2.size() != 0) {
            mBinding.options2.setAdapter(new ArrayWheelAdapter(options2, 4));

            int[] selectedIndexRef = new int[1];
            int selectedIndex = 0;
            boolean selectedByValue = false;

            if (currentVolV != -1) {
                // isSecondDischarge 时第二列按安培选中，否则按伏特选中
                if (isSecondDischarge) {
                    selectedByValue = BatteryModeDefaultUtil.selectWheelIndexByAmps(options2, currentVolV, selectedIndexRef);
                } else {
                    selectedByValue = BatteryModeDefaultUtil.selectWheelIndexByVol(options2, currentVolV, selectedIndexRef);
                }
                if (selectedByValue) {
                    selectedIndex = selectedIndexRef[0];
                }
            }

            // The module fallback mirrors the caller step: with isSecondDischarge, the mode's
            // discharge amps are matched as amps; otherwise its voltage is matched as volts.
            if (!selectedByValue) {
                if (isSecondDischarge) {
                    float dischargeAmps = BatteryModeDefaultUtil.getDischargeCurrentAmps(currentBatteryModule, currentModeName);
                    selectedByValue = BatteryModeDefaultUtil.selectWheelIndexByAmps(options2, dischargeAmps, selectedIndexRef);
                } else {
                    float voltageVol = BatteryModeDefaultUtil.getVoltageVol(currentBatteryModule, currentModeName);
                    selectedByValue = BatteryModeDefaultUtil.selectWheelIndexByVol(options2, voltageVol, selectedIndexRef);
                }
                if (selectedByValue) {
                    selectedIndex = selectedIndexRef[0];
                }
            }

            mBinding.options2.setCurrentItem(selectedIndex);
            mBinding.options2.setVisibility(VISIBLE);
        } else {
            mBinding.options2.setVisibility(View.GONE);
        }

        mBinding.options3.setVisibility(View.GONE);
    }

    public void setWheelOptions(ArrayList options1,
                                ArrayList<String> options2, int index1, int index2) {

        this.options1 = options1;
        this.options2 = options2;

        // Both positions are applied as given, with no range check; setCurrentItem1 and
        // setCurrentItem2 are the checked way to move a wheel.
        if (options1 != null && options1.size() != 0) {
            mBinding.options1.setAdapter(new ArrayWheelAdapter(options1, 4));
            mBinding.options1.setCurrentItem(index1);
        }

        if (options2 != null && options2.size() != 0) {
            mBinding.options2.setAdapter(new ArrayWheelAdapter(options2, 4));
            mBinding.options2.setCurrentItem(index2);
            mBinding.options2.setVisibility(VISIBLE);
        } else {
            mBinding.options2.setVisibility(View.GONE);
        }

        mBinding.options3.setVisibility(View.GONE);
    }


    /**
     * Same as the two-list setWheelOptions without values, except that an empty second list leaves
     * that wheel INVISIBLE, so its space is kept.
     */
    public void setWheelOptionsINVISIBLE(ArrayList options1,
                                         ArrayList<String> options2) {

        if (options1 != null && options1.size() != 0) {
            mBinding.options1.setAdapter(new ArrayWheelAdapter(options1, 4));
            mBinding.options1.setCurrentItem(0);
        }

        if (options2 != null && options2.size() != 0) {
            mBinding.options2.setAdapter(new ArrayWheelAdapter(options2, 4));
            mBinding.options2.setCurrentItem(0);
            mBinding.options2.setVisibility(VISIBLE);
        } else {
            mBinding.options2.setVisibility(INVISIBLE);
        }

        mBinding.options3.setVisibility(View.GONE);
    }



    /**
     * Replaces only the second wheel's contents and resets it to the top; null or empty input
     * hides it with INVISIBLE.
     */
    public void setOptions2(ArrayList<String> options2) {
        if (options2 != null && options2.size() != 0) {
            mBinding.options2.setVisibility(VISIBLE);
            mBinding.options2.setAdapter(new ArrayWheelAdapter(options2, 4));
            mBinding.options2.setCurrentItem(0);
        } else {
            mBinding.options2.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置两列选项，并从BatteryModule读取默认值选中
     */
    public void setCycleWheelOptionsWithDefault(ArrayList options1,
                                                ArrayList<String> options2) {
        if (options1 != null && options1.size() != 0) {
            mBinding.options1.setAdapter(new ArrayWheelAdapter(options1, 4));

            // 从BatteryModule获取默认值
            int selectedIndex = 0;
            // Option id 5 holds the first wheel's default. Its defaultX is cast to int and matched
            // as a plain integer string, so 10.0 and 10.7 both look for "10", and a label such as
            // "10.0" is not matched.
            float cycleValue = getDefaultXFromModule(5);
            if (cycleValue != -1f) {
                String targetValue = String.valueOf((int) cycleValue);
                for (int i = 0; i < options1.size(); i++) {
                    if (targetValue.equals(options1.get(i))) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            mBinding.options1.setCurrentItem(selectedIndex);
            // Unlike the setWheelOptions variants, this one makes the first wheel visible
            // explicitly.
            mBinding.options1.setVisibility(VISIBLE);
        }

        if (options2 != null && options2.size() != 0) {
            mBinding.options2.setAdapter(new ArrayWheelAdapter(options2, 4));

            // 从BatteryModule获取模式默认值：0->"Charge->Discharge"，非0->"Discharge->Charge"
            int modeSelectedIndex = 0;
            // The cast truncates, so a defaultX of 0.5 counts as 0 and picks "Charge->Discharge".
            // A target string missing from options2 leaves index 0.
            float modeValue = getDefaultXFromModule(4);
            if (modeValue != -1f) {
                String targetMode = (int) modeValue == 0 ? "Charge->Discharge" : "Discharge->Charge";
                for (int i = 0; i < options2.size(); i++) {
                    if (targetMode.equals(options2.get(i))) {
                        modeSelectedIndex = i;
                        break;
                    }
                }
            }
            mBinding.options2.setCurrentItem(modeSelectedIndex);
            mBinding.options2.setVisibility(VISIBLE);
        } else {
            mBinding.options2.setVisibility(View.GONE);
        }

        mBinding.options3.setVisibility(View.GONE);
    }

    /**
     * Shows the next button and runs the command on each tap; each call replaces the earlier click
     * listener.
     */
    public void setNextClick(BindingCommand click){
        mBinding.majorNext.setVisibility(VISIBLE);
        mBinding.majorNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.execute();
            }
        });

    }
    public void setOnItemSelected1Listener(OnItemSelectedListener onItemSelectedListener){
        mBinding.options1.setOnItemSelectedListener(onItemSelectedListener);
    }

    public void setOnItemSelected2Listener(OnItemSelectedListener onItemSelectedListener){
        mBinding.options2.setOnItemSelectedListener(onItemSelectedListener);
    }

    public void setOnItemSelected3Listener(OnItemSelectedListener onItemSelectedListener){
        mBinding.options3.setOnItemSelectedListener(onItemSelectedListener);
    }

    /**
     * Returns the positions of all three wheels in order, including the third wheel, which the
     * setters keep hidden.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = mBinding.options1.getCurrentItem();
        currentItems[1] = mBinding.options2.getCurrentItem();
        currentItems[2] = mBinding.options3.getCurrentItem();
        return currentItems;
    }

    /**
     * 设置第一列的当前选中项，带边界校验
     */
    public void setCurrentItem1(int index) {
        // Returns quietly while no adapter is set, since the item count comes from it. The cast
        // relies on every setter in this class installing an ArrayWheelAdapter.
        if (mBinding.options1.getAdapter() == null) {
            return;
        }
        int itemCount = ((ArrayWheelAdapter) mBinding.options1.getAdapter()).getItemsCount();
        // Out-of-range indexes are ignored, not clamped: with 5 items, both 5 and -1 leave the
        // wheel where it is.
        if (index < 0 || index >= itemCount) {
            return;
        }
        mBinding.options1.setCurrentItem(index);
    }

    /**
     * 设置第二列的当前选中项，带边界校验
     */
    public void setCurrentItem2(int index) {
        // Same checks for the second wheel. Its adapter can exist while the wheel is hidden, so a
        // valid index still moves a GONE or INVISIBLE wheel.
        if (mBinding.options2.getAdapter() == null) {
            return;
        }
        int itemCount = ((ArrayWheelAdapter) mBinding.options2.getAdapter()).getItemsCount();
        if (index < 0 || index >= itemCount) {
            return;
        }
        mBinding.options2.setCurrentItem(index);
    }

}
