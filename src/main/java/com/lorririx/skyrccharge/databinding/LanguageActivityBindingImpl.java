/*
 * Binds a screen made of a LinearLayout root, an included toolbar layout and a RecyclerView to a
 * nullable LanguageViewModel. The model's observable list of item view models, together with its
 * layout id, is passed to a recycler adapter helper, and its toolbar view model is forwarded to
 * the included toolbar binding. A list change sets bit 0x1, replacing the model sets 0x2 and
 * invalidateAll sets 0x4; executeBindings applies only what those bits select, then runs the
 * included binding's own pending bindings. Invalidation, pending checks and the lifecycle owner
 * are passed down to the included binding as well.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LanguageActivityBindingImpl extends LanguageActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the 3 binding slots. Slot 0, the root, includes
        // layout_toolbar, whose binding is stored at index 2 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    /**
     * All ones until the constructor's invalidateAll sets 0x4. Bits: 0x1 for the list observable,
     * 0x2 for the model, 0x4 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public LanguageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LanguageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used for the list field in onFieldChange case
        // 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[2];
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
                // Only 0x4 is set here; it falls within both masks 0x7 and 0x6, so the list and
                // the toolbar model are both rebound.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too; otherwise its views would keep old values until
        // its own model changed.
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
        // Reports pending work if the child has any, even when this binding's flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (60 == variableId) {
                setViewModel((com.lorririx.skyrccharge.model.language.LanguageViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.language.LanguageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new model refreshes the list, the layout id and the
            // toolbar model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding shares the same lifecycle as this
        // screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.language.LanguageItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.language.LanguageItemViewModel>> ViewModelMDatas, int fieldId) {
        // Only a whole-value change (fieldId 0) of the list observable sets 0x1.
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
        java.util.ArrayList<com.lorririx.skyrccharge.model.language.LanguageItemViewModel> viewModelMDatasGet = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.language.LanguageItemViewModel>> viewModelMDatas = null;
        int viewModelLayoutId = 0;
        com.lorririx.skyrccharge.model.language.LanguageViewModel viewModel = mViewModel;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;

        // A list change alone (0x1) also re-reads getLayoutId, because both values go to the same
        // adapter call.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null ? viewModel.getMDatas() : null
                viewModelMDatas = (viewModel != null) ? viewModel.getMDatas() : null;
                // read viewModel != null ? viewModel.getLayoutId() : 0
                viewModelLayoutId = (viewModel != null) ? viewModel.getLayoutId() : 0;

                // Keeps slot 0 subscribed to the current model's list observable, or clears it
                // when the model or list is null.
                updateRegistration(0, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }
        }
        // The toolbar view model is a plain field, not observed: it is re-read only on a model
        // swap or full invalidate (0x6), never on a list change.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = (viewModel != null) ? viewModel.toolbarViewModel : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model this passes a null list and layout id 0 to the adapter helper.
            com.lorririx.skyrccharge.binding.recycler.ViewAdapter.setReCyclerAdapters(this.mboundView1, viewModelMDatasGet, viewModelLayoutId);
        }
        // Runs after setToolbarViewModel so the child applies the model it was just given during
        // the same pass.
        executeBindingsOn(mboundView0);
    }
}
