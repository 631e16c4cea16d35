/*
 * Binds the start-more screen: a RecyclerView filled from the view model's item list, and an
 * included toolbar layout whose own binding receives the view model's toolbarViewModel. Dirty bits
 * are 0x1 for the list observable, 0x2 for a new viewModel and 0x4 for a full invalidation.
 * executeBindings snapshots the flags, re-reads the list, layout id and br, re-registers the list
 * listener, and passes them to setReAdapters. It then sets the toolbar's view model and runs the
 * toolbar binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are all
 * forwarded to the included binding so the parent and child stay in step.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class StartMoreActivityBindingImpl extends StartMoreActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes table is sized to the 3 binding slots. The toolbar include is declared on
        // the root (index 0) and lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"new_layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.new_layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding mboundView0;

    public StartMoreActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout at 0, the RecyclerView at 1 and the included toolbar
        // binding at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StartMoreActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, for the mDatas list.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the child, so a full refresh redraws the toolbar as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60: variable id of viewModel
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.startmore.StratMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is inside both masks used in executeBindings, so a new model refreshes the list
     * adapter and the toolbar.
     */
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.startmore.StratMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.startmore.StratMoreItemViewModel>>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties changed
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.startmore.StratMoreItemViewModel>> ViewModelMDatas, int fieldId) {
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
        com.lorririx.skyrccharge.model.startmore.StratMoreViewModel viewModel = mViewModel;
        int viewModelLayoutId = 0;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.startmore.StratMoreItemViewModel>> viewModelMDatas = null;
        int viewModelBr = 0;
        java.util.ArrayList<com.lorririx.skyrccharge.model.startmore.StratMoreItemViewModel> viewModelMDatasGet = null;

        // The list, layout id and br are read together because setReAdapters needs all three
        // whenever any of them may have changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.getLayoutId();
                    // read viewModel.br
                    viewModelBr = viewModel.getBr();
                }
                // Re-points the field-0 listener at the current mDatas observable, or removes it
                // when there is no view model.
                updateRegistration(0, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }
        }
        // The toolbar is updated only for a new viewModel or a full invalidation. A list change
        // sets 0x1, and 0x1 & 0x6 is 0, so it leaves the toolbar untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                mboundView0.setToolbarViewModel((com.lorririx.skyrccharge.view.ToolbarViewModel)(((viewModel) != null) ? viewModel.toolbarViewModel : null));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Without a view model, this passes a null list and 0 for both the layout id and br.
            com.lorririx.module_base.binding.recycler.ViewAdapter.setReAdapters(this.mboundView1, viewModelMDatasGet, viewModelLayoutId, viewModelBr);
        }
        // Runs after the toolbar's view model is set, so the toolbar shows it within this same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDatas
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
