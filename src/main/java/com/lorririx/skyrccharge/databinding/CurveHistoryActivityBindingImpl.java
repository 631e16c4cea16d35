/*
 * Connects the curve_history_activity layout to a CurveHistoryViewModel. The included toolbar
 * layout gets the view model's toolbarViewModel. The RecyclerView gets the list held in the view
 * model's mDatas observable, drawn with the curve_item layout. Setting the view model,
 * invalidating, or a change event from mDatas each sets a bit in mDirtyFlags and schedules a
 * rebind; executeBindings then takes and clears those bits under the instance lock and reapplies
 * only the expressions whose mask they hit. The toolbar binding is a child, so invalidation,
 * pending checks, the lifecycle owner and execution are passed on to it.
 */
package com.lorririx.skyrccharge.databinding;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Binds curve_history_activity to a CurveHistoryViewModel: the toolbar and the list of saved
 * curves.
 */
@SuppressWarnings("unchecked")
public class CurveHistoryActivityBindingImpl extends CurveHistoryActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 0 (the root LinearLayout) includes layout_toolbar, whose
        // binding lands in slot 2; the 3 matches the slot count given to mapBindings.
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
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CurveHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-slot array: 0 the root, 1 the
        // RecyclerView, 2 the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CurveHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is tracked: id 0, the mDatas ObservableField, reported
        // through onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child so that this binding drives its rebinding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the catch-all invalidate bit and falls inside both masks in
                // executeBindings (0x6 and 0x7), so every expression is reapplied; the included
                // toolbar keeps its own flags and is invalidated separately.
                mDirtyFlags = 0x4L;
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
        // Pending work in the included toolbar counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists here; any other id returns false so the caller can
        // tell that this layout does not declare it.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.history.CurveHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.history.CurveHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which reruns both the toolbar and the list
            // expressions.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
                // Local field 0 is the only one registered (updateRegistration(0, ...) in
                // executeBindings), so the object is the mDatas ObservableField.
                return onChangeViewModelMDatas((androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.history.CurveItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMDatas(androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.history.CurveItemViewModel>> ViewModelMDatas, int fieldId) {
        // Only a whole-value notification (BR._all, sent when the field's value is set) marks the
        // list dirty; other property ids are ignored and return false.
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
            // Copies and clears the flags together under the lock, so a change arriving while
            // bindings run sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorririx.skyrccharge.model.history.CurveItemViewModel>> viewModelMDatas = null;
        java.util.ArrayList<com.lorririx.skyrccharge.model.history.CurveItemViewModel> viewModelMDatasGet = null;
        com.lorririx.skyrccharge.model.history.CurveHistoryViewModel viewModel = mViewModel;
        // Mask 0x6 (view model or invalidate) covers the toolbar: toolbarViewModel is a plain
        // field that is not observed, so an mDatas change alone (0x1) does not reread it.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // Mask 0x7 adds the mDatas bit. Example: mDatas.set(list) sets 0x1; 0x1 & 0x6 is 0, so the
        // toolbar is left alone, while 0x1 & 0x7 is 1, so the list is read and reapplied.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mDatas
                    viewModelMDatas = viewModel.getMDatas();
                }
                // Points local field 0's listener at the current mDatas object, or drops it when
                // there is no view model, so replacing the view model also moves the subscription.
                updateRegistration(0, viewModelMDatas);


                if (viewModelMDatas != null) {
                    // read viewModel.mDatas.get()
                    viewModelMDatasGet = viewModelMDatas.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands the list and the item layout to the project's recycler ViewAdapter helper;
            // with no view model, or an mDatas holding no value, the list passed is null.
            com.lorririx.skyrccharge.binding.recycler.ViewAdapter.setReCyclerAdapters(this.mboundView1, viewModelMDatasGet, R.layout.curve_item);
        }
        // Runs the toolbar's own pending bindings in this same pass, after its view model was set
        // above.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mDatas
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
