/*
 * Binds an eight-slot charger detail screen to an Nc228DetailViewModel. It shows a charging icon
 * per slot, marks the slot whose index equals the selected bean's id, fills the detail text views
 * from that bean, and forwards slot taps and a repick tap to the view model. Change reports
 * through onFieldChange, setViewModel and invalidateAll only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes those bits, re-reads just the affected data and writes just
 * the affected views. Each observable it reads is registered under a local field id from 0 to 11,
 * and that id selects both the handler and the dirty bit. The included toolbar binding is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.NcBean;
import com.lorririx.skyrccharge.binding.image.ViewAdapter;
import com.lorririx.skyrccharge.generated.callback.OnClickListener;
import com.lorririx.skyrccharge.model.nc3000_228.Nc228DetailViewModel;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

/**
 * Serves as its own click target: each slot layout gets an OnClickListener that carries a source
 * id, and every tap comes back through _internalCallbackOnClick with that id.
 */
@SuppressWarnings("unchecked")
public class Nc228DetailActivityBindingImpl extends Nc228DetailActivityBinding implements
        OnClickListener.Listener {

    /**
     * Describes the includes among the 49 binding slots: the root at index 0 contains the toolbar
     * layout, whose binding is stored at index 26.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 49 is the length of the bindings array that mapBindings fills, so valid indices run from
        // 0 to 48.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_toolbar"},
                new int[]{26},
                new int[]{R.layout.layout_toolbar}
        );
        // Views found by plain id are stored at indices 27 to 48; indices 1 to 25 hold the views
        // this class writes data or listeners to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.battery1tv, 27);
        sViewsWithIds.put(R.id.battery2tv, 28);
        sViewsWithIds.put(R.id.battery3tv, 29);
        sViewsWithIds.put(R.id.battery4tv, 30);
        sViewsWithIds.put(R.id.battery5tv, 31);
        sViewsWithIds.put(R.id.battery6tv, 32);
        sViewsWithIds.put(R.id.battery7tv, 33);
        sViewsWithIds.put(R.id.battery8tv, 34);
        sViewsWithIds.put(R.id.record_barchart, 35);
        sViewsWithIds.put(R.id.detailinfo_layout, 36);
        sViewsWithIds.put(R.id.battery_position_ly, 37);
        sViewsWithIds.put(R.id.battery_position_tv, 38);
        sViewsWithIds.put(R.id.detail_mode_title, 39);
        sViewsWithIds.put(R.id.detail_time_title, 40);
        sViewsWithIds.put(R.id.detail_status_title, 41);
        sViewsWithIds.put(R.id.detail_voltage_title, 42);
        sViewsWithIds.put(R.id.detail_capacity_title, 43);
        sViewsWithIds.put(R.id.detail_current_title, 44);
        sViewsWithIds.put(R.id.detail_batres_title, 45);
        sViewsWithIds.put(R.id.detail_temp_title, 46);
        sViewsWithIds.put(R.id.detail_count_title, 47);
        sViewsWithIds.put(R.id.detail_count_value, 48);
    }
    // views
    @NonNull
    private final LayoutToolbarBinding mboundView0;
    /**
     * The root LinearLayout from index 0 is kept only so its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * The ImageView at index 17 gets the view model's repick command as its click handler in
     * executeBindings.
     */
    @NonNull
    private final ImageView mboundView17;
    // listeners
    private final View.OnClickListener mCallback67;
    /**
     * The eight listeners are created once in the constructor and attached only on a full
     * invalidation; mCallback65 to mCallback72 carry source ids 1 to 8, for battery1lay to
     * battery8lay.
     */
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback71;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback72;

    /**
     * mapBindings walks the inflated root and places each view at its index from the two static
     * tables; the private constructor then passes those elements on in the order the base class
     * expects.
     */
    public Nc228DetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private Nc228DetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local field ids used to observe data, matching cases 0 to 11 in
        // onFieldChange.
        super(bindingComponent, root, 12
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[29]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[30]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[31]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[32]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[33]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[34]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[36]
                , (com.github.mikephil.charting.charts.LineChart) bindings[35]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // views keep no leftover binding tag.
        this.battery1iv.setTag(null);
        this.battery1lay.setTag(null);
        this.battery2iv.setTag(null);
        this.battery2lay.setTag(null);
        this.battery3iv.setTag(null);
        this.battery3lay.setTag(null);
        this.battery4iv.setTag(null);
        this.battery4lay.setTag(null);
        this.battery5iv.setTag(null);
        this.battery5lay.setTag(null);
        this.battery6iv.setTag(null);
        this.battery6lay.setTag(null);
        this.battery7iv.setTag(null);
        this.battery7lay.setTag(null);
        this.battery8iv.setTag(null);
        this.battery8lay.setTag(null);
        this.detailBatresValue.setTag(null);
        this.detailCapacityValue.setTag(null);
        this.detailCurrentValue.setTag(null);
        this.detailModeValue.setTag(null);
        this.detailStatusValue.setTag(null);
        this.detailTempValue.setTag(null);
        this.detailTimeValue.setTag(null);
        this.detailVoltageValue.setTag(null);
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[26];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        // setRootTag stores this binding on the root view so that it can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 3);
        mCallback70 = new OnClickListener(this, 6);
        mCallback68 = new OnClickListener(this, 4);
        mCallback71 = new OnClickListener(this, 7);
        mCallback65 = new OnClickListener(this, 1);
        mCallback66 = new OnClickListener(this, 2);
        mCallback69 = new OnClickListener(this, 5);
        mCallback72 = new OnClickListener(this, 8);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listeners. It has to come after the listeners are created, because that pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is flag 13, the full-invalidate bit. Every mask that executeBindings tests
            // against the stored bits contains it, so this one bit refreshes all views and
            // reattaches the listeners.
            mDirtyFlags = 0x2000L;
        }
        // The toolbar binding keeps its own dirty flags, so it is invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit is set here, or if the included toolbar still has bindings to
        // run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 60 is the viewModel variable id, the same id notified in setViewModel. Any other id
        // returns false to tell the caller this binding has no such variable, and an object of the
        // wrong type throws ClassCastException at the cast.
        if (60 == variableId) {
            setViewModel((Nc228DetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Nc228DetailViewModel ViewModel) {
        // Flag 12 (0x1000) appears in every data mask, so a new view model recomputes all values.
        // The click listeners (mask 0x2000 only) stay attached and read mViewModel when a tap
        // happens.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifying id 60 informs anything observing this binding's own viewModel property before
        // the rebind is scheduled.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar binding gets the same lifecycle owner, so both bindings observe under one
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, and each case
        // sets the dirty bit listed in the flag mapping for that observable. A true result asks
        // for a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNcBeanGet((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 1:
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean>) object, fieldId);
            case 2:
                return onChangeViewModelDeviceNcs2((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 3:
                return onChangeViewModelNcBean((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.NcBean>) object, fieldId);
            case 4:
                return onChangeViewModelDeviceNcs5((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 5:
                return onChangeViewModelDeviceNcs4((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 6:
                return onChangeViewModelDeviceNcs7((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 7:
                return onChangeViewModelDeviceNcs6((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 8:
                return onChangeViewModelDeviceNcs1((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 9:
                return onChangeViewModelDeviceGet((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 10:
                return onChangeViewModelDeviceNcs0((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 11:
                return onChangeViewModelDeviceNcs3((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNcBeanGet(NcBean ViewModelNcBeanGet, int fieldId) {
        // fieldId 0 means the whole object changed, and only that case sets flag 0 (0x1). A notice
        // about a single property of the bean returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDevice(ObservableField<MachineBean> ViewModelDevice, int fieldId) {
        // The device holder follows the same rule: fieldId 0 sets flag 1 (0x2), which appears in
        // every slot mask and in the resistance mask 0x320b.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceNcs2(NcBean ViewModelDeviceNcs2, int fieldId) {
        // Of the view-update masks, only 0x3206 contains flag 2 (0x4), so a whole change of slot
        // bean 2 recomputes only battery3iv's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNcBean(ObservableField<NcBean> ViewModelNcBean, int fieldId) {
        // When the ncBean holder changes, flag 3 (0x8) falls under 0x3009 and 0x320b, so the
        // detail texts, the slot selection and the resistance text are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each slot handler sets a bit that only its own slot's visibility mask contains: ncs5 0x10,
     * ncs4 0x20, ncs7 0x40, ncs6 0x80, ncs1 0x100, ncs0 0x400, ncs3 0x800.
     */
    private boolean onChangeViewModelDeviceNcs5(NcBean ViewModelDeviceNcs5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceNcs4(NcBean ViewModelDeviceNcs4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceNcs7(NcBean ViewModelDeviceNcs7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceNcs6(NcBean ViewModelDeviceNcs6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceNcs1(NcBean ViewModelDeviceNcs1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceGet(MachineBean ViewModelDeviceGet, int fieldId) {
        // When the device bean changes as a whole, flag 9 (0x200) is in every slot mask and in
        // 0x320b, so all eight icons and the resistance text are recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceNcs0(NcBean ViewModelDeviceNcs0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceNcs3(NcBean ViewModelDeviceNcs3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change reported while this pass runs
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on one instance, even if setViewModel runs
        // in the meantime.
        Nc228DetailViewModel viewModel = mViewModel;
        // visibility of the battery icons: 0 = VISIBLE, 4 = INVISIBLE
        int battery1Visibility = 0;
        int battery2Visibility = 0;
        int battery3Visibility = 0;
        int battery4Visibility = 0;
        int battery5Visibility = 0;
        int battery6Visibility = 0;
        int battery7Visibility = 0;
        int battery8Visibility = 0;
        // The selection flags are applied only when 0x3009 is set, and in that case all eight are
        // recomputed, so these defaults never reach a view on their own.
        boolean battery1Select = false;
        boolean battery2Select = false;
        boolean battery3Select = false;
        boolean battery4Select = false;
        boolean battery5Select = false;
        boolean battery6Select = false;
        boolean battery7Select = false;
        boolean battery8Select = false;
        boolean viewModelDeviceGetDeviceModeBoolean = false;
        // The text values stay null when their bean is absent, so setText receives null and clears
        // the view instead of leaving an old value.
        java.lang.String viewModelNcBeanGetModeStr = null;
        java.lang.String viewModelNcBeanGetCapacityStr = null;
        java.lang.String viewModelNcBeanGetChargerStatuStr = null;
        java.lang.String viewModelNcBeanGetVoltageStr = null;
        java.lang.String viewModelNcBeanGetDurationStr = null;
        java.lang.String viewModelNcBeanGetΔVStr = null;
        java.lang.String viewModelNcBeanGetElectricityStr = null;
        java.lang.String viewModelNcBeanGetInResistanceStr = null;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.NcBean> viewModelNcBean = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelNcBeanGet = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand<Void> repickClick = null;

        // 0x3fff covers flags 0 to 13, every bit that onFieldChange, setViewModel or invalidateAll
        // can set. Bits 14 to 31 are only added to the local copy below.
        if ((dirtyFlags & 0x3fffL) != 0) {
            androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> viewModelDevice = null;
            if (viewModel != null) {
                // read viewModel.device
                viewModelDevice = viewModel.getDevice();
            }
            // updateRegistration listens to the current device holder under field id 1 and drops
            // the listener on any previous holder. With null it only unregisters, so a missing
            // view model leaves nothing observed.
            updateRegistration(1, viewModelDevice);
            com.lorririx.skyrccharge.bean.MachineBean viewModelDeviceGet = null;
            if (viewModelDevice != null) {
                // read viewModel.device.get()
                viewModelDeviceGet = viewModelDevice.get();
            }
            // The bean inside the holder is observed on its own (field 9), because swapping the
            // holder's content and notifying on the bean itself are separate events.
            updateRegistration(9, viewModelDeviceGet);

            // 0x3ff6 leaves out flags 0 and 3, so a change limited to ncBean skips reading the
            // slot array.
            if ((dirtyFlags & 0x3ff6L) != 0) {
                com.lorririx.skyrccharge.bean.NcBean[] viewModelDeviceNcs = null;
                if (viewModelDeviceGet != null) {
                    // read viewModel.device.get().ncs
                    viewModelDeviceNcs = viewModelDeviceGet.getNcs();
                }

                // Array index 2 feeds battery3, since the view number is the index plus one.
                // getFromArray yields null for an index past the end, so a device with fewer than
                // three slots leaves this icon invisible.
                if ((dirtyFlags & 0x3206L) != 0) {
                    com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs2 = null;
                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[2]
                        viewModelDeviceNcs2 = getFromArray(viewModelDeviceNcs, 2);
                    }
                    // Each slot bean gets its own field id, so a whole-object notice on it re-runs
                    // only its own block and view update.
                    updateRegistration(2, viewModelDeviceNcs2);
                    // A slot counts as charging when chargerStatu is above 1. For example, status
                    // 2 gives 0 (VISIBLE), while status 0 or 1, or no bean at all, gives 4
                    // (INVISIBLE), which keeps the icon's space in the row.
                    boolean charging = viewModelDeviceNcs2 != null && viewModelDeviceNcs2.getChargerStatu() > 1;
                    dirtyFlags |= charging ? 0x800000L : 0x400000L;
                    battery3Visibility = charging ? 0 : 4;
                }
                if ((dirtyFlags & 0x3212L) != 0) {
                    com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs5 = null;
                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[5]
                        viewModelDeviceNcs5 = getFromArray(viewModelDeviceNcs, 5);
                    }
                    updateRegistration(4, viewModelDeviceNcs5);
                    boolean charging = viewModelDeviceNcs5 != null && viewModelDeviceNcs5.getChargerStatu() > 1;
                    dirtyFlags |= charging ? 0x20000L : 0x10000L;
                    battery6Visibility = charging ? 0 : 4;
                }
                if ((dirtyFlags & 0x3222L) != 0) {
                    com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs4 = null;
                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[4]
                        viewModelDeviceNcs4 = getFromArray(viewModelDeviceNcs, 4);
                    }
                    updateRegistration(5, viewModelDeviceNcs4);
                    boolean charging = viewModelDeviceNcs4 != null && viewModelDeviceNcs4.getChargerStatu() > 1;
                    dirtyFlags |= charging ? 0x8000L : 0x4000L;
                    battery5Visibility = charging ? 0 : 4;
                }
                if ((dirtyFlags & 0x3242L) != 0) {
                    com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs7 = null;
                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[7]
                        viewModelDeviceNcs7 = getFromArray(viewModelDeviceNcs, 7);
                    }
                    updateRegistration(6, viewModelDeviceNcs7);
                    boolean charging = viewModelDeviceNcs7 != null && viewModelDeviceNcs7.getChargerStatu() > 1;
                    dirtyFlags |= charging ? 0x2000000L : 0x1000000L;
                    battery8Visibility = charging ? 0 : 4;
                }
                if ((dirtyFlags & 0x3282L) != 0) {
                    com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs6 = null;
                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[6]
                        viewModelDeviceNcs6 = getFromArray(viewModelDeviceNcs, 6);
                    }
                    updateRegistration(7, viewModelDeviceNcs6);
                    boolean charging = viewModelDeviceNcs6 != null && viewModelDeviceNcs6.getChargerStatu() > 1;
                    dirtyFlags |= charging ? 0x200000L : 0x100000L;
                    battery7Visibility = charging ? 0 : 4;
                }
                if ((dirtyFlags & 0x3302L) != 0) {
                    com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs1 = null;
                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[1]
                        viewModelDeviceNcs1 = getFromArray(viewModelDeviceNcs, 1);
                    }
                    updateRegistration(8, viewModelDeviceNcs1);
                    boolean charging = viewModelDeviceNcs1 != null && viewModelDeviceNcs1.getChargerStatu() > 1;
                    dirtyFlags |= charging ? 0x80000L : 0x40000L;
                    battery2Visibility = charging ? 0 : 4;
                }
                if ((dirtyFlags & 0x3602L) != 0) {
                    com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs0 = null;
                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[0]
                        viewModelDeviceNcs0 = getFromArray(viewModelDeviceNcs, 0);
                    }
                    updateRegistration(10, viewModelDeviceNcs0);
                    boolean charging = viewModelDeviceNcs0 != null && viewModelDeviceNcs0.getChargerStatu() > 1;
                    dirtyFlags |= charging ? 0x20000000L : 0x10000000L;
                    battery1Visibility = charging ? 0 : 4;
                }
                if ((dirtyFlags & 0x3a02L) != 0) {
                    com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs3 = null;
                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[3]
                        viewModelDeviceNcs3 = getFromArray(viewModelDeviceNcs, 3);
                    }
                    updateRegistration(11, viewModelDeviceNcs3);
                    boolean charging = viewModelDeviceNcs3 != null && viewModelDeviceNcs3.getChargerStatu() > 1;
                    dirtyFlags |= charging ? 0x8000000L : 0x4000000L;
                    battery4Visibility = charging ? 0 : 4;
                }
            }

            // The mode test runs when the device, ncBean or view model changes, because the
            // resistance text depends on both beans. A missing device counts as a mode other than
            // 1.
            if ((dirtyFlags & 0x320bL) != 0) {
                // read (viewModel.device.get().deviceMode) == (1)
                viewModelDeviceGetDeviceModeBoolean = viewModelDeviceGet != null && viewModelDeviceGet.getDeviceMode() == 1;
                if (viewModelDeviceGetDeviceModeBoolean) {
                    // The branch bit decides, after this block, whether inResistanceStr has to be
                    // read: flag 31 means mode 1, flag 30 means any other mode.
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }

            // 0x3009 is flags 0, 3, 12 and 13: the selected bean, its holder, the view model, or a
            // full invalidation.
            if ((dirtyFlags & 0x3009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ncBean
                    viewModelNcBean = viewModel.getNcBean();
                }
                updateRegistration(3, viewModelNcBean);
                if (viewModelNcBean != null) {
                    // read viewModel.ncBean.get()
                    viewModelNcBeanGet = viewModelNcBean.get();
                }
                updateRegistration(0, viewModelNcBeanGet);

                // With no selected bean the id stays 0, so battery1 shows as selected while every
                // detail text is cleared. For example, getId() returning 3 selects only
                // battery4iv.
                int viewModelNcBeanGetId = 0;
                if (viewModelNcBeanGet != null) {
                    viewModelNcBeanGetModeStr = viewModelNcBeanGet.getModeStr();
                    viewModelNcBeanGetCapacityStr = viewModelNcBeanGet.getCapacityStr();
                    viewModelNcBeanGetChargerStatuStr = viewModelNcBeanGet.getChargerStatuStr();
                    viewModelNcBeanGetVoltageStr = viewModelNcBeanGet.getVoltageStr();
                    viewModelNcBeanGetDurationStr = viewModelNcBeanGet.getDurationStr();
                    viewModelNcBeanGetΔVStr = viewModelNcBeanGet.getΔVStr();
                    viewModelNcBeanGetId = viewModelNcBeanGet.getId();
                    viewModelNcBeanGetElectricityStr = viewModelNcBeanGet.getElectricityStr();
                }

                // the selected battery slot is the one whose index equals the bean id
                battery1Select = viewModelNcBeanGetId == 0;
                battery2Select = viewModelNcBeanGetId == 1;
                battery3Select = viewModelNcBeanGetId == 2;
                battery4Select = viewModelNcBeanGetId == 3;
                battery5Select = viewModelNcBeanGetId == 4;
                battery6Select = viewModelNcBeanGetId == 5;
                battery7Select = viewModelNcBeanGetId == 6;
                battery8Select = viewModelNcBeanGetId == 7;
            }

            // Both values are read directly and not observed, so a later change to repickClick or
            // toolbarViewModel on the view model appears only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                // read viewModel.repickClick
                repickClick = viewModel.getRepickClick();
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }

        // Flag 30 is set in this pass only when deviceMode is not 1. The bean is fetched again
        // because the 0x3009 block may have been skipped, for example when only the device
        // changed.
        if ((dirtyFlags & 0x40000000L) != 0) {
            androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.NcBean> viewModelNcBean2 =
                    viewModel != null ? viewModel.getNcBean() : viewModelNcBean;
            // Registering the same object again under the same field id keeps the existing
            // listener, so this repeat read adds no second observer.
            updateRegistration(3, viewModelNcBean2);
            com.lorririx.skyrccharge.bean.NcBean ViewModelNcBean =
                    viewModelNcBean2 != null ? viewModelNcBean2.get() : viewModelNcBeanGet;
            updateRegistration(0, ViewModelNcBean);
            if (ViewModelNcBean != null) {
                // read viewModel.ncBean.get().inResistanceStr
                viewModelNcBeanGetInResistanceStr = ViewModelNcBean.getInResistanceStr();
            }
        }

        // read (viewModel.device.get().deviceMode) == (1) ? ("--m\u03a9") : (viewModel.ncBean.get().inResistanceStr)
        if ((dirtyFlags & 0x320bL) != 0) {
            // In mode 1 the text is the fixed placeholder "--mΩ". In any other mode it keeps the
            // inResistanceStr read above.
            if (viewModelDeviceGetDeviceModeBoolean) {
                viewModelNcBeanGetInResistanceStr = "--m\u03a9";
            }
        } else {
            // When 0x320b is clear the value is dropped, and the setText further down is skipped
            // under the same mask, so detailBatresValue keeps its current text.
            viewModelNcBeanGetInResistanceStr = null;
        }

        // Each view write sits under the same mask as the block that computed its value. Without
        // that guard, the default local (0, false or null) would overwrite a view whose inputs did
        // not change.
        if ((dirtyFlags & 0x3602L) != 0) {
            this.battery1iv.setVisibility(battery1Visibility);
        }
        // The slot selection and the detail texts share mask 0x3009, because they all come from
        // the one selected bean.
        if ((dirtyFlags & 0x3009L) != 0) {
            ViewAdapter.setSelect(this.battery1iv, battery1Select);
            ViewAdapter.setSelect(this.battery2iv, battery2Select);
            ViewAdapter.setSelect(this.battery3iv, battery3Select);
            ViewAdapter.setSelect(this.battery4iv, battery4Select);
            ViewAdapter.setSelect(this.battery5iv, battery5Select);
            ViewAdapter.setSelect(this.battery6iv, battery6Select);
            ViewAdapter.setSelect(this.battery7iv, battery7Select);
            ViewAdapter.setSelect(this.battery8iv, battery8Select);
            TextViewBindingAdapter.setText(this.detailCapacityValue, viewModelNcBeanGetCapacityStr);
            TextViewBindingAdapter.setText(this.detailCurrentValue, viewModelNcBeanGetElectricityStr);
            TextViewBindingAdapter.setText(this.detailModeValue, viewModelNcBeanGetModeStr);
            TextViewBindingAdapter.setText(this.detailStatusValue, viewModelNcBeanGetChargerStatuStr);
            TextViewBindingAdapter.setText(this.detailTempValue, viewModelNcBeanGetΔVStr);
            TextViewBindingAdapter.setText(this.detailTimeValue, viewModelNcBeanGetDurationStr);
            TextViewBindingAdapter.setText(this.detailVoltageValue, viewModelNcBeanGetVoltageStr);
        }
        // The listeners depend on no data, so they are attached only on a full invalidation (flag
        // 13), as happens in the constructor's first pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.battery1lay.setOnClickListener(mCallback65);
            this.battery2lay.setOnClickListener(mCallback66);
            this.battery3lay.setOnClickListener(mCallback67);
            this.battery4lay.setOnClickListener(mCallback68);
            this.battery5lay.setOnClickListener(mCallback69);
            this.battery6lay.setOnClickListener(mCallback70);
            this.battery7lay.setOnClickListener(mCallback71);
            this.battery8lay.setOnClickListener(mCallback72);
        }
        // Each remaining slot uses the mask from its own computation block. For example,
        // battery2iv uses 0x3302, the mask that read ncs[1].
        if ((dirtyFlags & 0x3302L) != 0) {
            this.battery2iv.setVisibility(battery2Visibility);
        }
        if ((dirtyFlags & 0x3206L) != 0) {
            this.battery3iv.setVisibility(battery3Visibility);
        }
        if ((dirtyFlags & 0x3a02L) != 0) {
            this.battery4iv.setVisibility(battery4Visibility);
        }
        if ((dirtyFlags & 0x3222L) != 0) {
            this.battery5iv.setVisibility(battery5Visibility);
        }
        if ((dirtyFlags & 0x3212L) != 0) {
            this.battery6iv.setVisibility(battery6Visibility);
        }
        if ((dirtyFlags & 0x3282L) != 0) {
            this.battery7iv.setVisibility(battery7Visibility);
        }
        if ((dirtyFlags & 0x3242L) != 0) {
            this.battery8iv.setVisibility(battery8Visibility);
        }
        // The resistance text shares mask 0x320b with the mode test that chose its value.
        if ((dirtyFlags & 0x320bL) != 0) {
            TextViewBindingAdapter.setText(this.detailBatresValue, viewModelNcBeanGetInResistanceStr);
        }
        // A new view model hands the toolbar its view model and passes repickClick, together with
        // mboundView17, to the base module's onClickCommand adapter.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView17, repickClick);
        }
        // The toolbar runs its pending bindings after its view model was set just above, so it
        // uses the new value in the same pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, and case n calls
        // clickItem(n - 1). So battery1lay (id 1) reports slot 0 and battery8lay (id 8) reports
        // slot 7; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A tap that arrives before a view model is set, or after it was set to null, is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItem(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // battery2lay, with source id 2, reports slot index 1, which is the same array
                // index that drives battery2iv's icon.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItem(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Source ids 3 to 8 follow the same pattern and report slot indices 2 to 7.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItem(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItem(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItem(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItem(5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItem(6);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.nc3000_228.Nc228DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // battery8lay reports index 7, the highest array index read for the slot
                    // icons.
                    viewModel.clickItem(7);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ncBean.get()
        flag 1 (0x2L): viewModel.device
        flag 2 (0x4L): viewModel.device.ncs2
        flag 3 (0x8L): viewModel.ncBean
        flag 4 (0x10L): viewModel.device.ncs5
        flag 5 (0x20L): viewModel.device.ncs4
        flag 6 (0x40L): viewModel.device.ncs7
        flag 7 (0x80L): viewModel.device.ncs6
        flag 8 (0x100L): viewModel.device.ncs1
        flag 9 (0x200L): viewModel.device.get()
        flag 10 (0x400L): viewModel.device.ncs0
        flag 11 (0x800L): viewModel.device.ncs3
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.device.get().ncs[4].chargerStatu > 1 is false
        flag 15 (0x8000L): viewModel.device.get().ncs[4].chargerStatu > 1 is true
        flag 16 (0x10000L): viewModel.device.get().ncs[5].chargerStatu > 1 is false
        flag 17 (0x20000L): viewModel.device.get().ncs[5].chargerStatu > 1 is true
        flag 18 (0x40000L): viewModel.device.get().ncs[1].chargerStatu > 1 is false
        flag 19 (0x80000L): viewModel.device.get().ncs[1].chargerStatu > 1 is true
        flag 20 (0x100000L): viewModel.device.get().ncs[6].chargerStatu > 1 is false
        flag 21 (0x200000L): viewModel.device.get().ncs[6].chargerStatu > 1 is true
        flag 22 (0x400000L): viewModel.device.get().ncs[2].chargerStatu > 1 is false
        flag 23 (0x800000L): viewModel.device.get().ncs[2].chargerStatu > 1 is true
        flag 24 (0x1000000L): viewModel.device.get().ncs[7].chargerStatu > 1 is false
        flag 25 (0x2000000L): viewModel.device.get().ncs[7].chargerStatu > 1 is true
        flag 26 (0x4000000L): viewModel.device.get().ncs[3].chargerStatu > 1 is false
        flag 27 (0x8000000L): viewModel.device.get().ncs[3].chargerStatu > 1 is true
        flag 28 (0x10000000L): viewModel.device.get().ncs[0].chargerStatu > 1 is false
        flag 29 (0x20000000L): viewModel.device.get().ncs[0].chargerStatu > 1 is true
        flag 30 (0x40000000L): viewModel.device.get().deviceMode == 1 is false
        flag 31 (0x80000000L): viewModel.device.get().deviceMode == 1 is true
    flag mapping end*/
}
