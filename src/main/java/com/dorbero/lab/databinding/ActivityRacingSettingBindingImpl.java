/*
 * Binds the racing settings screen layout. It locates the root, the settings list and the included
 * toolbar, keeps the settings view model, and hands that model's toolbarViewModel to the toolbar
 * binding. Setters and the toolbar change callback set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under a lock and decides what to push.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the toolbar.
 */
package com.dorbero.lab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbero.lab.BR;

public class ActivityRacingSettingBindingImpl extends ActivityRacingSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root LinearLayout, 1 is the included toolbar and 2 is
        // rv_settings. The include sits inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"r_text_color_layout_toolbar"},
            new int[] {1},
            new int[] {com.dorbero.lab.R.layout.r_text_color_layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorbero.lab.R.id.rv_settings, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRacingSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRacingSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count; field 0 is the toolbar, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dorbero.lab.databinding.RTextColorLayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts fully invalidated so the first pass binds even with a null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with only the invalidate-all bit.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorbero.lab.model.setting.SettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks the view model bit, so the next pass reads toolbarViewModel again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the toolbar observe lifecycle-aware data with the same owner as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dorbero.lab.databinding.RTextColorLayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dorbero.lab.databinding.RTextColorLayoutToolbarBinding Toolbar, int fieldId) {
        // Field-specific toolbar changes are ignored here; only BR._all sets 0x1.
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
            // Taking a snapshot and then zeroing keeps bits that are raised later for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.dorbero.lab.model.setting.SettingViewModel viewModel = mViewModel;
        com.dorbero.lab.view.ToolbarViewModel viewModelToolbarViewModel = null;

        // For example, after setViewModel the flags are 0x2, 0x2 & 0x6 = 0x2, and the toolbar
        // model is re-read. A toolbar-only 0x1 skips this.
        if ((dirtyFlags & 0x6L) != 0) {



			if (viewModel != null) {
				// read viewModel.toolbarViewModel
				viewModelToolbarViewModel = viewModel.toolbarViewModel;
			}
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes null when the view model is null.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Always runs the toolbar's own pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
