/*
 * Binds a screen made of a LinearLayout root, a RecyclerView and an included toolbar layout to a
 * NewStratMoreViewModel. Setting the view model, or a change to its observable mDatas field, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then reads the view model, passes its
 * toolbar view model into the included binding, and hands the list, layout id and br value to the
 * recycler adapter helper. Invalidation, pending-binding checks, lifecycle owner and execution are
 * all forwarded to the included toolbar binding so the two stay in step.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewStartMoreActivityBindingImpl extends NewStartMoreActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots match the three views mapped below. The toolbar include sits under view
        // index 0 (the root) and its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"new_layout_toolbar"},
            new int[] {2},
            new int[] {com.lorririx.skyrccharge.R.layout.new_layout_toolbar});
        // No view is looked up by id; all three slots are filled from the layout's binding tags
        // and the include.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding mboundView01;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public NewStartMoreActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a three-element array: 0 the root
        // LinearLayout, 1 the RecyclerView, 2 the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewStartMoreActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0, which executeBindings registers on viewModel.mDatas.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that identified this view during mapping, so the tag is free once the
        // bindings are resolved.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.lorririx.skyrccharge.databinding.NewLayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child, so it is rebound along with this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside both masks used in executeBindings (0x4 & 0x6 and 0x4 & 0x7
                // are non-zero), so a full invalidate refreshes both the toolbar and the list.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this screen.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the only variable id this layout accepts; any other id returns false so the caller
        // knows it does not belong here.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.startmore.NewStratMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.startmore.NewStratMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes both the 0x6 toolbar mask and the 0x7 list mask, so a new view model
            // rewires both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the mDatas observable registered in executeBindings; no other
                // slot exists, so every other id returns false.
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel>> ViewModelMDatas, int fieldId) {
        // Field id 0 signals a whole-value change (ObservableField.set notifies that way). It sets
        // only bit 0x1: 0x1 & 0x7 rebinds the list, while 0x1 & 0x6 is zero, so the toolbar is
        // left alone.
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
            // Snapshots and clears the flags under the lock, so changes that arrive while binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLayoutId = 0;
        com.lorririx.skyrccharge.model.startmore.NewStratMoreViewModel viewModel = mViewModel;
        int viewModelBr = 0;
        java.util.ArrayList<com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel> viewModelMDatasGet = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel>> viewModelMDatas = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.getLayoutId();
                    // read viewModel.br
                    viewModelBr = viewModel.getBr();
                }
                // Called even when viewModelMDatas is null, so replacing or clearing the view
                // model moves the listener off the old mDatas field.
                updateRegistration(0, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }

                // The toolbar view model is read only for a new view model or a full invalidate,
                // not when just the list changed.
                if ((dirtyFlags & 0x6L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.toolbarViewModel
                            viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model this receives a null list and zero for the layout id and br.
            com.lorririx.module_base.binding.recycler.ViewAdapter.setReAdapters(this.mboundView1, viewModelMDatasGet, viewModelLayoutId, viewModelBr);
        }
        // Runs the toolbar binding's pending work after this binding has handed it its view model.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDatas
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
