/*
 * Keeps the about screen in step with a McHomeViewModel. The version text follows the MachineBean
 * held in viewModel.device, and the detail button runs viewModel.versionCommand. setViewModel,
 * invalidateAll and onFieldChange record changes as bits in mDirtyFlags, each followed by a rebind
 * request. executeBindings later takes and clears those bits under the same lock and rewrites only
 * the views whose masks match. The device field is watched through observer slot 0, so setting a
 * new MachineBean into it refreshes the text without another setViewModel call.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds mc_about_layout to a McHomeViewModel: the firmware version of the connected charger and
 * the version command.
 */
@SuppressWarnings("unchecked")
public class McAboutLayoutBindingImpl extends McAboutLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are keyed here to their slot in the bindings
        // array, so mapBindings places them at 3, 4 and 5. Slots 0 to 2 are the root, the message
        // text and the button, which are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.about_meter_icon, 3);
        sViewsWithIds.put(R.id.about_meter, 4);
        sViewsWithIds.put(R.id.about_version, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public McAboutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the two bound views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private McAboutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, which executeBindings uses for viewModel.device.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Clears the layout tags that were used to find these views during mapping.
        this.aboutVersionCurrentMsg.setTag(null);
        this.mainDetailBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh. It falls inside both masks in executeBindings, so
                // every view is rewritten.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mc_home.McHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mc_home.McHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both masks, 0x7 and 0x6, so a new model refreshes the text and
            // rebinds the button command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> ViewModelDevice, int fieldId) {
        // Only a whole-object notification marks the text dirty. A change reported for a single
        // property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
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
            // Takes a snapshot and resets under the lock, so a bit set by another thread during
            // this pass waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.MachineBean> viewModelDevice = null;
        com.lorririx.skyrccharge.bean.MachineBean viewModelDeviceGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelVersionCommand = null;
        com.lorririx.skyrccharge.model.mc_home.McHomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                // Moves observer slot 0 to the current device field and drops the previous one.
                // With a null model this passes null and stops listening.
                updateRegistration(0, viewModelDevice);


                if (viewModelDevice != null) {
                    // read viewModel.device.get()
                    viewModelDeviceGet = viewModelDevice.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.versionCommand
                    viewModelVersionCommand = viewModel.getVersionCommand();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no MachineBean the value falls back to 0f and shows as "0.0"; a version of 1.2
            // shows as "1.2". Example: a device-only change sets 0x1, which passes 0x7 here but
            // not 0x6, so the click command is left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutVersionCurrentMsg, (androidx.databinding.ViewDataBinding.safeUnbox((viewModelDeviceGet != null) ? viewModelDeviceGet.getVer() : 0f)) + (""));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The command is rebound only when the model changes or on a full refresh; device
            // updates never touch this listener.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mainDetailBtn, viewModelVersionCommand);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.device
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
