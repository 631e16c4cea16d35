/*
 * Provides a three-wheel picker for choosing a battery type, a cell count and a charge current,
 * with all values taken from a list of BatteryModule objects. setWheelOptions fills the type
 * wheel, and each change flows downward: a type change rebuilds the cell and current wheels
 * through setList2 and then setList3, and a cell change rebuilds only the current wheel. The
 * setList methods share the selection fields, and setList3 reads the type index that setList2
 * stores. Callers should call setIndex before setWheelOptions, because the wheels' starting
 * positions come from the stored indices.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.databinding.LayoutMojorChooseBinding;
import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.modules.BatteryOptionsModule;
import com.lorririx.skyrccharge.utils.ArithUtil;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter;
import com.lorririx.skyrccharge.view.pickerView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MojorChooseChargeView extends LinearLayout {


    private LayoutMojorChooseBinding mBinding;
    private Context mContext;
    /**
     * Holds the current wheel's labels, such as "0.5A", so that getOpt3SelectValue can return the
     * text of the chosen entry.
     */
    private ArrayList<String> list3;
    private List<BatteryModule> modules;
    private int opt1Select;
    private int opt2Select;
    private int opt3Select;
    /**
     * Preferred starting positions for the three wheels, stored by setIndex and read again each
     * time a wheel is rebuilt.
     */
    private int index1;
    private int index2;
    private int index3;

    public MojorChooseChargeView(Context context) {
        this(context, null);
    }

    public MojorChooseChargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MojorChooseChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(this.mContext);
        this.mBinding = (LayoutMojorChooseBinding) DataBindingUtil.inflate(inflater,
                R.layout.layout_mojor_choose, null, false);
        addView(this.mBinding.getRoot());
        // The next button stays hidden here, and no method in this view makes it visible again.
        this.mBinding.majorNext.setVisibility(View.GONE);
    }


    /**
     * Passing the same list reference again does nothing. With a null or empty list the type wheel
     * gets no adapter, but the cell and current listeners are still attached and all three wheels
     * are made visible.
     */
    public void setWheelOptions(List<BatteryModule> modules) {
        if (this.modules == modules) {
            return;
        }
        this.modules = modules;
        ArrayList<String> list = new ArrayList<>();
        if (this.modules != null && this.modules.size() != 0) {
            for (int i = 0; i < this.modules.size(); i++) {
                list.add(getResources().getString(StaticUtils.getStringIdByName(modules.get(i).getName())));
            }
            this.mBinding.options1.setAdapter(new ArrayWheelAdapter(list, 4));
            this.mBinding.options1.setCurrentItem(this.index1);
            this.mBinding.options1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // setList2 must run first, because setList3 builds its labels for the type
                    // stored in opt1Select.
                    setList2(index);
                    setList3();
                }
            });
        }
        this.mBinding.options2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                opt2Select = index;
                setList3();
            }
        });
        this.mBinding.options3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // opt3Select changes when the user scrolls, and setList3 resets it after a
                // rebuild.
                opt3Select = index;
            }
        });
        this.mBinding.options1.setVisibility(View.VISIBLE);
        this.mBinding.options2.setVisibility(View.VISIBLE);
        this.mBinding.options3.setVisibility(View.VISIBLE);
        if (this.modules != null && this.modules.size() != 0) {
            setList2(index1);
            setList3();
        }
    }

    public int[] getCurrentItems() {
        return new int[]{this.mBinding.options1.getCurrentItem(), this.mBinding.options2.getCurrentItem(), this.mBinding.options3.getCurrentItem()};
    }


    /**
     * Reads the live wheel positions rather than the opt fields. The mode is set only when the
     * chosen type has a model named "charge", and the third wheel's index, not its amp text, is
     * written as that model's charge current.
     */
    public SelectChargeBean getSelectChargeBean() {
        SelectChargeBean bean = new SelectChargeBean();
        try {
            int[] ints = new int[]{mBinding.options1.getCurrentItem(), mBinding.options2.getCurrentItem(), mBinding.options3.getCurrentItem()};
            BatteryModule module = modules.get(ints[0]);
            BatteryItemModule model = new BatteryItemModule();
            int size = module.getModel().size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals("charge", module.getModel().get(i).getName())) {
                    model = module.getModel().get(i);
                    model.setChargeCurrent(ints[2]);
                    bean.setMode(model);
                    break;
                }
            }
            bean.setBatteryType(modules.get(ints[0]));
            bean.setCell(bean.getBatteryType().getCells().get(ints[1]));
            return bean;

        } catch (Exception ignored) {
            return bean;
        }

    }


    /**
     * Lists the chosen type's cell counts as text and keeps the preferred cell position, capped at
     * the last entry. Example: index2 = 5 with cells [1, 2, 3] gives 2, and index2 = 1 gives 1.
     * With no cells, the cell wheel keeps its old adapter.
     */
    private void setList2(int index) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < modules.get(index).getCells().size(); i++) {
            list.add("" + modules.get(index).getCells().get(i));
        }
        opt1Select = index;
        opt2Select = 0;
        if (list.size() != 0) {
            opt2Select = this.index2 >= list.size() - 1 ? list.size() - 1 : this.index2;
            this.mBinding.options2.setAdapter(new ArrayWheelAdapter(list));
            this.mBinding.options2.setCurrentItem(opt2Select);
        }
    }

    /**
     * Labels are built only from the "charger electricity" option of the chosen type's "charge"
     * model. Without either one, list3 stays empty and the current wheel keeps its previous
     * adapter.
     */
    private void setList3() {
        list3 = new ArrayList<>();
        List<BatteryItemModule> list = this.modules.get(opt1Select).getModel();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals("charge", list.get(i).getName())) {
                BatteryItemModule module = list.get(i);
                int size = module.getOptions().size();
                for (int j = 0; j < size; j++) {
                    if (TextUtils.equals("charger electricity", module.getOptions().get(j).getName())) {
                        float max = module.getOptions().get(j).getMax();
                        float step = module.getOptions().get(j).getStep();
                        // The labels start at 0.1 A and grow by step up to max inclusive. Example:
                        // max 2.0 and step 0.5 give 0.1, 0.6, 1.1 and 1.6, and then 2.1 ends the
                        // loop.
                        float src = 0.1f;

                        while (src <= max) {
                            // Locale.UK keeps '.' as the decimal separator whatever the device
                            // locale.
                            list3.add(String.format(Locale.UK, "%.1f", src) + "A");
                            src = ArithUtil.add(src, step);
                        }
                        break;
                    }
                }
                break;
            }
        }
        if (list3 != null && list3.size() != 0) {
            // The preferred index is capped at the last label. Example: index3 = 30 with 20 labels
            // gives 19.
            int index = this.index3 >= list3.size() - 1 ? list3.size() - 1 : this.index3;
            opt3Select = index;
            this.mBinding.options3.setAdapter(new ArrayWheelAdapter(list3));
            this.mBinding.options3.setCurrentItem(index);
        }
    }

    /**
     * Only stores the indices. They take effect on the next setWheelOptions call or wheel rebuild.
     */
    public void setIndex(int index1, int index2, int index3) {
        this.index1 = index1;
        this.index2 = index2;
        this.index3 = index3;
    }

    /**
     * Returns "0" when no labels exist yet or when the stored index lies beyond them.
     */
    public String getOpt3SelectValue() {
        if (list3 != null && list3.size() > opt3Select) {
            return list3.get(opt3Select);
        }
        return "0";
    }


}
