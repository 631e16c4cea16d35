/*
 * Binds the curve-history screen: a root LinearLayout that holds an included toolbar layout and a
 * RecyclerView, whose adapter is fed from the view model's observable item list. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and pushes just the affected values to the views. A new view model refreshes
 * both the toolbar and the list, while a change to the list field alone refreshes only the
 * RecyclerView. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed along with this one.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.bd380_history.BD380CurveItemViewModel;

public class Bd380CurveHistoryActivityBindingImpl extends Bd380CurveHistoryActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three bound slots; the toolbar layout included under the root (slot 0)
        // goes into slot 2 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // Null because no views are looked up by id beyond the three bound slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LayoutToolbarBinding toolbarLyt;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public Bd380CurveHistoryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills one entry per slot: 0 is the LinearLayout,
        // 1 the RecyclerView and 2 the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Bd380CurveHistoryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the view model's item list (slot 0 in
        // executeBindings and onFieldChange).
        super(bindingComponent, root, 1
            );
        this.toolbarLyt = (LayoutToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding so its pending work is tied to this binding.
        setContainedBinding(this.toolbarLyt);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping bindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones mDirtyFlags is replaced by the
        // invalidate-all bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks in executeBindings, so the next pass
                // rereads everything.
                mDirtyFlags = 0x4L;
        }
        toolbarLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar may have pending work of its own even when this binding's flags are
        // clear.
        if (toolbarLyt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false, so the caller knows
        // nothing was set here.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.bd380_history.BD380CurveHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.bd380_history.BD380CurveHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside both the 0x7 and 0x6 masks, so a new view model rebinds the list and
            // the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list field registered in executeBindings; any other slot is not
                // watched and returns false.
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.bd380_history.BD380CurveItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.bd380_history.BD380CurveItemViewModel>> ViewModelMDatas, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id is ignored and causes no rebind.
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
            // Reading and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int layoutId = 0;
        java.util.ArrayList<BD380CurveItemViewModel> MDatasGet = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.bd380_history.BD380CurveItemViewModel>> viewModelMDatas = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.skyrccharge.model.bd380_history.BD380CurveHistoryViewModel viewModel = mViewModel;

        // Example: after only the list changes the flags are 0x1; 0x1 & 0x7 is non-zero, so the
        // list and layout id are reread, while 0x1 & 0x6 is zero, so the toolbar is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the list field stays null and layoutId stays 0.
                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                    // read viewModel.getLayoutId()
                    layoutId = viewModel.getLayoutId();
                }
                // Called even with null, so the listener moves off a replaced view model's list or
                // is dropped.
                updateRegistration(0, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    MDatasGet = viewModelMDatas.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Hands the view model's toolbar view model, which may be null, to the included
            // layout.
            this.toolbarLyt.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter gets the current list, which may be null, and the item layout id read
            // above.
            com.lorririx.skyrccharge.binding.recycler.ViewAdapter.setReCyclerAdapters(this.mboundView1, MDatasGet, layoutId);
        }
        // Runs the included toolbar's pending bindings within this same pass.
        executeBindingsOn(toolbarLyt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDatas
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
