/*
 * Binds the racing history screen layout. It maps the inflated views into the base class fields,
 * holds the assigned history view model, and forwards that model's toolbarViewModel to the
 * included toolbar binding. Setters and change callbacks only raise bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and pushes values to the
 * views, so views are only written inside that pass. Invalidation, pending-binding checks and the
 * lifecycle owner are all passed down to the toolbar so the included layout stays in step with
 * this one.
 */
package com.dorbero.lab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbero.lab.BR;

public class ActivityRacingHistoryBindingImpl extends ActivityRacingHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: 0 is the root LinearLayout, 1 is the included toolbar, 2
        // is the search field and 3 is the history list. The include is declared as living inside
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"r_layout_toolbar"},
            new int[] {1},
            new int[] {com.dorbero.lab.R.layout.r_layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions get the slots after the include, so et_search is
        // 2 and rv_history_list is 3, matching the casts in the private constructor.
        sViewsWithIds.put(com.dorbero.lab.R.id.et_search, 2);
        sViewsWithIds.put(com.dorbero.lab.R.id.rv_history_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRacingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRacingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the toolbar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dorbero.lab.databinding.RLayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the toolbar binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Invalidating at the end of construction makes the first pass bind everything, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the invalidate-all bit, and executeBindings
                // treats it like a view model change.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so generic callers can tell the variable is not part of this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.history.RacingHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorbero.lab.model.history.RacingHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // mViewModel is @Bindable, so observers of this binding are told that the property
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dorbero.lab.databinding.RLayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dorbero.lab.databinding.RLayoutToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty. Returning true tells the
        // framework to request a rebind.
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
            // Reading and clearing happen under one lock, so a bit set by another thread during
            // this pass is kept for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dorbero.lab.model.history.RacingHistoryViewModel viewModel = mViewModel;
        com.dorbero.lab.view.ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x6 covers the view model bit (0x2) and invalidate-all (0x4). A lone toolbar change
        // leaves 0x1, and 0x1 & 0x6 = 0, so the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



			// When there is no view model, the toolbar receives null.
			if (viewModel != null) {
				// read viewModel.toolbarViewModel
				viewModelToolbarViewModel = viewModel.toolbarViewModel;
			}
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // This runs on every pass, so the toolbar's own pending bits are applied even when nothing
        // here changed.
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
