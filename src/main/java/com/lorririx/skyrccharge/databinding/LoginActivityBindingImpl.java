/*
 * Connects the views of the login layout, including an included toolbar layout, to a
 * LoginViewModel. The constructor takes the view array built by mapBindings, passes the typed
 * views to the superclass, clears their tags and calls invalidateAll. Each observable field of the
 * view model is registered under a local id from 0 to 5. When one changes, onFieldChange sets that
 * field's bit in mDirtyFlags, and setViewModel sets bit 0x40. executeBindings takes and clears
 * those bits under the lock, re-reads only the groups whose masks match, and then pushes the
 * values to the views and the toolbar binding.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    /**
     * Describes the one included layout. Its 18 slots match the count passed to mapBindings, so
     * view indices run from 0 to 17.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to slots 15 to 17 so that mapBindings
     * can still find them for the superclass fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Records that the root, slot 0, contains the layout_toolbar include and that its binding
        // is stored in slot 14.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {14},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.login_account_ly, 15);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.login_avatar_iv, 16);
        sViewsWithIds.put(com.lorririx.skyrccharge.R.id.line, 17);
    }
    // views
    @NonNull
    private final LayoutToolbarBinding toolbar;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the ourterm click handler and shares its visibility with mboundView12; both follow
     * isHideOurterm.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Receives only the privacyClick handler, and its visibility is never bound here.
     */
    @NonNull
    private final android.widget.TextView mboundView13;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 18-entry array indexed as declared
        // in the static block; the private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the number of observable slots and matches the local ids 0 to 5 used by
        // updateRegistration and onFieldChange. Each cast assumes the layout puts that view type
        // at that index, so a layout change that moves a view breaks construction with a
        // ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[17]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[9]
            , (com.lorririx.skyrccharge.view.CircularImageView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            );
        // Clears the binding tags the layout used to locate these views, so the tags are free
        // afterwards.
        this.autoLl.setTag(null);
        this.loginAccount.setTag(null);
        this.loginAccountClean.setTag(null);
        this.loginAccountSelect.setTag(null);
        this.loginAutoLoginCb.setTag(null);
        this.loginForgetPassword.setTag(null);
        this.loginLogin.setTag(null);
        this.loginPassword.setTag(null);
        this.loginPasswordClean.setTag(null);
        this.loginVisibleCb.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[14];
        // Makes the included toolbar binding a child of this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        // Ties this binding to the root view so that later lookups on that view return it.
        setRootTag(root);
        // Runs last because invalidateAll calls toolbar.invalidateAll(), and toolbar is only
        // assigned just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every group mask tested in executeBindings (0xc0, 0xc1,
                // 0xc2, 0xc4, 0xc8, 0xd0, 0xe0). Setting it alone is therefore enough to make the
                // next pass re-read every field and re-register every observable.
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own dirty flags, so it is invalidated separately to refresh its
        // views as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit is still set here or the toolbar reports pending
            // work.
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
        // Accepts only the id that setViewModel also passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable was not taken.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every group mask, so a new view model, or null, makes the next pass
            // re-read all fields and move every observable registration to the new model's
            // objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. It maps 0 to 0x1,
        // 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20. An unknown id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginAccountClean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAutoLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsHideOurterm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelLoginPasswordClean((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginAccountClean(androidx.databinding.ObservableBoolean ViewModelLoginAccountClean, int fieldId) {
        // Field id 0 is the whole-object notification that ObservableBoolean.set sends. Returning
        // true lets the superclass schedule a rebind, while any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is consumed by the 0xc1 group, which re-reads loginAccountClean and
                    // sets the visibility of the account clear button.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoLogin(androidx.databinding.ObservableBoolean ViewModelAutoLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is consumed by the 0xc2 group, which updates the auto-login
                    // checkbox.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHideOurterm(androidx.databinding.ObservableBoolean ViewModelIsHideOurterm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is consumed by the 0xc4 group, which sets the visibility of
                    // mboundView11 and mboundView12.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(com.lorririx.module_base.bean.ObservableString ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is consumed by the 0xc8 group, which re-reads the email text into
                    // loginAccount.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(com.lorririx.module_base.bean.ObservableString ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is consumed by the 0xd0 group, which re-reads the password text
                    // into loginPassword.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginPasswordClean(androidx.databinding.ObservableBoolean ViewModelLoginPasswordClean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 is consumed by the 0xe0 group, which sets the visibility of the
                    // password clear button.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelEmailGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelPassword = null;
        androidx.databinding.ObservableBoolean viewModelLoginAccountClean = null;
        boolean viewModelLoginAccountCleanGet = false;
        androidx.databinding.ObservableBoolean viewModelLoginPasswordClean = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelIsHideOurtermViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelAutoLogin = null;
        com.lorririx.module_base.command.BindingCommand viewModelSignInCommand = null;
        com.lorririx.module_base.bean.ObservableString viewModelEmail = null;
        com.lorririx.module_base.command.BindingCommand viewModelPrivacyClick = null;
        com.lorririx.module_base.command.BindingCommand viewModelCheckedChangeListener = null;
        com.lorririx.module_base.command.BindingCommand viewModelPasswordClick = null;
        com.lorririx.module_base.command.BindingCommand viewModelLoginAccountCleanCommand = null;
        com.lorririx.module_base.command.BindingCommand viewModelLoginPasswordCleanCommand = null;
        com.lorririx.module_base.command.BindingCommand viewModelAccountSelectCommand = null;
        com.lorririx.module_base.command.BindingCommand viewModelAutoSignInfListener = null;
        int viewModelLoginPasswordCleanViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsHideOurterm = null;
        boolean viewModelIsHideOurtermGet = false;
        com.lorririx.skyrccharge.model.mix.LoginViewModel viewModel = mViewModel;
        boolean viewModelAutoLoginGet = false;
        com.lorririx.module_base.command.BindingCommand viewModelCheckListener = null;
        com.lorririx.module_base.command.BindingCommand viewModelForgetPasswordCommand = null;
        com.lorririx.module_base.command.BindingCommand viewModelLoginClick = null;
        int viewModelLoginAccountCleanViewVISIBLEViewINVISIBLE = 0;
        com.lorririx.module_base.command.BindingCommand viewModelOurtermClick = null;
        boolean viewModelLoginPasswordCleanGet = false;

        // 0xff covers every bit from 0x1 to 0x80. The higher bits set further down exist only in
        // the local copy.
        if ((dirtyFlags & 0xffL) != 0) {


            // Commands are plain values, not observables, so they are only re-read when the view
            // model is replaced or everything is invalidated. With a null view model every command
            // stays null and is passed to the adapters as null.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.signInCommand
                        viewModelSignInCommand = viewModel.getSignInCommand();
                        // read viewModel.privacyClick
                        viewModelPrivacyClick = viewModel.getPrivacyClick();
                        // read viewModel.passwordClick
                        viewModelPasswordClick = viewModel.getPasswordClick();
                        // read viewModel.autoSignInfListener
                        viewModelAutoSignInfListener = viewModel.getAutoSignInfListener();
                        // read viewModel.checkListener
                        viewModelCheckListener = viewModel.getCheckListener();
                        // read viewModel.loginPasswordCleanCommand
                        viewModelLoginPasswordCleanCommand = viewModel.getLoginPasswordCleanCommand();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.checkedChangeListener
                        viewModelCheckedChangeListener = viewModel.getCheckedChangeListener();
                        // read viewModel.accountSelectCommand
                        viewModelAccountSelectCommand = viewModel.getAccountSelectCommand();
                        // read viewModel.loginClick
                        viewModelLoginClick = viewModel.getLoginClick();
                        // read viewModel.ourtermClick
                        viewModelOurtermClick = viewModel.getOurtermClick();
                        // read viewModel.forgetPasswordCommand
                        viewModelForgetPasswordCommand = viewModel.getForgetPasswordCommand();
                        // read viewModel.loginAccountCleanCommand
                        viewModelLoginAccountCleanCommand = viewModel.getLoginAccountCleanCommand();
                    }
            }
            // Example: loginAccountClean.set(true) sets bit 0x1, 0x1 & 0xc1 is non-zero, get()
            // returns true and the clear button becomes VISIBLE. A null view model or a null
            // observable leaves the value false, which gives INVISIBLE.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginAccountClean
                        viewModelLoginAccountClean = viewModel.getLoginAccountClean();
                    }
                    // This runs even when the value is null, so the listener moves to the current
                    // observable or is dropped, and later changes arrive as localFieldId 0.
                    updateRegistration(0, viewModelLoginAccountClean);


                        if (viewModelLoginAccountClean != null) {
                            // read viewModel.loginAccountClean.get()
                            viewModelLoginAccountCleanGet = viewModelLoginAccountClean.get();
                        }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelLoginAccountCleanGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read viewModel.loginAccountClean.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelLoginAccountCleanViewVISIBLEViewINVISIBLE = ((viewModelLoginAccountCleanGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // A null view model or a null autoLogin leaves the value false, so the checkbox is set
            // to unchecked.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoLogin
                        viewModelAutoLogin = viewModel.getAutoLogin();
                    }
                    updateRegistration(1, viewModelAutoLogin);


                        if (viewModelAutoLogin != null) {
                            // read viewModel.autoLogin.get()
                            viewModelAutoLoginGet = viewModelAutoLogin.get();
                        }
            }
            // When isHideOurterm is true, two views become GONE. When it is false, null or
            // missing, they are VISIBLE.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHideOurterm
                        viewModelIsHideOurterm = viewModel.isHideOurterm();
                    }
                    updateRegistration(2, viewModelIsHideOurterm);


                        if (viewModelIsHideOurterm != null) {
                            // read viewModel.isHideOurterm.get()
                            viewModelIsHideOurtermGet = viewModelIsHideOurterm.get();
                        }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsHideOurtermGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read viewModel.isHideOurterm.get() ? View.GONE : View.VISIBLE
                        viewModelIsHideOurtermViewGONEViewVISIBLE = ((viewModelIsHideOurtermGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // If the view model, the email observable or its value is null, the account field
            // receives null text.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateRegistration(3, viewModelEmail);


                        if (viewModelEmail != null) {
                            // read viewModel.email.get()
                            viewModelEmailGet = viewModelEmail.get();
                        }
            }
            // The password field is treated like email: any null along the chain gives null text.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(4, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
            }
            // The same pattern as loginAccountClean, but on bit 0x20 with local id 5: true gives
            // VISIBLE, and false or null gives INVISIBLE.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginPasswordClean
                        viewModelLoginPasswordClean = viewModel.getLoginPasswordClean();
                    }
                    updateRegistration(5, viewModelLoginPasswordClean);


                        if (viewModelLoginPasswordClean != null) {
                            // read viewModel.loginPasswordClean.get()
                            viewModelLoginPasswordCleanGet = viewModelLoginPasswordClean.get();
                        }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelLoginPasswordCleanGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read viewModel.loginPasswordClean.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelLoginPasswordCleanViewVISIBLEViewINVISIBLE = ((viewModelLoginPasswordCleanGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // Handlers are bound only on bits 0x40 or 0x80. Swapping a command object inside the same
        // view model does not reach the views until setViewModel or invalidateAll runs again.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.autoLl, viewModelAutoSignInfListener);
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.loginAccount, viewModelLoginClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.loginAccountClean, viewModelLoginAccountCleanCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.loginAccountSelect, viewModelAccountSelectCommand);
            com.lorririx.skyrccharge.binding.check.ViewAdapter.setOnClickListener(this.loginAutoLoginCb, viewModelCheckListener);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.loginForgetPassword, viewModelForgetPasswordCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.loginLogin, viewModelSignInCommand);
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.loginPassword, viewModelPasswordClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.loginPasswordClean, viewModelLoginPasswordCleanCommand);
            com.lorririx.skyrccharge.binding.check.ViewAdapter.setOnClickListener(this.loginVisibleCb, viewModelCheckedChangeListener);
            // read viewModel.toolbarViewModel
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelOurtermClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelPrivacyClick);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The androidx setText adapter skips the update when the text is unchanged, so text
            // typed by the user and echoed back through the view model does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginAccount, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.loginAccountClean.setVisibility(viewModelLoginAccountCleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.loginAutoLoginCb, viewModelAutoLoginGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.loginPasswordClean.setVisibility(viewModelLoginPasswordCleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Both views take one computed visibility, so they are always shown or hidden
            // together.
            this.mboundView11.setVisibility(viewModelIsHideOurtermViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(viewModelIsHideOurtermViewGONEViewVISIBLE);
        }
        // Runs the toolbar's pending bindings in the same pass, so the toolbar view model set
        // above takes effect now.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
