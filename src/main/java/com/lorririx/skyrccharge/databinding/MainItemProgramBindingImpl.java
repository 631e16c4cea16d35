/*
 * Binds one program list item to a ProgramItemViewModel: three texts, two click commands and the
 * visibility of the QR code button. Only the MachineBean returned by the view model's
 * mBvm.getInfo() is observed, in slot 0. The texts and commands are plain fields, read only when
 * the view model is set or everything is invalidated. The button's visibility comes from a chain
 * of device-type comparisons, each run only when all earlier ones failed, and their combined
 * result hides the button when any of the six types matches.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.model.main.program.ProgramItemViewModel;
import com.lorririx.skyrccharge.model.main.program.ProgramViewModel;

public class MainItemProgramBindingImpl extends MainItemProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root is the only view kept here; the button and the three TextViews go to the superclass
     * from bindings 1 to 4.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainItemProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainItemProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot is needed, for the MachineBean from mBvm.getInfo().
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.itemProgramMajorParameter.setTag(null);
        this.itemProgramMajorQrcode.setTag(null);
        this.itemProgramNameParameter.setTag(null);
        this.itemProgramSecondaryParameter.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x6 and 0x7, so the first pass sets the texts, the
                // commands and the button visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        // Only variable id 60 is accepted; any other id returns false and changes nothing.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.main.program.ProgramItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.program.ProgramItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both 0x6 and 0x7, so the texts, the commands and the device-type chain
            // are all redone for the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMBvmInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMBvmInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelMBvmInfo, int fieldId) {
        // A BR._all notification on the MachineBean raises 0x1, which is in mask 0x7 but not in
        // 0x6: only the QR button visibility is recomputed, and the texts and commands stay as
        // they were.
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMajor = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelSecondary = null;
        ProgramViewModel viewModelMBvm = null;
        MachineBean viewModelMBvmInfo = null;
        DeviceType viewModelMBvmInfoDeviceType = null;
        ProgramItemViewModel viewModel = mViewModel;
        BindingCommand<Void> clickCommand = null;
        BindingCommand<Void> qrcodeCommand = null;
        // each flag is true when the device type is that type or any type checked before it
        boolean deviceTypeQ200neo = false;
        boolean deviceTypeD200nex = false;
        boolean deviceTypeD200nexMetal = false;
        boolean deviceTypeD750 = false;
        boolean deviceTypeType230 = false;
        boolean deviceTypeType232 = false;
        int deviceTypeType232ViewGONEViewVISIBLE = 0;

        // 0x7 means info, view model or invalidate-all; mBvm itself is not observed, so a replaced
        // mBvm is only picked up on such a pass.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                        // read viewModel.mBvm
                        viewModelMBvm = viewModel.mBvm;
                }
                if (viewModelMBvm != null) {
                        // read viewModel.mBvm.getInfo()
                        viewModelMBvmInfo = viewModelMBvm.getInfo();
                }
                // Moves slot 0 to the current MachineBean, or clears it when mBvm or its info is
                // null, so changes on a replaced bean no longer arrive.
                updateRegistration(0, viewModelMBvmInfo);
                if (viewModelMBvmInfo != null) {
                        // read viewModel.mBvm.getInfo().deviceType
                        viewModelMBvmInfoDeviceType = viewModelMBvmInfo.getDeviceType();
                }
                    // read viewModel.mBvm.getInfo().deviceType == DeviceType.q200neo
                    deviceTypeQ200neo = viewModelMBvmInfoDeviceType == DeviceType.q200neo;
                // Each comparison sets either a "true" bit or a "false" bit in the local
                // dirtyFlags, and the next == check runs only when the "false" bit is set, so
                // later checks are skipped once a match is found.
                if((dirtyFlags & 0x7L) != 0) {
                    if(deviceTypeQ200neo) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // These are plain fields, not observables, so they are read only for a new view
                // model or invalidate-all, not when the MachineBean changes.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.clickCommand
                            clickCommand = viewModel.clickCommand;
                            // read viewModel.qrcodeCommand
                            qrcodeCommand = viewModel.qrcodeCommand;
                            // read viewModel.major
                            viewModelMajor = viewModel.major;
                            // read viewModel.secondary
                            viewModelSecondary = viewModel.secondary;
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                }
        }
        // This second comparison runs only when the first one failed and set 0x80.
        if ((dirtyFlags & 0x80L) != 0) {
                    // read viewModel.mBvm.getInfo().deviceType == DeviceType.d200nex
                    deviceTypeD200nex = viewModelMBvmInfoDeviceType == DeviceType.d200nex;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // The OR carries a match forward: a match at the first check leaves this true
                    // even though the second comparison never ran.
                    deviceTypeD200nex = deviceTypeQ200neo || deviceTypeD200nex;
                if((dirtyFlags & 0x7L) != 0) {
                    if(deviceTypeD200nex) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // The third comparison runs only when neither earlier check matched (0x2000).
        if ((dirtyFlags & 0x2000L) != 0) {
                    // read viewModel.mBvm.getInfo().deviceType == DeviceType.d200nexMetal
                    deviceTypeD200nexMetal = viewModelMBvmInfoDeviceType == DeviceType.d200nexMetal;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    deviceTypeD200nexMetal = deviceTypeD200nex || deviceTypeD200nexMetal;
                if((dirtyFlags & 0x7L) != 0) {
                    if(deviceTypeD200nexMetal) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // The fourth comparison runs only after three misses (0x200).
        if ((dirtyFlags & 0x200L) != 0) {
                    // read viewModel.mBvm.getInfo().deviceType == DeviceType.d750
                    deviceTypeD750 = viewModelMBvmInfoDeviceType == DeviceType.d750;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    deviceTypeD750 = deviceTypeD200nexMetal || deviceTypeD750;
                if((dirtyFlags & 0x7L) != 0) {
                    if(deviceTypeD750) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // Worked case: the type equals the fourth constant checked. Checks one to three are false
        // and set 0x80, 0x2000 and 0x200. The fourth is true, so 0x1000 is set instead of 0x800
        // and this fifth comparison is skipped. The ORs stay true to the end and the button
        // becomes GONE.
        if ((dirtyFlags & 0x800L) != 0) {
                    // read viewModel.mBvm.getInfo().deviceType == DeviceType.type230
                    deviceTypeType230 = viewModelMBvmInfoDeviceType == DeviceType.type230;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    deviceTypeType230 = deviceTypeD750 || deviceTypeType230;
                if((dirtyFlags & 0x7L) != 0) {
                    if(deviceTypeType230) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // The last comparison runs only after five misses (0x8).
        if ((dirtyFlags & 0x8L) != 0) {
                    // read viewModel.mBvm.getInfo().deviceType == DeviceType.type232
                    deviceTypeType232 = viewModelMBvmInfoDeviceType == DeviceType.type232;
        }
        // If the device type is null (no view model, mBvm or info), every comparison is false,
        // 0x20 is set and the button stays VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
                    deviceTypeType232 = deviceTypeType230 || deviceTypeType232;
                if((dirtyFlags & 0x7L) != 0) {
                    if(deviceTypeType232) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // the QR code button is hidden for all of the device types above
                    deviceTypeType232ViewGONEViewVISIBLE = ((deviceTypeType232) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Text and command bindings only follow a view model change or invalidate-all; a null view
        // model writes null texts and null commands.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemProgramMajorParameter, viewModelMajor);
            // The QR button runs qrcodeCommand and the whole row runs clickCommand when clicked,
            // both wired through the shared ViewAdapter.onClickCommand.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.itemProgramMajorQrcode, qrcodeCommand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemProgramNameParameter, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemProgramSecondaryParameter, viewModelSecondary);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView0, clickCommand);
        }
        // Visibility is reapplied on any of the three bits, including a MachineBean change alone.
        if ((dirtyFlags & 0x7L) != 0) {
            this.itemProgramMajorQrcode.setVisibility(deviceTypeType232ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mBvm.info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flags 3-14 (0x8L-0x4000L): branches of the device type comparisons
    flag mapping end*/
}
