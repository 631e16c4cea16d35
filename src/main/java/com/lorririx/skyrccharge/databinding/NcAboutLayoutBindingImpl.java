/*
 * Connects the about screen's views to an NcHomeViewModel: it shows the connected device's version
 * number as text and wires a button to the view model's version command. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Two observable slots are
 * tracked: slot 1 for the device field and slot 0 for the device object it holds. Both are
 * re-registered on every bind, so a replaced device is followed.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.skyrccharge.R;

public class NcAboutLayoutBindingImpl extends NcAboutLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into binding slots 3 to 5, and slots 0 to 2 are filled from layout
        // tags, which is why mapBindings is given six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.about_meter_icon, 3);
        sViewsWithIds.put(R.id.about_meter, 4);
        sViewsWithIds.put(R.id.about_version, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NcAboutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NcAboutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Removes the binding tags that mapBindings used to find these views, leaving the views'
        // tags free for other use.
        this.aboutVersionCurrentMsg.setTag(null);
        this.mainDetailBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from flag 3 alone, so the first pass refreshes every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in; 0x8 passes both the 0xf and the
                // 0xc masks in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than the view model's, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 60: id of the viewModel variable
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 passes both masks, so a new view model refreshes both the version text and
            // the click command.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings, and any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceGet((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceGet(com.lorririx.skyrccharge.bean.MachineBean ViewModelDeviceGet, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> ViewModelDevice, int fieldId) {
        // Only a field id of 0 on the device field marks flag 1; any other id returns false and
        // nothing is rebound.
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
        // Takes and clears the flags under the lock, so a change that arrives mid-bind sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceVerString = null;
        com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> viewModelDevice = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelDeviceGet = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceVer = 0f;
        com.lorririx.module_base.command.BindingCommand viewModelVersionCommand = null;

        // Any of the four flags enters this branch; for example, a device property change sets
        // 0x1, and 0x1 & 0xf is nonzero.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                // Registers the current device field (dropping the listener on any previous one)
                // before reading its value, so the value read is the one being observed.
                updateRegistration(1, viewModelDevice);


                if (viewModelDevice != null) {
                    // read viewModel.device.get()
                    viewModelDeviceGet = viewModelDevice.get();
                }
                // Watching the held device as well means a property change on the same device
                // object also refreshes the text.
                updateRegistration(0, viewModelDeviceGet);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.device.get().ver)
                androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceVer = androidx.databinding.ViewDataBinding.safeUnbox((viewModelDeviceGet != null) ? viewModelDeviceGet.getVer() : 0f);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.device.get().ver)) + ("")
                androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceVerString = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceVer) + (""));
        }
        // Only flags 2 and 3 enter here; a device change sets 0x2, and 0x2 & 0xc == 0, so the
        // click command is not read again.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.versionCommand
                    viewModelVersionCommand = viewModel.getVersionCommand();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutVersionCurrentMsg, androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceVerString);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when there is no view model, the same value a view model without a
            // command would give.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mainDetailBtn, viewModelVersionCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.device.get()
        flag 1 (0x2L): viewModel.device
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
