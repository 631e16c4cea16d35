/*
 * Fills one list row from a NewStratMoreItemViewModel: its name goes into the key text view, and
 * its bean and listener go to the add/subtract button through ViewAdapter helpers. No fields are
 * observed, so only setViewModel (bit 0x1) or invalidateAll (bit 0x2) cause a pass. Both bits fall
 * inside the 0x3 mask, so every pass rewrites all three values.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.skyrccharge.R;

public class NewStartMoreItemBindingImpl extends NewStartMoreItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The row container has no binding expression, so it is found by its id and stored in slot
        // 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_edit_rl, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewStartMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root LinearLayout, 1 the key text view, 2 the add/subtract button, 3
        // the row container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewStartMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: name, bean and listener are read as plain fields. A change to
        // them after binding shows only when setViewModel or invalidateAll runs again.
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
                // 0x2 & 0x3 is non-zero, so the pass after an invalidate applies all three values.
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
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered for observation.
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
        com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel viewModel = mViewModel;
        com.lorririx.skyrccharge.view.AddSubtractionButton.SubtractionBean viewModelBean = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, all three values stay null and are passed as null to the
                // text view and button helpers.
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

            // The bean, the stop listener and the text are applied together whenever either bit is
            // set.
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
