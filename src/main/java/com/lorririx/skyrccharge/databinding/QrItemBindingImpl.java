/*
 * Keeps one swipeable list row in step with a QrListItemViewModel. Six ObservableString fields
 * (cell, mode, voltage, current, sn, type) fill six TextViews, and three BindingCommand fields
 * become click handlers on two TextViews and a RelativeLayout. A change arrives through
 * setViewModel, through invalidateAll, or through an observable callback routed by onFieldChange.
 * Each of these only ORs or sets a bit in mDirtyFlags under the object lock, and the first two
 * also request a rebind. executeBindings later takes and clears all bits in one step, touches only
 * the views whose mask overlaps them, and re-registers each observable as it reads it.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.view.SwipeItemLayout;

/**
 * Concrete row binding. mViewModel and swipeLayout are not declared here, so both are inherited
 * from QrItemBinding, which receives the SwipeItemLayout root through its constructor.
 */
public class QrItemBindingImpl extends QrItemBinding {

    /**
     * Both tables are null because this layout maps no included layouts and no views collected by
     * id alone, so mapBindings gets nothing extra to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * mboundView4 to mboundView9 show sn, type, mode, cell, current and voltage, in that order.
     */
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

    public QrItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the length of the bindings array: slot 0 is the SwipeItemLayout root and slots
        // 1 to 9 are the bound child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QrItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, one per ObservableString, matching the ids 0
        // to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (SwipeItemLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each setTag(null) clears the tag that mapBindings used to find the view, once the view
        // has been captured in its field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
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
        this.swipeLayout.setTag(null);
        // setRootTag stores this binding on the root view so a later bind on that view can find
        // it, and invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 is part of every mask tested in
                // executeBindings and so alone forces every view to refresh. In the constructor
                // this also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by an observable callback whose
            // rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the variable id this class answers to, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and ignores the object, while a value
        // with id 60 that is not a QrListItemViewModel fails the cast.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.qr.QrListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.qr.QrListItemViewModel ViewModel) {
        // Null is accepted; executeBindings then reads nothing from it, so every text and every
        // click command is bound as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask in executeBindings, so a new view model refreshes all nine
            // views and re-registers all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots given to updateRegistration: 0 cell, 1 mode, 2 voltage, 3
        // current, 4 sn, 5 type. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCell((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelMode((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelVoltage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelCurrent((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelSn((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelType((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCell(com.lorririx.module_base.bean.ObservableString ViewModelCell, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1, and any other field id returns
        // false and leaves the views alone. The other five handlers follow the same rule with bits
        // 0x2 to 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(com.lorririx.module_base.bean.ObservableString ViewModelMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltage(com.lorririx.module_base.bean.ObservableString ViewModelVoltage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrent(com.lorririx.module_base.bean.ObservableString ViewModelCurrent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSn(com.lorririx.module_base.bean.ObservableString ViewModelSn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(com.lorririx.module_base.bean.ObservableString ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCellGet = null;
        java.lang.String viewModelModeGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelReNameListenerGetOnClickListener = null;
        com.lorririx.module_base.command.BindingCommand viewModelOnClickListenerGetOnClickListener = null;
        com.lorririx.module_base.command.BindingCommand viewModelDeleteListenerGetOnClickListener = null;
        java.lang.String viewModelVoltageGet = null;
        java.lang.String viewModelCurrentGet = null;
        java.lang.String viewModelSnGet = null;
        java.lang.String viewModelTypeGet = null;
        com.lorririx.skyrccharge.model.qr.QrListItemViewModel viewModel = mViewModel;

        // 0xff covers all eight bits, so the reads below run whenever anything at all is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


                // The three commands are read on any dirty bit but applied only under 0xc0 further
                // down, so a change to a single field never re-wires the click handlers.
                if (viewModel != null) {
                    // read ViewModel.reNameListener
                    viewModelReNameListenerGetOnClickListener = viewModel.reNameListener;
                    // read ViewModel.onClickListener
                    viewModelOnClickListenerGetOnClickListener = viewModel.onClickListener;
                    // read ViewModel.deleteListener
                    viewModelDeleteListenerGetOnClickListener = viewModel.deleteListener;
                }
            // 0xc1 is the cell bit plus the view model bit 0x40 and the invalidate bit 0x80. For
            // example, a cell notification leaves dirtyFlags at 0x1, so only this block and the
            // matching setText on mboundView7 run, and the other five blocks and the click
            // commands are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read ViewModel.cell
                    com.lorririx.module_base.bean.ObservableString viewModelCell = null;
                    if (viewModel != null) {
                        viewModelCell = viewModel.cell;
                    }
                    // updateRegistration moves listener slot 0 onto the current cell object, or
                    // clears it when that object is null, so a replaced ObservableString no longer
                    // drives this row.
                    updateRegistration(0, viewModelCell);


                    // A null view model or a null field leaves viewModelCellGet null, and that
                    // null is then written to the TextView.
                    if (viewModelCell != null) {
                        // read ViewModel.cell.get()
                        viewModelCellGet = viewModelCell.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read ViewModel.mode
                    com.lorririx.module_base.bean.ObservableString viewModelMode = null;
                    if (viewModel != null) {
                        viewModelMode = viewModel.mode;
                    }
                    updateRegistration(1, viewModelMode);


                    if (viewModelMode != null) {
                        // read ViewModel.mode.get()
                        viewModelModeGet = viewModelMode.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read ViewModel.voltage
                    com.lorririx.module_base.bean.ObservableString viewModelVoltage = null;
                    if (viewModel != null) {
                        viewModelVoltage = viewModel.voltage;
                    }
                    // The same pattern holds for every field: slot 2 (voltage) pairs with bit 0x4
                    // and mask 0xc4, and each slot matches its case in onFieldChange.
                    updateRegistration(2, viewModelVoltage);


                    if (viewModelVoltage != null) {
                        // read ViewModel.voltage.get()
                        viewModelVoltageGet = viewModelVoltage.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read ViewModel.current
                    com.lorririx.module_base.bean.ObservableString viewModelCurrent = null;
                    if (viewModel != null) {
                        viewModelCurrent = viewModel.current;
                    }
                    updateRegistration(3, viewModelCurrent);


                    if (viewModelCurrent != null) {
                        // read ViewModel.current.get()
                        viewModelCurrentGet = viewModelCurrent.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read ViewModel.sn
                    com.lorririx.module_base.bean.ObservableString viewModelSn = null;
                    if (viewModel != null) {
                        viewModelSn = viewModel.sn;
                    }
                    updateRegistration(4, viewModelSn);


                    if (viewModelSn != null) {
                        // read ViewModel.sn.get()
                        viewModelSnGet = viewModelSn.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read ViewModel.type
                    com.lorririx.module_base.bean.ObservableString viewModelType = null;
                    if (viewModel != null) {
                        viewModelType = viewModel.type;
                    }
                    updateRegistration(5, viewModelType);


                    if (viewModelType != null) {
                        // read ViewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // Reached only for a new view model or a full invalidation, and with a null view model
            // all three views receive null commands.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelReNameListenerGetOnClickListener);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelDeleteListenerGetOnClickListener);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnClickListenerGetOnClickListener);
        }
        // Each setText mask equals the read mask for its field, so a value is written only when it
        // has just been read; otherwise the local would still hold its null default.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSnGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTypeGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelModeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCellGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCurrentGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelVoltageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cell
        flag 1 (0x2L): viewModel.mode
        flag 2 (0x4L): viewModel.voltage
        flag 3 (0x8L): viewModel.current
        flag 4 (0x10L): viewModel.sn
        flag 5 (0x20L): viewModel.type
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
