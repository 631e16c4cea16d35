/*
 * Keeps a RecyclerView in step with a ProgramViewModel. The view model arrives through
 * setViewModel or setVariable, and its mDatas list, layout id and br value are passed to
 * ViewAdapter.setReAdapters. Changes are recorded as bits in mDirtyFlags while holding the
 * binding's own lock, and requestRebind then schedules executeBindings, which takes and clears
 * those bits. A listener on mDatas, held in local slot 0, sets a bit whenever that field reports a
 * change, so the list is read again on the next pass.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainFragmentProgramBindingImpl extends MainFragmentProgramBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts and no extra id-only views to
     * collect; only the tagged views at indexes 0 and 1 are filled.
     */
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
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public MainFragmentProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array of views that mapBindings returns, and the private
        // constructor reads indexes 0 and 1 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainFragmentProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and slot 0 is the one later used for viewModel.mDatas.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to find the views during mapping are cleared, so they do not stay on the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks flag 2 so the first executeBindings passes the 0x7 test even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, because a full pass reads every input anyway;
                // 0x4 lies inside the 0x7 mask, so it forces that pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from any of the three flags, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // ignored, and false tells the caller the variable was not taken.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.main.program.ProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.program.ProgramViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) marks the view model itself as replaced; the field is written before
            // the bit, so the next pass sees the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so a change from any other slot causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.main.program.ProgramItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.main.program.ProgramItemViewModel>> ViewModelMDatas, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableField reports when set, so only
        // that case marks the list dirty.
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
        // Flags are copied and cleared together under the lock, so a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model these stay 0 and null, and the adapter is still called with them.
        int viewModelLayoutId = 0;
        int viewModelBr = 0;
        com.lorririx.skyrccharge.model.main.program.ProgramViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.main.program.ProgramItemViewModel>> viewModelMDatas = null;
        java.util.ArrayList<com.lorririx.skyrccharge.model.main.program.ProgramItemViewModel> viewModelMDatasGet = null;

        // 0x7 covers all three flags, so a change to any input re-reads the view model, the list
        // and both numbers; for example, a list change sets only 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.getLayoutId();
                    // read viewModel.br
                    viewModelBr = viewModel.getBr();
                }
                // Runs even when viewModelMDatas is null, which drops the listener from a previous
                // view model's list so that list no longer triggers rebinds here.
                updateRegistration(0, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reached on every pass with any dirty bit, so the RecyclerView is updated even when
            // only the view model, not its list, changed.
            com.lorririx.module_base.binding.recycler.ViewAdapter.setReAdapters(this.mboundView1, viewModelMDatasGet, viewModelLayoutId, viewModelBr);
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
