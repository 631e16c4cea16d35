/*
 * Binds the about layout by locating its views once, by slot index. It keeps a bit set of what
 * changed and, on each pass, writes the device version text and the details-button click command
 * into the views. Changes come from three sources: setViewModel, a new MachineBean placed in the
 * view model's ObservableField, or a change reported by that MachineBean. Each source sets its own
 * dirty bit. executeBindings later reads and clears all bits under the same lock and recomputes
 * only the values that depend on the set bits.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class Nc228AboutLayoutBindingImpl extends Nc228AboutLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 5 of the bindings array. Slots 0 to 2 hold the root
        // LinearLayout, the version text and the button, which are located without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_meter_icon, 3);
        sViewsWithIds.put(R.id.about_meter, 4);
        sViewsWithIds.put(R.id.about_version, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Nc228AboutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Nc228AboutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable objects this binding can listen to: local field 0 for the
        // MachineBean and local field 1 for its ObservableField.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // The bound views and the root get their tags reset to null before setRootTag marks the
        // root as belonging to this binding.
        this.aboutVersionCurrentMsg.setTag(null);
        this.mainDetailBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. Both masks used in executeBindings (0xf and 0xc) include it, so
                // every value is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count here, because sIncludes is null and there are no
            // nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60: id of the viewModel variable
        if (60 == variableId) {
            // Any other id returns false, which tells the caller that the variable does not belong
            // to this layout.
            setViewModel((com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) hits both masks, since 0x4 & 0xf and 0x4 & 0xc are both nonzero. A new
            // view model therefore rebinds both the version text and the click command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceGet((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceGet(com.lorririx.skyrccharge.bean.MachineBean ViewModelDeviceGet, int fieldId) {
        // Only fieldId 0 sets a bit. Any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> ViewModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 (0x2) falls inside 0xf but not inside 0xc. A new device object
                    // refreshes only the version text and leaves the click command as it was.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that lands during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelDeviceGetVer = null;
        float ViewModelDeviceGetVer = 0.0f;
        com.lorririx.skyrccharge.bean.MachineBean ViewModelDeviceGet = null;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> ViewModelDevice = null;
        com.lorririx.module_base.command.BindingCommand viewModelVersionCommand = null;
        com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.device
                    ViewModelDevice = viewModel.getDevice();
                }
                // Registering before reading moves the listener onto the current ObservableField.
                // Passing null drops the listener on the previous one.
                updateRegistration(1, ViewModelDevice);

                if (ViewModelDevice != null) {
                    // read viewModel.device.get()
                    ViewModelDeviceGet = ViewModelDevice.get();
                }
                updateRegistration(0, ViewModelDeviceGet);

                if (ViewModelDeviceGet != null) {
                    // read viewModel.device.get().ver
                    ViewModelDeviceGetVer = ViewModelDeviceGet.getVer();
                }
                // read ("") + (viewModel.device.get().ver)
                javaLangStringViewModelDeviceGetVer = ("") + (ViewModelDeviceGetVer);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.versionCommand
                    viewModelVersionCommand = viewModel.getVersionCommand();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutVersionCurrentMsg, javaLangStringViewModelDeviceGetVer);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only after a view model change or a full refresh. When the view model is null,
            // a null command is passed.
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
