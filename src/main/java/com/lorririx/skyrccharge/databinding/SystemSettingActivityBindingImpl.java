/*
 * Binds the system-setting layout to a SystemSettingViewModel. It maps the inflated view tree into
 * fifteen slots, then pushes view-model values into three text views, one visibility toggle, three
 * click or stop commands and an included toolbar binding. All pending work is held in one bitmask,
 * mDirtyFlags, guarded by synchronizing on this. Setters and change callbacks OR bits into it and
 * request a rebind, and executeBindings consumes the mask to pick which groups of reads and view
 * updates to run. The two observed objects, the view model's isNeedPwd and info, are registered as
 * local fields 0 and 1 only inside executeBindings, so their changes are noticed only after a
 * first binding pass.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;

public class SystemSettingActivityBindingImpl extends SystemSettingActivityBinding {

    /**
     * Slot table for the one included layout: the toolbar include sits under the root view (slot
     * 0), and its binding is stored in slot 7 of the fifteen-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        // Views that have an id but no binding expression are found by id and placed in slots 8 to
        // 14, after the bound views in slots 0-6 and the include in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_ll, 8);
        sViewsWithIds.put(R.id.charge_value_title_tv, 9);
        sViewsWithIds.put(R.id.wheel_View_ll, 10);
        sViewsWithIds.put(R.id.wheelView1, 11);
        sViewsWithIds.put(R.id.wheelView2, 12);
        sViewsWithIds.put(R.id.wheelView3, 13);
        sViewsWithIds.put(R.id.trickle_current_rl, 14);
    }
    // views
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    /**
     * mboundView01 is the root RelativeLayout from slot 0; mboundView5 is the slot-5 layout whose
     * visibility and click command follow the password state.
     */
    private final android.widget.RelativeLayout mboundView01;
    private final android.widget.RelativeLayout mboundView5;

    /**
     * Walks the inflated root once through mapBindings to fill a 15-entry array, then passes it to
     * the private constructor; the count must cover every slot number used in the static tables.
     */
    public SystemSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SystemSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding can register (isNeedPwd as
        // 0, info as 1); each cast picks its view by slot index, so the slot order and the view
        // types must stay in step with the layout.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.lorririx.skyrccharge.view.pickerView.WheelView) bindings[11]
            , (com.lorririx.skyrccharge.view.pickerView.WheelView) bindings[12]
            , (com.lorririx.skyrccharge.view.pickerView.WheelView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the lookup tags left on the bound views now that they have been mapped into
        // fields.
        this.batterysetOkBtn.setTag(null);
        this.chargeCutOffVoltage.setTag(null);
        this.chargeValueTv.setTag(null);
        this.dischargeCutOffVoltage.setTag(null);
        // Registers the toolbar binding as contained, so its variables, lifecycle owner and
        // pending work can be driven from this binding.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.trickleCurrentBt.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x8 is the full-refresh bit, and every mask
                // tested in executeBindings (0xd, 0xe, 0xc) contains it, so every block runs; it
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        // The toolbar include keeps its own dirty state, so it is invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this mask has any bit set or if the included toolbar binding has
            // pending changes of its own.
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
        // Only variable id 60 is accepted, and it is cast to SystemSettingViewModel; any other id
        // returns false, telling the caller that this layout has no such variable.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.main.set.SystemSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.set.SystemSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model itself as replaced; masks 0xd, 0xe and 0xc all contain it,
            // so a new view model re-reads every expression.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 60, then schedules a rebind instead of binding at once.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the include binds any lifecycle-aware data under the same
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 is isNeedPwd
        // and 1 is info. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNeedPwd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNeedPwd(androidx.databinding.ObservableBoolean ViewModelIsNeedPwd, int fieldId) {
        // Only field id 0 sets the dirty bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        // Same rule, setting bit 0x2, which appears only in mask 0xe, so only the three texts and
        // the trickle current are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while the views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSetValueViewModelIsNeedPwdBooleanTrueViewModelSetValueViewModelIsNeedPwdBooleanFalseViewModelSetValueViewModelIsNeedPwdChargeCutOffString = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        java.lang.String viewModelSetValueViewModelIsNeedPwdBooleanTrueViewModelSetValueViewModelIsNeedPwdBooleanFalseViewModelSetValueViewModelIsNeedPwdChargeValueString = null;
        int viewModelIsNeedPwdBooleanFalseInt845313638 = 0;
        float viewModelInfoTrickleCurrent = 0f;
        com.lorririx.skyrccharge.model.main.set.SystemSettingViewModel viewModel = mViewModel;
        java.lang.String viewModelSetValueViewModelIsNeedPwdBooleanTrueViewModelSetValueViewModelIsNeedPwdBooleanFalseViewModelSetValueViewModelIsNeedPwdDischargeCutOff = null;
        androidx.databinding.ObservableBoolean viewModelIsNeedPwd = null;
        int viewModelInfoDischargeCutOffVoltage = 0;
        BindingCommand viewModelGetChangeSave = null;
        boolean viewModelIsNeedPwdBoolean = false;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelInfoVoltageChange = 0;
        BindingCommand<Float> viewModelGetProtectTemButton = null;
        BindingCommand<Void> viewModelGetEditPwd = null;
        int viewModelInfoChargeCutOffVoltage = 0;

        // 0xd = isNeedPwd (0x1) | view model (0x4) | full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isNeedPwd
                    viewModelIsNeedPwd = viewModel.isNeedPwd();
                }
                // Registering slot 0 here points observation at the current view model's
                // ObservableBoolean, so a later change to it arrives in
                // onChangeViewModelIsNeedPwd.
                updateRegistration(0, viewModelIsNeedPwd);


                if (viewModelIsNeedPwd != null) {
                    // read viewModel.isNeedPwd.get()
                    viewModelIsNeedPwdBoolean = viewModelIsNeedPwd.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsNeedPwdBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.isNeedPwd.get() ? false : true
            boolean viewModelIsNeedPwdBooleanFalse = false;
            // The value is inverted twice. If needPwd is true this is false, giving 0
            // (View.VISIBLE). If needPwd is false, or the view model or field is null, this is
            // true, giving 8 (View.GONE).
            viewModelIsNeedPwdBooleanFalse = !viewModelIsNeedPwdBoolean;


            // read viewModel.isNeedPwd.get() ? View.VISIBLE : View.GONE
            viewModelIsNeedPwdBooleanFalseInt845313638 = ((viewModelIsNeedPwdBooleanFalse) ? (8) : (0));
        }
        // 0xe = info (0x2) | view model | full refresh; all three texts and the trickle current
        // come from one read of the MachineBean.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                // Slot 1 observes the bean itself, so a field-0 change notification from it
                // repeats these reads.
                updateRegistration(1, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.voltageChange
                    viewModelInfoVoltageChange = viewModelInfo.getVoltageChange();
                    // read viewModel.info.dischargeCutOffVoltage
                    viewModelInfoDischargeCutOffVoltage = viewModelInfo.getDischargeCutOffVoltage();
                    // read viewModel.info.trickleCurrent
                    viewModelInfoTrickleCurrent = viewModelInfo.getTrickleCurrent();
                    // read viewModel.info.chargeCutOffVoltage
                    viewModelInfoChargeCutOffVoltage = viewModelInfo.getChargeCutOffVoltage();
                }

                // setValue turns each raw integer into the string shown; the two boolean arguments
                // differ per field (false/true for voltageChange, false/false for the discharge
                // cut-off, true/false for the charge cut-off). If info is null, the integers stay
                // 0 but setValue is still called with them.
                if (viewModel != null) {
                    // read viewModel.setValue(viewModelInfoVoltageChange, false, true)
                    viewModelSetValueViewModelIsNeedPwdBooleanTrueViewModelSetValueViewModelIsNeedPwdBooleanFalseViewModelSetValueViewModelIsNeedPwdChargeValueString = viewModel.setValue(viewModelInfoVoltageChange, false, true);
                    // read viewModel.setValue(viewModelInfoDischargeCutOffVoltage, false, false)
                    viewModelSetValueViewModelIsNeedPwdBooleanTrueViewModelSetValueViewModelIsNeedPwdBooleanFalseViewModelSetValueViewModelIsNeedPwdDischargeCutOff = viewModel.setValue(viewModelInfoDischargeCutOffVoltage, false, false);
                    // read viewModel.setValue(viewModelInfoChargeCutOffVoltage, true, false)
                    viewModelSetValueViewModelIsNeedPwdBooleanTrueViewModelSetValueViewModelIsNeedPwdBooleanFalseViewModelSetValueViewModelIsNeedPwdChargeCutOffString = viewModel.setValue(viewModelInfoChargeCutOffVoltage, true, false);
                }
        }
        // 0xc = view model | full refresh: the commands and the toolbar model are re-read only
        // when the view model is replaced or everything is invalidated. With a null view model,
        // each command passed on is null.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.editPwd
                    viewModelGetEditPwd = viewModel.getEditPwd();
                    // read viewModel.changeSave
                    viewModelGetChangeSave = viewModel.getChangeSave();
                    // read viewModel.protectTemButton
                    viewModelGetProtectTemButton = viewModel.getProtectTemButton();
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }


                // read ViewAdapter.onClickCommand(batterysetOkBtn, viewModel.changeSave)
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.batterysetOkBtn, viewModelGetChangeSave);
                // The toolbar model reaches the include's views when
                // executeBindingsOn(mboundView0) runs at the end of this method.
                this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
                // read ViewAdapter.onClickCommand(mboundView5, viewModel.editPwd)
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelGetEditPwd);
                // read com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(trickleCurrentBt, viewModel.protectTemButton)
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.trickleCurrentBt, viewModelGetProtectTemButton);
        }
        // Uses the same mask as the read block, so the views get the values computed in this pass;
        // a null view model leaves null strings and a trickle current of 0f.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeCutOffVoltage, viewModelSetValueViewModelIsNeedPwdBooleanTrueViewModelSetValueViewModelIsNeedPwdBooleanFalseViewModelSetValueViewModelIsNeedPwdChargeCutOffString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeValueTv, viewModelSetValueViewModelIsNeedPwdBooleanTrueViewModelSetValueViewModelIsNeedPwdBooleanFalseViewModelSetValueViewModelIsNeedPwdChargeValueString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dischargeCutOffVoltage, viewModelSetValueViewModelIsNeedPwdBooleanTrueViewModelSetValueViewModelIsNeedPwdBooleanFalseViewModelSetValueViewModelIsNeedPwdDischargeCutOff);
            // read com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(trickleCurrentBt, viewModelInfoTrickleCurrent)
            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.trickleCurrentBt, viewModelInfoTrickleCurrent);
        }
        // Uses the same mask as the block that computed the visibility value, so the value applied
        // here is never left over from an earlier pass.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView5.setVisibility(viewModelIsNeedPwdBooleanFalseInt845313638);
        }
        // Runs the include's own pending bindings last, after its toolbar view model has been set
        // above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNeedPwd
        flag 1 (0x2L): viewModel.info
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isNeedPwd.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isNeedPwd.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
