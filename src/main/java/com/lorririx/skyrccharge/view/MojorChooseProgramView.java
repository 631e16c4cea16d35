/*
 * Shows a three-wheel picker: battery module names, then the chosen module's cells, then its
 * charge modes. Scrolling wheel one zeroes the saved indices and rebuilds wheels two and three
 * through setList2. With the 201 flag set, scrolling wheel two rebuilds only wheel three through
 * setList3, which reads the module index that setList2 stored in opt1Select. setIndex takes effect
 * at the next setWheelOptions, and getSelectChargeBean turns the three wheel positions back into
 * model objects.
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
import com.lorririx.skyrccharge.databinding.LayoutMojorChooseBinding;
import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter;
import com.lorririx.skyrccharge.view.pickerView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class MojorChooseProgramView extends LinearLayout {
    private LayoutMojorChooseBinding mBinding;
    private List<BatteryModule> modules;
    private Context mContext;
    /**
     * Starting positions for the wheels, set by setIndex and reset to zero whenever the user
     * scrolls wheel one or two.
     */
    private int index1, index2, index3;
    /**
     * Module and cell positions last applied by setList2; setList3 reads opt1Select to know which
     * module's modes to list.
     */
    private int opt1Select, opt2Select;
    private boolean is201Device;
    private boolean isRegenerativeMode;

    public MojorChooseProgramView(Context context) {
        this(context, null);
    }

    public MojorChooseProgramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MojorChooseProgramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_mojor_choose, null, false);
        addView(mBinding.getRoot());

        isRegenerativeMode = false;
    }

    public boolean isIs201Device() {
        return is201Device;
    }

    public void setIs201Device(boolean is201Device) {
        this.is201Device = is201Device;
        // Only when the flag is true does wheel two get a listener, so without it a cell change
        // never rebuilds the mode wheel.
        if (is201Device) {
            mBinding.options2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    index1 = 0;
                    index2 = 0;
                    index3 = 0;
                    setList3(index);
                }
            });
            // setList2 indexes into modules, so setWheelOptions must have supplied a non-empty
            // list before this runs.
            setList2(index1);
        }
    }

    public void setWheelOptions(final List<BatteryModule> list) {
        // Reference check: passing the same list object again skips the rebuild even if its
        // contents changed.
        if (modules == list) return;
        modules = list;
        List<String> options1Items = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                options1Items.add(getResources().getString(StaticUtils.getStringIdByName(list.get(i).getName())));
            }
            mBinding.options1.setAdapter(new ArrayWheelAdapter<String>(options1Items, 4));
            mBinding.options1.setCurrentItem(index1);
            mBinding.options1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Zeroing first makes the new module's cell and mode wheels open at their
                    // first entries.
                    index1 = 0;
                    index2 = 0;
                    index3 = 0;
                    setList2(index);
                }
            });
        }
        mBinding.options1.setVisibility(View.VISIBLE);
        mBinding.options2.setVisibility(View.VISIBLE);
        mBinding.options3.setVisibility(View.VISIBLE);

        // A null or empty list leaves wheels two and three holding whatever adapters they had
        // before.
        if (list != null && list.size() != 0) {
            setList2(index1);
        }
    }

    public void setNextClick(final BindingCommand click) {
        mBinding.majorNext.setVisibility(View.VISIBLE);
        mBinding.majorNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.execute();
            }
        });

    }

    /**
     * Raw positions in wheel order: module, cell, mode.
     */
    public int[] getCurrentItems() {
        return new int[]{mBinding.options1.getCurrentItem(), mBinding.options2.getCurrentItem(), mBinding.options3.getCurrentItem()};
    }

    public SelectChargeBean getSelectChargeBean() {
        isRegenerativeMode = false;
        SelectChargeBean bean = new SelectChargeBean();
        // Any failure, such as modules being null, is swallowed, and the caller gets the bean
        // filled only up to the failing step.
        try {
            int typeIndex = mBinding.options1.getCurrentItem();
            int cellIndex = mBinding.options2.getCurrentItem();
            int modeIndex = mBinding.options3.getCurrentItem();
            bean.setBatteryType(modules.get(typeIndex));
            bean.setCell(bean.getBatteryType().getCells().get(cellIndex));
            bean.setMode(bean.getBatteryType().getModel().get(modeIndex));
        } catch (Exception e) {

        }

        return bean;
    }

    private void setList2(int index) {
        List<String> list = new ArrayList<>();
        List<String> cList = new ArrayList<>();

        for (int i = 0; i < modules.get(index).getCells().size(); i++) {
            list.add("" + modules.get(index).getCells().get(i));
        }
        opt1Select = index;
        opt2Select = 0;

        if (list.size() != 0) {
            // Clamps the saved cell index to the last entry, e.g. 3 cells and index2 = 5 gives 2.
            opt2Select = index2 >= list.size() - 1 ? list.size() - 1 : index2;
            mBinding.options2.setAdapter(new ArrayWheelAdapter<String>(list));
            mBinding.options2.setCurrentItem(opt2Select);
        }

        for (int j = 0; j < modules.get(index).getModel().size(); j++) {
            // Modes that isNormal accepts all show the same charge label instead of a name looked
            // up by mode.
            if (StaticUtils.isNormal(modules.get(index).getName(), modules.get(index).getModel().get(j).getName())) {
                cList.add(getResources().getString(R.string.pb_charge));
            } else {
                cList.add(getResources().getString(StaticUtils.getStringIdByName(modules.get(index).getModel().get(j).getName())));
            }
        }

        // On 201 devices, Li batteries drop the last mode when the first cell option is selected
        if (is201Device) {
            // Checks the clamped opt2Select, so a saved cell index above zero keeps the full mode
            // list.
            if (modules.get(index).getType().contains("Li")) {
                if (opt2Select == 0) {
                    cList.remove(cList.size() - 1);
                }
            }
        }
        if (cList.size() != 0) {
            // Same clamp for modes, e.g. 4 modes with the last dropped leaves 3, so index3 = 3
            // becomes 2.
            int modeIndex = index3 >= cList.size() - 1 ? cList.size() - 1 : index3;
            mBinding.options3.setAdapter(new ArrayWheelAdapter<String>(cList));
            mBinding.options3.setCurrentItem(modeIndex);
        }

    }

    private void setList3(int index) {
        // index is the wheel-two position; it replaces the value setList2 stored.
        opt2Select = index;
        List<String> cList = new ArrayList<>();

        for (int i = 0; i < modules.get(opt1Select).getModel().size(); i++) {
            if (StaticUtils.isNormal(modules.get(opt1Select).getName(), modules.get(opt1Select).getModel().get(i).getName())) {
                cList.add(getResources().getString(R.string.pb_charge));
            } else {
                cList.add(getResources().getString(StaticUtils.getStringIdByName(modules.get(opt1Select).getModel().get(i).getName())));
            }
        }

        if (is201Device) {
            if (modules.get(opt1Select).getType().contains("Li")) {
                // Mirrors the rule in setList2 so both rebuild paths show the same mode list for
                // the first cell position.
                if (index == 0) {
                    cList.remove(cList.size() - 1);
                }
            }
        }
        if (cList.size() != 0) {
            // When reached from the wheel-two listener, index3 was just zeroed, so the mode wheel
            // opens at its first entry.
            int modeIndex = index3 >= cList.size() - 1 ? cList.size() - 1 : index3;
            mBinding.options3.setAdapter(new ArrayWheelAdapter<String>(cList));
            mBinding.options3.setCurrentItem(modeIndex);
        }
    }

    /**
     * Only stores the values; nothing is redrawn until setWheelOptions or a wheel scroll calls
     * setList2.
     */
    public void setIndex(int index1, int index2, int index3) {
        this.index1 = index1;
        this.index2 = index2;
        this.index3 = index3;
    }

    public boolean isRegenerativeMode() {
        return isRegenerativeMode;
    }
}
