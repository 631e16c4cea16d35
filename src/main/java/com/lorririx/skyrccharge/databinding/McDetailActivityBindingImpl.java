/*
 * Drives the charger detail screen from a McDetailViewModel: four row icons that follow ncs[0..3]
 * of the current MachineBean, eight text views that follow the selected NcBean, a repick button
 * and an included toolbar. Ten dirty bits record what changed. onFieldChange sets bits 0x1 to 0x80
 * for the eight watched observables, setViewModel sets 0x100 and invalidateAll sets 0x200.
 * executeBindings takes and clears the bits, rereads each chain whose mask matches, re-registers
 * observer slots 0 to 7 on the objects it found, writes the views and then runs the toolbar
 * binding. Row clicks pass through four listeners into _internalCallbackOnClick, which calls
 * clickItem with the row index.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds mc_detail_activity to a McDetailViewModel: the toolbar, the four slots (state icon from
 * device.ncs, a click choosing the slot through clickItem), the chosen slot's values from ncBean and the
 * repick command. The chart is filled by the activity.
 */
@SuppressWarnings("unchecked")
public class McDetailActivityBindingImpl extends McDetailActivityBinding implements com.lorririx.skyrccharge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty binding slots. The root at index 0 holds the layout_toolbar include,
        // whose binding is placed at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The chart has an id but no expression, so it is located by id and lands at index 3.
        sViewsWithIds.put(R.id.record_barchart, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * The repick button, whose click command is set in executeBindings.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * The binding of the included layout_toolbar, taken from slot 2; it is a binding, not a view.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Row containers at indices 4 to 7 receive the click listeners, and the images at 8 to 11 show
     * each row's state icon.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Text views at indices 12 to 19 show the eight strings of the selected NcBean, in the order
     * written in executeBindings.
     */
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
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers

    public McDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the twenty-entry array, indexed as the binding tags and the include table above
        // describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private McDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observer slots, one for each observable read in executeBindings: device, its bean,
        // the four ncs entries, ncBean and its bean.
        super(bindingComponent, root, 8
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[2];
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that were used to locate each bound view during mapping.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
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
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lorririx.skyrccharge.generated.callback.OnClickListener(this, 4);
        // Starts with every expression pending, so the first executeBindings fills all views and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, but it appears in every mask used in
                // executeBindings. That includes 0x200 itself, the only mask that attaches the row
                // listeners.
                mDirtyFlags = 0x200L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending for this screen too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mc_detail.McDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mc_detail.McDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 lies in every mask except the bare 0x200. A new model therefore rereads
            // every chain but does not reattach the row listeners, which read mViewModel at click
            // time.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot passed to updateRegistration in executeBindings. The
        // matching handler sets that slot's bit, from 0x1 for slot 0 up to 0x80 for slot 7.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceGet((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceNcs0((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceNcs1((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceNcs2((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceNcs3((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
            case 6 :
                return onChangeViewModelNcBean((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.NcBean>) object, fieldId);
            case 7 :
                return onChangeViewModelNcBeanGet((com.lorririx.skyrccharge.bean.NcBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> ViewModelDevice, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit and return true. A notification for
        // a single property returns false and causes no rebind. The seven handlers below follow
        // the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceGet(com.lorririx.skyrccharge.bean.MachineBean ViewModelDeviceGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNcs0(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs0, int fieldId) {
        // Bit 0x4 is among the row masks only in 0x307, so a change to ncs[0] rewrites just row
        // 0's icon.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNcs1(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNcs2(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceNcs3(com.lorririx.skyrccharge.bean.NcBean ViewModelDeviceNcs3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNcBean(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.NcBean> ViewModelNcBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits 0x40 and 0x80 belong only to mask 0x3c0. Replacing or changing the
                    // selected NcBean therefore rewrites the eight text views and nothing else.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNcBeanGet(com.lorririx.skyrccharge.bean.NcBean ViewModelNcBeanGet, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so bits set by another thread during
            // this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.command.BindingCommand viewModelRepickClick = null;
        com.lorririx.skyrccharge.model.mc_detail.McDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> viewModelDevice = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelDeviceGet = null;
        com.lorririx.skyrccharge.bean.NcBean[] viewModelDeviceNcs = null;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.NcBean> viewModelNcBean = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelNcBeanGet = null;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs0 = null;
        int viewModelDeviceNcs0StatuImg = 0;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs1 = null;
        int viewModelDeviceNcs1StatuImg = 0;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs2 = null;
        int viewModelDeviceNcs2StatuImg = 0;
        com.lorririx.skyrccharge.bean.NcBean viewModelDeviceNcs3 = null;
        int viewModelDeviceNcs3StatuImg = 0;
        java.lang.String viewModelNcBeanGetModeStr = null;
        java.lang.String viewModelNcBeanGetChargerStatuStr = null;
        java.lang.String viewModelNcBeanGetVoltageStr = null;
        java.lang.String viewModelNcBeanGetElectricityStr = null;
        java.lang.String viewModelNcBeanGetCapacityStr = null;
        java.lang.String viewModelNcBeanGetDurationStr = null;
        java.lang.String viewModelNcBeanGetTempStr = null;
        java.lang.String viewModelNcBeanGetInResistanceStr = null;
        // Mask 0x300 is the model bit plus the full-refresh bit. The toolbar view model and the
        // repick command are not observed, so they refresh only when the model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.repickClick
                    viewModelRepickClick = viewModel.getRepickClick();
                }
        }
        // Mask 0x33f covers the device-chain bits 0x1 to 0x20 plus 0x300. A change anywhere along
        // the chain walks it again, from viewModel.device down to ncs.
        if ((dirtyFlags & 0x33fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                // updateRegistration moves slot 0 to the object just read and drops the previous
                // one, so listening follows replacements. Passing null stops watching that slot.
                updateRegistration(0, viewModelDevice);


                if (viewModelDevice != null) {
                    // read viewModel.device.get()
                    viewModelDeviceGet = viewModelDevice.get();
                }
                // The MachineBean itself is watched in slot 1, so a whole-object notification from
                // it rereads ncs and all four row icons.
                updateRegistration(1, viewModelDeviceGet);


                if (viewModelDeviceGet != null) {
                    // read viewModel.device.get().ncs
                    viewModelDeviceNcs = viewModelDeviceGet.getNcs();
                }
            // Each row mask adds its own bit to 0x303: row 0 uses 0x4, row 1 uses 0x8, row 2 uses
            // 0x10 and row 3 uses 0x20. Example: ncs[2] reports BR._all, which sets 0x10. Then
            // 0x10 & 0x313 is non-zero while 0x10 & 0x307, 0x30b and 0x323 are zero, so only row 2
            // is reread and its icon rewritten.
            if ((dirtyFlags & 0x307L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[0]
                        viewModelDeviceNcs0 = getFromArray(viewModelDeviceNcs, 0);
                    }
                    updateRegistration(2, viewModelDeviceNcs0);


                    // With no bean in this row the icon value stays 0, and 0 is still passed to
                    // setBackground.
                    if (viewModelDeviceNcs0 != null) {
                        // read viewModel.device.get().ncs[0].statuImg
                        viewModelDeviceNcs0StatuImg = viewModelDeviceNcs0.getStatuImg();
                    }
            }
            if ((dirtyFlags & 0x30bL) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[1]
                        viewModelDeviceNcs1 = getFromArray(viewModelDeviceNcs, 1);
                    }
                    updateRegistration(3, viewModelDeviceNcs1);


                    if (viewModelDeviceNcs1 != null) {
                        // read viewModel.device.get().ncs[1].statuImg
                        viewModelDeviceNcs1StatuImg = viewModelDeviceNcs1.getStatuImg();
                    }
            }
            if ((dirtyFlags & 0x313L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[2]
                        viewModelDeviceNcs2 = getFromArray(viewModelDeviceNcs, 2);
                    }
                    updateRegistration(4, viewModelDeviceNcs2);


                    if (viewModelDeviceNcs2 != null) {
                        // read viewModel.device.get().ncs[2].statuImg
                        viewModelDeviceNcs2StatuImg = viewModelDeviceNcs2.getStatuImg();
                    }
            }
            if ((dirtyFlags & 0x323L) != 0) {

                    if (viewModelDeviceNcs != null) {
                        // read viewModel.device.get().ncs[3]
                        viewModelDeviceNcs3 = getFromArray(viewModelDeviceNcs, 3);
                    }
                    updateRegistration(5, viewModelDeviceNcs3);


                    if (viewModelDeviceNcs3 != null) {
                        // read viewModel.device.get().ncs[3].statuImg
                        viewModelDeviceNcs3StatuImg = viewModelDeviceNcs3.getStatuImg();
                    }
            }
        }
        // Mask 0x3c0 is ncBean (0x40), its bean (0x80) and 0x300. The eight strings are read
        // together, and all eight views are rewritten even when only one value changed.
        if ((dirtyFlags & 0x3c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ncBean
                    viewModelNcBean = viewModel.getNcBean();
                }
                updateRegistration(6, viewModelNcBean);


                if (viewModelNcBean != null) {
                    // read viewModel.ncBean.get()
                    viewModelNcBeanGet = viewModelNcBean.get();
                }
                updateRegistration(7, viewModelNcBeanGet);


                // When no NcBean is selected, every string stays null and each text view is given
                // null.
                if (viewModelNcBeanGet != null) {
                    // read viewModel.ncBean.get().modeStr
                    viewModelNcBeanGetModeStr = viewModelNcBeanGet.getModeStr();
                    // read viewModel.ncBean.get().chargerStatuStr
                    viewModelNcBeanGetChargerStatuStr = viewModelNcBeanGet.getChargerStatuStr();
                    // read viewModel.ncBean.get().voltageStr
                    viewModelNcBeanGetVoltageStr = viewModelNcBeanGet.getVoltageStr();
                    // read viewModel.ncBean.get().electricityStr
                    viewModelNcBeanGetElectricityStr = viewModelNcBeanGet.getElectricityStr();
                    // read viewModel.ncBean.get().capacityStr
                    viewModelNcBeanGetCapacityStr = viewModelNcBeanGet.getCapacityStr();
                    // read viewModel.ncBean.get().durationStr
                    viewModelNcBeanGetDurationStr = viewModelNcBeanGet.getDurationStr();
                    // read viewModel.ncBean.get().tempStr
                    viewModelNcBeanGetTempStr = viewModelNcBeanGet.getTempStr();
                    // read viewModel.ncBean.get().inResistanceStr
                    viewModelNcBeanGetInResistanceStr = viewModelNcBeanGet.getInResistanceStr();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Hands the toolbar view model to the included binding, which applies it during its
            // own pass.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Rebinds the repick button's click command; with a null model the command passed is
            // null.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelRepickClick);
        }
        if ((dirtyFlags & 0x307L) != 0) {

            // Writes row 0's state icon; rows 1 to 3 follow below, each under its own mask.
            com.lorririx.skyrccharge.binding.image.ViewAdapter.setBackground(this.mboundView8, viewModelDeviceNcs0StatuImg);
        }
        if ((dirtyFlags & 0x30bL) != 0) {

            com.lorririx.skyrccharge.binding.image.ViewAdapter.setBackground(this.mboundView9, viewModelDeviceNcs1StatuImg);
        }
        if ((dirtyFlags & 0x313L) != 0) {

            com.lorririx.skyrccharge.binding.image.ViewAdapter.setBackground(this.mboundView10, viewModelDeviceNcs2StatuImg);
        }
        if ((dirtyFlags & 0x323L) != 0) {

            com.lorririx.skyrccharge.binding.image.ViewAdapter.setBackground(this.mboundView11, viewModelDeviceNcs3StatuImg);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelNcBeanGetModeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelNcBeanGetChargerStatuStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelNcBeanGetVoltageStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelNcBeanGetElectricityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelNcBeanGetCapacityStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelNcBeanGetDurationStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelNcBeanGetTempStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelNcBeanGetInResistanceStr);
        }
        // Listeners are attached only on a full refresh. They are the fixed objects built in the
        // constructor, so no other bit needs to reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        // Runs the toolbar binding's pending updates after this screen's own, within the same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.mc_detail.McDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any model is set is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.mc_detail.McDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItem(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.skyrccharge.model.mc_detail.McDetailViewModel viewModel = mViewModel;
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
                // viewModel
                com.lorririx.skyrccharge.model.mc_detail.McDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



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
        flag 0 (0x1L): viewModel.device
        flag 1 (0x2L): viewModel.device.get()
        flag 2 (0x4L): viewModel.device.get().ncs[0]
        flag 3 (0x8L): viewModel.device.get().ncs[1]
        flag 4 (0x10L): viewModel.device.get().ncs[2]
        flag 5 (0x20L): viewModel.device.get().ncs[3]
        flag 6 (0x40L): viewModel.ncBean
        flag 7 (0x80L): viewModel.ncBean.get()
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
