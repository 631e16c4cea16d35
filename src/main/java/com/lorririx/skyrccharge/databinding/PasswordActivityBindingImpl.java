/*
 * Two-way binds two EditTexts to PasswordViewModel's password1 and password2, wires the save
 * command to the OK button, and passes the toolbar view model into an included layout_toolbar. The
 * view-model-to-view direction runs in executeBindings whenever bit 0x1 or 0x2 is set. The
 * view-to-view-model direction uses two InverseBindingListeners that are attached as text watchers
 * only on the 0x2 invalidate pass. The toolbar child binding receives the lifecycle owner,
 * invalidation and pending-binding checks along with this one.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririx.skyrccharge.R;

public class PasswordActivityBindingImpl extends PasswordActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the toolbar include under the root (index 0) lands in slot 4, and the hint
        // TextView, which has only an id, is mapped to slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_password_hint, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView01;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editPasswordConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the confirm field's text into viewModel.password2
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPasswordConfirmPassword);
            com.lorririx.skyrccharge.model.password.PasswordViewModel viewModel = mViewModel;
            // With no view model set, typed text stays only in the EditText and is not copied
            // anywhere.
            if (viewModel != null) {
                viewModel.setPassword2(text);
            }
        }
    };
    /**
     * Attached to the password field in executeBindings. It reads mViewModel at the moment text
     * changes, so a later setViewModel needs no new watcher.
     */
    private androidx.databinding.InverseBindingListener editPasswordPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the password field's text into viewModel.password1
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPasswordPassword);
            com.lorririx.skyrccharge.model.password.PasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPassword1(text);
            }
        }
    };

    public PasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 password EditText, 2 confirm EditText, 3 OK button, 4 toolbar binding,
        // 5 hint TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: the password getters are read once per pass, so a view model
        // change to the passwords reaches the EditTexts only through setViewModel or
        // invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.editPasswordConfirmPassword.setTag(null);
        this.editPasswordOk.setTag(null);
        this.editPasswordPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both checks in executeBindings: 0x2 & 0x3 pushes the values, and 0x2
                // & 0x2 installs the text watchers.
                mDirtyFlags = 0x2L;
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.password.PasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.password.PasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 passes the 0x3 check but not the 0x2 check, so a new view model refreshes the
            // fields and button without adding the watchers again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword2 = null;
        com.lorririx.skyrccharge.model.password.PasswordViewModel viewModel = mViewModel;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelSaveCommand = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelPassword1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.getPassword2()
                    viewModelPassword2 = viewModel.getPassword2();
                    // read viewModel.getPassword1()
                    viewModelPassword1 = viewModel.getPassword1();
                    // read viewModel.getSaveCommand()
                    viewModelSaveCommand = viewModel.getSaveCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // echoing back what the listener just stored does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPasswordConfirmPassword, viewModelPassword2);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.editPasswordOk, viewModelSaveCommand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPasswordPassword, viewModelPassword1);
            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Watchers are added only on the invalidate pass, which the constructor triggers once;
        // repeating this on every pass would stack duplicate watchers.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPasswordConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPasswordPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordPasswordandroidTextAttrChanged);
        }
        // The toolbar binding runs after it has been given its view model in the 0x3 block.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
