/*
 * Keeps the forget-password screen in step with its view model: observable values in the model
 * become text, visibility and background on the views, and the model's commands become text-change
 * and click handlers. Each observable has a numbered slot whose change sets one bit in
 * mDirtyFlags; setViewModel sets another bit and invalidateAll a third. executeBindings then takes
 * and clears the flags and reruns only the groups whose masks hit a set bit. The included toolbar
 * is a nested binding, so invalidation, pending checks, lifecycle owner and execution are passed
 * on to it.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;

@SuppressWarnings("unchecked")
public class ForgetPwdActivityBindingImpl extends ForgetPwdActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover every bound view of the layout; slot 0 is the root, whose include
        // of the toolbar layout is placed in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {12},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        // No views are mapped by id alone, so only tagged views and the include get slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Three image views without public fields; executeBindings gives each one a clean command as
     * its click handler, and mboundView6 and mboundView9 also take their visibility from pwdClean
     * and confirmPwdClean.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * The included toolbar binding from slot 12; its model comes from viewModel.toolbarViewModel.
     */
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills the thirteen-slot array that the private
     * constructor unpacks.
     */
    public ForgetPwdActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ForgetPwdActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable slots, matching cases 0 to 6 of onFieldChange; the
        // slot each view comes from follows the layout, for example slot 1 becomes emailBtn and
        // slot 11 becomes sendPwdBtn.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // The tags used to find views while mapping are cleared, so the views' tags are free again
        // afterwards.
        this.codeEt.setTag(null);
        this.confirmPasswordEt.setTag(null);
        this.confirmPwdVisibleCb.setTag(null);
        this.emailBtn.setTag(null);
        this.getCodePwdBtn.setTag(null);
        // Registering the toolbar binding as contained ties it to this binding's rebinds.
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[12];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.passwordEt.setTag(null);
        this.pwdVisibleCb.setTag(null);
        this.sendPwdBtn.setTag(null);
        // Marks the root with this binding so a later lookup from the view returns it.
        setRootTag(root);
        // Schedules a first full pass so the views show the model state without waiting for a
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone forces a full pass because every mask in executeBindings
                // includes it; earlier bits are replaced, not merged.
                mDirtyFlags = 0x100L;
        }
        // The toolbar is invalidated separately, since its bindings are not covered by this
        // class's flags.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from an observable change, a new model or a full invalidation,
            // means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included toolbar also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the only variable id this binding accepts; any other id is reported as not set and
        // leaves the binding unchanged.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.ForgetPwdViewModel ViewModel) {
        // Bit 0x80 is in every group mask, so a new model, or null, refreshes every view and
        // re-registers every observable slot on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on the binding itself that the view model changed, under the same id 60.
        notifyPropertyChanged(60);
        // Asks for a pass right away; the bit set above decides what it refreshes.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the owner only through this forwarding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the observable registered under it in executeBindings, and each
        // handler sets that slot's bit: slot 0 sets 0x1, doubling up to slot 6, which sets 0x40.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendCode((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelIsPass((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPwdClean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPwdClean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmPwd((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelEmail((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelPwd((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSendCode(com.lorririx.module_base.bean.ObservableString ViewModelSendCode, int fieldId) {
        // Only a whole-value change reported with BR._all counts; a change under any other
        // property id is ignored and triggers no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelIsPass(androidx.databinding.ObservableBoolean ViewModelIsPass, int fieldId) {
        // Same rule as the send-code handler; bit 0x2 feeds the isPass group that picks the send
        // button background.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelConfirmPwdClean(androidx.databinding.ObservableBoolean ViewModelConfirmPwdClean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelPwdClean(androidx.databinding.ObservableBoolean ViewModelPwdClean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelConfirmPwd(com.lorririx.module_base.bean.ObservableString ViewModelConfirmPwd, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelEmail(com.lorririx.module_base.bean.ObservableString ViewModelEmail, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelPwd(com.lorririx.module_base.bean.ObservableString ViewModelPwd, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSendCodeGet = null;
        androidx.databinding.ObservableBoolean viewModelIsPass = null;
        int viewModelConfirmPwdCleanViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableSendPwdBtnGetContextViewModelIsPassBooleanTrueR_drawableShape_main_buttonComStormModule_baseRDrawableShape_dc_grey_button = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmPwdClean = false;
        androidx.databinding.ObservableBoolean viewModelConfirmPwdClean = null;
        int viewModelPwdCleanViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPwdClean = false;
        androidx.databinding.ObservableBoolean viewModelPwdClean = null;
        java.lang.String viewModelConfirmPwdGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelConfirmPwd = null;
        java.lang.String viewModelEmailGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelEmail = null;
        java.lang.String viewModelPwdGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelPwd = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.skyrccharge.model.mix.ForgetPwdViewModel viewModel = mViewModel;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelPwdCleanCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelGetCodeCammand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelEmailCleanCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelPwdListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> viewModelCodeClick = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> viewModelEmailClick = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelConfirmPwdCleanCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> viewModelPwdClick = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelConfirmPwdListener = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> viewModelConfirmPwdClick = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelOkCammand = null;
        com.lorririx.module_base.bean.ObservableString viewModelSendCode = null;

        // 0x1ff covers the seven slot bits plus 0x80 and 0x100. For example, if only the pwd
        // observable fires, dirtyFlags is 0x40, so only the 0x1c0 group runs and only passwordEt's
        // text is set again.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each group mask is one slot bit plus 0x80 and 0x100, here 0x1 for the send-code
            // text, so the group runs on that observable's change, a new model or a full
            // invalidation.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCode
                        viewModelSendCode = viewModel.getSendCode();
                    }
                    // Points slot 0 at the model's current observable, so one left behind by a
                    // replaced model stops driving this binding, and a null observable leaves the
                    // slot unwatched.
                    updateRegistration(0, viewModelSendCode);


                    // With no model or no observable the text stays null, which clears
                    // getCodePwdBtn's label.
                    if (viewModelSendCode != null) {
                        // read viewModel.sendCode.get()
                        viewModelSendCodeGet = viewModelSendCode.get();
                    }
            }
            // isPass picks sendPwdBtn's background: true gives shape_main_button from this module,
            // while false or a missing value gives shape_dc_grey_button from module_base. The
            // drawable is loaded with the button's own context.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPass
                        viewModelIsPass = viewModel.isPass();
                    }
                    updateRegistration(1, viewModelIsPass);


                    // read viewModel.isPass.get()
                    boolean viewModelIsPassGet = false;
                    // A missing model or observable reads as false, which selects the grey
                    // drawable.
                    if (viewModelIsPass != null) {
                        viewModelIsPassGet = viewModelIsPass.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelIsPassGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isPass.get() ? R.drawable.shape_main_button : com.lorririx.module_base.R.drawable.shape_dc_grey_button
                    androidxAppcompatContentResResourcesGetDrawableSendPwdBtnGetContextViewModelIsPassBooleanTrueR_drawableShape_main_buttonComStormModule_baseRDrawableShape_dc_grey_button = AppCompatResources.getDrawable(this.sendPwdBtn.getContext(), viewModelIsPassGet ? R.drawable.shape_main_button : com.lorririx.module_base.R.drawable.shape_dc_grey_button);
            }
            // confirmPwdClean true gives mboundView9 VISIBLE; false or missing gives INVISIBLE,
            // which hides it but keeps its space in the layout.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPwdClean
                        viewModelConfirmPwdClean = viewModel.getConfirmPwdClean();
                    }
                    updateRegistration(2, viewModelConfirmPwdClean);


                    // read viewModel.confirmPwdClean.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmPwdClean = false;
                    if (viewModelConfirmPwdClean != null) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmPwdClean = viewModelConfirmPwdClean.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmPwdClean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.confirmPwdClean.get() ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    viewModelConfirmPwdCleanViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmPwdClean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // pwdClean sets mboundView6's visibility by the same rule.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwdClean
                        viewModelPwdClean = viewModel.getPwdClean();
                    }
                    updateRegistration(3, viewModelPwdClean);


                    // read viewModel.pwdClean.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPwdClean = false;
                    if (viewModelPwdClean != null) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPwdClean = viewModelPwdClean.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPwdClean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.pwdClean.get() ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    viewModelPwdCleanViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPwdClean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The confirmPwd, email and pwd groups below follow the send-code pattern; each yields
            // a string that may be null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPwd
                        viewModelConfirmPwd = viewModel.getConfirmPwd();
                    }
                    updateRegistration(4, viewModelConfirmPwd);


                    if (viewModelConfirmPwd != null) {
                        // read viewModel.confirmPwd.get()
                        viewModelConfirmPwdGet = viewModelConfirmPwd.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateRegistration(5, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwd
                        viewModelPwd = viewModel.getPwd();
                    }
                    updateRegistration(6, viewModelPwd);


                    if (viewModelPwd != null) {
                        // read viewModel.pwd.get()
                        viewModelPwdGet = viewModelPwd.get();
                    }
            }
            // Commands and the toolbar model are read only for a new model or a full invalidation
            // (0x180), since no observable slot covers them; replacing one later on the same model
            // does not reach the views.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwdCleanCommand
                        viewModelPwdCleanCommand = viewModel.getPwdCleanCommand();
                        // read viewModel.getCodeCammand
                        viewModelGetCodeCammand = viewModel.getGetCodeCammand();
                        // read viewModel.emailCleanCommand
                        viewModelEmailCleanCommand = viewModel.getEmailCleanCommand();
                        // read viewModel.pwdListener
                        viewModelPwdListener = viewModel.getPwdListener();
                        // read viewModel.codeClick
                        viewModelCodeClick = viewModel.getCodeClick();
                        // read viewModel.emailClick
                        viewModelEmailClick = viewModel.getEmailClick();
                        // read viewModel.confirmPwdCleanCommand
                        viewModelConfirmPwdCleanCommand = viewModel.getConfirmPwdCleanCommand();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.pwdClick
                        viewModelPwdClick = viewModel.getPwdClick();
                        // read viewModel.confirmPwdListener
                        viewModelConfirmPwdListener = viewModel.getConfirmPwdListener();
                        // read viewModel.confirmPwdClick
                        viewModelConfirmPwdClick = viewModel.getConfirmPwdClick();
                        // read viewModel.okCammand
                        viewModelOkCammand = viewModel.getOkCammand();
                    }
            }
        }
        // Handlers are wired under the same 0x180 mask as the group that read them; with a null
        // model each adapter is passed null.
        if ((dirtyFlags & 0x180L) != 0) {

            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.codeEt, viewModelCodeClick);
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.confirmPasswordEt, viewModelConfirmPwdClick);
            // The check boxes use a click adapter from this module with Boolean commands, while
            // the text fields take String commands for text changes.
            com.lorririx.skyrccharge.binding.check.ViewAdapter.setOnClickListener(this.confirmPwdVisibleCb, viewModelConfirmPwdListener);
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.emailBtn, viewModelEmailClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.getCodePwdBtn, viewModelGetCodeCammand);
            // The toolbar model is handed over before executeBindingsOn below runs the toolbar's
            // pass.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelEmailCleanCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelPwdCleanCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelConfirmPwdCleanCommand);
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.passwordEt, viewModelPwdClick);
            com.lorririx.skyrccharge.binding.check.ViewAdapter.setOnClickListener(this.pwdVisibleCb, viewModelPwdListener);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.sendPwdBtn, viewModelOkCammand);
        }
        // Each view update reuses the mask of the group that computed its value, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEt, viewModelConfirmPwdGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailBtn, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getCodePwdBtn, viewModelSendCodeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView6.setVisibility(viewModelPwdCleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView9.setVisibility(viewModelConfirmPwdCleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEt, viewModelPwdGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The drawable resolved above is applied here; in any 0x182 pass it is reloaded even
            // if isPass kept its value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sendPwdBtn, androidxAppcompatContentResResourcesGetDrawableSendPwdBtnGetContextViewModelIsPassBooleanTrueR_drawableShape_main_buttonComStormModule_baseRDrawableShape_dc_grey_button);
        }
        // Runs the toolbar's pending pass after this one, so it sees the toolbar model set above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
