/*
 * Keeps the detail screen's views in step with a DetailViewModel by tracking what changed in two
 * dirty-flag words. setViewModel and invalidateAll set dedicated bits. Each observable the view
 * model exposes is registered in a numbered slot, and when it reports a change it sets its own bit
 * through onFieldChange. A rebind then reaches executeBindings, which snapshots and clears the
 * flags under the object lock, re-reads only the dirty values, derives texts and visibilities from
 * them, and writes just the affected views. Cell-voltage views come as a six-position row and an
 * eight-position row, shown by cell count and by each cell's reading, and an included toolbar
 * binding follows this binding's invalidation, lifecycle owner and execution.
 */
package com.lorririx.skyrccharge.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.ChannelInfo;
import com.lorririx.skyrccharge.bean.ChargingInfo;
import com.lorririx.skyrccharge.bean.DcInfo;
import com.lorririx.skyrccharge.bean.LiCellVoltageBean;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.model.detail.DetailViewModel;
import com.lorririx.skyrccharge.modules.DeviceModule;
import com.lorririx.skyrccharge.modules.SettingItemModule;
import com.lorririx.skyrccharge.modules.SettingModule;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.LiVoltageView;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

/**
 * The flag bits are laid out as follows. Bits 0 to 32 of mDirtyFlags belong to observable slots 0
 * to 32 handled in onFieldChange. Bit 33 (0x200000000) is set by setViewModel and bit 34
 * (0x400000000) by invalidateAll. Every update mask in executeBindings contains bits 33 and 34,
 * for example 0x600000200L for the voltage, so either event refreshes every group without setting
 * the other 33 bits.
 */
public class DetailActivityBindingImpl extends DetailActivityBinding  {

    /**
     * There are 58 mapped views in all. The view at index 0 hosts an include of
     * home_layout_toolbar, and the include's binding lands at index 57 of the array that
     * mapBindings returns.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(58);
        sIncludes.setIncludes(0, 
            new String[] {"home_layout_toolbar"},
            new int[] { 57},
            new int[] { R.layout.home_layout_toolbar});
        // Null, so mapBindings receives no table of views located by id alone; the bindings array
        // is filled from the layout's tagged views and the include.
        sViewsWithIds = null;
    }

    /**
     * Both words start with every bit set, but the constructor ends by calling invalidateAll,
     * which overwrites them. The all-ones value is therefore never seen by executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * This is the second flag word, used because the branch bits needed by executeBindings do not
     * fit in one long. invalidateAll clears it to 0, and the local copy gains bits during a pass;
     * some of those bits (positions 4, 5 and 8) later decide whether a count-based cell visibility
     * is computed.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * This is the binding of the included toolbar layout. The constructor registers it with
     * setContainedBinding, and it receives the toolbar view model at the end of each pass through
     * executeBindingsOn.
     */
    private final HomeLayoutToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    private final TextView mboundView11;
    private final LinearLayout mboundView14;
    private final TextView mboundView16;
    private final TextView mboundView18;
    private final LinearLayout mboundView19;
    private final LinearLayout mboundView2;
    private final TextView mboundView21;
    private final TextView mboundView23;
    private final TextView mboundView25;
    private final LinearLayout mboundView26;
    private final LinearLayout mboundView27;
    private final LinearLayout mboundView31;
    /**
     * mboundView32 to mboundView37 form the first row of cell views under mboundView31, one view
     * for each cell position from 1 to 6. Position N in this row gets the Nth battery text and
     * cellN visibility.
     */
    private final LiVoltageView mboundView32;
    private final LiVoltageView mboundView33;
    private final LiVoltageView mboundView34;
    private final LiVoltageView mboundView35;
    private final LiVoltageView mboundView36;
    private final LiVoltageView mboundView37;
    private final LinearLayout mboundView38;
    /**
     * mboundView39 to mboundView46 form the second row under mboundView38, covering cell positions
     * 1 to 8. Positions 7 and 8 exist only in this row, so battery7Text and battery8Text have a
     * single target each.
     */
    private final LiVoltageView mboundView39;
    private final LiVoltageView mboundView40;
    private final LiVoltageView mboundView41;
    private final LiVoltageView mboundView42;
    private final LiVoltageView mboundView43;
    private final LiVoltageView mboundView44;
    private final LiVoltageView mboundView45;
    private final LiVoltageView mboundView46;
    private final LinearLayout mboundView48;
    private final TextView mboundView49;
    private final TextView mboundView50;
    private final TextView mboundView51;
    private final TextView mboundView52;
    private final TextView mboundView53;
    private final TextView mboundView54;
    private final TextView mboundView55;
    private final TextView mboundView56;
    private final TextView mboundView7;
    private final TextView mboundView9;

    /**
     * The inflated hierarchy is first mapped by tag into an array of 58 entries, including the
     * include's binding. The private constructor then takes the individual views from that array.
     */
    public DetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private DetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 33 is the number of observable slots this binding can register, matching slots 0 to 32
        // in onFieldChange. The views passed after it go to the base class, which holds them as
        // the named fields used below, such as detailsBattery, detailsStop and radioGroup.
        super(bindingComponent, root, 33
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.lorririx.skyrccharge.view.TitleCustomRadioGroup) bindings[1]
            );
        // Each bound view's tag is reset to null once the view has been taken from the mapped
        // array, so the layout tag is not left on the view.
        this.detailsBattery.setTag(null);
        this.detailsCapacityValue.setTag(null);
        this.detailsCellsValue.setTag(null);
        this.detailsCurrentValue.setTag(null);
        this.detailsDurationValue.setTag(null);
        this.detailsFuelOrExtTemp.setTag(null);
        this.detailsFuelOrExttempValue.setTag(null);
        this.detailsFuelOrExttempValue1.setTag(null);
        this.detailsFuelOrExttempValue3.setTag(null);
        this.detailsIdValue.setTag(null);
        this.detailsInttempValue.setTag(null);
        this.detailsInttempValue1.setTag(null);
        this.detailsNumValue.setTag(null);
        this.detailsOperation.setTag(null);
        this.detailsStop.setTag(null);
        this.detailsTypeValue.setTag(null);
        this.detailsVoltageValue.setTag(null);
        // The include's binding sits at index 57, the position that sIncludes declared for
        // home_layout_toolbar.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.HomeLayoutToolbarBinding) bindings[57];
        // Marking the toolbar binding as contained ties it to this binding, so that
        // executeBindingsOn at the end of each pass can run its pending work.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (com.lorririx.skyrccharge.view.LiVoltageView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView48 = (android.widget.LinearLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.radioGroup.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first full pass: bit 34 is set and every update mask includes it, so each
        // value is fetched, registered and written once.
        invalidateAll();
    }

    /**
     * Sets only bit 34 rather than every bit, because each test in executeBindings already
     * includes bit 34 in its mask. The branch bits above bit 34 are recomputed from the values
     * during the pass, so they need not be set here. The toolbar child is invalidated too, and
     * then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        // The flag words are written under the same lock that onFieldChange handlers and
        // executeBindings use, so a concurrent change cannot be lost between the read and the
        // clear.
        synchronized(this) {
                mDirtyFlags = 0x400000000L;
                mDirtyFlags_1 = 0x0L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 identifies the viewModel variable and is the id passed to notifyPropertyChanged. Any
        // other id is ignored, and false is returned.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        // Observers of this binding are told that variable 60 changed before the rebind is
        // requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBattery6((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelDcMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsFuel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBattery5((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelBatterysVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelChangeNo((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelGrid((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelBatteryId((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelPort((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelBattery4((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 11 :
                return onChangeViewModelBatteryTemperatureC((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 12 :
                return onChangeViewModelDetailsFuelOrExtTemp((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 13 :
                return onChangeViewModelNum((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelBattery3((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 15 :
                return onChangeViewModelChargeTemperatureF((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 16 :
                return onChangeViewModelBatteryFuel((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 17 :
                return onChangeViewModelCells((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 18 :
                return onChangeViewModelType((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 19 :
                return onChangeViewModelOperation((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 20 :
                return onChangeViewModelBattery2((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 21 :
                return onChangeViewModelDuration((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 22 :
                return onChangeViewModelBatteryTemperatureF((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 23 :
                return onChangeViewModelCapacity((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 24 :
                return onChangeViewModelBattery1((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 25 :
                return onChangeViewModelPowerValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 26 :
                return onChangeViewModelCurrent((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 27 :
                return onChangeViewModelBattery8((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 28 :
                return onChangeViewModelChargeTemperatureC((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 29 :
                return onChangeViewModelBatteryStatu((androidx.databinding.ObservableInt) object, fieldId);
            case 30 :
                return onChangeViewModelPercentageValue((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 31 :
                return onChangeViewModelBattery7((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 32 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows the same rule. Only field id 0, the notification that the whole object
     * changed, counts: the handler sets its slot's bit under the lock and returns true. Any other
     * field id returns false and leaves the flags untouched, so a notification about a single
     * property of one of these observables triggers no rebind.
     */
    private boolean onChangeViewModelBattery6(ObservableString ViewModelBattery6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 tracks the DC-mode boolean. Its bit 0x2 causes both DC containers, mboundView2 and
     * mboundView48, to be rewritten.
     */
    private boolean onChangeViewModelDcMode(ObservableBoolean ViewModelDcMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFuel(ObservableBoolean ViewModelIsFuel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBattery5(ObservableString ViewModelBattery5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds an int that is handed unchanged to detailsBattery.setVisibility, so its value
     * must be one of View's visibility constants.
     */
    private boolean onChangeViewModelBatterysVisiable(ObservableInt ViewModelBatterysVisiable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeNo(ObservableString ViewModelChangeNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the grid value, which is pushed to all fourteen cell views of both rows
     * whenever bit 0x40 is set.
     */
    private boolean onChangeViewModelGrid(ObservableInt ViewModelGrid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryId(ObservableString ViewModelBatteryId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPort(ObservableInt ViewModelPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltage(ObservableString ViewModelVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBattery4(ObservableString ViewModelBattery4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryTemperatureC(ObservableString ViewModelBatteryTemperatureC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsFuelOrExtTemp(ObservableString ViewModelDetailsFuelOrExtTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNum(ObservableInt ViewModelNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBattery3(ObservableString ViewModelBattery3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeTemperatureF(ObservableString ViewModelChargeTemperatureF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryFuel(ObservableString ViewModelBatteryFuel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCells(ObservableString ViewModelCells, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(ObservableString ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperation(ObservableString ViewModelOperation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBattery2(ObservableString ViewModelBattery2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(ObservableString ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryTemperatureF(ObservableString ViewModelBatteryTemperatureF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCapacity(ObservableString ViewModelCapacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBattery1(ObservableString ViewModelBattery1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPowerValue(ObservableString ViewModelPowerValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrent(ObservableString ViewModelCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBattery8(ObservableString ViewModelBattery8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeTemperatureC(ObservableString ViewModelChargeTemperatureC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryStatu(ObservableInt ViewModelBatteryStatu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPercentageValue(ObservableString ViewModelPercentageValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBattery7(ObservableString ViewModelBattery7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Info is a MachineBean rather than a single value. A change reported on it with field id 0
     * sets bit 32, which makes executeBindings recompute everything derived from its DC info,
     * current channel and device setting.
     */
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes, for each dirty group, the values to show, reading
     * observables from the current model and re-registering their slots. Then it writes only the
     * groups whose bits are set. Values not computed in a pass keep defaults of null, 0 or false,
     * but they are never written, because the same masks guard the computing and the writing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // The flags are snapshotted and cleared in one locked step. A change that arrives while
        // the rest of the method runs sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // mViewModel is read once into a local, so the whole pass works on a single model even if
        // setViewModel replaces the field meanwhile.
        DetailViewModel viewModel = mViewModel;
        SettingItemModule version = null;
        int moreThanSixCells;
        int hasCell6;
        int hasCell5;
        int hasCell8;
        int hasCell7;
        int hasCell2;
        int hasCell1;
        int hasCell4;
        int hasCell3;
        int cellCount;
        int batterysVisiableValue;
        int portValue;
        ToolbarViewModel viewModelToolbarViewModel;
        int dcModeGoneVisibility;
        int isFuelGoneVisibility;
        BindingCommand<Void> viewModelProtectiveCammand;
        BindingCommand<Integer> viewModelListener;
        BindingCommand<Void> viewModelStopDcCammand;
        String voltageText;
        int voltageUnitVisibility;
        String batteryTemperatureCText;
        int numValue;
        int batteryTemperatureCUnitVisibility;
        String chargeTemperatureFText;
        String batteryFuelText;
        String typeText;
        String operationText;
        int batteryFuelUnitVisibility;
        int batteryTemperatureFUnitVisibility;
        String capacityText;
        String powerValueText;
        int capacityUnitVisibility;
        String battery8Text;
        String chargeTemperatureCText;
        String percentageValueText;
        String realPowerText;
        String realCurrentText;
        String setCurrentText;
        String setVoltageText;
        String realVoltageText;
        int smallPackVisibility;
        int largePackVisibility;
        int protectiveVisibility;
        int dcPanelVisibility;
        String changeNoText;
        BindingCommand<Void> viewModelStopCammand;
        String batteryIdText;
        String fuelOrExtTempText;
        int chargeTemperatureFUnitVisibility;
        String cellsText;
        String batteryTemperatureFText;
        int currentUnitVisibility;
        String battery7Text;
        int chargeTemperatureCUnitVisibility;
        int fuelPanelVisibility;
        String durationText;
        String currentText;
        BindingCommand<Void> viewModelSetCammand;
        int stepVisibility;
        int chargingStatu;
        int gridValue;
        int batteryStatuValue;
        String battery1Text;
        String battery2Text;
        String battery3Text;
        String battery4Text;
        String battery5Text;
        String battery6Text;
        // Bits 0 to 34 cover every slot plus the model and invalidate bits. When none is set, the
        // else branch only assigns defaults, none of this binding's views is written, and only the
        // toolbar child still executes at the end.
        if ((dirtyFlags & 0x7ffffffffL) != 0) {
            // The same pattern serves every observable. When its bit, bit 33 or bit 34 is set, the
            // observable is fetched from the model, registered in its slot, and its value read. A
            // null model or a null observable yields null text, 0 or false.
            if ((dirtyFlags & 0x600000001L) != 0) {
                ObservableString viewModelBattery6;
                if (viewModel != null) {
                    viewModelBattery6 = viewModel.getBattery6();
                } else {
                    viewModelBattery6 = null;
                }
                // Registration moves slot 0's listener to whatever observable the model returns
                // now, so later changes to that object come back through onFieldChange as slot 0.
                updateRegistration(0, viewModelBattery6);
                if (viewModelBattery6 != null) {
                    battery6Text = viewModelBattery6.get();
                } else {
                    battery6Text = null;
                }
            } else {
                battery6Text = null;
            }
            // dcMode chooses which of two containers shows. True gives GONE (8) to mboundView2 and
            // VISIBLE (0) to mboundView48, and false gives the reverse. A missing model or
            // observable counts as false, so mboundView2 shows and mboundView48 is GONE.
            long dcModeDirty = dirtyFlags & 0x600000002L;
            if (dcModeDirty != 0) {
                ObservableBoolean viewModelDcMode;
                if (viewModel != null) {
                    viewModelDcMode = viewModel.getDcMode();
                } else {
                    viewModelDcMode = null;
                }
                updateRegistration(1, viewModelDcMode);
                boolean dcMode;
                if (viewModelDcMode != null) {
                    dcMode = viewModelDcMode.get();
                } else {
                    dcMode = false;
                }
                if (dcModeDirty != 0) {
                    dirtyFlags_1 |= dcMode ? 4456448L : 2228224L;
                }
                if (dcMode) {
                    dcModeGoneVisibility = 8;
                } else {
                    dcModeGoneVisibility = 0;
                }
                if (dcMode) {
                    dcPanelVisibility = 0;
                } else {
                    dcPanelVisibility = 8;
                }
            } else {
                dcPanelVisibility = 0;
                dcModeGoneVisibility = 0;
            }
            // isFuel works the same way for mboundView14 and mboundView19. True makes mboundView14
            // GONE and mboundView19 VISIBLE, and false or absent shows mboundView14 and hides
            // mboundView19.
            long isFuelDirty = dirtyFlags & 0x600000004L;
            if (isFuelDirty != 0) {
                ObservableBoolean viewModelIsFuel;
                if (viewModel != null) {
                    viewModelIsFuel = viewModel.isFuel();
                } else {
                    viewModelIsFuel = null;
                }
                updateRegistration(2, viewModelIsFuel);
                boolean isFuel;
                if (viewModelIsFuel != null) {
                    isFuel = viewModelIsFuel.get();
                } else {
                    isFuel = false;
                }
                if (isFuelDirty != 0) {
                    long isFuelFlags_1;
                    if (isFuel) {
                        dirtyFlags |= 0x400000000000L;
                        isFuelFlags_1 = 67108864L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                        isFuelFlags_1 = 33554432L;
                    }
                    dirtyFlags_1 |= isFuelFlags_1;
                }
                if (isFuel) {
                    isFuelGoneVisibility = 8;
                } else {
                    isFuelGoneVisibility = 0;
                }
                if (isFuel) {
                    fuelPanelVisibility = 0;
                } else {
                    fuelPanelVisibility = 8;
                }
            } else {
                fuelPanelVisibility = 0;
                isFuelGoneVisibility = 0;
            }
            // The commands, the radio-group listener and the toolbar model are read through plain
            // getters and a field, not observables. They are therefore re-read only when the model
            // is replaced or everything is invalidated, and with a null model all of them are
            // null.
            if ((dirtyFlags & 0x600000000L) != 0 && viewModel != null) {
                viewModelProtectiveCammand = viewModel.getProtectiveCammand();
                viewModelListener = viewModel.getListener();
                viewModelStopDcCammand = viewModel.getStopDcCammand();
                viewModelStopCammand = viewModel.getStopCammand();
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelSetCammand = viewModel.getSetCammand();
            } else {
                viewModelToolbarViewModel = null;
                viewModelProtectiveCammand = null;
                viewModelListener = null;
                viewModelStopDcCammand = null;
                viewModelStopCammand = null;
                viewModelSetCammand = null;
            }
            // The per-cell texts battery1 to battery8 use slots 24, 20, 14, 10, 3, 0, 31 and 27.
            // Their texts reach the cell views independently of the cell visibility computed from
            // the MachineBean, so a view can hold text while it is hidden.
            if ((dirtyFlags & 0x600000008L) != 0) {
                ObservableString viewModelBattery5;
                if (viewModel != null) {
                    viewModelBattery5 = viewModel.getBattery5();
                } else {
                    viewModelBattery5 = null;
                }
                updateRegistration(3, viewModelBattery5);
                if (viewModelBattery5 != null) {
                    battery5Text = viewModelBattery5.get();
                } else {
                    battery5Text = null;
                }
            } else {
                battery5Text = null;
            }
            // A missing observable gives 0, which setVisibility treats as VISIBLE, so
            // detailsBattery shows whenever no value is available.
            if ((dirtyFlags & 0x600000010L) != 0) {
                ObservableInt viewModelBatterysVisiable;
                if (viewModel != null) {
                    viewModelBatterysVisiable = viewModel.getBatterysVisiable();
                } else {
                    viewModelBatterysVisiable = null;
                }
                updateRegistration(4, viewModelBatterysVisiable);
                if (viewModelBatterysVisiable != null) {
                    batterysVisiableValue = viewModelBatterysVisiable.get();
                } else {
                    batterysVisiableValue = 0;
                }
            } else {
                batterysVisiableValue = 0;
            }
            // Plain text values such as changeNo, batteryId, cells, type, operation, duration,
            // powerValue and percentageValue have no derived visibility. They are only fetched,
            // registered and read, then set as text further down.
            if ((dirtyFlags & 0x600000020L) != 0) {
                ObservableString viewModelChangeNo;
                if (viewModel != null) {
                    viewModelChangeNo = viewModel.getChangeNo();
                } else {
                    viewModelChangeNo = null;
                }
                updateRegistration(5, viewModelChangeNo);
                if (viewModelChangeNo != null) {
                    changeNoText = viewModelChangeNo.get();
                } else {
                    changeNoText = null;
                }
            } else {
                changeNoText = null;
            }
            if ((dirtyFlags & 0x600000040L) != 0) {
                ObservableInt viewModelGrid;
                if (viewModel != null) {
                    viewModelGrid = viewModel.getGrid();
                } else {
                    viewModelGrid = null;
                }
                updateRegistration(6, viewModelGrid);
                if (viewModelGrid != null) {
                    gridValue = viewModelGrid.get();
                } else {
                    gridValue = 0;
                }
            } else {
                gridValue = 0;
            }
            if ((dirtyFlags & 0x600000080L) != 0) {
                ObservableString viewModelBatteryId;
                if (viewModel != null) {
                    viewModelBatteryId = viewModel.getBatteryId();
                } else {
                    viewModelBatteryId = null;
                }
                updateRegistration(7, viewModelBatteryId);
                if (viewModelBatteryId != null) {
                    batteryIdText = viewModelBatteryId.get();
                } else {
                    batteryIdText = null;
                }
            } else {
                batteryIdText = null;
            }
            // The port value is applied to radioGroup through setMainTitlePort in its own write
            // block, guarded by bit 0x100 together with bits 33 and 34.
            if ((dirtyFlags & 0x600000100L) != 0) {
                ObservableInt viewModelPort;
                if (viewModel != null) {
                    viewModelPort = viewModel.getPort();
                } else {
                    viewModelPort = null;
                }
                updateRegistration(8, viewModelPort);
                if (viewModelPort != null) {
                    portValue = viewModelPort.get();
                } else {
                    portValue = 0;
                }
            } else {
                portValue = 0;
            }
            // Texts that have a companion view (voltage, current, capacity, both temperature pairs
            // and fuel) also compute that view's visibility. It is INVISIBLE (4) when
            // TextUtils.isEmpty reports the text as null or zero-length, so the layout keeps its
            // space, and VISIBLE otherwise. For example, a null voltage text makes mboundView9
            // INVISIBLE while detailsVoltageValue shows no text.
            long voltageDirty = dirtyFlags & 0x600000200L;
            if (voltageDirty != 0) {
                ObservableString viewModelVoltage;
                if (viewModel != null) {
                    viewModelVoltage = viewModel.getVoltage();
                } else {
                    viewModelVoltage = null;
                }
                updateRegistration(9, viewModelVoltage);
                if (viewModelVoltage != null) {
                    voltageText = viewModelVoltage.get();
                } else {
                    voltageText = null;
                }
                boolean empty = TextUtils.isEmpty(voltageText);
                if (voltageDirty != 0) {
                    dirtyFlags_1 |= empty ? 1024L : 512L;
                }
                if (empty) {
                    voltageUnitVisibility = 4;
                } else {
                    voltageUnitVisibility = 0;
                }
            } else {
                voltageText = null;
                voltageUnitVisibility = 0;
            }
            if ((dirtyFlags & 0x600000400L) != 0) {
                ObservableString viewModelBattery4;
                if (viewModel != null) {
                    viewModelBattery4 = viewModel.getBattery4();
                } else {
                    viewModelBattery4 = null;
                }
                updateRegistration(10, viewModelBattery4);
                if (viewModelBattery4 != null) {
                    battery4Text = viewModelBattery4.get();
                } else {
                    battery4Text = null;
                }
            } else {
                battery4Text = null;
            }
            // The battery temperature in C follows the same empty-text rule. Its companion view is
            // mboundView16, and the text goes to detailsFuelOrExttempValue.
            long batteryTemperatureCDirty = dirtyFlags & 0x600000800L;
            if (batteryTemperatureCDirty != 0) {
                ObservableString viewModelBatteryTemperatureC;
                if (viewModel != null) {
                    viewModelBatteryTemperatureC = viewModel.getBatteryTemperatureC();
                } else {
                    viewModelBatteryTemperatureC = null;
                }
                updateRegistration(11, viewModelBatteryTemperatureC);
                if (viewModelBatteryTemperatureC != null) {
                    batteryTemperatureCText = viewModelBatteryTemperatureC.get();
                } else {
                    batteryTemperatureCText = null;
                }
                boolean empty = TextUtils.isEmpty(batteryTemperatureCText);
                if (batteryTemperatureCDirty != 0) {
                    dirtyFlags |= empty ? 4398046511104L : 2199023255552L;
                }
                if (empty) {
                    batteryTemperatureCUnitVisibility = 4;
                } else {
                    batteryTemperatureCUnitVisibility = 0;
                }
            } else {
                batteryTemperatureCText = null;
                batteryTemperatureCUnitVisibility = 0;
            }
            if ((dirtyFlags & 0x600001000L) != 0) {
                ObservableString viewModelDetailsFuelOrExtTemp;
                if (viewModel != null) {
                    viewModelDetailsFuelOrExtTemp = viewModel.getDetailsFuelOrExtTemp();
                } else {
                    viewModelDetailsFuelOrExtTemp = null;
                }
                updateRegistration(12, viewModelDetailsFuelOrExtTemp);
                if (viewModelDetailsFuelOrExtTemp != null) {
                    fuelOrExtTempText = viewModelDetailsFuelOrExtTemp.get();
                } else {
                    fuelOrExtTempText = null;
                }
            } else {
                fuelOrExtTempText = null;
            }
            // num is an int for radioGroup, applied through setMainTitleNum whenever bit 0x2000 or
            // bit 33 or 34 is set.
            if ((dirtyFlags & 0x600002000L) != 0) {
                ObservableInt viewModelNum;
                if (viewModel != null) {
                    viewModelNum = viewModel.getNum();
                } else {
                    viewModelNum = null;
                }
                updateRegistration(13, viewModelNum);
                if (viewModelNum != null) {
                    numValue = viewModelNum.get();
                } else {
                    numValue = 0;
                }
            } else {
                numValue = 0;
            }
            if ((dirtyFlags & 0x600004000L) != 0) {
                ObservableString viewModelBattery3;
                if (viewModel != null) {
                    viewModelBattery3 = viewModel.getBattery3();
                } else {
                    viewModelBattery3 = null;
                }
                updateRegistration(14, viewModelBattery3);
                if (viewModelBattery3 != null) {
                    battery3Text = viewModelBattery3.get();
                } else {
                    battery3Text = null;
                }
            } else {
                battery3Text = null;
            }
            // The charge temperature in F pairs its text on detailsInttempValue1 with
            // mboundView25's visibility. An empty text makes that view INVISIBLE.
            long chargeTemperatureFDirty = dirtyFlags & 0x600008000L;
            if (chargeTemperatureFDirty != 0) {
                ObservableString viewModelChargeTemperatureF;
                if (viewModel != null) {
                    viewModelChargeTemperatureF = viewModel.getChargeTemperatureF();
                } else {
                    viewModelChargeTemperatureF = null;
                }
                updateRegistration(15, viewModelChargeTemperatureF);
                if (viewModelChargeTemperatureF != null) {
                    chargeTemperatureFText = viewModelChargeTemperatureF.get();
                } else {
                    chargeTemperatureFText = null;
                }
                boolean empty = TextUtils.isEmpty(chargeTemperatureFText);
                if (chargeTemperatureFDirty != 0) {
                    dirtyFlags_1 |= empty ? 268435456L : 134217728L;
                }
                if (empty) {
                    chargeTemperatureFUnitVisibility = 4;
                } else {
                    chargeTemperatureFUnitVisibility = 0;
                }
            } else {
                chargeTemperatureFText = null;
                chargeTemperatureFUnitVisibility = 0;
            }
            // The fuel text follows the same rule. A null or zero-length text makes mboundView21
            // INVISIBLE, while detailsFuelOrExttempValue3 receives the text.
            long batteryFuelDirty = dirtyFlags & 0x600010000L;
            if (batteryFuelDirty != 0) {
                ObservableString viewModelBatteryFuel;
                if (viewModel != null) {
                    viewModelBatteryFuel = viewModel.getBatteryFuel();
                } else {
                    viewModelBatteryFuel = null;
                }
                updateRegistration(16, viewModelBatteryFuel);
                if (viewModelBatteryFuel != null) {
                    batteryFuelText = viewModelBatteryFuel.get();
                } else {
                    batteryFuelText = null;
                }
                boolean empty = TextUtils.isEmpty(batteryFuelText);
                if (batteryFuelDirty != 0) {
                    dirtyFlags |= empty ? 4503599627370496L : 2251799813685248L;
                }
                if (empty) {
                    batteryFuelUnitVisibility = 4;
                } else {
                    batteryFuelUnitVisibility = 0;
                }
            } else {
                batteryFuelText = null;
                batteryFuelUnitVisibility = 0;
            }
            if ((dirtyFlags & 0x600020000L) != 0) {
                ObservableString viewModelCells;
                if (viewModel != null) {
                    viewModelCells = viewModel.getCells();
                } else {
                    viewModelCells = null;
                }
                updateRegistration(17, viewModelCells);
                if (viewModelCells != null) {
                    cellsText = viewModelCells.get();
                } else {
                    cellsText = null;
                }
            } else {
                cellsText = null;
            }
            if ((dirtyFlags & 0x600040000L) != 0) {
                ObservableString viewModelType;
                if (viewModel != null) {
                    viewModelType = viewModel.getType();
                } else {
                    viewModelType = null;
                }
                updateRegistration(18, viewModelType);
                if (viewModelType != null) {
                    typeText = viewModelType.get();
                } else {
                    typeText = null;
                }
            } else {
                typeText = null;
            }
            if ((dirtyFlags & 0x600080000L) != 0) {
                ObservableString viewModelOperation;
                if (viewModel != null) {
                    viewModelOperation = viewModel.getOperation();
                } else {
                    viewModelOperation = null;
                }
                updateRegistration(19, viewModelOperation);
                if (viewModelOperation != null) {
                    operationText = viewModelOperation.get();
                } else {
                    operationText = null;
                }
            } else {
                operationText = null;
            }
            if ((dirtyFlags & 0x600100000L) != 0) {
                ObservableString viewModelBattery2;
                if (viewModel != null) {
                    viewModelBattery2 = viewModel.getBattery2();
                } else {
                    viewModelBattery2 = null;
                }
                updateRegistration(20, viewModelBattery2);
                if (viewModelBattery2 != null) {
                    battery2Text = viewModelBattery2.get();
                } else {
                    battery2Text = null;
                }
            } else {
                battery2Text = null;
            }
            if ((dirtyFlags & 0x600200000L) != 0) {
                ObservableString viewModelDuration;
                if (viewModel != null) {
                    viewModelDuration = viewModel.getDuration();
                } else {
                    viewModelDuration = null;
                }
                updateRegistration(21, viewModelDuration);
                if (viewModelDuration != null) {
                    durationText = viewModelDuration.get();
                } else {
                    durationText = null;
                }
            } else {
                durationText = null;
            }
            long batteryTemperatureFDirty = dirtyFlags & 0x600400000L;
            if (batteryTemperatureFDirty != 0) {
                ObservableString viewModelBatteryTemperatureF;
                if (viewModel != null) {
                    viewModelBatteryTemperatureF = viewModel.getBatteryTemperatureF();
                } else {
                    viewModelBatteryTemperatureF = null;
                }
                updateRegistration(22, viewModelBatteryTemperatureF);
                if (viewModelBatteryTemperatureF != null) {
                    batteryTemperatureFText = viewModelBatteryTemperatureF.get();
                } else {
                    batteryTemperatureFText = null;
                }
                boolean empty = TextUtils.isEmpty(batteryTemperatureFText);
                if (batteryTemperatureFDirty != 0) {
                    dirtyFlags_1 |= empty ? 16L : 8L;
                }
                if (empty) {
                    batteryTemperatureFUnitVisibility = 4;
                } else {
                    batteryTemperatureFUnitVisibility = 0;
                }
            } else {
                batteryTemperatureFText = null;
                batteryTemperatureFUnitVisibility = 0;
            }
            // Capacity pairs detailsCapacityValue's text with mboundView11's visibility, which is
            // INVISIBLE when the text is empty.
            long capacityDirty = dirtyFlags & 0x600800000L;
            if (capacityDirty != 0) {
                ObservableString viewModelCapacity;
                if (viewModel != null) {
                    viewModelCapacity = viewModel.getCapacity();
                } else {
                    viewModelCapacity = null;
                }
                updateRegistration(23, viewModelCapacity);
                if (viewModelCapacity != null) {
                    capacityText = viewModelCapacity.get();
                } else {
                    capacityText = null;
                }
                boolean empty = TextUtils.isEmpty(capacityText);
                if (capacityDirty != 0) {
                    dirtyFlags_1 |= empty ? 1048576L : 524288L;
                }
                if (empty) {
                    capacityUnitVisibility = 4;
                } else {
                    capacityUnitVisibility = 0;
                }
            } else {
                capacityText = null;
                capacityUnitVisibility = 0;
            }
            if ((dirtyFlags & 0x601000000L) != 0) {
                ObservableString viewModelBattery1;
                if (viewModel != null) {
                    viewModelBattery1 = viewModel.getBattery1();
                } else {
                    viewModelBattery1 = null;
                }
                updateRegistration(24, viewModelBattery1);
                if (viewModelBattery1 != null) {
                    battery1Text = viewModelBattery1.get();
                } else {
                    battery1Text = null;
                }
            } else {
                battery1Text = null;
            }
            if ((dirtyFlags & 0x602000000L) != 0) {
                ObservableString viewModelPowerValue;
                if (viewModel != null) {
                    viewModelPowerValue = viewModel.getPowerValue();
                } else {
                    viewModelPowerValue = null;
                }
                updateRegistration(25, viewModelPowerValue);
                if (viewModelPowerValue != null) {
                    powerValueText = viewModelPowerValue.get();
                } else {
                    powerValueText = null;
                }
            } else {
                powerValueText = null;
            }
            // Current pairs detailsCurrentValue's text with mboundView7's visibility under the
            // same empty-text rule.
            long currentDirty = dirtyFlags & 0x604000000L;
            if (currentDirty != 0) {
                ObservableString viewModelCurrent;
                if (viewModel != null) {
                    viewModelCurrent = viewModel.getCurrent();
                } else {
                    viewModelCurrent = null;
                }
                updateRegistration(26, viewModelCurrent);
                if (viewModelCurrent != null) {
                    currentText = viewModelCurrent.get();
                } else {
                    currentText = null;
                }
                boolean empty = TextUtils.isEmpty(currentText);
                if (currentDirty != 0) {
                    dirtyFlags_1 |= empty ? 64L : 32L;
                }
                if (empty) {
                    currentUnitVisibility = 4;
                } else {
                    currentUnitVisibility = 0;
                }
            } else {
                currentText = null;
                currentUnitVisibility = 0;
            }
            if ((dirtyFlags & 0x608000000L) != 0) {
                ObservableString viewModelBattery8;
                if (viewModel != null) {
                    viewModelBattery8 = viewModel.getBattery8();
                } else {
                    viewModelBattery8 = null;
                }
                updateRegistration(27, viewModelBattery8);
                if (viewModelBattery8 != null) {
                    battery8Text = viewModelBattery8.get();
                } else {
                    battery8Text = null;
                }
            } else {
                battery8Text = null;
            }
            long chargeTemperatureCDirty = dirtyFlags & 0x610000000L;
            if (chargeTemperatureCDirty != 0) {
                ObservableString viewModelChargeTemperatureC;
                if (viewModel != null) {
                    viewModelChargeTemperatureC = viewModel.getChargeTemperatureC();
                } else {
                    viewModelChargeTemperatureC = null;
                }
                updateRegistration(28, viewModelChargeTemperatureC);
                if (viewModelChargeTemperatureC != null) {
                    chargeTemperatureCText = viewModelChargeTemperatureC.get();
                } else {
                    chargeTemperatureCText = null;
                }
                boolean empty = TextUtils.isEmpty(chargeTemperatureCText);
                if (chargeTemperatureCDirty != 0) {
                    dirtyFlags_1 |= empty ? 1073741824L : 536870912L;
                }
                if (empty) {
                    chargeTemperatureCUnitVisibility = 4;
                } else {
                    chargeTemperatureCUnitVisibility = 0;
                }
            } else {
                chargeTemperatureCText = null;
                chargeTemperatureCUnitVisibility = 0;
            }
            if ((dirtyFlags & 0x620000000L) != 0) {
                ObservableInt viewModelBatteryStatu;
                if (viewModel != null) {
                    viewModelBatteryStatu = viewModel.getBatteryStatu();
                } else {
                    viewModelBatteryStatu = null;
                }
                updateRegistration(29, viewModelBatteryStatu);
                if (viewModelBatteryStatu != null) {
                    batteryStatuValue = viewModelBatteryStatu.get();
                } else {
                    batteryStatuValue = 0;
                }
            } else {
                batteryStatuValue = 0;
            }
            if ((dirtyFlags & 0x640000000L) != 0) {
                ObservableString viewModelPercentageValue;
                if (viewModel != null) {
                    viewModelPercentageValue = viewModel.getPercentageValue();
                } else {
                    viewModelPercentageValue = null;
                }
                updateRegistration(30, viewModelPercentageValue);
                if (viewModelPercentageValue != null) {
                    percentageValueText = viewModelPercentageValue.get();
                } else {
                    percentageValueText = null;
                }
            } else {
                percentageValueText = null;
            }
            if ((dirtyFlags & 0x680000000L) != 0) {
                ObservableString viewModelBattery7;
                if (viewModel != null) {
                    viewModelBattery7 = viewModel.getBattery7();
                } else {
                    viewModelBattery7 = null;
                }
                updateRegistration(31, viewModelBattery7);
                if (viewModelBattery7 != null) {
                    battery7Text = viewModelBattery7.get();
                } else {
                    battery7Text = null;
                }
            } else {
                battery7Text = null;
            }
            // Bit 32, 33 or 34 recomputes everything derived from the MachineBean: the DC
            // readings, the current channel's cell count, its charging status and per-cell
            // voltages, and the step of the device setting's version. Each nested object may be
            // null, and absent parts default to 0 or null, so a missing channel gives cellCount 0
            // and makes every cell view INVISIBLE.
            long infoDirty = dirtyFlags & 0x700000000L;
            if (infoDirty != 0) {
                MachineBean viewModelInfo;
                if (viewModel != null) {
                    viewModelInfo = viewModel.getInfo();
                } else {
                    viewModelInfo = null;
                }
                // Only the bean itself is registered. Its DcInfo, channel and setting are read as
                // plain values, so edits inside them appear only after the bean reports a change
                // with field id 0 or the model is set again.
                updateRegistration(32, viewModelInfo);
                DcInfo dcInfo;
                DeviceModule deviceModule;
                ChannelInfo curChannel;
                if (viewModelInfo != null) {
                    dcInfo = viewModelInfo.getDcInfo();
                    deviceModule = viewModelInfo.getDeviceModule();
                    curChannel = viewModelInfo.getCurChannel();
                } else {
                    curChannel = null;
                    dcInfo = null;
                    deviceModule = null;
                }
                int realPower;
                int realCurrent;
                int setCurrent;
                int setVoltage;
                int realVoltage;
                int isDC;
                if (dcInfo != null) {
                    realPower = dcInfo.getRealPower();
                    realCurrent = dcInfo.getRealCurrent();
                    setCurrent = dcInfo.getSetCurrent();
                    setVoltage = dcInfo.getSetVoltage();
                    realVoltage = dcInfo.getRealVoltage();
                    isDC = dcInfo.getIsDC();
                } else {
                    isDC = 0;
                    realPower = 0;
                    realCurrent = 0;
                    setCurrent = 0;
                    setVoltage = 0;
                    realVoltage = 0;
                }
                SettingModule setting;
                if (deviceModule != null) {
                    setting = deviceModule.getSetting();
                } else {
                    setting = null;
                }
                ChargingInfo charging;
                LiCellVoltageBean liCellVoltageBean;
                if (curChannel != null) {
                    cellCount = curChannel.getCell();
                    charging = curChannel.getCharging();
                    liCellVoltageBean = curChannel.getLiCellVoltageBean();
                } else {
                    liCellVoltageBean = null;
                    charging = null;
                    cellCount = 0;
                }
                // Real readings are formatted with StaticUtils.getDcValue and set points with
                // formatDcA and formatDcV. The results become the texts of mboundView53 to
                // mboundView55 and the underlined texts of mboundView49 and mboundView50.
                realPowerText = StaticUtils.getDcValue(realPower);
                realCurrentText = StaticUtils.getDcValue(realCurrent);
                setCurrentText = StaticUtils.formatDcA(setCurrent);
                setVoltageText = StaticUtils.formatDcV(setVoltage);
                realVoltageText = StaticUtils.getDcValue(realVoltage);
                int isDc;
                // Only an isDC of exactly 1 counts as DC; any other value, such as 2 or -1, is
                // treated as not DC. When DC is chosen, protectiveVisibility makes mboundView52
                // INVISIBLE (4) while it keeps its space.
                if (isDC == 1) {
                    isDc = 1;
                } else {
                    isDc = 0;
                }
                // More than six cells selects the second row: a cellCount of 7 or 8 gives
                // moreThanSixCells 1, while 6 keeps the first row. The same flag later hides
                // position 7 in packs of six cells or fewer.
                if (cellCount > 6) {
                    moreThanSixCells = 1;
                } else {
                    moreThanSixCells = 0;
                }
                if (infoDirty != 0) {
                    dirtyFlags |= isDc != 0 ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x1000000000000000L) != 0) {
                    dirtyFlags |= moreThanSixCells != 0 ? 274877906944L : 137438953472L;
                }
                long infoRecheck = dirtyFlags & 0x700000000L;
                if (infoRecheck != 0) {
                    dirtyFlags_1 |= moreThanSixCells != 0 ? 65792L : 32896L;
                }
                if (setting != null) {
                    version = setting.getVersion();
                }
                // Without a charging object the status defaults to 0. The status is handed to
                // every cell view through isDischarge in the write phase.
                chargingStatu = charging != null ? charging.getStatu() : 0;
                int cell6;
                int cell5;
                int cell8;
                int cell7;
                int cell2;
                int cell1;
                int cell4;
                int cell3;
                // Without a cell-voltage bean every reading is 0, so each position counts as
                // absent and its view becomes INVISIBLE.
                if (liCellVoltageBean != null) {
                    cell6 = liCellVoltageBean.getCell6();
                    cell5 = liCellVoltageBean.getCell5();
                    cell8 = liCellVoltageBean.getCell8();
                    cell7 = liCellVoltageBean.getCell7();
                    cell2 = liCellVoltageBean.getCell2();
                    cell1 = liCellVoltageBean.getCell1();
                    cell4 = liCellVoltageBean.getCell4();
                    cell3 = liCellVoltageBean.getCell3();
                } else {
                    cell3 = 0;
                    cell6 = 0;
                    cell5 = 0;
                    cell8 = 0;
                    cell7 = 0;
                    cell2 = 0;
                    cell1 = 0;
                    cell4 = 0;
                }
                protectiveVisibility = isDc != 0 ? 4 : 0;
                // packs of up to six cells use the first row, larger ones the second
                smallPackVisibility = moreThanSixCells != 0 ? 8 : 0;
                largePackVisibility = moreThanSixCells != 0 ? 0 : 8;
                // A position counts as present only when its reading is nonzero. A reading of 0
                // hides that position whatever the cell count says.
                if (cell6 != 0) {
                    hasCell6 = 1;
                } else {
                    hasCell6 = 0;
                }
                if (cell5 != 0) {
                    hasCell5 = 1;
                } else {
                    hasCell5 = 0;
                }
                if (cell8 != 0) {
                    hasCell8 = 1;
                } else {
                    hasCell8 = 0;
                }
                if (cell7 != 0) {
                    hasCell7 = 1;
                } else {
                    hasCell7 = 0;
                }
                if (cell2 != 0) {
                    hasCell2 = 1;
                } else {
                    hasCell2 = 0;
                }
                if (cell1 != 0) {
                    hasCell1 = 1;
                } else {
                    hasCell1 = 0;
                }
                if (cell4 != 0) {
                    hasCell4 = 1;
                } else {
                    hasCell4 = 0;
                }
                if (cell3 != 0) {
                    hasCell3 = 1;
                } else {
                    hasCell3 = 0;
                }
                // For each position, a bit in the local flags records whether its reading was
                // nonzero, and those bits decide whether the count-based visibility is computed
                // after this block. Positions 1, 2, 3, 6 and 7 keep their bits in dirtyFlags, and
                // positions 4, 5 and 8 keep theirs in dirtyFlags_1.
                if (infoRecheck != 0) {
                    if (hasCell6 != 0) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                long infoRecheck2 = dirtyFlags & 0x700000000L;
                if (infoRecheck2 != 0) {
                    if (hasCell5 != 0) {
                        dirtyFlags_1 |= 0x1000L;
                    } else {
                        dirtyFlags_1 |= 0x800L;
                    }
                }
                if (infoRecheck2 != 0) {
                    if (hasCell8 != 0) {
                        dirtyFlags_1 |= 0x4000L;
                    } else {
                        dirtyFlags_1 |= 0x2000L;
                    }
                }
                if (infoRecheck2 != 0) {
                    if (hasCell7 != 0) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                if ((dirtyFlags & 0x700000000L) != 0) {
                    if (hasCell2 != 0) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x700000000L) != 0) {
                    dirtyFlags |= hasCell1 != 0 ? 72057594037927936L : 36028797018963968L;
                }
                long infoRecheck3 = dirtyFlags & 0x700000000L;
                if (infoRecheck3 != 0) {
                    if (hasCell4 != 0) {
                        dirtyFlags_1 |= 0x400000000L;
                    } else {
                        dirtyFlags_1 |= 0x200000000L;
                    }
                }
                if (infoRecheck3 != 0) {
                    if (hasCell3 != 0) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                int stepNotSixteen;
                // Any step other than exactly 16.0 makes mboundView26 and mboundView27 GONE. A
                // missing setting or version reads as 0.0 and hides them too, so both views show
                // only when the version reports a step of exactly 16.0.
                if ((version != null ? version.getStep() : 0.0F) != 16.0F) {
                    stepNotSixteen = 1;
                } else {
                    stepNotSixteen = 0;
                }
                if ((dirtyFlags & 0x700000000L) != 0) {
                    dirtyFlags |= stepNotSixteen != 0 ? 18014398509481984L : 9007199254740992L;
                }
                stepVisibility = stepNotSixteen != 0 ? 8 : 0;
            } else {
                // These defaults apply when info was not recomputed in this pass. The views they
                // feed are not written, because those writes are guarded by the same info mask.
                setVoltageText = null;
                setCurrentText = null;
                realVoltageText = null;
                realCurrentText = null;
                realPowerText = null;
                hasCell3 = 0;
                moreThanSixCells = 0;
                cellCount = 0;
                protectiveVisibility = 0;
                hasCell6 = 0;
                hasCell5 = 0;
                hasCell8 = 0;
                hasCell7 = 0;
                hasCell2 = 0;
                hasCell1 = 0;
                hasCell4 = 0;
                stepVisibility = 0;
                chargingStatu = 0;
                smallPackVisibility = 0;
                largePackVisibility = 0;
            }
        } else {
            // These defaults apply when no bit from 0 to 34 was set. No write block below passes
            // its mask in that case, so none of these values reaches a view.
            durationText = null;
            currentText = null;
            fuelOrExtTempText = null;
            cellsText = null;
            batteryTemperatureCText = null;
            capacityText = null;
            viewModelStopCammand = null;
            changeNoText = null;
            batteryIdText = null;
            batteryTemperatureFText = null;
            viewModelToolbarViewModel = null;
            operationText = null;
            typeText = null;
            viewModelSetCammand = null;
            viewModelProtectiveCammand = null;
            batteryFuelText = null;
            chargeTemperatureCText = null;
            chargeTemperatureFText = null;
            viewModelStopDcCammand = null;
            viewModelListener = null;
            voltageText = null;
            setVoltageText = null;
            setCurrentText = null;
            realVoltageText = null;
            realCurrentText = null;
            realPowerText = null;
            battery1Text = null;
            battery2Text = null;
            battery3Text = null;
            battery4Text = null;
            battery5Text = null;
            battery6Text = null;
            battery7Text = null;
            battery8Text = null;
            powerValueText = null;
            percentageValueText = null;
            hasCell3 = 0;
            moreThanSixCells = 0;
            batterysVisiableValue = 0;
            cellCount = 0;
            batteryTemperatureCUnitVisibility = 0;
            currentUnitVisibility = 0;
            capacityUnitVisibility = 0;
            numValue = 0;
            batteryStatuValue = 0;
            gridValue = 0;
            protectiveVisibility = 0;
            dcPanelVisibility = 0;
            fuelPanelVisibility = 0;
            voltageUnitVisibility = 0;
            chargeTemperatureFUnitVisibility = 0;
            chargeTemperatureCUnitVisibility = 0;
            batteryFuelUnitVisibility = 0;
            batteryTemperatureFUnitVisibility = 0;
            hasCell6 = 0;
            hasCell5 = 0;
            hasCell8 = 0;
            hasCell7 = 0;
            hasCell2 = 0;
            hasCell1 = 0;
            hasCell4 = 0;
            portValue = 0;
            dcModeGoneVisibility = 0;
            isFuelGoneVisibility = 0;
            stepVisibility = 0;
            chargingStatu = 0;
            smallPackVisibility = 0;
            largePackVisibility = 0;
        }
        // a cell view stays invisible when the pack has fewer cells than its position
        long cell5Dirty = dirtyFlags_1 & 0x1000L;
        // Position 7 becomes INVISIBLE when its reading is nonzero but the pack has six cells or
        // fewer. If the reading is zero, the combining step below hides it anyway.
        int cell7CountVisibility = (dirtyFlags & 0x1000000000000000L) != 0 && moreThanSixCells == 0 ? 4 : 0;
        int cell5CountVisibility;
        // With a nonzero fifth reading, position 5 shows only when cellCount exceeds 4. For
        // example, cellCount 4 gives INVISIBLE (4) and cellCount 5 gives VISIBLE (0).
        if (cell5Dirty != 0) {
            int moreThanFourCells;
            if (cellCount > 4) {
                moreThanFourCells = 1;
            } else {
                moreThanFourCells = 0;
            }
            if (cell5Dirty != 0) {
                if (moreThanFourCells != 0) {
                    dirtyFlags_1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if (moreThanFourCells == 0) {
                cell5CountVisibility = 4;
            } else {
                cell5CountVisibility = 0;
            }
        } else {
            cell5CountVisibility = 0;
        }
        // With a nonzero third reading, position 3 shows only when cellCount exceeds 2. For
        // example, a two-cell pack gives INVISIBLE.
        long cell3Dirty = dirtyFlags & 0x1000000000L;
        int cell3Visibility;
        if (cell3Dirty != 0) {
            int moreThanTwoCells;
            if (cellCount > 2) {
                moreThanTwoCells = 1;
            } else {
                moreThanTwoCells = 0;
            }
            if (cell3Dirty != 0) {
                dirtyFlags |= moreThanTwoCells != 0 ? 1125899906842624L : 562949953421312L;
            }
            if (moreThanTwoCells == 0) {
                cell3Visibility = 4;
            } else {
                cell3Visibility = 0;
            }
        } else {
            cell3Visibility = 0;
        }
        // With a nonzero fourth reading, position 4 shows only when cellCount exceeds 3.
        long cell4Dirty = dirtyFlags_1 & 0x400000000L;
        int cell4CountVisibility;
        if (cell4Dirty != 0) {
            int moreThanThreeCells;
            if (cellCount > 3) {
                moreThanThreeCells = 1;
            } else {
                moreThanThreeCells = 0;
            }
            if (cell4Dirty != 0) {
                dirtyFlags_1 |= moreThanThreeCells != 0 ? 16777216L : 8388608L;
            }
            if (moreThanThreeCells == 0) {
                cell4CountVisibility = 4;
            } else {
                cell4CountVisibility = 0;
            }
        } else {
            cell4CountVisibility = 0;
        }
        // With a nonzero second reading, position 2 shows only when cellCount exceeds 1, so a
        // single-cell pack hides it.
        long cell2Dirty = dirtyFlags & 0x4000000000000000L;
        int cell2CountVisibility;
        if (cell2Dirty != 0) {
            int moreThanOneCell;
            if (cellCount > 1) {
                moreThanOneCell = 1;
            } else {
                moreThanOneCell = 0;
            }
            if (cell2Dirty != 0) {
                dirtyFlags |= moreThanOneCell != 0 ? 288230376151711744L : 144115188075855872L;
            }
            if (moreThanOneCell == 0) {
                cell2CountVisibility = 4;
            } else {
                cell2CountVisibility = 0;
            }
        } else {
            cell2CountVisibility = 0;
        }
        // With a nonzero sixth reading, position 6 shows only when cellCount exceeds 5.
        long cell6Dirty = dirtyFlags & 0x10000000000L;
        // Position 8 becomes INVISIBLE when its reading is nonzero and cellCount is 7 or less, so
        // it shows only for counts above 7.
        int cell8CountVisibility = (dirtyFlags_1 & 0x4000L) != 0 && (cellCount > 7 ? 1 : 0) == 0 ? 4 : 0;
        int cell6Visibility;
        if (cell6Dirty != 0) {
            int moreThanFiveCells;
            if (cellCount > 5) {
                moreThanFiveCells = 1;
            } else {
                moreThanFiveCells = 0;
            }
            if (cell6Dirty != 0) {
                dirtyFlags |= moreThanFiveCells != 0 ? 281474976710656L : 140737488355328L;
            }
            if (moreThanFiveCells == 0) {
                cell6Visibility = 4;
            } else {
                cell6Visibility = 0;
            }
        } else {
            cell6Visibility = 0;
        }
        int cell1Visibility;
        // Position 1 is hidden by the count only when cellCount is 0 or less and its reading is
        // nonzero. A zero reading hides it in the step below.
        if ((dirtyFlags & 0x100000000000000L) != 0 && (cellCount > 0 ? 1 : 0) == 0) {
            cell1Visibility = 4;
        } else {
            cell1Visibility = 0;
        }
        // This step combines both tests: a zero reading forces INVISIBLE (4), and otherwise the
        // count-based value applies. Take cellCount 3 with cells 1 to 4 nonzero and the rest 0.
        // Positions 1 to 3 are VISIBLE, position 4 is INVISIBLE because 3 is not above 3, and
        // positions 5 to 8 are INVISIBLE from their zero readings.
        long infoBound = dirtyFlags & 0x700000000L;
        int cell2Visibility;
        int cell8Visibility;
        int cell7Visibility;
        int cell4Visibility;
        int cell5Visibility;
        if (infoBound != 0) {
            if (hasCell3 == 0) {
                cell3Visibility = 4;
            }
            if (hasCell6 == 0) {
                cell6Visibility = 4;
            }
            if (hasCell1 == 0) {
                cell1Visibility = 4;
            }
            cell2Visibility = hasCell2 == 0 ? 4 : cell2CountVisibility;
            cell8Visibility = hasCell8 == 0 ? 4 : cell8CountVisibility;
            cell4Visibility = hasCell4 == 0 ? 4 : cell4CountVisibility;
            cell5Visibility = hasCell5 == 0 ? 4 : cell5CountVisibility;
            cell7Visibility = hasCell7 == 0 ? 4 : cell7CountVisibility;
        } else {
            cell2Visibility = 0;
            cell3Visibility = 0;
            cell1Visibility = 0;
            cell4Visibility = 0;
            cell5Visibility = 0;
            cell6Visibility = 0;
            cell7Visibility = 0;
            cell8Visibility = 0;
        }
        // From here on each block writes one group only when its bit or bit 33 or 34 is set, so
        // views whose values did not change are left untouched.
        if ((dirtyFlags & 0x600000010L) != 0) {
            this.detailsBattery.setVisibility(batterysVisiableValue);
        }
        // The capacity text and mboundView11's visibility are written together, matching the pair
        // computed from the same observable.
        if ((dirtyFlags & 0x600800000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsCapacityValue, capacityText);
            this.mboundView11.setVisibility(capacityUnitVisibility);
        }
        if ((dirtyFlags & 0x600020000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsCellsValue, cellsText);
        }
        if ((dirtyFlags & 0x604000000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsCurrentValue, currentText);
            this.mboundView7.setVisibility(currentUnitVisibility);
        }
        if ((dirtyFlags & 0x600200000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsDurationValue, durationText);
        }
        if ((dirtyFlags & 0x600001000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsFuelOrExtTemp, fuelOrExtTempText);
        }
        // The battery temperature in C goes to detailsFuelOrExttempValue, and its companion
        // mboundView16 shows or hides with the emptiness of that text.
        if ((dirtyFlags & 0x600000800L) != 0) {
            TextViewBindingAdapter.setText(this.detailsFuelOrExttempValue, batteryTemperatureCText);
            this.mboundView16.setVisibility(batteryTemperatureCUnitVisibility);
        }
        // The battery temperature in F goes to detailsFuelOrExttempValue1 with companion
        // mboundView18.
        if ((dirtyFlags & 0x600400000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsFuelOrExttempValue1, batteryTemperatureFText);
            this.mboundView18.setVisibility(batteryTemperatureFUnitVisibility);
        }
        if ((dirtyFlags & 0x600010000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsFuelOrExttempValue3, batteryFuelText);
            this.mboundView21.setVisibility(batteryFuelUnitVisibility);
        }
        if ((dirtyFlags & 0x600000080L) != 0) {
            TextViewBindingAdapter.setText(this.detailsIdValue, batteryIdText);
        }
        // The charge temperature in C goes to detailsInttempValue with companion mboundView23.
        if ((dirtyFlags & 0x610000000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsInttempValue, chargeTemperatureCText);
            this.mboundView23.setVisibility(chargeTemperatureCUnitVisibility);
        }
        if ((dirtyFlags & 0x600008000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsInttempValue1, chargeTemperatureFText);
            this.mboundView25.setVisibility(chargeTemperatureFUnitVisibility);
        }
        // The changeNo text goes to detailsNumValue, while the num integer is applied separately
        // to radioGroup.
        if ((dirtyFlags & 0x600000020L) != 0) {
            TextViewBindingAdapter.setText(this.detailsNumValue, changeNoText);
        }
        if ((dirtyFlags & 0x600080000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsOperation, operationText);
        }
        // Click commands are bound only when the model is replaced or everything is invalidated.
        // mboundView49 and mboundView50 both run the set command, mboundView52 the protective
        // command, mboundView56 the DC stop command, and detailsStop the stop command. The toolbar
        // model is handed to the child binding here and takes effect when executeBindingsOn runs
        // at the end.
        if ((dirtyFlags & 0x600000000L) != 0) {
            ViewAdapter.onClickCommand(this.detailsStop, viewModelStopCammand);
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            ViewAdapter.onClickCommand(this.mboundView49, viewModelSetCammand);
            ViewAdapter.onClickCommand(this.mboundView50, viewModelSetCammand);
            ViewAdapter.onClickCommand(this.mboundView52, viewModelProtectiveCammand);
            ViewAdapter.onClickCommand(this.mboundView56, viewModelStopDcCammand);
            // The listener reaches radioGroup through setMainTitlePort in this block. The port
            // number goes through a separate setMainTitlePort call further down, when slot 8 is
            // dirty.
            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitlePort(this.radioGroup, viewModelListener);
        }
        if ((dirtyFlags & 0x600040000L) != 0) {
            TextViewBindingAdapter.setText(this.detailsTypeValue, typeText);
        }
        if ((dirtyFlags & 0x600000200L) != 0) {
            TextViewBindingAdapter.setText(this.detailsVoltageValue, voltageText);
            this.mboundView9.setVisibility(voltageUnitVisibility);
        }
        // isFuel controls two views at once, so a single bit switches both mboundView14 and
        // mboundView19.
        if ((dirtyFlags & 0x600000004L) != 0) {
            this.mboundView14.setVisibility(isFuelGoneVisibility);
            this.mboundView19.setVisibility(fuelPanelVisibility);
        }
        // dcMode likewise switches mboundView2 and mboundView48 together, one GONE while the other
        // shows.
        if ((dirtyFlags & 0x600000002L) != 0) {
            this.mboundView2.setVisibility(dcModeGoneVisibility);
            this.mboundView48.setVisibility(dcPanelVisibility);
        }
        // Both row containers get their visibility here, and every cell view gets its visibility
        // and the charging status. Positions 1 to 6 use the same visibility value in both rows, so
        // only the row container decides which copy is seen.
        if (infoBound != 0) {
            this.mboundView26.setVisibility(stepVisibility);
            this.mboundView27.setVisibility(stepVisibility);
            this.mboundView31.setVisibility(smallPackVisibility);
            this.mboundView32.setVisibility(cell1Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView32, chargingStatu);
            this.mboundView33.setVisibility(cell2Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView33, chargingStatu);
            this.mboundView34.setVisibility(cell3Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView34, chargingStatu);
            this.mboundView35.setVisibility(cell4Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView35, chargingStatu);
            this.mboundView36.setVisibility(cell5Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView36, chargingStatu);
            this.mboundView37.setVisibility(cell6Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView37, chargingStatu);
            this.mboundView38.setVisibility(largePackVisibility);
            this.mboundView39.setVisibility(cell1Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView39, chargingStatu);
            this.mboundView40.setVisibility(cell2Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView40, chargingStatu);
            this.mboundView41.setVisibility(cell3Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView41, chargingStatu);
            this.mboundView42.setVisibility(cell4Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView42, chargingStatu);
            this.mboundView43.setVisibility(cell5Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView43, chargingStatu);
            this.mboundView44.setVisibility(cell6Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView44, chargingStatu);
            this.mboundView45.setVisibility(cell7Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView45, chargingStatu);
            this.mboundView46.setVisibility(cell8Visibility);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.isDischarge(this.mboundView46, chargingStatu);
            // The set-point texts go through setUnderline on mboundView49 and mboundView50, the
            // same views wired to the set command above.
            com.lorririx.skyrccharge.binding.textview.ViewAdapter.setUnderline(this.mboundView49, setVoltageText);
            com.lorririx.skyrccharge.binding.textview.ViewAdapter.setUnderline(this.mboundView50, setCurrentText);
            // mboundView52 gets its visibility from the DC flag here, its click command above and
            // the percentage text below, each under a different mask.
            this.mboundView52.setVisibility(protectiveVisibility);
            TextViewBindingAdapter.setText(this.mboundView53, realVoltageText);
            TextViewBindingAdapter.setText(this.mboundView54, realCurrentText);
            TextViewBindingAdapter.setText(this.mboundView55, realPowerText);
        }
        // The grid value goes to all fourteen cell views, six in the first row and eight in the
        // second, so both rows always share one grid setting.
        if ((dirtyFlags & 0x600000040L) != 0) {
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView32, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView33, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView34, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView35, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView36, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView37, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView39, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView40, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView41, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView42, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView43, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView44, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView45, gridValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setGrid(this.mboundView46, gridValue);
        }
        // The battery status is likewise applied to all fourteen cell views, guarded by slot 29's
        // bit together with bits 33 and 34.
        if ((dirtyFlags & 0x620000000L) != 0) {
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView32, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView33, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView34, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView35, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView36, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView37, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView39, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView40, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView41, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView42, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView43, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView44, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView45, batteryStatuValue);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setStatu(this.mboundView46, batteryStatuValue);
        }
        // The text for position 1 goes to the matching view in each row. Positions 2 to 6 below
        // follow the same two-target pattern.
        if ((dirtyFlags & 0x601000000L) != 0) {
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView32, battery1Text);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView39, battery1Text);
        }
        if ((dirtyFlags & 0x600100000L) != 0) {
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView33, battery2Text);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView40, battery2Text);
        }
        if ((dirtyFlags & 0x600004000L) != 0) {
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView34, battery3Text);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView41, battery3Text);
        }
        if ((dirtyFlags & 0x600000400L) != 0) {
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView35, battery4Text);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView42, battery4Text);
        }
        if ((dirtyFlags & 0x600000008L) != 0) {
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView36, battery5Text);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView43, battery5Text);
        }
        if ((dirtyFlags & 0x600000001L) != 0) {
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView37, battery6Text);
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView44, battery6Text);
        }
        // Positions 7 and 8 exist only in the second row, so their texts each have one target.
        if ((dirtyFlags & 0x680000000L) != 0) {
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView45, battery7Text);
        }
        if ((dirtyFlags & 0x608000000L) != 0) {
            com.lorririx.skyrccharge.binding.livoltageview.ViewAdapter.setText(this.mboundView46, battery8Text);
        }
        if ((dirtyFlags & 0x602000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView51, powerValueText);
        }
        // The percentage text is set on mboundView52, the view whose visibility follows the DC
        // flag.
        if ((dirtyFlags & 0x640000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView52, percentageValueText);
        }
        if ((dirtyFlags & 0x600002000L) != 0) {
            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitleNum(this.radioGroup, numValue);
        }
        if ((dirtyFlags & 0x600000100L) != 0) {
            com.lorririx.skyrccharge.binding.titlecustomradiogroup.ViewAdapter.setMainTitlePort(this.radioGroup, portValue);
        }
        // The toolbar child's own pending bindings run after this binding's writes, so the toolbar
        // model set above is applied in the same pass.
        executeBindingsOn(mboundView0);
    }

}
