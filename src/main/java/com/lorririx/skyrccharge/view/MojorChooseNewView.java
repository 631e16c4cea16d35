/*
 * Provides a three-wheel picker for battery type, cell count and operating mode, built from a list
 * of BatteryModule objects. A type change runs setList2, which fills the cell wheel and then the
 * mode wheel; on 201 devices a cell change runs setList3, which rebuilds only the mode wheel. The
 * mode wheel comes from buildModePickerEntries, which filters the type's models and, on 201
 * devices, may add a regenerative discharge entry. A selection given by values before modules
 * arrive is stored as pending and applied by setWheelOptions. getSelectChargeBean rebuilds the
 * same entry list from the wheel positions to turn the mode index back into a model.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.databinding.LayoutMojorChooseBinding;
import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.pickerView.ArrayWheelAdapter;
import com.lorririx.skyrccharge.view.pickerView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class MojorChooseNewView extends LinearLayout {

    /**
     * One row of the mode wheel. A regenerative row has no module and is resolved to the type's
     * "discharge" model in getSelectChargeBean.
     */
    private static class ModePickerEntry {
        final String label;
        final BatteryItemModule module;
        final boolean regenerative;

        ModePickerEntry(String label, BatteryItemModule module, boolean regenerative) {
            this.label = label;
            this.module = module;
            this.regenerative = regenerative;
        }
    }

    private LayoutMojorChooseBinding mBinding;
    private Context mContext;
    private List<BatteryModule> modules;
    private int opt1Select;
    private int opt2Select;
    private int index1;
    private int index2;
    private int index3;
    private boolean is201Device;
    /**
     * The entry list most recently built for the mode wheel.
     */
    private List<ModePickerEntry> modePickerEntries = new ArrayList<>();
    /**
     * Written only by getSelectChargeBean, so it describes the last bean that was built.
     */
    private boolean isRegenerativeMode;

    /**
     * A value of -1 means unset. These fields hold a selection given while no modules were
     * available, until applyPendingSelection consumes it.
     */
    private int pendingTypePosition = -1;
    private int pendingCells = -1;
    private int pendingModelValue = -1;
    private boolean hasPendingSelection = false;

    public MojorChooseNewView(Context context) {
        this(context, null);
    }

    public MojorChooseNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MojorChooseNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(this.mContext);
        this.mBinding = (LayoutMojorChooseBinding) DataBindingUtil.inflate(inflater,
                R.layout.layout_mojor_choose, null, false);
        addView(this.mBinding.getRoot());

        isRegenerativeMode = false;
    }

    public boolean isIs201Device() {
        return is201Device;
    }

    /**
     * An unchanged value returns at once. Turning the flag on attaches a cell listener that
     * rebuilds the mode wheel, and turning it off does not detach that listener. The mode list is
     * refreshed either way, because the flag decides which entries appear.
     */
    public void setIs201Device(boolean is201Device) {
        if (this.is201Device == is201Device) {
            return;
        }
        this.is201Device = is201Device;
        if (is201Device) {
            this.mBinding.options2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    setList3(index);
                }
            });
        }
        postRefreshModeList();
    }


    public void refreshRegenerativeOption() {
        postRefreshModeList();
    }

    /**
     * Posts to the type wheel's queue so the wheel positions are read after pending UI work. An
     * out-of-range type index falls back to 0, and setList3 rebuilds the mode list for the current
     * cell while keeping the mode position where it can.
     */
    private void postRefreshModeList() {
        if (modules == null || modules.isEmpty()) {
            return;
        }
        Log.e("关于232反向放电", " refreshRegenerativeOption   is201Device" + is201Device);
        mBinding.options1.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because modules may change between posting and running.
                if (modules == null || modules.isEmpty()) {
                    return;
                }
                int typeIndex = mBinding.options1.getCurrentItem();
                if (typeIndex < 0 || typeIndex >= modules.size()) {
                    typeIndex = 0;
                }
                opt1Select = typeIndex;

                int cellIndex = mBinding.options2.getCurrentItem();
                if (cellIndex < 0) {
                    cellIndex = 0;
                }
                setList3(cellIndex);
            }
        });

    }

    /**
     * With the same list reference the wheels are not rebuilt; only a pending selection is applied
     * and the mode list refreshed. A new list rebuilds the type wheel and then the cells and modes
     * through setList2.
     */
    public void setWheelOptions(List<BatteryModule> modules) {
        if (this.modules == modules) {

            //如果已经有待应用的选择，重新应用
            if (hasPendingSelection) {
                applyPendingSelection();
            }
            postRefreshModeList();
            return;
        }
        this.modules = modules;
        ArrayList<String> list = new ArrayList<>();
        if (this.modules != null && this.modules.size() != 0) {
            for (int i = 0; i < this.modules.size(); i++) {
                list.add(getResources().getString(StaticUtils.getStringIdByName(modules.get(i).getName())));
            }
            this.mBinding.options1.setAdapter(new ArrayWheelAdapter(list, 4));
            // An out-of-range preferred type falls back to 0. Example: index1 = 9 with 5 modules
            // starts at 0.
            int typeIndex = this.index1;
            if (typeIndex < 0 || typeIndex >= modules.size()) {
                typeIndex = 0;
            }
            this.mBinding.options1.setCurrentItem(typeIndex);
            this.mBinding.options1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    setList2(index);
                }
            });
        }
        this.mBinding.options1.setVisibility(View.VISIBLE);
        this.mBinding.options2.setVisibility(View.VISIBLE);
        this.mBinding.options3.setVisibility(View.VISIBLE);
        // This holds a type index for setList2. With modules null, setList2 returns without
        // changing the wheels.
        int cellInitIndex = 0;
        if (modules != null && this.index1 >= 0 && this.index1 < modules.size()) {
            cellInitIndex = this.index1;
        }
        setList2(cellInitIndex);

        //  如果有待应用的选择，在setList2之后立即应用
        if (hasPendingSelection) {
            applyPendingSelection();
        }

    }

    //  应用待处理的选择
    private void applyPendingSelection() {
        if (!hasPendingSelection || modules == null || modules.isEmpty()) {
            return;
        }

        int typePosition = pendingTypePosition;
        int finalCells = pendingCells;
        int finalModelValue = pendingModelValue;

        // 找不到对应类型时退回到位置0
        boolean found = false;
        for (BatteryModule module : modules) {
            if (module != null && module.getPosition() == typePosition) {
                found = true;
                break;
            }
        }
        if (!found) {
            typePosition = 0;
        }

        //应用选择
        setSelectedByTypePosition(typePosition, finalCells, finalModelValue);

        // 清除待处理标记
        hasPendingSelection = false;
    }

    /**
     * Takes values, not wheel indices: the type's position, a cell count, and the model's position
     * or 7 or 8 for the regenerative entry. Any -1 ignores the call, and without modules the
     * values are kept as pending.
     */
    public void setSelectedByTypePosition(int typePosition, int cel, int modelValue) {
        if (typePosition == -1 || cel == -1 || modelValue == -1) {
            return;
        }

        if (modules == null || modules.isEmpty()) {
            pendingTypePosition = typePosition;
            pendingCells = cel;
            pendingModelValue = modelValue;
            hasPendingSelection = true;
            return;
        }

        int typeIndex = findTypeIndexByPosition(typePosition);

        if (typeIndex < 0 || typeIndex >= modules.size()) {
            typeIndex = 0;
        }

        mBinding.options1.setCurrentItem(typeIndex);
        // Rebuilds the cell and mode wheels for the new type right away, so the delayed steps
        // below find adapters to check against.
        setList2(typeIndex);

        final int finalTypeIndex = typeIndex;
        // The cell is set first and the mode 150 ms later, because the mode entries depend on the
        // current cell index. A value that matches nothing makes the finder return 0.
        mBinding.options2.postDelayed(new Runnable() {
            @Override
            public void run() {
                int cellIndex = findCellIndexByValue(finalTypeIndex, cel);

                int cellCount = mBinding.options2.getAdapter() != null ? ((ArrayWheelAdapter) mBinding.options2.getAdapter()).getItemsCount() : 0;
                if (cellIndex >= 0 && cellIndex < cellCount) {
                    mBinding.options2.setCurrentItem(cellIndex);
                }

                mBinding.options3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int modelIndex = findModelIndexByValue(finalTypeIndex, modelValue);
                        int modeCount = mBinding.options3.getAdapter() != null ? ((ArrayWheelAdapter) mBinding.options3.getAdapter()).getItemsCount() : 0;

                        if (modelIndex >= 0 && modelIndex < modeCount) {
                            mBinding.options3.setCurrentItem(modelIndex);
                        }

                        // On 201 devices the mode list is rebuilt for the cell now shown, keeping
                        // the current mode position as preferred.
                        if (is201Device) {
                            int currentCellIndex = mBinding.options2.getCurrentItem();
                            setList3(currentCellIndex);
                        }
                    }
                }, 150);
            }
        }, 150);
    }

    /**
     * Returns the first index whose module has the given position, or 0 when none matches.
     * Example: positions [3, 5, 8] give 1 for 5 and 0 for 4.
     */
    private int findTypeIndexByPosition(int position) {
        if (modules == null || modules.isEmpty()) {
            return 0;
        }

        for (int i = 0; i < modules.size(); i++) {
            BatteryModule module = modules.get(i);
            if (module != null && module.getPosition() == position) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches the cell count value itself. Example: cells [1, 2, 3, 4, 6] give 3 for value 4, and
     * value 5 falls back to 0.
     */
    private int findCellIndexByValue(int typeIndex, int cellValue) {
        if (typeIndex < 0 || typeIndex >= modules.size()) {
            return 0;
        }

        BatteryModule module = modules.get(typeIndex);
        List<Integer> cells = module.getCells();
        if (cells == null || cells.isEmpty()) {
            return 0;
        }

        for (int i = 0; i < cells.size(); i++) {
            Integer cellValueObj = cells.get(i);
            if (cellValueObj != null && cellValueObj == cellValue) {
                return i;
            }
        }

        return 0;
    }


    /**
     * Builds the entries for the cell the wheel shows now. A regenerative entry matches 7 or 8,
     * other entries match on their model's position, the first match wins, and no match gives 0.
     */
    private int findModelIndexByValue(int typeIndex, int modelValue) {
        if (typeIndex < 0 || typeIndex >= modules.size()) {
            return 0;
        }

        BatteryModule module = modules.get(typeIndex);
        int cellIndex = mBinding.options2.getCurrentItem();
        if (cellIndex < 0) {
            cellIndex = 0;
        }
        List<ModePickerEntry> entries = buildModePickerEntries(module, cellIndex);

        for (int i = 0; i < entries.size(); i++) {
            ModePickerEntry entry = entries.get(i);
            if (entry.regenerative && (modelValue == 7 || modelValue == 8)) {
                return i;
            }
            if (!entry.regenerative && entry.module != null
                    && entry.module.getPosition() == modelValue) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Uses the pb_charge text when StaticUtils.isNormal holds for the type and model names, and
     * otherwise looks the label up by the model name.
     */
    private ModePickerEntry toModePickerEntry(BatteryModule module, BatteryItemModule model) {
        String label;
        if (StaticUtils.isNormal(module.getName(), model.getName())) {
            label = getResources().getString(R.string.pb_charge);
        } else {
            label = getResources().getString(StaticUtils.getStringIdByName(model.getName()));
        }
        return new ModePickerEntry(label, model, false);
    }

    private boolean isParallelDischargeMode(BatteryItemModule model) {
        if (model == null) {
            return false;
        }
        String name = model.getName();
        return "Par. Dchg".equals(name) || "Par.Dchg".equals(name);
    }

    /**
     * Applies only on 201 devices, and the type name is tested in order. "Li" allows every cell
     * index except 0, "Ni" allows index 7 and up, "Pb" always allows it, and any other type never
     * does. Example: an Ni type at cell index 6 gives false.
     */
    private boolean shouldShowRegenerativeOption(BatteryModule module, int cellIndex) {
        if (!is201Device) {
            return false;
        }
        String type = module.getType();
        if (type == null) {
            return false;
        }
        if (type.contains("Li")) {
            return cellIndex > 0;
        }
        if (type.contains("Ni")) {
            return cellIndex >= 7;
        }
        return type.contains("Pb");
    }

    /**
     * Keeps the included models in their original order. When regeneration is allowed, a
     * parallel-discharge model is moved to the end after the regenerative entry. Example: [charge,
     * discharge, Par. Dchg] becomes [charge, discharge, regen, Par. Dchg].
     */
    private List<ModePickerEntry> buildModePickerEntries(BatteryModule module, int cellIndex) {
        List<ModePickerEntry> entries = new ArrayList<>();
        List<BatteryItemModule> models = module.getModel();
        if (models == null) {
            return entries;
        }
        boolean regenerativeAllowed = shouldShowRegenerativeOption(module, cellIndex);
        BatteryItemModule parallelDischargeModel = null;
        for (BatteryItemModule model : models) {
            if (model == null || !shouldIncludeModel(module, model, cellIndex)) {
                continue;
            }
            if (regenerativeAllowed && isParallelDischargeMode(model)) {
                parallelDischargeModel = model;
            } else {
                entries.add(toModePickerEntry(module, model));
            }
        }
        if (!regenerativeAllowed) {
            return entries;
        }
        entries.add(new ModePickerEntry(MyApp.getInstance().getString(R.string.regen_dchg), null, true));
        if (parallelDischargeModel != null) {
            entries.add(toModePickerEntry(module, parallelDischargeModel));
        }
        return entries;
    }

    /**
     * An in-range preferred index is used as is, one past the end becomes the last entry, and a
     * negative one uses index3 when it is in range and otherwise the last entry. Example: with 4
     * labels, 6 gives 3, and -1 with index3 = 2 gives 2.
     */
    private void applyModePickerToOptions3(BatteryModule module, int cellIndex, int preferredModeIndex) {
        modePickerEntries = buildModePickerEntries(module, cellIndex);
        ArrayList<String> labels = new ArrayList<>();
        for (ModePickerEntry entry : modePickerEntries) {
            labels.add(entry.label);
        }
        // With no labels the wheel keeps its old adapter, although modePickerEntries has already
        // been replaced.
        if (labels.isEmpty()) {
            return;
        }
        int modeIndex;
        if (preferredModeIndex >= 0 && preferredModeIndex < labels.size()) {
            modeIndex = preferredModeIndex;
        } else if (preferredModeIndex >= labels.size()) {
            modeIndex = labels.size() - 1;
        } else {
            int last = index3;
            modeIndex = (last >= 0 && last < labels.size()) ? last : labels.size() - 1;
        }
        mBinding.options3.setAdapter(new ArrayWheelAdapter(labels));
        mBinding.options3.setCurrentItem(modeIndex);
    }

    /**
     * Shows the next button and runs the command on each click.
     */
    public void setNextClick(BindingCommand click) {
        this.mBinding.majorNext.setVisibility(View.VISIBLE);
        this.mBinding.majorNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                click.execute();
            }
        });
    }


    public int[] getCurrentItems() {
        return new int[]{this.mBinding.options1.getCurrentItem(), this.mBinding.options2.getCurrentItem(), this.mBinding.options3.getCurrentItem()};
    }


    /**
     * Rebuilds the entries for the current type and cell so that the mode index maps to the same
     * list the wheel displays. A cell index out of range gives cell 0. Exceptions are swallowed,
     * and the bean is returned as filled so far.
     */
    public SelectChargeBean getSelectChargeBean() {
        isRegenerativeMode = false;
        SelectChargeBean bean = new SelectChargeBean();
        try {
            int[] ints = new int[]{mBinding.options1.getCurrentItem(), mBinding.options2.getCurrentItem(), mBinding.options3.getCurrentItem()};
            if (modules == null || ints[0] >= modules.size()) {
                return bean;
            }
            BatteryModule module = modules.get(ints[0]);
            bean.setBatteryType(module);
            List<Integer> cells = module.getCells();
            if (cells != null && ints[1] < cells.size()) {
                bean.setCell(cells.get(ints[1]));
            } else {
                bean.setCell(0);
            }
            List<ModePickerEntry> entries = buildModePickerEntries(module, ints[1]);
            if (ints[2] < 0 || ints[2] >= entries.size()) {
                return bean;
            }
            ModePickerEntry entry = entries.get(ints[2]);
            // A regenerative entry has no model of its own, so the type's "discharge" model is
            // used, or an empty BatteryItemModule when no such model exists.
            if (entry.regenerative) {
                isRegenerativeMode = true;
                BatteryItemModule discharge = new BatteryItemModule();
                List<BatteryItemModule> models = module.getModel();
                if (models != null) {
                    int size = models.size();
                    for (int i = 0; i < size; i++) {
                        if (TextUtils.equals("discharge", models.get(i).getName())) {
                            discharge = models.get(i);
                            break;
                        }
                    }
                }
                bean.setMode(discharge);
            } else {
                bean.setMode(entry.module);
            }
        } catch (Exception ignored) {
        }
        return bean;
    }

    /**
     * Only 201 devices filter models: an "Li" type at cell index 0 drops "Parallel Charging", and
     * every other case keeps the model.
     */
    private boolean shouldIncludeModel(BatteryModule module, BatteryItemModule model, int cellIndex) {
        if (!is201Device || module == null || model == null) {
            return true;
        }
        String type = module.getType();
        if (type != null && type.contains("Li") && cellIndex == 0) {
            return !"Parallel Charging".equals(model.getName());
        }
        return true;
    }


    /**
     * Invalid indices change nothing. Null cell values are skipped, and the cell position is
     * index2 when it is in range, otherwise the last cell.
     */
    private void setList2(int index) {
        if (modules == null || index < 0 || index >= modules.size()) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        BatteryModule module = modules.get(index);
        List<Integer> cells = module.getCells();
        if (cells != null) {
            for (int i = 0; i < cells.size(); i++) {
                Integer cellValue = cells.get(i);
                if (cellValue != null) {
                    list.add("" + cellValue);
                }
            }
        }
        opt1Select = index;
        opt2Select = 0;
        if (list.size() != 0) {
            if (this.index2 >= 0 && this.index2 < list.size()) {
                opt2Select = this.index2;
            } else {
                opt2Select = list.size() - 1;
            }
            if (opt2Select < 0) {
                opt2Select = 0;
            }
            this.mBinding.options2.setAdapter(new ArrayWheelAdapter(list));
            // On 201 devices the choice is replaced by a fixed position chosen from the type
            // index, and a position past the end becomes 0. Example: type index 5 with 4 cells
            // gives 5, then 0.
            if (is201Device) {
                //201设备按电池类型使用固定的默认节数位置
                if (index == 6) {
                    opt2Select = 1;
                } else if (index < 4) {
                    opt2Select = 3;
                } else {
                    opt2Select = 5;
                }
            }
            if (opt2Select >= list.size()) {
                opt2Select = 0;
            }
            this.mBinding.options2.setCurrentItem(opt2Select);
        }
        // Runs even when the cell list is empty, with cell index 0 and no preferred mode, so
        // index3 or the last mode is chosen.
        applyModePickerToOptions3(module, opt2Select, -1);
    }

    /**
     * The argument is a cell index. Keeping the current mode position as preferred keeps the same
     * slot after a cell change, or the last slot when the new list is shorter.
     */
    private void setList3(int index) {
        if (modules == null || opt1Select < 0 || opt1Select >= modules.size()) {
            return;
        }
        opt2Select = index;
        BatteryModule module = modules.get(opt1Select);
        int preferredModeIndex;
        if (mBinding.options3.getAdapter() == null) {
            preferredModeIndex = -1;
        } else {
            preferredModeIndex = mBinding.options3.getCurrentItem();
            if (preferredModeIndex < 0) {
                preferredModeIndex = -1;
            }
        }
        applyModePickerToOptions3(module, index, preferredModeIndex);
    }

    /**
     * Stores preferences read on later rebuilds: index1 by setWheelOptions, index2 by setList2 and
     * index3 when no mode is preferred.
     */
    public void setIndex(int index1, int index2, int index3) {
        this.index1 = index1;
        this.index2 = index2;
        this.index3 = index3;
    }

    public boolean isRegenerativeMode() {
        return isRegenerativeMode;
    }

    /**
     * Drops a stored selection so that a later setWheelOptions call does not apply it.
     */
    public void clearPendingSelection() {
        this.hasPendingSelection = false;
        this.pendingTypePosition = -1;
        this.pendingCells = -1;
        this.pendingModelValue = -1;
    }
}
