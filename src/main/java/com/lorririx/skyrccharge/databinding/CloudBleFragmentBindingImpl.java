/*
 * Binds cloud_ble_fragment: the view model's version text goes into the first TextView, and its
 * sign-in and sign-up commands become click handlers on the other two. Changes are tracked as bits
 * in mDirtyFlags. setViewModel, invalidateAll and changes to the observed version string each set
 * a bit and request a rebind. executeBindings later takes and clears the bits under the lock, then
 * updates only the views whose bits were set. The version observable is re-registered in slot 0 on
 * each pass, so replacing the view model moves the listener to the new string.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.BR;

public class CloudBleFragmentBindingImpl extends CloudBleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so every bound view is found by its
        // binding tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public CloudBleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are scanned: the root at index 0 and the three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CloudBleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the version observable that executeBindings registers as
        // slot 0.
        super(bindingComponent, root, 1
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes every view even before a view model is set; in that case
        // the text becomes null and both click commands null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, leaving only the invalidate-all bit; the 0x7 and 0x6
                // masks in executeBindings both include it, so every view is refreshed.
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
        // Id 3 is the only variable this layout accepts; any other id changes nothing and returns
        // false.
        if (3 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.cloud.CloudBleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.cloud.CloudBleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit, which makes executeBindings reread the version and both
            // commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersion((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(com.lorririx.module_base.bean.ObservableString ViewModelVersion, int fieldId) {
        // Only a whole-object change notification marks the version bit; notifications for
        // specific field ids return false and cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock means a change that arrives
            // while views are being written sets a fresh bit and triggers another pass, instead of
            // being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelVersion = null;
        com.lorririx.skyrccharge.model.mix.cloud.CloudBleViewModel viewModel = mViewModel;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelSignUpCammand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelSignInCammand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.version
                    viewModelVersion = viewModel.version;
                }
                // Registering even a null value drops the listener on any previous version object,
                // so an old view model's string no longer triggers rebinds.
                updateRegistration(0, viewModelVersion);


                if (viewModelVersion != null) {
                    // read viewModel.version.get()
                    viewModelVersionGet = viewModelVersion.get();
                }
            // Commands are reread only when the view model changed or everything was invalidated;
            // a version-only change (flags 0x1) skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signUpCammand
                        viewModelSignUpCammand = viewModel.signUpCammand;
                        // read viewModel.signInCammand
                        viewModelSignInCammand = viewModel.signInCammand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVersionGet);
        }
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so both buttons
        // get fresh commands; a version change gives 0x1 & 0x6 = 0 and leaves them as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelSignInCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelSignUpCammand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
