/*
 * Binds the edit-driver screen layout to an EditDriverViewModel. The constructor maps the inflated
 * views into fixed slots. Setters and observable callbacks record what changed as bits in
 * mDirtyFlags, and executeBindings reads those bits to decide which view-model values to fetch and
 * push into the views. The included toolbar has its own binding, which this class invalidates,
 * gives the same lifecycle owner and runs after its own work. The isSelect observable is
 * registered again on each relevant pass, so later changes to it schedule another rebind.
 */
package com.dorbero.lab.databinding;
import com.dorbero.lab.R;
import com.dorbero.lab.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityEditDriverBindingImpl extends ActivityEditDriverBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root LinearLayout, 1 the included toolbar, 2 to 5 the
        // views with ids listed below, and 6 the SwitchCompat, which has no entry in
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits under slot 0 (the root), and its binding object goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"r_layout_toolbar"},
            new int[] {1},
            new int[] {com.dorbero.lab.R.layout.r_layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_participant_mode, 2);
        sViewsWithIds.put(R.id.iv_participant_mode_help, 3);
        sViewsWithIds.put(R.id.rv_driver_list, 4);
        sViewsWithIds.put(R.id.btn_add_driver, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lorririx.library.view.SwitchCompat mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEditDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is the toolbar binding and 1 is
        // viewModel.isSelect, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dorbero.lab.databinding.RLayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.lorririx.library.view.SwitchCompat) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.toolbar);
        // Links the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it passes both the 0xc and 0xe tests in
                // executeBindings, so plain assignment is enough to rebind everything.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is marked too; its pass runs from executeBindingsOn at the end of
        // executeBindings.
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
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.editdriver.EditDriverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorbero.lab.model.editdriver.EditDriverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes both masks in executeBindings, so the next pass reads the toolbar
            // view model, both commands and isSelect again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dorbero.lab.databinding.RLayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dorbero.lab.databinding.RLayoutToolbarBinding Toolbar, int fieldId) {
        // Only the whole-object notification (BR._all) sets bit 0x1. No mask in executeBindings
        // tests that bit, so it only makes hasPendingBindings true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
        // ObservableBoolean reports a new value with BR._all, which sets bit 0x2 and leads to a
        // rebind of the checked state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change made while binding sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorbero.lab.model.editdriver.EditDriverViewModel viewModel = mViewModel;
        com.dorbero.lab.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.library.command.BindingCommand<java.lang.Void> viewModelAddNewDriver = null;
        com.lorririx.library.command.BindingCommand<java.lang.Boolean> viewModelSetCheckedChanged = null;
        androidx.databinding.ObservableBoolean viewModelIsSelect = null;
        boolean viewModelIsSelectGet = false;

        // 0xe covers isSelect (0x2), viewModel (0x4) and the full rebind (0x8). Example: only
        // isSelect changed, so the flags are 0x2; that passes 0xe but fails 0xc, so only the
        // checked value is refreshed.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model, every value keeps its null or false default, and
                    // those defaults are what get pushed to the views.
                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.addNewDriver
                        viewModelAddNewDriver = viewModel.getAddNewDriver();
                        // read viewModel.setCheckedChanged
                        viewModelSetCheckedChanged = viewModel.getSetCheckedChanged();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.isSelect
                    viewModelIsSelect = viewModel.isSelect();
                }
                // Listens on local field 1; a new ObservableBoolean replaces the old registration,
                // and null drops it.
                updateRegistration(1, viewModelIsSelect);


                if (viewModelIsSelect != null) {
                    // read viewModel.isSelect.get()
                    viewModelIsSelectGet = viewModelIsSelect.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.btnAddDriver, viewModelAddNewDriver);
            // The switch receives two adapter overloads: this command first, then the current
            // isSelect value in the block below. Both run in that order whenever bit 0x4 or 0x8 is
            // set.
            com.lorririx.library.binding.checkbox.ViewAdapter.setCheckedChanged(this.mboundView6, viewModelSetCheckedChanged);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            com.lorririx.library.binding.checkbox.ViewAdapter.setCheckedChanged(this.mboundView6, java.lang.Boolean.valueOf(viewModelIsSelectGet));
        }
        // Runs the toolbar's pending bindings after its view model has been set above, so it uses
        // the new value.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.isSelect
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
