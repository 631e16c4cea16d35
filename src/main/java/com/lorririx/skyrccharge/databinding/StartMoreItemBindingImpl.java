/*
 * Binds one list row, a text label and an AddSubtractionButton, to a StratMoreItemViewModel. The
 * name, bean and listener are read as plain fields, and nothing is registered for change
 * notifications, so onFieldChange always returns false. The row therefore refreshes only when
 * setViewModel (bit 0x1) or invalidateAll (bit 0x2) marks it dirty, and executeBindings then reads
 * and writes all three values under the single mask 0x3.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class StartMoreItemBindingImpl extends StartMoreItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The item_edit_rl layout has no expression and is held by id only, at slot 3.
        sViewsWithIds.put(R.id.item_edit_rl, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StartMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the label at 1, the button at 2 and item_edit_rl at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches the constant false result of onFieldChange.
        super(bindingComponent, root, 0
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.itemEditBt.setTag(null);
        this.itemEditKey.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 60: variable id of viewModel
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.startmore.StratMoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Reusing the row for another item goes through here: bit 0x1 is set and the next pass
     * rewrites the label and button from the new item, or clears them when it is null.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.startmore.StratMoreItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.lorririx.skyrccharge.view.AddSubtractionButton.SubtractionBean viewModelBean = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelListener = null;
        com.lorririx.skyrccharge.model.startmore.StratMoreItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // These are direct field reads with no observable wrapper, so each value is
                // captured once per pass.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                    // read viewModel.bean
                    viewModelBean = viewModel.bean;
                    // read viewModel.listener
                    viewModelListener = viewModel.listener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three values are null when the viewModel is null, so the button gets a null bean
            // and a null listener, and the label gets null text.
            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setSubtractionBean(this.itemEditBt, viewModelBean);
            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.itemEditBt, viewModelListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemEditKey, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
