/*
 * Connects a QrListViewModel to a screen made of a LinearLayout root, an included toolbar layout
 * and a RecyclerView. The view model's mDatas list and layout id go to a recycler adapter helper,
 * and its toolbarViewModel goes to the nested LayoutToolbarBinding. Dirty bits track the mDatas
 * observable (0x1), a new view model (0x2) and a full invalidation (0x4). invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also forward to the toolbar
 * binding, so both refresh together.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.BR;

public class QrListActivityBindingImpl extends QrListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 3 equals the bindings array length. The include sits inside view 0, the
        // LinearLayout, and its binding object is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView01;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public QrListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array slots: 0 is the root LinearLayout, 1 is the RecyclerView and 2 is the included
        // toolbar's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QrListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the mDatas field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as contained in this one, making this binding its parent.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested in executeBindings, so the toolbar view model
                // and the recycler adapter are both reapplied. The included binding is invalidated
                // separately because its dirty bits live in its own object.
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
        // Work queued only in the toolbar binding still counts as pending for this screen.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same id 60 as the item binding. A value with this id that is not a QrListViewModel fails
        // the cast, and any other id returns false.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.qr.QrListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.qr.QrListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both 0x7 and 0x6, so a new view model rebinds both the list and the
            // toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes the same lifecycle as this screen.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrListItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrListItemViewModel>> ViewModelMDatas, int fieldId) {
        // Only the ObservableField holding the list is registered, so only setting a new list with
        // BR._all marks bit 0x1. Adding items to the same ArrayList raises nothing here.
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
            mDirtyFlags = 0;
        }
        int viewModelLayoutId = 0;
        java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrListItemViewModel> viewModelMDatasGet = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.qr.QrListItemViewModel>> viewModelMDatas = null;
        com.lorririx.skyrccharge.model.qr.QrListViewModel viewModel = mViewModel;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // read ViewModel.mDatas
                    if (viewModel != null) {
                        // The list and getLayoutId are read in the same pass, so the adapter
                        // helper gets a list and an item layout id from the same view model. With
                        // a null view model it gets a null list and id 0.
                        viewModelMDatas = viewModel.getMDatas();
                    }
                    // Points slot 0 at the current mDatas field and releases any earlier one.
                    updateRegistration(0, viewModelMDatas);
                    // read ViewModel.getLayoutId()
                    if (viewModel != null) {
                        viewModelLayoutId = viewModel.getLayoutId();
                    }


                    if (viewModelMDatas != null) {
                        // read ViewModel.mDatas.get()
                        viewModelMDatasGet = viewModelMDatas.get();
                    }
            }
            // Bit 0x1 is absent from 0x6, so a list change leaves the toolbar alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read ViewModel.toolbarViewModel
                    if (viewModel != null) {
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setting mDatas to a new list gives dirtyFlags 0x1, which passes 0x7 here
            // but not 0x6, so only the RecyclerView gets setReCyclerAdapters.
            com.lorririx.skyrccharge.binding.recycler.ViewAdapter.setReCyclerAdapters(this.mboundView1, viewModelMDatasGet, viewModelLayoutId);
        }
        // Runs the toolbar binding's pending work in the same pass, after its view model may have
        // just been set above.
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
