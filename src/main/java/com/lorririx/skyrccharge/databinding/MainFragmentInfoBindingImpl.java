/*
 * Binds the info screen layout to an InfoViewModel using the same dirty-flag scheme: bit 0x1
 * follows the nullVisible integer, 0x2 the data list, 0x4 a new view model and 0x8 a full
 * invalidate. An observable change sets its bit through onFieldChange, and executeBindings then
 * reads only what the set bits require. It sets the visibility of a TextView and feeds the list,
 * its layout id and a br value to a RecyclerView adapter.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.skyrccharge.R;

public class MainFragmentInfoBindingImpl extends MainFragmentInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The one view located by layout id fills slot 3 of the four-slot bindings array, while
        // slots 0 to 2 hold the tagged views.
        sViewsWithIds.put(R.id.edit_password_hint, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public MainFragmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainFragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching local field ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both view masks, 0xd and 0xe, so this single bit makes the next pass
            // reread and reapply everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 60 is the only accepted variable, as in the home binding, and any other id returns
        // false.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.main.info.InfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.info.InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is nullVisible (bit 0x1) and slot 1 is the data list (bit 0x2), matching the ids
        // passed to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNullVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.main.info.InfoItemViewModel>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNullVisible(androidx.databinding.ObservableInt ViewModelNullVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.main.info.InfoItemViewModel>> ViewModelMDatas, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so any change made during binding
            // raises a bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelNullVisible = null;
        int viewModelBr = 0;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.main.info.InfoItemViewModel>> viewModelMDatas = null;
        int viewModelNullVisibleGet = 0;
        java.util.ArrayList<com.lorririx.skyrccharge.model.main.info.InfoItemViewModel> viewModelMDatasGet = null;
        int viewModelLayoutId = 0;

        com.lorririx.skyrccharge.model.main.info.InfoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8|0x4|0x1, so nullVisible is reread on its own change, on a new view model
            // or on a full invalidate, but not when only the list changes.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nullVisible
                    viewModelNullVisible = viewModel.getNullVisible();
                }
                updateRegistration(0, viewModelNullVisible);


                if (viewModelNullVisible != null) {
                    // read viewModel.nullVisible.get()
                    viewModelNullVisibleGet = viewModelNullVisible.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // The layout id and br are read with the list because the adapter call needs all
                // three; they have no observable of their own, so they are refreshed only when
                // this group runs.
                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.getLayoutId();
                    // read viewModel.br
                    viewModelBr = viewModel.getBr();
                }
                updateRegistration(1, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The integer goes straight to setVisibility, so nullVisible must hold one of the View
            // visibility constants; with a null view model it stays 0, which is View.VISIBLE.
            this.mboundView1.setVisibility(viewModelNullVisibleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This adapter call receives the br value as well, which the home binding's adapter
            // call does not take.
            com.lorririx.module_base.binding.recycler.ViewAdapter.setReAdapters(this.mboundView2, viewModelMDatasGet, viewModelLayoutId, viewModelBr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
