/*
 * Applies LocalBleItemViewModel to one list row: the name goes into the TextView, and the click
 * command goes onto the row's LinearLayout. A three-bit dirty mask records what changed: name,
 * view model, or full rebind. setViewModel and changes to the name set bits and request a rebind.
 * executeBindings clears the mask under the lock and updates only the affected views.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LocalBleItemBindingImpl extends LocalBleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LocalBleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two tagged views, the root layout and the text view, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LocalBleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field; slot 0 is the view model's name ObservableString.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The initial full invalidate makes the first pass set both the text and the click
        // handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x6 and 0x7 checks, so a full rebind touches every
                // view.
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
        // 3: binding id of viewModel
        if (3 == variableId) {
            // Item adapters set the row model through this id; any other id returns false.
            setViewModel((com.lorririx.skyrccharge.model.mix.local.LocalBleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.local.LocalBleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that viewModel changed before the rebind is
        // scheduled.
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
        // Only a whole-object change of the name marks bit 0x1; other field ids are ignored and
        // request no rebind.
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
        com.lorririx.module_base.command.BindingCommand viewModelClickCommand = null;
        java.lang.String ViewModelNameGet = null;
        com.lorririx.skyrccharge.model.mix.local.LocalBleItemViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelName = null;

        synchronized(this) {
            // The mask is read and cleared atomically, so a name change during binding sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {



                // Any dirty bit re-reads the click command and the name, because the text depends
                // on both the view model and the name object.
                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.getClickCommand();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Observes the current name so later name.set calls mark bit 0x1; with a null view
                // model nothing stays observed.
                updateRegistration(0, viewModelName);


                // With a null view model or name, the text is set to null and the row shows no
                // name.
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    ViewModelNameGet = viewModelName.get();
                }
        }
        // The click handler is rebound only on 0x6; a name change alone (0x1) keeps the existing
        // handler.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, name.set on the row's name sets bit 0x1, so only this setText runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelNameGet);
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
