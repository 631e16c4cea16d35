/*
 * Holds the home screen's root, its included toolbar binding, the tab strip and the pager. It
 * keeps one value in sync: the view model's toolbarViewModel, which it pushes into the included
 * toolbar binding. Setting the view model or invalidating sets dirty bits. executeBindings then
 * copies the value across and runs the toolbar's own pending bindings in the same pass.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the toolbar binding,
 * so the two stay in step.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds psu650_home_activity to a Psu650HomeViewModel: the toolbar. The tabs and their pages are
 * set up by the activity.
 */
@SuppressWarnings("unchecked")
public class Psu650HomeActivityBindingImpl extends Psu650HomeActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four tree slots: the root at 0, the included toolbar at 1 (placed inside root index 0),
        // and the id-only tab layout and pager at 2 and 3, matching the casts in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_psu650_toolbar"},
            new int[] {1},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_psu650_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutPsu650ToolbarBinding mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public Psu650HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Psu650HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is registered, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutPsu650ToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the layout placed on the root LinearLayout; setRootTag then tags
        // the root with this binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 0x2 alone forces a full redo, because every block in
                // executeBindings tests mask 0x3. The toolbar binding is invalidated as well, so
                // the refresh reaches its views too.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included toolbar counts even when this binding's own flags are
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner as the screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit
            // and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // toolbarViewModel is a plain field read, not an observable, so replacing it inside the
        // view model reaches the toolbar only after setViewModel or invalidateAll; a null view
        // model sends null.
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings now, after its view model has been set, so both
        // refresh in one pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
