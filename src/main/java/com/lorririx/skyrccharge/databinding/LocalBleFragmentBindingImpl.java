/*
 * Applies LocalBleViewModel to the fragment layout: the item list goes to the RecyclerView, and
 * the scan command becomes the TextView's click handler. A three-bit dirty mask tracks what
 * changed. setViewModel marks the view-model bit, a change to the observed mDatas list marks the
 * list bit, and invalidateAll sets the full-rebind bit. Each of these schedules a rebind.
 * executeBindings later takes and clears the mask under the lock, then updates only the views
 * whose bits are set.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LocalBleFragmentBindingImpl extends LocalBleFragmentBinding {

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
    private final RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LocalBleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three tagged views (root, list, text), with no included layouts and no views found
        // by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LocalBleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 holds the view model's mDatas list.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag used to find this view once it is captured, so the tag plays no further
        // part.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A full invalidate here makes the first executeBindings push every value, even when no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x4 alone passes both the 0x7 and 0x6 checks, so
                // every view refreshes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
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
            // Any other id returns false, so a caller that sets variables by id can tell this
            // layout has no such variable.
            setViewModel((com.lorririx.skyrccharge.model.mix.local.LocalBleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.local.LocalBleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that the viewModel property changed before the rebind
        // runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; the cast matches the list registered through
                // updateRegistration(0, ...).
                return onChangeViewModelMDatas((androidx.databinding.ObservableArrayList<com.lorririx.skyrccharge.model.mix.local.LocalBleItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableArrayList<com.lorririx.skyrccharge.model.mix.local.LocalBleItemViewModel> ViewModelMDatas, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; any other fieldId returns
        // false and requests no rebind.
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
        int viewModelLayoutId = 0;
        int viewModelBr = 0;
        com.lorririx.module_base.command.BindingCommand viewModelScanCommand = null;
        androidx.databinding.ObservableArrayList<com.lorririx.skyrccharge.model.mix.local.LocalBleItemViewModel> viewModelMDatas = null;
        com.lorririx.skyrccharge.model.mix.local.LocalBleViewModel viewModel = mViewModel;

        synchronized(this) {
            // Copying and clearing the mask under one lock means a change that arrives during
            // binding sets a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // scanCommand is re-read only when the view model changed or on a full rebind
                // (0x6); a list change alone cannot alter it.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.scanCommand
                        viewModelScanCommand = viewModel.scanCommand;
                    }
                }

                // layoutId, br and mDatas are read for any dirty bit because the adapter call
                // below needs all three together.
                if (viewModel != null) {
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.layoutId;
                    // read viewModel.br
                    viewModelBr = viewModel.br;
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.mDatas;
                }
                // Observes the current list, so later add or clear calls mark bit 0x1; a null view
                // model passes null and leaves no list observed.
                updateRegistration(0, viewModelMDatas);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a scan adds one device to mDatas: bit 0x1 is set, so this call runs and
            // the click binding below is skipped.
            com.lorririx.module_base.binding.recycler.ViewAdapter.setReAdapters(this.mboundView1, viewModelMDatas, viewModelLayoutId, viewModelBr);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelScanCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDatas
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
