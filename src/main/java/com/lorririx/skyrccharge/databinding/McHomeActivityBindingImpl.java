/*
 * Keeps the mc_home_activity views in step with a McHomeViewModel through a bitmask of dirty
 * flags. The constructor locates 44 view slots and the included toolbar binding, then calls
 * invalidateAll. executeBindings takes a snapshot of the flags, reads num, device and the first
 * four entries of device.get().ncs, and registers an observer on each of them. When one of those
 * objects reports a change, onFieldChange sets that object's bit, and the next pass rewrites only
 * the views tied to that bit. A tap on a battery icon passes its source id 1 to 4 to
 * _internalCallbackOnClick, which calls selectCharger with index 0 to 3.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds mc_home_activity to a McHomeViewModel: the toolbar, the detail and turbo buttons, and the four slots
 * (shown up to num): each slot's state icon, mode, state, voltage, current, capacity, time, temperature and
 * resistance from device.ncs, its icon opening the slot's charge setting.
 */
@SuppressWarnings("unchecked")
public class McHomeActivityBindingImpl extends McHomeActivityBinding implements com.lorririx.skyrccharge.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0 (the root LinearLayout) includes new_layout_toolbar, whose binding is placed at
     * bindings[7]; 44 is the total number of binding slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(0, 
            new String[] {"new_layout_toolbar"},
            new int[] {7},
            new int[] {com.lorririx.skyrccharge.R.layout.new_layout_toolbar});
        // With no id map, mapBindings finds every bound view through its layout tag alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Button at bindings[2] whose click is bound to the view model's truboClick command.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Binding of the included toolbar; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings are all passed on to it.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding mboundView0;
    /**
     * Container of slot 0; it is shown only while num.get() > 0, and its texts are mboundView9 to
     * mboundView16.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * mboundView9 to mboundView16 show, in order, the modeStr, chargerStatuStr, voltageStr,
     * electricityStr, capacityStr, durationStr, tempStr and inResistanceStr of ncs[0].
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Container of slot 1, shown while num.get() > 1; mboundView18 to mboundView25 hold the same
     * eight texts for ncs[1].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Container of slot 2, shown while num.get() > 2; mboundView27 to mboundView34 hold the texts
     * for ncs[2].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Container of slot 3, shown while num.get() > 3; mboundView36 to mboundView43 hold the texts
     * for ncs[3].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    /**
     * mCallback108 to mCallback111 each wrap this binding with a source id from 1 to 4, and the id
     * chooses the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    // Inverse Binding Event Handlers

    public McHomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 44-entry array, indexed by tag, that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the superclass must match the registration ids 0 to 6 used in
     * executeBindings and the cases in onFieldChange.
     */
    private McHomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[1]
            );
        // Clears the tag that mapBindings used to find the view, so that later scans do not treat
        // it as an unbound tagged view.
        this.battery1bgIv.setTag(null);
        this.battery2bgIv.setTag(null);
        this.battery3bgIv.setTag(null);
        this.battery4bgIv.setTag(null);
        this.mainDetailBtn.setTag(null);
        // Index 7 comes from sIncludes; setContainedBinding then lets this binding hand its
        // lifecycle owner and rebinds to the toolbar.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        // Stores this binding on the root view, so that a later bind or getBinding on the same
        // root returns it.
        setRootTag(root);
        // listeners
        mCallback108 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 1);
        // Source ids start at 1 while selectCharger indices start at 0, so callback id n selects
        // charger n - 1.
        mCallback109 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 2);
        mCallback110 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 3);
        mCallback111 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind flag, so the first executeBindings also attaches the four click
        // listeners, which no other flag does.
        invalidateAll();
    }

    /**
     * Assigning 0x100 instead of OR-ing is enough, because every mask tested in executeBindings
     * includes bit 8 and so the whole layout is rebound; the toolbar binding is invalidated as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True while any bit is still unconsumed here or the included toolbar has work pending; the
     * lock guards mDirtyFlags against setters running on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the state alone. A
     * value that is not a McHomeViewModel causes a ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mc_home.McHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 7 (0x80) is part of every mask except the listener block, so a new view model, null
     * included, rereads the toolbar, commands, num, device and all four slots.
     * notifyPropertyChanged lets outside observers of this binding see the change.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mc_home.McHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings: 0 is num, 1 is
     * device, 2 is the MachineBean it holds, and 3 to 6 are ncs[0] to ncs[3]. A true result tells
     * the superclass to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNum((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceGet((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceNcs0((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceNcs1((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceNcs2((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceNcs3((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId BR._all) sets bit 0 and returns true; a change
     * reported under a single property id returns false, and no rebind follows.
     */
    private boolean onChangeViewModelNum(androidx.databinding.ObservableInt ViewModelNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) is in the masks of the device read and of all four slots, so replacing the
     * MachineBean in device refreshes every slot.
     */
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> ViewModelDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) marks a change on the MachineBean itself, such as a new ncs array; it also falls
     * in every slot mask.
     */
    private boolean onChangeViewModelDeviceGet(com.lorririx.skyrccharge.bean.MachineBean ViewModelDeviceGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) appears only in the mask 0x18e and the 0x1fe device read, so a change on ncs[0]
     * rewrites only slot 0's icon and texts.
     */
    private boolean onChangeViewModelDeviceNcs0(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) limits the refresh to slot 1 through the mask 0x196.
     */
    private boolean onChangeViewModelDeviceNcs1(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) limits the refresh to slot 2 through the mask 0x1a6.
     */
    private boolean onChangeViewModelDeviceNcs2(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) limits the refresh to slot 3 through the mask 0x1c6.
     */
    private boolean onChangeViewModelDeviceNcs3(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing mDirtyFlags in one locked step means that a change arriving during this
     * pass sets new bits for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        // Every local starts at null or 0; when a block is skipped or a link in the chain is null,
        // those defaults are what the matching write block applies.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.command.BindingCommand viewModelDetailClick = null;
        com.lorririx.module_base.command.BindingCommand viewModelTruboClick = null;
        com.lorririx.skyrccharge.model.mc_home.McHomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelNum = null;
        int viewModelNumGet = 0;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> viewModelDevice = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelDeviceGet = null;
        com.lorririx.skyrccharge.bean.NcBean[] viewModelDeviceNcs = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs0 = null;
        int viewModelNumInt0ViewVISIBLEViewGONE = 0;
        int viewModelDeviceNcs0StatuImg = 0;
        java.lang.String viewModelDeviceNcs0ModeStr = null;
        java.lang.String viewModelDeviceNcs0ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs0VoltageStr = null;
        java.lang.String viewModelDeviceNcs0ElectricityStr = null;
        java.lang.String viewModelDeviceNcs0CapacityStr = null;
        java.lang.String viewModelDeviceNcs0DurationStr = null;
        java.lang.String viewModelDeviceNcs0TempStr = null;
        java.lang.String viewModelDeviceNcs0InResistanceStr = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs1 = null;
        int viewModelNumInt1ViewVISIBLEViewGONE = 0;
        int viewModelDeviceNcs1StatuImg = 0;
        java.lang.String viewModelDeviceNcs1ModeStr = null;
        java.lang.String viewModelDeviceNcs1ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs1VoltageStr = null;
        java.lang.String viewModelDeviceNcs1ElectricityStr = null;
        java.lang.String viewModelDeviceNcs1CapacityStr = null;
        java.lang.String viewModelDeviceNcs1DurationStr = null;
        java.lang.String viewModelDeviceNcs1TempStr = null;
        java.lang.String viewModelDeviceNcs1InResistanceStr = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs2 = null;
        int viewModelNumInt2ViewVISIBLEViewGONE = 0;
        int viewModelDeviceNcs2StatuImg = 0;
        java.lang.String viewModelDeviceNcs2ModeStr = null;
        java.lang.String viewModelDeviceNcs2ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs2VoltageStr = null;
        java.lang.String viewModelDeviceNcs2ElectricityStr = null;
        java.lang.String viewModelDeviceNcs2CapacityStr = null;
        java.lang.String viewModelDeviceNcs2DurationStr = null;
        java.lang.String viewModelDeviceNcs2TempStr = null;
        java.lang.String viewModelDeviceNcs2InResistanceStr = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs3 = null;
        int viewModelNumInt3ViewVISIBLEViewGONE = 0;
        int viewModelDeviceNcs3StatuImg = 0;
        java.lang.String viewModelDeviceNcs3ModeStr = null;
        java.lang.String viewModelDeviceNcs3ChargerStatuStr = null;
        java.lang.String viewModelDeviceNcs3VoltageStr = null;
        java.lang.String viewModelDeviceNcs3ElectricityStr = null;
        java.lang.String viewModelDeviceNcs3CapacityStr = null;
        java.lang.String viewModelDeviceNcs3DurationStr = null;
        java.lang.String viewModelDeviceNcs3TempStr = null;
        java.lang.String viewModelDeviceNcs3InResistanceStr = null;
        // The toolbar view model and both commands are plain reads with no observer, so they are
        // refreshed only when bit 7 (new view model) or bit 8 (full rebind) is set.
        if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {
                    // read viewModel.detailClick
                    viewModelDetailClick = viewModel.getDetailClick();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {
                    // read viewModel.truboClick
                    viewModelTruboClick = viewModel.getTruboClick();
                }
        }
        // 0x181 adds bit 0, so a change notified on num recomputes the four visibilities without
        // touching the device data.
        if ((dirtyFlags & 0x181L) != 0) {


                if (viewModel != null) {
                    // read viewModel.num
                    viewModelNum = viewModel.getNum();
                }
                // Registering the current num, or null when there is none, replaces the observer
                // on the previous object under id 0, so only the live ObservableInt can mark bit
                // 0.
                updateRegistration(0, viewModelNum);


                // If num is missing, viewModelNumGet stays 0 and all four slots become GONE.
                // Example: num 2 gives VISIBLE for slots 0 and 1 (2 > 0, 2 > 1) and GONE for slots
                // 2 and 3.
                if (viewModelNum != null) {
                    // read viewModel.num.get()
                    viewModelNumGet = viewModelNum.get();
                }
                // read viewModel.num.get() > 0 ? View.VISIBLE : View.GONE
                viewModelNumInt0ViewVISIBLEViewGONE = (((viewModelNumGet) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.num.get() > 1 ? View.VISIBLE : View.GONE
                viewModelNumInt1ViewVISIBLEViewGONE = (((viewModelNumGet) > (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.num.get() > 2 ? View.VISIBLE : View.GONE
                viewModelNumInt2ViewVISIBLEViewGONE = (((viewModelNumGet) > (2)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.num.get() > 3 ? View.VISIBLE : View.GONE
                viewModelNumInt3ViewVISIBLEViewGONE = (((viewModelNumGet) > (3)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1fe covers bits 1 to 8, because every slot block below needs viewModelDeviceNcs, so a
        // change to any single ncs entry still walks the chain from viewModel down to the array.
        if ((dirtyFlags & 0x1feL) != 0) {


                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                // Id 1 observes the ObservableField itself, so a set() of a different MachineBean
                // sets bit 1.
                updateRegistration(1, viewModelDevice);


                if (viewModelDevice != null) {
                    // read viewModel.device.get()
                    viewModelDeviceGet = viewModelDevice.get();
                }
                // Id 2 observes the MachineBean that is current now, and a null bean clears the
                // registration.
                updateRegistration(2, viewModelDeviceGet);


                if (viewModelDeviceGet != null) {
                    // read viewModel.device.get().ncs
                    viewModelDeviceNcs = viewModelDeviceGet.getNcs();
                }
            // 0x18e is bits 1, 2, 3, 7 and 8: a new device field value, a changed bean, a changed
            // ncs[0], a new view model or a full rebind. A change to ncs[1] alone (0x10) skips
            // this block.
            if ((dirtyFlags & 0x18eL) != 0) {

                    // ViewDataBinding.getFromArray returns null for an index outside the array, so
                    // an ncs array that is null or shorter than 1 leaves slot 0 empty and no
                    // exception is thrown.
                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[0]
                        viewModelDeviceNcs0 = getFromArray(viewModelDeviceNcs, 0);
                    }
                    // Observing ncs[0] under id 3 makes its whole-object notifications set bit 3;
                    // a different element at index 0 is picked up the next time this block runs.
                    updateRegistration(3, viewModelDeviceNcs0);


                    // With no ncs[0], statuImg stays 0 and all eight texts stay null, and those
                    // defaults are still written to the views below.
                    if (viewModelDeviceNcs0 != null) {
                        // read viewModel.device.get().ncs[0].statuImg
                        viewModelDeviceNcs0StatuImg = viewModelDeviceNcs0.getStatuImg();
                        // read viewModel.device.get().ncs[0].modeStr
                        viewModelDeviceNcs0ModeStr = viewModelDeviceNcs0.getModeStr();
                        // read viewModel.device.get().ncs[0].chargerStatuStr
                        viewModelDeviceNcs0ChargerStatuStr = viewModelDeviceNcs0.getChargerStatuStr();
                        // read viewModel.device.get().ncs[0].voltageStr
                        viewModelDeviceNcs0VoltageStr = viewModelDeviceNcs0.getVoltageStr();
                        // read viewModel.device.get().ncs[0].electricityStr
                        viewModelDeviceNcs0ElectricityStr = viewModelDeviceNcs0.getElectricityStr();
                        // read viewModel.device.get().ncs[0].capacityStr
                        viewModelDeviceNcs0CapacityStr = viewModelDeviceNcs0.getCapacityStr();
                        // read viewModel.device.get().ncs[0].durationStr
                        viewModelDeviceNcs0DurationStr = viewModelDeviceNcs0.getDurationStr();
                        // read viewModel.device.get().ncs[0].tempStr
                        viewModelDeviceNcs0TempStr = viewModelDeviceNcs0.getTempStr();
                        // read viewModel.device.get().ncs[0].inResistanceStr
                        viewModelDeviceNcs0InResistanceStr = viewModelDeviceNcs0.getInResistanceStr();
                    }
            }
            // 0x196 is bits 1, 2, 4, 7 and 8; slot 1 is read and registered under id 4 in the same
            // way as slot 0.
            if ((dirtyFlags & 0x196L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[1]
                        viewModelDeviceNcs1 = getFromArray(viewModelDeviceNcs, 1);
                    }
                    updateRegistration(4, viewModelDeviceNcs1);


                    if (viewModelDeviceNcs1 != null) {
                        // read viewModel.device.get().ncs[1].statuImg
                        viewModelDeviceNcs1StatuImg = viewModelDeviceNcs1.getStatuImg();
                        // read viewModel.device.get().ncs[1].modeStr
                        viewModelDeviceNcs1ModeStr = viewModelDeviceNcs1.getModeStr();
                        // read viewModel.device.get().ncs[1].chargerStatuStr
                        viewModelDeviceNcs1ChargerStatuStr = viewModelDeviceNcs1.getChargerStatuStr();
                        // read viewModel.device.get().ncs[1].voltageStr
                        viewModelDeviceNcs1VoltageStr = viewModelDeviceNcs1.getVoltageStr();
                        // read viewModel.device.get().ncs[1].electricityStr
                        viewModelDeviceNcs1ElectricityStr = viewModelDeviceNcs1.getElectricityStr();
                        // read viewModel.device.get().ncs[1].capacityStr
                        viewModelDeviceNcs1CapacityStr = viewModelDeviceNcs1.getCapacityStr();
                        // read viewModel.device.get().ncs[1].durationStr
                        viewModelDeviceNcs1DurationStr = viewModelDeviceNcs1.getDurationStr();
                        // read viewModel.device.get().ncs[1].tempStr
                        viewModelDeviceNcs1TempStr = viewModelDeviceNcs1.getTempStr();
                        // read viewModel.device.get().ncs[1].inResistanceStr
                        viewModelDeviceNcs1InResistanceStr = viewModelDeviceNcs1.getInResistanceStr();
                    }
            }
            // 0x1a6 is bits 1, 2, 5, 7 and 8; slot 2 is registered under id 5.
            if ((dirtyFlags & 0x1a6L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[2]
                        viewModelDeviceNcs2 = getFromArray(viewModelDeviceNcs, 2);
                    }
                    updateRegistration(5, viewModelDeviceNcs2);


                    if (viewModelDeviceNcs2 != null) {
                        // read viewModel.device.get().ncs[2].statuImg
                        viewModelDeviceNcs2StatuImg = viewModelDeviceNcs2.getStatuImg();
                        // read viewModel.device.get().ncs[2].modeStr
                        viewModelDeviceNcs2ModeStr = viewModelDeviceNcs2.getModeStr();
                        // read viewModel.device.get().ncs[2].chargerStatuStr
                        viewModelDeviceNcs2ChargerStatuStr = viewModelDeviceNcs2.getChargerStatuStr();
                        // read viewModel.device.get().ncs[2].voltageStr
                        viewModelDeviceNcs2VoltageStr = viewModelDeviceNcs2.getVoltageStr();
                        // read viewModel.device.get().ncs[2].electricityStr
                        viewModelDeviceNcs2ElectricityStr = viewModelDeviceNcs2.getElectricityStr();
                        // read viewModel.device.get().ncs[2].capacityStr
                        viewModelDeviceNcs2CapacityStr = viewModelDeviceNcs2.getCapacityStr();
                        // read viewModel.device.get().ncs[2].durationStr
                        viewModelDeviceNcs2DurationStr = viewModelDeviceNcs2.getDurationStr();
                        // read viewModel.device.get().ncs[2].tempStr
                        viewModelDeviceNcs2TempStr = viewModelDeviceNcs2.getTempStr();
                        // read viewModel.device.get().ncs[2].inResistanceStr
                        viewModelDeviceNcs2InResistanceStr = viewModelDeviceNcs2.getInResistanceStr();
                    }
            }
            // 0x1c6 is bits 1, 2, 6, 7 and 8; slot 3 is registered under id 6.
            if ((dirtyFlags & 0x1c6L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[3]
                        viewModelDeviceNcs3 = getFromArray(viewModelDeviceNcs, 3);
                    }
                    updateRegistration(6, viewModelDeviceNcs3);


                    if (viewModelDeviceNcs3 != null) {
                        // read viewModel.device.get().ncs[3].statuImg
                        viewModelDeviceNcs3StatuImg = viewModelDeviceNcs3.getStatuImg();
                        // read viewModel.device.get().ncs[3].modeStr
                        viewModelDeviceNcs3ModeStr = viewModelDeviceNcs3.getModeStr();
                        // read viewModel.device.get().ncs[3].chargerStatuStr
                        viewModelDeviceNcs3ChargerStatuStr = viewModelDeviceNcs3.getChargerStatuStr();
                        // read viewModel.device.get().ncs[3].voltageStr
                        viewModelDeviceNcs3VoltageStr = viewModelDeviceNcs3.getVoltageStr();
                        // read viewModel.device.get().ncs[3].electricityStr
                        viewModelDeviceNcs3ElectricityStr = viewModelDeviceNcs3.getElectricityStr();
                        // read viewModel.device.get().ncs[3].capacityStr
                        viewModelDeviceNcs3CapacityStr = viewModelDeviceNcs3.getCapacityStr();
                        // read viewModel.device.get().ncs[3].durationStr
                        viewModelDeviceNcs3DurationStr = viewModelDeviceNcs3.getDurationStr();
                        // read viewModel.device.get().ncs[3].tempStr
                        viewModelDeviceNcs3TempStr = viewModelDeviceNcs3.getTempStr();
                        // read viewModel.device.get().ncs[3].inResistanceStr
                        viewModelDeviceNcs3InResistanceStr = viewModelDeviceNcs3.getInResistanceStr();
                    }
            }
        }
        // May pass null when the view model or its toolbarViewModel is null.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // The write mask equals the read mask 0x18e, so the values computed above are applied only
        // in a pass that also read them.
        if ((dirtyFlags & 0x18eL) != 0) {

            // The status image id goes through the app's own ViewAdapter.setBackground, with 0
            // when ncs[0] is absent; the TextView writes use the library's setText adapter.
            com.lorririx.skyrccharge.binding.image.ViewAdapter.setBackground(this.battery1bgIv, viewModelDeviceNcs0StatuImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDeviceNcs0ModeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDeviceNcs0ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDeviceNcs0VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDeviceNcs0ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelDeviceNcs0CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelDeviceNcs0DurationStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelDeviceNcs0TempStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelDeviceNcs0InResistanceStr);
        }
        // Slot 1 writes: battery2bgIv and mboundView18 to mboundView25.
        if ((dirtyFlags & 0x196L) != 0) {

            com.lorririx.skyrccharge.binding.image.ViewAdapter.setBackground(this.battery2bgIv, viewModelDeviceNcs1StatuImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelDeviceNcs1ModeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelDeviceNcs1ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelDeviceNcs1VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelDeviceNcs1ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelDeviceNcs1CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelDeviceNcs1DurationStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModelDeviceNcs1TempStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, viewModelDeviceNcs1InResistanceStr);
        }
        // Slot 2 writes: battery3bgIv and mboundView27 to mboundView34.
        if ((dirtyFlags & 0x1a6L) != 0) {

            com.lorririx.skyrccharge.binding.image.ViewAdapter.setBackground(this.battery3bgIv, viewModelDeviceNcs2StatuImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, viewModelDeviceNcs2ModeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, viewModelDeviceNcs2ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, viewModelDeviceNcs2VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, viewModelDeviceNcs2ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, viewModelDeviceNcs2CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelDeviceNcs2DurationStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, viewModelDeviceNcs2TempStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, viewModelDeviceNcs2InResistanceStr);
        }
        // Slot 3 writes: battery4bgIv and mboundView36 to mboundView43.
        if ((dirtyFlags & 0x1c6L) != 0) {

            com.lorririx.skyrccharge.binding.image.ViewAdapter.setBackground(this.battery4bgIv, viewModelDeviceNcs3StatuImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, viewModelDeviceNcs3ModeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, viewModelDeviceNcs3ChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, viewModelDeviceNcs3VoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, viewModelDeviceNcs3ElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, viewModelDeviceNcs3CapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, viewModelDeviceNcs3DurationStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, viewModelDeviceNcs3TempStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, viewModelDeviceNcs3InResistanceStr);
        }
        // Only the four slot containers change visibility; the battery ImageViews inside them are
        // hidden along with them.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView8.setVisibility(viewModelNumInt0ViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(viewModelNumInt1ViewVISIBLEViewGONE);
            this.mboundView26.setVisibility(viewModelNumInt2ViewVISIBLEViewGONE);
            this.mboundView35.setVisibility(viewModelNumInt3ViewVISIBLEViewGONE);
        }
        // The callbacks are final and never change, so they are attached only on a full rebind,
        // which the constructor's invalidateAll guarantees.
        if ((dirtyFlags & 0x100L) != 0) {

            this.battery1bgIv.setOnClickListener(mCallback108);
            this.battery2bgIv.setOnClickListener(mCallback109);
            this.battery3bgIv.setOnClickListener(mCallback110);
            this.battery4bgIv.setOnClickListener(mCallback111);
        }
        // The command is handed to module_base's ViewAdapter.onClickCommand and is rebound when
        // the view model changes; it may be null.
        if ((dirtyFlags & 0x180L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mainDetailBtn, viewModelDetailClick);
        }
        // mboundView2 gets truboClick through the same adapter under the same condition.
        if ((dirtyFlags & 0x180L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelTruboClick);
        }
        // The included toolbar runs its own pending bindings after the toolbarViewModel has been
        // set on it above.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The case value is the source id given to each callback in the constructor; ids outside 1
        // to 4 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.mc_home.McHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call use the
                // same reference even if setViewModel runs in between; a tap with no view model is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Battery icon 1 (callback id 1) selects charger index 0.
                    viewModel.selectCharger(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.mc_home.McHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Battery icon 2 selects index 1.
                    viewModel.selectCharger(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.mc_home.McHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Battery icon 3 selects index 2.
                    viewModel.selectCharger(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.mc_home.McHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Battery icon 4 selects index 3.
                    viewModel.selectCharger(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.num
        flag 1 (0x2L): viewModel.device
        flag 2 (0x4L): viewModel.device.get()
        flag 3 (0x8L): viewModel.device.get().ncs[0]
        flag 4 (0x10L): viewModel.device.get().ncs[1]
        flag 5 (0x20L): viewModel.device.get().ncs[2]
        flag 6 (0x40L): viewModel.device.get().ncs[3]
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
