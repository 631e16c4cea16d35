/*
 * Binds a CloudSearchItemViewModel to one result row: its name string fills the text, and its
 * click command goes on the row's root layout. Bits in mDirtyFlags record what changed.
 * executeBindings clears them, rereads the name on any change and the command only on a view model
 * change or a full pass, then writes the views. The name holder is re-registered in slot 0 each
 * pass, so a later set() comes back through onFieldChange.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CloudSearchItemBindingImpl extends CloudSearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in the row is reached through binding tags and none by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public CloudSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CloudSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the name, in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, 0x6 and 0x7, so it forces both writes.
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
        // 3 is the viewModel id; other ids return false.
        if (3 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.CloudSearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.CloudSearchItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 sits in both masks, so a new view model updates the click handler and the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(com.lorririx.module_base.bean.ObservableString ViewModelName, int fieldId) {
        // Only the whole-object id 0 marks the name dirty.
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        com.lorririx.skyrccharge.model.mix.CloudSearchItemViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelName = null;
        com.lorririx.module_base.command.BindingCommand viewModelClickCommand = null;

        // 0x7 covers all three bits, so this block runs on any change.
        if ((dirtyFlags & 0x7L) != 0) {


            // Only 0x2 or 0x4 match, so a name change (0x1) leaves the click handler alone.
            if (((dirtyFlags & 0x6L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getClickCommand()
                        viewModelClickCommand = viewModel.getClickCommand();
                    }
            }
            // Not behind a narrower mask, because every pass that reaches here needs the name.
            // Example: 0x1 after set() on the name reaches this read and the text write, but 0x1 &
            // 0x6 = 0 skips the click wiring.
            if (viewModel != null) {
                // read viewModel.getName()
                viewModelName = viewModel.getName();
            }
            // Called even for null, so a listener on a replaced name holder is removed.
            updateRegistration(0, viewModelName);


            if (viewModelName != null) {
                // read viewModel.getName().get()
                viewModelNameGet = viewModelName.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null text when the view model or its name is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
