/*
 * Binds the charger detail screen's views to an NcDetailViewModel: four battery slots, eight value
 * text views, an included toolbar and a re-pick image. Each observable source has a local id from
 * 0 to 7: the device field, its MachineBean, that bean's ncs entries 0–3, the ncBean field and its
 * bean. Their change handlers each set one bit in mDirtyFlags, while setViewModel sets 0x100 and
 * invalidateAll sets 0x200. executeBindings snapshots and clears those bits, then re-reads only
 * the paths whose mask meets them, and pushes visibility, selection and text to the views. Slot
 * clicks come back through _internalCallbackOnClick and reach the model's clickItem.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.NcBean;
import com.lorririx.skyrccharge.binding.image.ViewAdapter;
import com.lorririx.skyrccharge.model.nc3000.NcDetailViewModel;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

/**
 * 充电器详情
 */
public class NcDetailActivityBindingImpl extends NcDetailActivityBinding implements com.lorririx.skyrccharge.generated.callback.OnClickListener.Listener {

    /**
     * Layout map of 37 binding slots used by mapBindings to collect views and nested bindings into
     * one array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, each given a fixed slot so the constructor
     * can pass them to the superclass fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The include in the root (slot 0) puts the layout_toolbar binding object into slot 18.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {18},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 19 to 36 are reserved for these id-only views; the constructor reads them back by
        // these same numbers.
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
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included toolbar; this class sets its variable, forwards invalidation and
     * lifecycle to it, and runs its bindings at the end of each pass.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView01;
    /**
     * Image view at slot 9 that receives the view model's repickClick command.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Each listener forwards to _internalCallbackOnClick with a source id: mCallback17 carries 1,
     * mCallback18 carries 2, mCallback19 carries 3 and mCallback20 carries 4, whatever order the
     * fields are declared in.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Resolves the inflated root into a 37-element array of views and nested bindings, then
     * delegates to the private constructor, which reads fixed indexes from that array.
     */
    public NcDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private NcDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids, 0 to 7, used by updateRegistration and
        // onFieldChange; the array indexes passed here must agree with sViewsWithIds and the
        // layout's bound-view slots.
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
        // Bound views were located through the binding tags mapBindings reads; once mapped, those
        // tags are cleared back to null.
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
        // Slot 18 holds a binding object rather than a view, hence the cast to
        // LayoutToolbarBinding.
        this.mboundView01 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[18];
        // Registering it as contained routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback19 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind: bit 0x200 is part of every mask in executeBindings, so
        // all views are filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone already forces every path to be
                // read; the included toolbar is invalidated as well before a rebind is requested.
                mDirtyFlags = 0x200L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is set or if the included toolbar has its own pending work; the
        // lock covers only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the variable id this layout uses for its view model; any other id is left unset
        // and reported with false.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.nc3000.NcDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x100 so the requested rebind reads the new instance; 0x100
     * falls in every data mask, so all paths re-read, while the 0x200-only listener block does not
     * run again.
     */
    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.nc3000.NcDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes lifecycle-aware data with the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes an observable's change to the handler for the local id given at updateRegistration: 0
     * ncBean.get(), 1 device, 2 ncs[2], 3 ncBean, 4 ncs[1], 5 device.get(), 6 ncs[0], 7 ncs[3]. An
     * unknown id returns false, so no rebind follows.
     */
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
     * Each handler sets the bit 1 shifted left by its local id, so id 0 gives 0x1 and so on up to
     * id 7 giving 0x80; one source maps to exactly one bit.
     */
    private boolean onChangeViewModelNcBeanGet(com.lorririx.skyrccharge.bean.NcBean ViewModelNcBeanGet, int fieldId) {
        // Field id 0 is the whole-object change id, so only a full notifyChange on the bean marks
        // it dirty; a change to one named property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField.set notifies with id 0, so putting a new MachineBean into the field sets
     * 0x2.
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
    private boolean onChangeViewModelDeviceNcs2(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNcBean(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.NcBean> ViewModelNcBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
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
     * A whole-object change on the MachineBean sets 0x20, which re-reads ncs and all four slot
     * visibilities but not the detail texts.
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
    private boolean onChangeViewModelDeviceNcs0(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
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
        // Copies and zeroes the flags under the lock, so a change arriving while views are being
        // set marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNcBeanGetElectricityStr = null;
        java.lang.String viewModelNcBeanGetModeStr = null;
        java.lang.String viewModelNcBeanGetVoltageStr = null;
        java.lang.String viewModelNcBeanGetDurationStr = null;
        java.lang.String viewModelNcBeanGetCapacityStr = null;
        java.lang.String viewModelNcBeanGetChargerStatuStr = null;
        java.lang.String viewModelNcBeanGetInResistanceStr = null;
        java.lang.String viewModelNcBeanGetΔVStr = null;
        // The id defaults to 0 and the strings to null, so with no model or no bean the first slot
        // is selected and the texts are cleared.
        int viewModelNcBeanGetId = 0;
        boolean viewModelNcBeanGetIdEquals0 = false;
        boolean viewModelNcBeanGetIdEquals1 = false;
        boolean viewModelNcBeanGetIdEquals2 = false;
        boolean viewModelNcBeanGetIdEquals3 = false;
        int viewModelDeviceNcs0Visibility = 0;
        int viewModelDeviceNcs1Visibility = 0;
        int viewModelDeviceNcs2Visibility = 0;
        int viewModelDeviceNcs3Visibility = 0;
        NcDetailViewModel viewModel = mViewModel;
        ObservableField<MachineBean> viewModelDevice = null;
        MachineBean viewModelDeviceGet = null;
        NcBean[] viewModelDeviceNcs = null;
        NcBean viewModelDeviceNcs0 = null;
        NcBean viewModelDeviceNcs1 = null;
        NcBean viewModelDeviceNcs2 = null;
        NcBean viewModelDeviceNcs3 = null;
        ObservableField<NcBean> viewModelNcBean = null;
        NcBean viewModelNcBeanGet = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand<Void> viewModelRepickClick = null;

        // 0x3ff covers every source bit plus 0x100 and 0x200; with none set there is nothing to
        // read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x3f6 joins the device field, its bean, the four ncs entries, the model and full
            // invalidation; device is walked down to ncs first because each slot block below needs
            // that array.
            if ((dirtyFlags & 0x3f6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.device
                        viewModelDevice = viewModel.getDevice();
                    }
                    // Re-points local id 1 at the current field, dropping the listener on any
                    // previous one; null leaves the id unregistered.
                    updateRegistration(1, viewModelDevice);
                    if (viewModelDevice != null) {
                        // read viewModel.device.get()
                        viewModelDeviceGet = viewModelDevice.get();
                    }
                    // The MachineBean is watched as id 5 so a whole-object change refreshes the
                    // slots even when the field still holds the same instance.
                    updateRegistration(5, viewModelDeviceGet);
                    if (viewModelDeviceGet != null) {
                        // read viewModel.device.get().ncs
                        viewModelDeviceNcs = viewModelDeviceGet.getNcs();
                    }


                    // 0x326 is ncs[2]'s bit 0x4 plus device 0x2, its bean 0x20, the model 0x100
                    // and full 0x200. Example: only ncs[1] changing gives 0x10, which misses this
                    // mask, so slot three is left untouched.
                    if ((dirtyFlags & 0x326L) != 0) {

                        // getFromArray returns null for an index outside the array, so a device
                        // with fewer than three entries yields a null bean here.
                        if (viewModelDeviceNcs != null) {
                            // read getFromArray(viewModel.device.get().ncs, 2)
                            viewModelDeviceNcs2 = getFromArray(viewModelDeviceNcs, 2);
                        }
                        // Watching the slot bean as id 2 lets a change to that one bean refresh
                        // only its own image. A slot shows only when chargerStatu is above 1; a
                        // null bean or a status of 0 or 1 gives INVISIBLE, which keeps the slot's
                        // space in the layout.
                        updateRegistration(2, viewModelDeviceNcs2);


                        // read (getFromArray(viewModel.device.get().ncs, 2).chargerStatu) > 1
                        boolean viewModelDeviceNcs2ChargerStatuGT1 = viewModelDeviceNcs2 != null && viewModelDeviceNcs2.getChargerStatu() > 1;
                        if((dirtyFlags & 0x326L) != 0) {
                            if(viewModelDeviceNcs2ChargerStatuGT1) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read (getFromArray(viewModel.device.get().ncs, 2).chargerStatu) > 1 ? VISIBLE : INVISIBLE
                        viewModelDeviceNcs2Visibility = ((viewModelDeviceNcs2ChargerStatuGT1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }

                    // Same steps for ncs[1]: mask 0x332 adds its bit 0x10, the bean is watched as
                    // id 4, and the result drives battery2iv.
                    if ((dirtyFlags & 0x332L) != 0) {

                        if (viewModelDeviceNcs != null) {
                            // read getFromArray(viewModel.device.get().ncs, 1)
                            viewModelDeviceNcs1 = getFromArray(viewModelDeviceNcs, 1);
                        }
                        updateRegistration(4, viewModelDeviceNcs1);


                        // read (getFromArray(viewModel.device.get().ncs, 1).chargerStatu) > 1
                        boolean viewModelDeviceNcs1ChargerStatuGT1 = viewModelDeviceNcs1 != null && viewModelDeviceNcs1.getChargerStatu() > 1;
                        if((dirtyFlags & 0x332L) != 0) {
                            if(viewModelDeviceNcs1ChargerStatuGT1) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // read (getFromArray(viewModel.device.get().ncs, 1).chargerStatu) > 1 ? VISIBLE : INVISIBLE
                        viewModelDeviceNcs1Visibility = ((viewModelDeviceNcs1ChargerStatuGT1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }

                    // ncs[0] uses mask 0x362, bit 0x40 and local id 6, and feeds battery1iv.
                    if ((dirtyFlags & 0x362L) != 0) {

                        if (viewModelDeviceNcs != null) {
                            // read getFromArray(viewModel.device.get().ncs, 0)
                            viewModelDeviceNcs0 = getFromArray(viewModelDeviceNcs, 0);
                        }
                        updateRegistration(6, viewModelDeviceNcs0);


                        // read (getFromArray(viewModel.device.get().ncs, 0).chargerStatu) > 1
                        boolean viewModelDeviceNcs0ChargerStatuGT1 = viewModelDeviceNcs0 != null && viewModelDeviceNcs0.getChargerStatu() > 1;
                        if((dirtyFlags & 0x362L) != 0) {
                            if(viewModelDeviceNcs0ChargerStatuGT1) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read (getFromArray(viewModel.device.get().ncs, 0).chargerStatu) > 1 ? VISIBLE : INVISIBLE
                        viewModelDeviceNcs0Visibility = ((viewModelDeviceNcs0ChargerStatuGT1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }

                    // ncs[3] uses mask 0x3a2, bit 0x80 and local id 7, and feeds battery4iv.
                    if ((dirtyFlags & 0x3a2L) != 0) {

                        if (viewModelDeviceNcs != null) {
                            // read getFromArray(viewModel.device.get().ncs, 3)
                            viewModelDeviceNcs3 = getFromArray(viewModelDeviceNcs, 3);
                        }
                        updateRegistration(7, viewModelDeviceNcs3);


                        // read (getFromArray(viewModel.device.get().ncs, 3).chargerStatu) > 1
                        boolean viewModelDeviceNcs3ChargerStatuGT1 = viewModelDeviceNcs3 != null && viewModelDeviceNcs3.getChargerStatu() > 1;
                        if((dirtyFlags & 0x3a2L) != 0) {
                            if(viewModelDeviceNcs3ChargerStatuGT1) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read (getFromArray(viewModel.device.get().ncs, 3).chargerStatu) > 1 ? VISIBLE : INVISIBLE
                        viewModelDeviceNcs3Visibility = ((viewModelDeviceNcs3ChargerStatuGT1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }
            }

            // 0x309 covers the ncBean field 0x8, its bean 0x1, the model and full invalidation;
            // the device bits are absent, so a slot bean change never rewrites the detail texts or
            // the selection.
            if ((dirtyFlags & 0x309L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ncBean
                        viewModelNcBean = viewModel.getNcBean();
                    }
                    // The field is watched as id 3, so a set() on it marks 0x8 and re-reads the
                    // shown bean.
                    updateRegistration(3, viewModelNcBean);
                    if (viewModelNcBean != null) {
                        // read viewModel.ncBean.get()
                        viewModelNcBeanGet = viewModelNcBean.get();
                    }
                    // The bean is watched as id 0; a whole-object change on it re-reads all eight
                    // strings and the id.
                    updateRegistration(0, viewModelNcBeanGet);


                    if (viewModelNcBeanGet != null) {
                        // read viewModel.ncBean.get().modeStr
                        viewModelNcBeanGetModeStr = viewModelNcBeanGet.getModeStr();
                        // read viewModel.ncBean.get().id
                        viewModelNcBeanGetId = viewModelNcBeanGet.getId();
                        // read viewModel.ncBean.get().electricityStr
                        viewModelNcBeanGetElectricityStr = viewModelNcBeanGet.getElectricityStr();
                        // read viewModel.ncBean.get().capacityStr
                        viewModelNcBeanGetCapacityStr = viewModelNcBeanGet.getCapacityStr();
                        // read viewModel.ncBean.get().chargerStatuStr
                        viewModelNcBeanGetChargerStatuStr = viewModelNcBeanGet.getChargerStatuStr();
                        // read viewModel.ncBean.get().inResistanceStr
                        viewModelNcBeanGetInResistanceStr = viewModelNcBeanGet.getInResistanceStr();
                        // read viewModel.ncBean.get().voltageStr
                        viewModelNcBeanGetVoltageStr = viewModelNcBeanGet.getVoltageStr();
                        // read viewModel.ncBean.get().durationStr
                        viewModelNcBeanGetDurationStr = viewModelNcBeanGet.getDurationStr();
                        // read viewModel.ncBean.get().ΔVStr
                        viewModelNcBeanGetΔVStr = viewModelNcBeanGet.getΔVStr();
                    }


                    // the selected battery slot follows the id of the shown bean
                    viewModelNcBeanGetIdEquals3 = viewModelNcBeanGetId == 3;
                    // Example: an id of 2 makes only the third flag true, so battery3iv alone is
                    // selected; an id outside 0–3 selects none.
                    viewModelNcBeanGetIdEquals0 = viewModelNcBeanGetId == 0;
                    viewModelNcBeanGetIdEquals1 = viewModelNcBeanGetId == 1;
                    viewModelNcBeanGetIdEquals2 = viewModelNcBeanGetId == 2;
            }

            // toolbarViewModel and repickClick are plain reads, not registered observables, so
            // they refresh only on 0x100 or 0x200; with a null model both stay null.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.repickClick
                    viewModelRepickClick = viewModel.getRepickClick();
            }
        }
        // Each setter runs only under the same mask as the block that computed its value, so no
        // view receives a default left by a skipped block.
        if ((dirtyFlags & 0x362L) != 0) {

            this.battery1iv.setVisibility(viewModelDeviceNcs0Visibility);
        }
        if ((dirtyFlags & 0x309L) != 0) {

            // Each slot image is given whether its zero-based index equals the shown bean's id.
            ViewAdapter.setSelect(this.battery1iv, viewModelNcBeanGetIdEquals0);
            ViewAdapter.setSelect(this.battery2iv, viewModelNcBeanGetIdEquals1);
            ViewAdapter.setSelect(this.battery3iv, viewModelNcBeanGetIdEquals2);
            ViewAdapter.setSelect(this.battery4iv, viewModelNcBeanGetIdEquals3);
            TextViewBindingAdapter.setText(this.detailBatresValue, viewModelNcBeanGetInResistanceStr);
            TextViewBindingAdapter.setText(this.detailCapacityValue, viewModelNcBeanGetCapacityStr);
            TextViewBindingAdapter.setText(this.detailCurrentValue, viewModelNcBeanGetElectricityStr);
            TextViewBindingAdapter.setText(this.detailModeValue, viewModelNcBeanGetModeStr);
            TextViewBindingAdapter.setText(this.detailStatusValue, viewModelNcBeanGetChargerStatuStr);
            TextViewBindingAdapter.setText(this.detailTempValue, viewModelNcBeanGetΔVStr);
            TextViewBindingAdapter.setText(this.detailTimeValue, viewModelNcBeanGetDurationStr);
            TextViewBindingAdapter.setText(this.detailVoltageValue, viewModelNcBeanGetVoltageStr);
        }
        // 0x200 is set only by invalidateAll, so the four slot listeners are attached once per
        // full invalidation; they are final and do not depend on the model.
        if ((dirtyFlags & 0x200L) != 0) {
            
            this.battery1lay.setOnClickListener(mCallback17);
            this.battery2lay.setOnClickListener(mCallback18);
            this.battery3lay.setOnClickListener(mCallback19);
            this.battery4lay.setOnClickListener(mCallback20);
        }
        // Each slot image takes the visibility of its own ncs entry, battery1iv from index 0 up to
        // battery4iv from index 3.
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

            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
            // Hands the re-pick image and the model's command to the base module's onClickCommand
            // adapter; with no model the command passed is null.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelRepickClick);
        }
        // Runs last so the included toolbar binds after its variable has been set in this pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorririx.skyrccharge.model.nc3000.NcDetailViewModel viewModel = mViewModel;



        // Source ids 1 to 4 map to clickItem(0) to clickItem(3), turning the one-based listener id
        // into a zero-based slot index. The model is read once into a local, and a null model
        // makes the click do nothing.
        switch(sourceId) {
            // Example: tapping battery3lay fires mCallback19 with id 3, which calls clickItem(2).
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(2);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(3);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
