/*
 * Binds the charger detail screen's views to an Mc5DetailViewModel and keeps them in step with its
 * observable fields. The constructor maps the inflated tree into a 37-slot array, hands the views
 * to the superclass, attaches the included toolbar binding, creates four click callbacks and marks
 * everything dirty. Observable changes arrive in onFieldChange, which sets one bit of mDirtyFlags
 * per watched path. executeBindings then takes and clears those bits, re-reads only the affected
 * paths, re-registers observers and writes the results into the views. mDirtyFlags is the shared
 * state, always touched under synchronized(this), and the toolbar binding is invalidated, given a
 * lifecycle owner and executed together with this one.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the Listener interface lets each of the four OnClickListener callbacks, built with
 * source ids 1 to 4, route back into _internalCallbackOnClick on this instance.
 */
public class Mc5DetailActivityBindingImpl extends Mc5DetailActivityBinding implements com.lorririx.skyrccharge.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include in the layout, so mapBindings can place its binding in the shared
     * slot array instead of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 is the total slot count, and it must match the count passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The root at slot 0 includes layout_toolbar, whose binding lands in slot 18.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {18},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        // Maps view ids to slots 19 to 36 for views that have an id but no binding expression, so
        // mapBindings can still hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.battery1tv, 19);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.battery2tv, 20);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.battery3tv, 21);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.battery4tv, 22);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.record_barchart, 23);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detailinfo_layout, 24);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.battery_position_ly, 25);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.battery_position_tv, 26);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detail_mode_title, 27);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detail_time_title, 28);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detail_status_title, 29);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detail_voltage_title, 30);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detail_capacity_title, 31);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detail_current_title, 32);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detail_batres_title, 33);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detail_temp_title, 34);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detail_count_title, 35);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.detail_count_value, 36);
    }
    // views
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Image view in slot 9 that receives the repick click command in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Root LinearLayout from slot 0; the similarly named mboundView0 is the toolbar binding from
     * slot 18, not this view.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback64;

    /**
     * mapBindings walks the root once and fills a 37-entry array indexed by the slot numbers set
     * up in the static block.
     */
    public Mc5DetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private Mc5DetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids (0 to 7) the superclass tracks, matching the
        // cases in onFieldChange. The casts are positional, so their order must line up with the
        // superclass constructor's parameters. Slots 1 to 17 come from tagged views and slots 19
        // to 36 from sViewsWithIds.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (com.github.mikephil.charting.charts.LineChart) bindings[23]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.battery1iv.setTag(null);
        this.battery1lay.setTag(null);
        this.battery2iv.setTag(null);
        this.battery2lay.setTag(null);
        this.battery3iv.setTag(null);
        this.battery3lay.setTag(null);
        this.battery4iv.setTag(null);
        this.battery4lay.setTag(null);
        this.detailBatresValue.setTag(null);
        this.detailCapacityValue.setTag(null);
        this.detailCurrentValue.setTag(null);
        this.detailModeValue.setTag(null);
        this.detailStatusValue.setTag(null);
        this.detailTempValue.setTag(null);
        this.detailTimeValue.setTag(null);
        this.detailVoltageValue.setTag(null);
        // Slot 18 holds the include's binding object rather than a View.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[18];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to this
        // instance.
        setRootTag(root);
        // listeners
        mCallback62 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 4);
        mCallback61 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial value with 0x200, which by itself is enough to
        // trigger every block of the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 9 (0x200) is included in every mask that
                // executeBindings tests. For example 0x326 & 0x200 is non-zero, so this one bit
                // refreshes everything, including the click listeners, which are bound only under
                // 0x200.
                mDirtyFlags = 0x200L;
        }
        // Cascades the invalidation so the included toolbar also rebinds from scratch.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flags are read under the lock; the child binding is queried afterwards and
        // keeps its own state.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mc5000.Mc5DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mc5000.Mc5DetailViewModel ViewModel) {
        // The field is assigned outside the lock. Only the dirty bit is set under it, and
        // executeBindings copies mViewModel into a local once per pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) appears in every path mask (0x3f6, 0x309, 0x300), so a new view model
            // re-reads the device, slot, ncBean and toolbar paths.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar binding so both react to changes under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNcBeanGet((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceNcs2((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 3 :
                return onChangeViewModelNcBean((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.NcBean>) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceNcs1((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceGet((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceNcs0((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 7 :
                return onChangeViewModelDeviceNcs3((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same rule: only fieldId 0 (a change to the observable as a
     * whole) sets a bit, and other property ids return false without a rebind. Bit 0x1 is part of
     * mask 0x309, so this handler refreshes only the ncBean block.
     */
    private boolean onChangeViewModelNcBeanGet(com.lorririx.skyrccharge.bean.NcBean ViewModelNcBeanGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in 0x3f6 and in each slot mask, so swapping the device reference re-reads all
     * four battery slots.
     */
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> ViewModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in 0x326, so a change to slot 2 refreshes battery3iv alone.
     */
    private boolean onChangeViewModelDeviceNcs2(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to mask 0x309, which re-reads the selected bean and its texts.
     */
    private boolean onChangeViewModelNcBean(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.NcBean> ViewModelNcBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 appears only in 0x332, which covers slot 1 and battery2iv.
     */
    private boolean onChangeViewModelDeviceNcs1(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in 0x3f6 and in all four slot masks, because a new MachineBean can change the
     * ncs array itself.
     */
    private boolean onChangeViewModelDeviceGet(com.lorririx.skyrccharge.bean.MachineBean ViewModelDeviceGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 appears only in 0x362, which covers slot 0 and battery1iv.
     */
    private boolean onChangeViewModelDeviceNcs0(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 appears only in 0x3a2, which covers slot 3 and battery4iv.
     */
    private boolean onChangeViewModelDeviceNcs3(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.module_base.command.BindingCommand viewModelRepickClick = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelDeviceGet = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs2 = null;
        boolean viewModelDeviceNcs2ChargerStatu1 = false;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> viewModelDevice = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs3 = null;
        com.lorririx.skyrccharge.bean.NcBean[] viewModelDeviceNcs = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs1 = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs0 = null;
        // A single local copy keeps every read in this pass on the same view model, even if
        // setViewModel runs meanwhile.
        com.lorririx.skyrccharge.model.mc5000.Mc5DetailViewModel viewModel = mViewModel;
        java.lang.String viewModelNcBeanΔVStr = null;
        boolean viewModelDeviceNcs3ChargerStatu1 = false;
        com.lorririx.skyrccharge.bean.NcBean viewModelNcBeanGet = null;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.NcBean> viewModelNcBean = null;
        boolean viewModelDeviceNcs1ChargerStatu1 = false;
        java.lang.String viewModelNcBeanModeStr = null;
        java.lang.String viewModelNcBeanElectricityStr = null;
        boolean viewModelNcBeanGetId0 = false;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelDeviceNcs1Visibility = 0;
        int viewModelNcBeanGetId = 0;
        java.lang.String viewModelNcBeanChargerStatuStr = null;
        java.lang.String viewModelNcBeanCapacityStr = null;
        boolean viewModelNcBeanGetId1 = false;
        int viewModelDeviceNcs3Visibility = 0;
        java.lang.String viewModelNcBeanDurationStr = null;
        java.lang.String viewModelNcBeanVoltageStr = null;
        java.lang.String viewModelNcBeanInResistanceStr = null;
        int viewModelDeviceNcs0Visibility = 0;
        int viewModelDeviceNcs2Visibility = 0;
        boolean viewModelDeviceNcs0ChargerStatu1 = false;
        boolean viewModelNcBeanGetId2 = false;
        boolean viewModelNcBeanGetId3 = false;

        // 0x3ff covers bits 0 to 9, the inputs that require any reading. Bits 10 and above never
        // gate this block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x3f6 is every input bit except 0x1 and 0x8, the two ncBean bits, so ncBean-only
            // changes skip the device path.
            if ((dirtyFlags & 0x3f6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.device
                        viewModelDevice = viewModel.getDevice();
                    }
                    // Moves observer id 1 onto the current device field; a null value drops the
                    // previous registration, so a stale object stops triggering rebinds.
                    updateRegistration(1, viewModelDevice);


                    if (viewModelDevice != null) {
                        // read viewModel.device.get()
                        viewModelDeviceGet = viewModelDevice.get();
                    }
                    // Observes the MachineBean itself under id 5, so replacing its contents
                    // without replacing the field still rebinds.
                    updateRegistration(5, viewModelDeviceGet);


                    if (viewModelDeviceGet != null) {
                        // read viewModel.device.get().ncs
                        viewModelDeviceNcs = viewModelDeviceGet.getNcs();
                    }


                    // 0x326 combines view model, device, device.get(), ncs[2] and bit 9. For
                    // example, a change to ncs[1] sets only 0x10; since 0x10 & 0x326 is 0, this
                    // block is skipped.
                    if ((dirtyFlags & 0x326L) != 0) {


                        if (viewModelDeviceNcs != null) {
                            // read viewModel.device.get().ncs[2]
                            viewModelDeviceNcs2 = getFromArray(viewModelDeviceNcs, 2);
                        }
                        updateRegistration(2, viewModelDeviceNcs2);


                        // A missing slot keeps the default false. A status of 2 gives true and
                        // VISIBLE, while a status of 0 or 1 gives INVISIBLE, which still reserves
                        // layout space.
                        if (viewModelDeviceNcs2 != null) {
                            // read viewModel.device.get().ncs[2].getChargerStatu() > 1
                            viewModelDeviceNcs2ChargerStatu1 = viewModelDeviceNcs2.getChargerStatu() > 1;
                        }
                        if((dirtyFlags & 0x326L) != 0) {
                            if(viewModelDeviceNcs2ChargerStatu1) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read viewModel.device.get().ncs[2].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
                        viewModelDeviceNcs2Visibility = ((viewModelDeviceNcs2ChargerStatu1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }
                    // 0x332 gates slot 1 and uses bit 0x10 in place of slot 2's 0x4; the steps
                    // mirror the slot 2 block.
                    if ((dirtyFlags & 0x332L) != 0) {


                        if (viewModelDeviceNcs != null) {
                            // read viewModel.device.get().ncs[1]
                            viewModelDeviceNcs1 = getFromArray(viewModelDeviceNcs, 1);
                        }
                        updateRegistration(4, viewModelDeviceNcs1);


                        if (viewModelDeviceNcs1 != null) {
                            // read viewModel.device.get().ncs[1].getChargerStatu() > 1
                            viewModelDeviceNcs1ChargerStatu1 = viewModelDeviceNcs1.getChargerStatu() > 1;
                        }
                        if((dirtyFlags & 0x332L) != 0) {
                            if(viewModelDeviceNcs1ChargerStatu1) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // read viewModel.device.get().ncs[1].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
                        viewModelDeviceNcs1Visibility = ((viewModelDeviceNcs1ChargerStatu1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }
                    // 0x362 gates slot 0 through bit 0x40, with the same null and status rules as
                    // the other slots.
                    if ((dirtyFlags & 0x362L) != 0) {


                        if (viewModelDeviceNcs != null) {
                            // read viewModel.device.get().ncs[0]
                            viewModelDeviceNcs0 = getFromArray(viewModelDeviceNcs, 0);
                        }
                        updateRegistration(6, viewModelDeviceNcs0);


                        if (viewModelDeviceNcs0 != null) {
                            // read viewModel.device.get().ncs[0].getChargerStatu() > 1
                            viewModelDeviceNcs0ChargerStatu1 = viewModelDeviceNcs0.getChargerStatu() > 1;
                        }
                        if((dirtyFlags & 0x362L) != 0) {
                            if(viewModelDeviceNcs0ChargerStatu1) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read viewModel.device.get().ncs[0].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
                        viewModelDeviceNcs0Visibility = ((viewModelDeviceNcs0ChargerStatu1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }
                    // 0x3a2 gates slot 3 through bit 0x80, with the same null and status rules as
                    // the other slots.
                    if ((dirtyFlags & 0x3a2L) != 0) {


                        if (viewModelDeviceNcs != null) {
                            // read viewModel.device.get().ncs[3]
                            viewModelDeviceNcs3 = getFromArray(viewModelDeviceNcs, 3);
                        }
                        updateRegistration(7, viewModelDeviceNcs3);


                        if (viewModelDeviceNcs3 != null) {
                            // read viewModel.device.get().ncs[3].getChargerStatu() > 1
                            viewModelDeviceNcs3ChargerStatu1 = viewModelDeviceNcs3.getChargerStatu() > 1;
                        }
                        if((dirtyFlags & 0x3a2L) != 0) {
                            if(viewModelDeviceNcs3ChargerStatu1) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read viewModel.device.get().ncs[3].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
                        viewModelDeviceNcs3Visibility = ((viewModelDeviceNcs3ChargerStatu1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }
            }
            // 0x309 gates the selected-bean path through bits 0x1, 0x8, 0x100 and 0x200.
            if ((dirtyFlags & 0x309L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ncBean
                        viewModelNcBean = viewModel.getNcBean();
                    }
                    updateRegistration(3, viewModelNcBean);


                    if (viewModelNcBean != null) {
                        // read viewModel.ncBean.get()
                        viewModelNcBeanGet = viewModelNcBean.get();
                    }
                    // Registering the bean itself under id 0 makes in-place changes to the
                    // selected bean refresh the texts.
                    updateRegistration(0, viewModelNcBeanGet);


                    // When no bean is set, every string stays null and the id stays 0. That makes
                    // viewModelNcBeanGetId0 true, so battery1iv is still passed true to setSelect.
                    if (viewModelNcBeanGet != null) {
                        // read viewModel.ncBean.get().modeStr
                        viewModelNcBeanModeStr = viewModelNcBeanGet.getModeStr();
                        // read viewModel.ncBean.get().id
                        viewModelNcBeanGetId = viewModelNcBeanGet.getId();
                        // read viewModel.ncBean.get().electricityStr
                        viewModelNcBeanElectricityStr = viewModelNcBeanGet.getElectricityStr();
                        // read viewModel.ncBean.get().capacityStr
                        viewModelNcBeanCapacityStr = viewModelNcBeanGet.getCapacityStr();
                        // read viewModel.ncBean.get().chargerStatuStr
                        viewModelNcBeanChargerStatuStr = viewModelNcBeanGet.getChargerStatuStr();
                        // read viewModel.ncBean.get().inResistanceStr
                        viewModelNcBeanInResistanceStr = viewModelNcBeanGet.getInResistanceStr();
                        // read viewModel.ncBean.get().voltageStr
                        viewModelNcBeanVoltageStr = viewModelNcBeanGet.getVoltageStr();
                        // read viewModel.ncBean.get().durationStr
                        viewModelNcBeanDurationStr = viewModelNcBeanGet.getDurationStr();
                        // read viewModel.ncBean.get().ΔVStr
                        viewModelNcBeanΔVStr = viewModelNcBeanGet.getΔVStr();
                    }


                    // read viewModel.ncBean.get().id == 3
                    viewModelNcBeanGetId3 = viewModelNcBeanGetId == 3;
                    // read viewModel.ncBean.get().id == 0
                    viewModelNcBeanGetId0 = viewModelNcBeanGetId == 0;
                    // read viewModel.ncBean.get().id == 1
                    viewModelNcBeanGetId1 = viewModelNcBeanGetId == 1;
                    // read viewModel.ncBean.get().id == 2
                    viewModelNcBeanGetId2 = viewModelNcBeanGetId == 2;
            }
            // 0x300 fires only when the view model is replaced or on full invalidation.
            // toolbarViewModel and repickClick are read as plain values without observation, so
            // later changes to them reach the views only through setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.repickClick
                        viewModelRepickClick = viewModel.getRepickClick();
                    }
            }
        }

        // Each write-out block uses the same mask as its compute block, so a view is only updated
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0x362L) != 0) {

            this.battery1iv.setVisibility(viewModelDeviceNcs0Visibility);
        }
        if ((dirtyFlags & 0x309L) != 0) {

            // Exactly one of the four id comparisons can be true. An id outside 0 to 3 passes
            // false to all four icons.
            com.lorririx.skyrccharge.binding.image.ViewAdapter.setSelect(this.battery1iv, viewModelNcBeanGetId0);
            com.lorririx.skyrccharge.binding.image.ViewAdapter.setSelect(this.battery2iv, viewModelNcBeanGetId1);
            com.lorririx.skyrccharge.binding.image.ViewAdapter.setSelect(this.battery3iv, viewModelNcBeanGetId2);
            com.lorririx.skyrccharge.binding.image.ViewAdapter.setSelect(this.battery4iv, viewModelNcBeanGetId3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailBatresValue, viewModelNcBeanInResistanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailCapacityValue, viewModelNcBeanCapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailCurrentValue, viewModelNcBeanElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailModeValue, viewModelNcBeanModeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailStatusValue, viewModelNcBeanChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTempValue, viewModelNcBeanΔVStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTimeValue, viewModelNcBeanDurationStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailVoltageValue, viewModelNcBeanVoltageStr);
        }
        // The callbacks are fixed for the life of the binding and read mViewModel only when
        // clicked, so attaching them once, on full invalidation, is sufficient.
        if ((dirtyFlags & 0x200L) != 0) {

            this.battery1lay.setOnClickListener(mCallback61);
            this.battery2lay.setOnClickListener(mCallback62);
            this.battery3lay.setOnClickListener(mCallback63);
            this.battery4lay.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x332L) != 0) {

            this.battery2iv.setVisibility(viewModelDeviceNcs1Visibility);
        }
        if ((dirtyFlags & 0x326L) != 0) {

            this.battery3iv.setVisibility(viewModelDeviceNcs2Visibility);
        }
        if ((dirtyFlags & 0x3a2L) != 0) {

            this.battery4iv.setVisibility(viewModelDeviceNcs3Visibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            // Hands the repick command to ViewAdapter.onClickCommand for the slot 9 image; a null
            // view model passes a null command.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelRepickClick);
        }
        // Runs the toolbar's pending bindings after its view model was set above, so the child
        // reflects the new value in this same pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.mc5000.Mc5DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the tap is ignored rather than throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorririx.skyrccharge.model.mc5000.Mc5DetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.mc5000.Mc5DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorririx.skyrccharge.model.mc5000.Mc5DetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(3);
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
        flag 2 (0x4L): viewModel.device.get().ncs[2]
        flag 3 (0x8L): viewModel.ncBean
        flag 4 (0x10L): viewModel.device.get().ncs[1]
        flag 5 (0x20L): viewModel.device.get()
        flag 6 (0x40L): viewModel.device.get().ncs[0]
        flag 7 (0x80L): viewModel.device.get().ncs[3]
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.device.get().ncs[2].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): viewModel.device.get().ncs[2].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): viewModel.device.get().ncs[3].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): viewModel.device.get().ncs[3].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): viewModel.device.get().ncs[0].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
        flag 15 (0x8000L): viewModel.device.get().ncs[0].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
        flag 16 (0x10000L): viewModel.device.get().ncs[1].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
        flag 17 (0x20000L): viewModel.device.get().ncs[1].getChargerStatu() > 1 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
