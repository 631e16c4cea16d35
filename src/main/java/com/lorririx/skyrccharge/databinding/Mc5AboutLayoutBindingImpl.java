/*
 * Binds the about layout to an Mc5HomeViewModel: it shows the ver value of the current MachineBean
 * as text in aboutVersionCurrentMsg and attaches the view model's versionCommand to mainDetailBtn.
 * Two observers are chained: slot 1 watches the device ObservableField and slot 0 watches the
 * MachineBean it currently holds, so either replacing the bean or changing it refreshes the text.
 * The bits raised by these observers, by setViewModel and by invalidateAll are consumed by
 * executeBindings, which copies and clears them once per pass.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.MachineBean;

public class Mc5AboutLayoutBindingImpl extends Mc5AboutLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views that have ids but no expressions are listed so mapBindings still finds
        // them, at indices 3 to 5, for the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_meter_icon, 3);
        sViewsWithIds.put(R.id.about_meter, 4);
        sViewsWithIds.put(R.id.about_version, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Mc5AboutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are needed: root 0, the bound views 1 and 2, and the id-only views 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Mc5AboutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for the MachineBean and slot 1 for the ObservableField that
        // holds it.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Only the views found through binding tags have them cleared; the id-only views keep
        // their ids.
        this.aboutVersionCurrentMsg.setTag(null);
        this.mainDetailBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xf and 0xc, so the first pass sets the version text and
                // the click command.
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
        boolean variableSet = true;
        // Only variable id 60 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mc5000.Mc5HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mc5000.Mc5HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xc and 0xf, so a new view model refreshes the version text and the
            // command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceGet((MachineBean) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((ObservableField<MachineBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceGet(MachineBean ViewModelDeviceGet, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevice(ObservableField<MachineBean> ViewModelDevice, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                // Replacing the bean held by the field raises 0x2; executeBindings then reads
                // get() again and moves slot 0 to the new bean.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelDeviceGetVerJavaLangObjectNull = 0;
        MachineBean viewModelDeviceGet = null;
        BindingCommand viewModelVersionCommand = null;
        java.lang.String javaLangStringViewModelDeviceGetVer = null;
        com.lorririx.skyrccharge.model.mc5000.Mc5HomeViewModel viewModel = mViewModel;
        ObservableField<MachineBean> viewModelDevice = null;

        // 0xf covers every bit, so the device is read again on any change, even on a pass
        // triggered by a new view model.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }

            updateRegistration(1, viewModelDevice);
            if (viewModelDevice != null) {
                // read viewModel.device.get()
                viewModelDeviceGet = viewModelDevice.get();
            }
            // Slot 0 follows whichever bean the field holds now, or is cleared when that bean is
            // null.
            updateRegistration(0, viewModelDeviceGet);


            // versionCommand is not observed: only a new view model or invalidate-all (0xc) reads
            // it again, never a device change.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionCommand
                        viewModelVersionCommand = viewModel.getVersionCommand();
                    }
            }

            // read (viewModel.device.get() != null) ? viewModel.device.get().ver : 0
            viewModelDeviceGetVerJavaLangObjectNull = ((viewModelDeviceGet != null) ? (viewModelDeviceGet.getVer()) : ((float)0));
            // read ("" + ((viewModel.device.get() != null) ? viewModel.device.get().ver : 0))
            javaLangStringViewModelDeviceGetVer = ("" + viewModelDeviceGetVerJavaLangObjectNull);
        }
        // Example: a ver of 2.5f gives "2.5", while a null view model, field or bean yields 0 and
        // so "0.0"; the text is rewritten on every pass.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutVersionCurrentMsg, javaLangStringViewModelDeviceGetVer);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // onClickCommand attaches the command to mainDetailBtn, and a null view model passes a
            // null command.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mainDetailBtn, viewModelVersionCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.device.get()
        flag 1 (0x2L): viewModel.device
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
