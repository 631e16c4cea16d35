/*
 * Connects the password screen's layout to a PasswordViewModel in both directions. setViewModel
 * and invalidateAll set bits in the mDirtyFlags bitmask under synchronized(this) and schedule a
 * rebind. executeBindings then pushes the model's toolbar model, submit command and two password
 * strings into the views and into the included toolbar binding. Typing in either EditText fires an
 * inverse listener that writes the text back through setPassword or setRepassword. Setters only
 * record bits, and all view work happens later in executeBindings.
 */
package com.dorbero.lab.databinding;
import com.dorbero.lab.R;
import com.dorbero.lab.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class RPasswordActivityBindingImpl extends RPasswordActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots are mapped. The view in slot 0, the root LinearLayout, includes
        // r_layout_toolbar, whose binding lands in slot 1 and becomes the toolbar field.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"r_layout_toolbar"},
            new int[] {1},
            new int[] {com.dorbero.lab.R.layout.r_layout_toolbar});
        // No views are looked up by id, so every bound view is found through its binding tag
        // during mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editPasswordConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.repassword
            //         is viewModel.setRepassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPasswordConfirmPassword);
            // localize variables for thread safety
            // viewModel
            com.dorbero.lab.model.setting.PasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.repassword
            java.lang.String viewModelRepassword = null;



            // With no view model bound, the typed text is dropped; nothing is kept for a model set
            // later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The model's repassword is read with a plain getter and is not observed, so this
                // write does not itself trigger a rebind of the field.
                viewModel.setRepassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same inverse path as above for the first password field, feeding setPassword. Like the other
     * listener, it is attached only in the 0x4 branch of executeBindings.
     */
    private androidx.databinding.InverseBindingListener editPasswordPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPasswordPassword);
            // localize variables for thread safety
            // viewModel
            com.dorbero.lab.model.setting.PasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            java.lang.String viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public RPasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns five entries: 0 root layout, 1
        // toolbar binding, 2 OK text, 3 password, 4 confirm password.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RPasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the included toolbar binding,
        // dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.dorbero.lab.databinding.RLayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed by mapBindings; clearing them leaves each view's tag
        // free for other use.
        this.editPasswordConfirmPassword.setTag(null);
        this.editPasswordOk.setTag(null);
        this.editPasswordPassword.setTag(null);
        this.mboundView0.setTag(null);
        // Registering the include makes this binding the toolbar binding's container, so rebind
        // requests from the toolbar are routed through this binding.
        setContainedBinding(this.toolbar);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing 0x4 replaces any pending bits. 0x4 still passes
                // every 0x6 test in executeBindings and the 0x4-only test, so a full invalidation
                // rebinds all values and reattaches both text watchers.
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding keeps its own dirty bits, so it must be invalidated separately.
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
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // always ends with executeBindingsOn(toolbar).
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbero.lab.model.setting.PasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorbero.lab.model.setting.PasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone passes the 0x6 tests, so the toolbar model, submit command and both
            // strings are rebound. The 0x4 watcher block is skipped, and the existing listeners
            // stay.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told the viewModel property changed; executeBindings is
        // then scheduled rather than run immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar slot counted by the 1 passed to the constructor; other
            // ids fall through to false.
            case 0 :
                return onChangeToolbar((com.dorbero.lab.databinding.RLayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dorbero.lab.databinding.RLayoutToolbarBinding Toolbar, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1. Returning true lets the base
        // class request a rebind, while a notification for a single field returns false.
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
            // Bits are copied and cleared together under the lock, so a setter that runs during
            // the view work sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorbero.lab.model.setting.PasswordViewModel viewModel = mViewModel;
        com.dorbero.lab.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.library.command.BindingCommand viewModelSubmitClick = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelRepassword = null;

        // All model reads happen before any view writes. A null model leaves every local null, so
        // the views receive null text, a null command and a null toolbar model.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitClick
                        viewModelSubmitClick = viewModel.getSubmitClick();
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // Password and repassword are plain getter reads with no registration, so
                    // later changes inside the model reach the EditTexts only after setViewModel
                    // or invalidateAll.
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                        // read viewModel.repassword
                        viewModelRepassword = viewModel.getRepassword();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.lorririx.library.binding.view.ViewAdapter.onClickCommand(this.editPasswordOk, viewModelSubmitClick);
            // TextViewBindingAdapter.setText leaves an EditText alone when its text already
            // matches, which keeps the inverse listeners from feeding back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPasswordConfirmPassword, viewModelRepassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPasswordPassword, viewModelPassword);
        }
        // Watchers are attached only on a full invalidation (bit 0x4), which the constructor
        // performs, so each EditText gets its listener once rather than on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPasswordConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPasswordPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordPasswordandroidTextAttrChanged);
        }
        // Runs the toolbar binding's pending work within this same pass, so the toolbar model set
        // above is applied now rather than on a later frame.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
