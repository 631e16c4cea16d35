/*
 * Binds one history row's layout to a HistoryItemViewModel. Eight text views show its mode,
 * voltage, time, working time, capacity, cell, current and type strings. The checkbox reflects
 * isSelect and is shown or removed by isShow, and two commands handle checked changes and taps on
 * the edit row. Each of the ten observables has its own slot and dirty bit (0x1 to 0x200);
 * setViewModel adds 0x400 and invalidateAll uses 0x800. executeBindings snapshots and clears the
 * bits, rereads only the observables whose masks they hit and updates just the matching views, so
 * one field change costs one view update.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HistoryItemBindingImpl extends HistoryItemBinding {

    /**
     * Both are null because there are no included layouts and no id-only views, so all 11 views
     * come from binding indices.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public HistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 11 slots: index 0 is the root, 1 is itemEditRl, 2 is the checkbox
        // and 3 to 10 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 observable slots are numbered 0 to 9 in the same order as the cases of
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 10
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Each captured view's lookup tag is cleared after it is stored, including the two views
        // held by the superclass.
        this.checkbox.setTag(null);
        this.itemEditRl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers this binding on root, then marks everything dirty so the first pass fills all
        // views even with no view model yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones field initializer with 0x800 alone. That is enough because
                // every block mask in executeBindings (0xfff, 0xc00, 0xc01 to 0xc80, 0xd00, 0xe00)
                // contains it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any recorded field change, view-model swap or full invalidation still
     * awaits executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 60 matches the id setViewModel notifies, and other ids return false. The cast is
        // unchecked, so a different type under id 60 throws ClassCastException.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.history.HistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.history.HistoryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 lies in every block mask. A new view model therefore rereads all ten
            // observables, moves each registration to the new object and refreshes every view and
            // both commands.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration: 0 mode, 1 voltage, 2 time, 3 workingTime, 4 isSelect, 5
        // isShow, 6 capacity, 7 cell, 8 current, 9 type. An unknown slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMode((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelWorkingTime((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelCapacity((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelCell((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelCurrent((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelType((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMode(com.lorririx.module_base.bean.ObservableString ViewModelMode, int fieldId) {
        // Every handler below has this shape: only field id 0 sets the slot's bit and returns true
        // so a rebind is scheduled, and other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVoltage(com.lorririx.module_base.bean.ObservableString ViewModelVoltage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTime(com.lorririx.module_base.bean.ObservableString ViewModelTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWorkingTime(com.lorririx.module_base.bean.ObservableString ViewModelWorkingTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0xc10, which updates only the checkbox's checked state.
     */
    private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0xc20, which changes only the checkbox's visibility.
     */
    private boolean onChangeViewModelIsShow(androidx.databinding.ObservableBoolean ViewModelIsShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCapacity(com.lorririx.module_base.bean.ObservableString ViewModelCapacity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCell(com.lorririx.module_base.bean.ObservableString ViewModelCell, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCurrent(com.lorririx.module_base.bean.ObservableString ViewModelCurrent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelType(com.lorririx.module_base.bean.ObservableString ViewModelType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock shared with the handlers and setViewModel, so bits set
        // while this pass runs survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every read below is skipped. The strings stay null, isSelect and
        // isShow stay false and both commands stay null, so the checkbox ends up unchecked and
        // GONE.
        com.lorririx.skyrccharge.model.mix.history.HistoryItemViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelMode = null;
        java.lang.String viewModelModeGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelVoltage = null;
        java.lang.String viewModelVoltageGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelTime = null;
        java.lang.String viewModelTimeGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelWorkingTime = null;
        java.lang.String viewModelWorkingTimeGet = null;
        androidx.databinding.ObservableBoolean viewModelIsSelect = null;
        boolean viewModelIsSelectGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShow = null;
        boolean viewModelIsShowGet = false;
        int viewModelIsShowGetVisibleGone = 0;
        com.lorririx.module_base.bean.ObservableString viewModelCapacity = null;
        java.lang.String viewModelCapacityGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCell = null;
        java.lang.String viewModelCellGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelCurrent = null;
        java.lang.String viewModelCurrentGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelType = null;
        java.lang.String viewModelTypeGet = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelSetCheckedChanged = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelConnectClick = null;

        // 0xfff covers bits 0 to 11: any field, the view model or invalidateAll.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each block uses 0xc00 (view model | all) plus its own field bit. Example: voltage
            // changes, so the flags are 0x2; only 0x2 & 0xc02 is nonzero, so only voltage is
            // reread and only mboundView8 gets new text.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                }
                // Registering on every run of the block keeps slot 0 attached to the mode
                // observable of the current view model.
                updateRegistration(0, viewModelMode);

                if (viewModelMode != null) {
                    // read viewModel.mode.get()
                    viewModelModeGet = viewModelMode.get();
                }
            }
            // The commands are not observable, so they are reread only when the view model is set
            // or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.setCheckedChanged
                    viewModelSetCheckedChanged = viewModel.getSetCheckedChanged();
                    // read viewModel.connectClick
                    viewModelConnectClick = viewModel.getConnectClick();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.voltage
                    viewModelVoltage = viewModel.getVoltage();
                }
                updateRegistration(1, viewModelVoltage);

                if (viewModelVoltage != null) {
                    // read viewModel.voltage.get()
                    viewModelVoltageGet = viewModelVoltage.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                updateRegistration(2, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.workingTime
                    viewModelWorkingTime = viewModel.getWorkingTime();
                }
                updateRegistration(3, viewModelWorkingTime);

                if (viewModelWorkingTime != null) {
                    // read viewModel.workingTime.get()
                    viewModelWorkingTimeGet = viewModelWorkingTime.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelect
                    viewModelIsSelect = viewModel.isSelect();
                }
                updateRegistration(4, viewModelIsSelect);

                if (viewModelIsSelect != null) {
                    // read viewModel.isSelect.get()
                    viewModelIsSelectGet = viewModelIsSelect.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShow
                    viewModelIsShow = viewModel.isShow();
                }
                updateRegistration(5, viewModelIsShow);

                if (viewModelIsShow != null) {
                    // read viewModel.isShow.get()
                    viewModelIsShowGet = viewModelIsShow.get();
                }
                if(viewModelIsShowGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read viewModel.isShow.get() ? View.VISIBLE : View.GONE
                viewModelIsShowGetVisibleGone = ((viewModelIsShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.capacity
                    viewModelCapacity = viewModel.getCapacity();
                }
                updateRegistration(6, viewModelCapacity);

                if (viewModelCapacity != null) {
                    // read viewModel.capacity.get()
                    viewModelCapacityGet = viewModelCapacity.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cell
                    viewModelCell = viewModel.getCell();
                }
                updateRegistration(7, viewModelCell);

                if (viewModelCell != null) {
                    // read viewModel.cell.get()
                    viewModelCellGet = viewModelCell.get();
                }
            }
            // 0xd00 is 0xc00 | 0x100, the current bit.
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.current
                    viewModelCurrent = viewModel.getCurrent();
                }
                updateRegistration(8, viewModelCurrent);

                if (viewModelCurrent != null) {
                    // read viewModel.current.get()
                    viewModelCurrentGet = viewModelCurrent.get();
                }
            }
            // 0xe00 is 0xc00 | 0x200, the type bit.
            if ((dirtyFlags & 0xe00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
                updateRegistration(9, viewModelType);

                if (viewModelType != null) {
                    // read viewModel.type.get()
                    viewModelTypeGet = viewModelType.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc10L) != 0) {

            // The checked state is applied before the checked-change command is attached below. On
            // the first pass, the initial state is therefore set while no command is installed
            // yet.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelIsSelectGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // GONE, unlike INVISIBLE, frees the checkbox's space in the row when isShow is false.
            this.checkbox.setVisibility(viewModelIsShowGetVisibleGone);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Only a new view model or invalidateAll rewires these. A field change leaves the
            // existing command on the checkbox and the click on itemEditRl as they are.
            com.lorririx.module_base.binding.checkbox.ViewAdapter.setCheckedChanged(this.checkbox, viewModelSetCheckedChanged);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.itemEditRl, viewModelConnectClick);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The text views map as 10 workingTime, 3 time, 4 type, 5 mode, 6 cell, 7 current, 8
            // voltage and 9 capacity. Each one updates only when its field bit or the view-model
            // or all bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelWorkingTimeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTypeGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelModeGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCellGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCurrentGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelVoltageGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCapacityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mode
        flag 1 (0x2L): viewModel.voltage
        flag 2 (0x4L): viewModel.time
        flag 3 (0x8L): viewModel.workingTime
        flag 4 (0x10L): viewModel.isSelect
        flag 5 (0x20L): viewModel.isShow
        flag 6 (0x40L): viewModel.capacity
        flag 7 (0x80L): viewModel.cell
        flag 8 (0x100L): viewModel.current
        flag 9 (0x200L): viewModel.type
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flags 12-13 (0x1000L-0x2000L): viewModel.isShow.get() branches
    flag mapping end*/
}
