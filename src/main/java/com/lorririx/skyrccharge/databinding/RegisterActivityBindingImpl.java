/*
 * Binds the registration screen's views to a view model and its included toolbar layout, tracking
 * what needs refreshing in one bit mask. The mask has bits 0–10 for the view model's observables,
 * bit 11 for the view model itself and bit 12 for a full invalidation. Setting the view model,
 * invalidating, or a change notice from a registered observable sets bits and asks for a rebind.
 * executeBindings then takes and clears the mask, re-reads only the affected observables,
 * re-registers listeners on them, and pushes text, visibility, background and click or text-change
 * commands onto the views. Invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to the included toolbar binding. Local field ids 0–10 must agree across
 * updateRegistration calls, onFieldChange cases and flag bits.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

/**
 * Concrete binding for the registration layout. It fills the view fields declared by
 * RegisterActivityBinding and holds the extra views that carry expressions but have no fields
 * there.
 */
public class RegisterActivityBindingImpl extends RegisterActivityBinding {

    /**
     * Tells mapBindings which tagged parents contain included layouts, so their bindings are
     * created and placed in the bindings array instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression are found by id rather than by binding tag, and each
     * is given a fixed slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 21-slot bindings array (indices 0–20) that both constructors rely on.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside slot 1 (the LinearLayout). The toolbar's binding object goes
        // into slot 19, which the private constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {19}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // register_name_rl has no expression, so it is located by id, stored at slot 20, and
        // handed to the base class as a plain RelativeLayout.
        sViewsWithIds.put(R.id.register_name_rl, 20);
    }

    /**
     * Each mboundView field holds a bound view taken from the bindings array at the index in its
     * name, except mboundView11. That field holds the toolbar binding from slot 19, not a view
     * from slot 11.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * Walks the root's tagged views once into a 21-slot array, using sIncludes and sViewsWithIds,
     * then hands that array to the private constructor.
     */
    public RegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is how many observable local field ids (0–10) the base class keeps listener slots
        // for. It must cover every id used with updateRegistration in executeBindings.
        super(bindingComponent, root, 11
            , (android.widget.EditText) bindings[7]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            );
        // Clears the tags the layout used to mark bound views, once the views have been collected
        // into the array.
        this.codeEt.setTag(null);
        this.confirmPwdVisibleCb.setTag(null);
        this.getCodePwdBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the toolbar binding as contained lets the base class treat it as a child of
        // this binding.
        this.mboundView11 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[19];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.pwdVisibleCb.setTag(null);
        this.sendPwdBtn.setTag(null);
        this.signUpConfirmPassword.setTag(null);
        this.signUpEmail.setTag(null);
        this.signUpHaveAccount.setTag(null);
        this.signUpName.setTag(null);
        this.signUpPassword.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first full bind. Bit 0x1000 is inside every mask tested in executeBindings,
        // so every read and apply block runs on the first pass.
        invalidateAll();
    }

    /**
     * Marks everything stale, forwards the same to the toolbar binding, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any other pending bits are redundant, because 0x1000
                // alone opens every block in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        // Without this, the toolbar's own expressions would not be refreshed by a full
        // invalidation of this screen.
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending if this binding's mask has any bit set or the toolbar binding has
     * pending work. The lock is held only for reading the local mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 60 is accepted. Any other id returns false, telling the caller this layout
     * has no variable with that id, and nothing is changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the id of the viewModel variable
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model, including with null, sets bit 0x800. Every read block's mask
     * contains 0x800, so the next pass re-reads all observables, re-registers their listeners, and
     * re-fetches every command and the toolbar view model.
     */
    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.RegisterViewModel ViewModel) {
        // The field is written outside the lock. executeBindings copies it once into a local, so a
        // pass sees a single view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies listeners on this binding that variable 60 changed, before the rebind is
        // requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner down so the included toolbar binding observes with the same
     * owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notice by the local field id given to updateRegistration. For example, the
     * confirmPwd observable was registered as id 4, so its notices arrive here as case 4 and set
     * bit 0x10. An id outside 0–10 returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPass((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNicknameClean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsHideOurterm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPwdClean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmPwd((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelEmail((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelSendCode((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelConfirmPwdClean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelEmailClean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelPwd((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelNickname((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * isPass (id 0). Only a whole-object notice, field id 0, sets bit 0x1; other field ids return
     * false so no rebind is requested. Returning true lets the base class request a rebind, which
     * then reruns only the isPass block that sets the sign-up button background.
     */
    private boolean onChangeViewModelIsPass(androidx.databinding.ObservableBoolean ViewModelIsPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * nicknameClean (id 1) sets bit 0x2. The next pass recomputes only the visibility of
     * mboundView3.
     */
    private boolean onChangeViewModelNicknameClean(androidx.databinding.ObservableBoolean ViewModelNicknameClean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * isHideOurterm (id 2) sets bit 0x4. The next pass recomputes the shared visibility of
     * mboundView16 and mboundView17.
     */
    private boolean onChangeViewModelIsHideOurterm(androidx.databinding.ObservableBoolean ViewModelIsHideOurterm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * pwdClean (id 3) sets bit 0x8. Only mboundView9's visibility is refreshed.
     */
    private boolean onChangeViewModelPwdClean(androidx.databinding.ObservableBoolean ViewModelPwdClean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * confirmPwd (id 4) sets bit 0x10. Only the text of signUpConfirmPassword is re-read and
     * reapplied.
     */
    private boolean onChangeViewModelConfirmPwd(com.lorririx.module_base.bean.ObservableString ViewModelConfirmPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * email (id 5) sets bit 0x20. Only signUpEmail's text is refreshed.
     */
    private boolean onChangeViewModelEmail(com.lorririx.module_base.bean.ObservableString ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * sendCode (id 6) sets bit 0x40. Only the text on getCodePwdBtn is refreshed.
     */
    private boolean onChangeViewModelSendCode(com.lorririx.module_base.bean.ObservableString ViewModelSendCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * confirmPwdClean (id 7) sets bit 0x80. Only mboundView12's visibility is refreshed.
     */
    private boolean onChangeViewModelConfirmPwdClean(androidx.databinding.ObservableBoolean ViewModelConfirmPwdClean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * emailClean (id 8) sets bit 0x100. Only mboundView5's visibility is refreshed.
     */
    private boolean onChangeViewModelEmailClean(androidx.databinding.ObservableBoolean ViewModelEmailClean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * pwd (id 9) sets bit 0x200. Only signUpPassword's text is refreshed.
     */
    private boolean onChangeViewModelPwd(com.lorririx.module_base.bean.ObservableString ViewModelPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * nickname (id 10) sets bit 0x400. Only signUpName's text is refreshed.
     */
    private boolean onChangeViewModelNickname(com.lorririx.module_base.bean.ObservableString ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads, for each dirty bit, the matching observable and
     * registers a listener on it. Then it applies the computed values to views, testing each apply
     * block with the same mask as its read block. Values whose bits are clean stay at their
     * defaults and are never applied, so clean views are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock. A notice arriving mid-pass sets fresh bits in
        // mDirtyFlags and gets its own pass, rather than being wiped out when this pass finishes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelConfirmPwdGet = null;
        java.lang.String viewModelSendCodeGet = null;
        java.lang.String viewModelPwdGet = null;
        java.lang.String vmNicknameGet = null;
        android.graphics.drawable.Drawable drawable1 = null;
        int androidxViewVISIBLELiveDataVmIsHideOurtermGetBooleanVmIsHideOurtermGetViewGONEInt0 = 0;
        int androidxViewVISIBLELiveDataVmPwdCleanGetBooleanVmPwdCleanGetViewINVISIBLEInt4 = 0;
        int androidxViewVISIBLELiveDataVmEmailCleanGetBooleanVmEmailCleanGetViewINVISIBLEInt4 = 0;
        int androidxViewVISIBLELiveDataVmConfirmPwdCleanGetBooleanVmConfirmPwdCleanGetViewINVISIBLEInt4 = 0;
        int androidxViewVISIBLELiveDataVmNicknameCleanGetBooleanVmNicknameCleanGetViewINVISIBLEInt4 = 0;
        boolean liveDataVmPwdCleanGetViewModelPwdCleanGet = false;
        boolean liveDataVmConfirmPwdCleanGetViewModelConfirmPwdCleanGet = false;
        boolean liveDataVmNicknameCleanGetViewModelNicknameCleanGet = false;
        boolean liveDataVmIsHideOurtermGetViewModelIsHideOurtermGet = false;
        boolean liveDataVmIsPassGetViewModelIsPassGet = false;
        boolean liveDataVmEmailCleanGetViewModelEmailCleanGet = false;
        // A null view model leaves every local at its default. Strings are then null, the clean
        // icons INVISIBLE, mboundView16/17 VISIBLE, the grey button drawable chosen, and every
        // command null.
        com.lorririx.skyrccharge.model.mix.RegisterViewModel viewModel = mViewModel;
        com.lorririx.skyrccharge.view.ToolbarViewModel vmToolbarViewModel = null;
        androidx.databinding.ObservableBoolean vmIsPass = null;
        androidx.databinding.ObservableBoolean vmNicknameClean = null;
        androidx.databinding.ObservableBoolean vmIsHideOurterm = null;
        androidx.databinding.ObservableBoolean vmPwdClean = null;
        androidx.databinding.ObservableBoolean vmConfirmPwdClean = null;
        androidx.databinding.ObservableBoolean vmEmailClean = null;
        com.lorririx.module_base.bean.ObservableString vmConfirmPwd = null;
        com.lorririx.module_base.bean.ObservableString vmEmail = null;
        com.lorririx.module_base.bean.ObservableString vmSendCode = null;
        com.lorririx.module_base.bean.ObservableString vmPwd = null;
        com.lorririx.module_base.bean.ObservableString vmNickname = null;
        com.lorririx.module_base.command.BindingCommand<Void> vmPwdCleanCommand = null;
        com.lorririx.module_base.command.BindingCommand<Void> vmGetCodeCammand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> vmGetCodeClick = null;
        com.lorririx.module_base.command.BindingCommand<Void> vmConfirmPwdCleanCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> viewModelPwdClick = null;
        com.lorririx.module_base.command.BindingCommand<Void> vmSignUpCammand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelConfirmPwdListener = null;
        com.lorririx.module_base.command.BindingCommand<Void> vmOurtermClick = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> vmConfirmPwdClick = null;
        com.lorririx.module_base.command.BindingCommand<Void> vmEmailCleanCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelPwdListener = null;
        com.lorririx.module_base.command.BindingCommand<Void> vmPrivacyClick = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> viewModelNicknameClick = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> viewModelEmailClick = null;
        com.lorririx.module_base.command.BindingCommand<Void> vmHaveAccountCammand = null;
        com.lorririx.module_base.command.BindingCommand<Void> vmNicknameCleanCommand = null;

        // 0x1fff covers bits 0–12, the only bits ever set in mDirtyFlags after construction.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Example: only isPass fired, so dirtyFlags is 0x1. 0x1 & 0x1801 is nonzero, so this
            // block runs, while 0x1 & 0x1800 is zero, so the command block is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPass
                        vmIsPass = viewModel.isPass();
                    }
                    // Points local id 0 at the current isPass object. If vmIsPass is null here,
                    // any listener on a previous view model's isPass is dropped.
                    updateRegistration(0, vmIsPass);


                    // A null view model or observable leaves the value false, which selects the
                    // grey button drawable.
                    if (vmIsPass != null) {
                        // read viewModel.isPass.get()
                        liveDataVmIsPassGetViewModelIsPassGet = vmIsPass.get();
                    }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(liveDataVmIsPassGetViewModelIsPassGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read (viewModel.isPass.get()) ? (@drawable/shape_main_button) : (@drawable/shape_dc_grey_button)
                    drawable1 = liveDataVmIsPassGetViewModelIsPassGet ?
                            androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sendPwdBtn.getContext(), R.drawable.shape_main_button)
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sendPwdBtn.getContext(), com.lorririx.module_base.R.drawable.shape_dc_grey_button);
            }

                // Commands and the toolbar view model are fetched only when the view model is
                // replaced or everything is invalidated. Observable changes never re-fetch them.
                if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                    // read viewModel.getPwdCleanCommand()
                    vmPwdCleanCommand = viewModel.getPwdCleanCommand();
                // read viewModel.getGetCodeCammand()
                vmGetCodeCammand = viewModel.getGetCodeCammand();
                // read viewModel.getCodeClick()
                vmGetCodeClick = viewModel.getCodeClick();
                // read viewModel.getConfirmPwdCleanCommand()
                vmConfirmPwdCleanCommand = viewModel.getConfirmPwdCleanCommand();
                // read viewModel.toolbarViewModel
                vmToolbarViewModel = viewModel.toolbarViewModel;
                // read viewModel.getPwdClick()
                viewModelPwdClick = viewModel.getPwdClick();
                // read viewModel.getSignUpCammand()
                vmSignUpCammand = viewModel.getSignUpCammand();
                // read viewModel.getConfirmPwdListener()
                viewModelConfirmPwdListener = viewModel.getConfirmPwdListener();
                // read viewModel.getOurtermClick()
                vmOurtermClick = viewModel.getOurtermClick();
                // read viewModel.getConfirmPwdClick()
                vmConfirmPwdClick = viewModel.getConfirmPwdClick();
                // read viewModel.getEmailCleanCommand()
                vmEmailCleanCommand = viewModel.getEmailCleanCommand();
                // read viewModel.getPwdListener()
                viewModelPwdListener = viewModel.getPwdListener();
                // read viewModel.getPrivacyClick()
                vmPrivacyClick = viewModel.getPrivacyClick();
                // read viewModel.getNicknameClick()
                viewModelNicknameClick = viewModel.getNicknameClick();
                // read viewModel.getEmailClick()
                viewModelEmailClick = viewModel.getEmailClick();
                // read viewModel.getHaveAccountCammand()
                vmHaveAccountCammand = viewModel.getHaveAccountCammand();
                // read viewModel.getNicknameCleanCommand()
                vmNicknameCleanCommand = viewModel.getNicknameCleanCommand();
                }

            // Example: nicknameClean reads true, so mboundView3 becomes VISIBLE; false gives
            // INVISIBLE, which keeps the icon's layout space.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nicknameClean
                        vmNicknameClean = viewModel.getNicknameClean();
                    }
                    updateRegistration(1, vmNicknameClean);


                    if (vmNicknameClean != null) {
                        // read viewModel.nicknameClean.get()
                        liveDataVmNicknameCleanGetViewModelNicknameCleanGet = vmNicknameClean.get();
                    }
                if((dirtyFlags & 0x1802L) != 0) {
                    if(liveDataVmNicknameCleanGetViewModelNicknameCleanGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read (viewModel.nicknameClean.get()) ? (View.VISIBLE) : (View.INVISIBLE)
                    androidxViewVISIBLELiveDataVmNicknameCleanGetBooleanVmNicknameCleanGetViewINVISIBLEInt4 = ((androidx.databinding.ViewDataBinding.safeUnbox(liveDataVmNicknameCleanGetViewModelNicknameCleanGet))? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // Inverted mapping: true gives GONE, and false gives VISIBLE, including when there is
            // no view model. The result is shared by mboundView16 and mboundView17.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHideOurterm
                        vmIsHideOurterm = viewModel.isHideOurterm();
                    }
                    updateRegistration(2, vmIsHideOurterm);


                    if (vmIsHideOurterm != null) {
                        // read viewModel.isHideOurterm.get()
                        liveDataVmIsHideOurtermGetViewModelIsHideOurtermGet = vmIsHideOurterm.get();
                    }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(liveDataVmIsHideOurtermGetViewModelIsHideOurtermGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read (viewModel.isHideOurterm.get()) ? (View.GONE) : (View.VISIBLE)
                    androidxViewVISIBLELiveDataVmIsHideOurtermGetBooleanVmIsHideOurtermGetViewGONEInt0 = ((androidx.databinding.ViewDataBinding.safeUnbox(liveDataVmIsHideOurtermGetViewModelIsHideOurtermGet))? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Drives mboundView9: VISIBLE when pwdClean is true, INVISIBLE otherwise.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwdClean
                        vmPwdClean = viewModel.getPwdClean();
                    }
                    updateRegistration(3, vmPwdClean);


                    if (vmPwdClean != null) {
                        // read viewModel.pwdClean.get()
                        liveDataVmPwdCleanGetViewModelPwdCleanGet = vmPwdClean.get();
                    }
                if((dirtyFlags & 0x1808L) != 0) {
                    if(liveDataVmPwdCleanGetViewModelPwdCleanGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read (viewModel.pwdClean.get()) ? (View.VISIBLE) : (View.INVISIBLE)
                    androidxViewVISIBLELiveDataVmPwdCleanGetBooleanVmPwdCleanGetViewINVISIBLEInt4 = ((androidx.databinding.ViewDataBinding.safeUnbox(liveDataVmPwdCleanGetViewModelPwdCleanGet))? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // With no view model or observable, the text stays null and is still applied to
            // signUpConfirmPassword below.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPwd
                        vmConfirmPwd = viewModel.getConfirmPwd();
                    }
                    updateRegistration(4, vmConfirmPwd);


                    if (vmConfirmPwd != null) {
                        // read viewModel.confirmPwd.get()
                        viewModelConfirmPwdGet = vmConfirmPwd.get();
                    }
            }

            // Same pattern for email; a null value reaches signUpEmail when this bit is set.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        vmEmail = viewModel.getEmail();
                    }
                    updateRegistration(5, vmEmail);


                    if (vmEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = vmEmail.get();
                    }
            }

            // sendCode supplies the label text for getCodePwdBtn.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCode
                        vmSendCode = viewModel.getSendCode();
                    }
                    updateRegistration(6, vmSendCode);


                    if (vmSendCode != null) {
                        // read viewModel.sendCode.get()
                        viewModelSendCodeGet = vmSendCode.get();
                    }
            }

            // Drives mboundView12: VISIBLE when confirmPwdClean is true, INVISIBLE otherwise.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPwdClean
                        vmConfirmPwdClean = viewModel.getConfirmPwdClean();
                    }
                    updateRegistration(7, vmConfirmPwdClean);


                    if (vmConfirmPwdClean != null) {
                        // read viewModel.confirmPwdClean.get()
                        liveDataVmConfirmPwdCleanGetViewModelConfirmPwdCleanGet = vmConfirmPwdClean.get();
                    }
                if((dirtyFlags & 0x1880L) != 0) {
                    if(liveDataVmConfirmPwdCleanGetViewModelConfirmPwdCleanGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (viewModel.confirmPwdClean.get()) ? (View.VISIBLE) : (View.INVISIBLE)
                    androidxViewVISIBLELiveDataVmConfirmPwdCleanGetBooleanVmConfirmPwdCleanGetViewINVISIBLEInt4 = ((androidx.databinding.ViewDataBinding.safeUnbox(liveDataVmConfirmPwdCleanGetViewModelConfirmPwdCleanGet))? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // Drives mboundView5 from emailClean with the same VISIBLE/INVISIBLE rule.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailClean
                        vmEmailClean = viewModel.getEmailClean();
                    }
                    updateRegistration(8, vmEmailClean);


                    if (vmEmailClean != null) {
                        // read viewModel.emailClean.get()
                        liveDataVmEmailCleanGetViewModelEmailCleanGet = vmEmailClean.get();
                    }
                if((dirtyFlags & 0x1900L) != 0) {
                    if(liveDataVmEmailCleanGetViewModelEmailCleanGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read (viewModel.emailClean.get()) ? (View.VISIBLE) : (View.INVISIBLE)
                    androidxViewVISIBLELiveDataVmEmailCleanGetBooleanVmEmailCleanGetViewINVISIBLEInt4 = ((androidx.databinding.ViewDataBinding.safeUnbox(liveDataVmEmailCleanGetViewModelEmailCleanGet))? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // pwd supplies the text for signUpPassword.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwd
                        vmPwd = viewModel.getPwd();
                    }
                    updateRegistration(9, vmPwd);


                    if (vmPwd != null) {
                        // read viewModel.pwd.get()
                        viewModelPwdGet = vmPwd.get();
                    }
            }

            // nickname supplies the text for signUpName.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        vmNickname = viewModel.getNickname();
                    }
                    updateRegistration(10, vmNickname);


                    if (vmNickname != null) {
                        // read viewModel.nickname.get()
                        vmNicknameGet = vmNickname.get();
                    }
            }
        }
        // Handlers are attached only when the view model changes or on a full invalidation. A null
        // view model passes null commands to every adapter.
        if ((dirtyFlags & 0x1800L) != 0) {

            // The four EditTexts receive String commands through the edittext adapter. The two
            // CheckBoxes receive Boolean commands through the check adapter.
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.codeEt, vmGetCodeClick);
            com.lorririx.skyrccharge.binding.check.ViewAdapter.setOnClickListener(this.confirmPwdVisibleCb, viewModelConfirmPwdListener);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.getCodePwdBtn, vmGetCodeCammand);
            // Hands the toolbar its view model. Its views update when executeBindingsOn runs at
            // the end of this method.
            this.mboundView11.setToolbarViewModel(vmToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView12, vmConfirmPwdCleanCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView16, vmOurtermClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView18, vmPrivacyClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView3, vmNicknameCleanCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, vmEmailCleanCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, vmPwdCleanCommand);
            com.lorririx.skyrccharge.binding.check.ViewAdapter.setOnClickListener(this.pwdVisibleCb, viewModelPwdListener);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.sendPwdBtn, vmSignUpCammand);
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.signUpConfirmPassword, vmConfirmPwdClick);
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.signUpEmail, viewModelEmailClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.signUpHaveAccount, vmHaveAccountCammand);
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.signUpName, viewModelNicknameClick);
            com.lorririx.module_base.binding.edittext.ViewAdapter.addTextChangedListener(this.signUpPassword, viewModelPwdClick);
        }
        // Button text follows sendCode, so the label changes without touching the click command.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getCodePwdBtn, viewModelSendCodeGet);
        }
        // Each visibility block below is gated by the same mask as its read block above, so a
        // stale default is never applied.
        if ((dirtyFlags & 0x1880L) != 0) {

            this.mboundView12.setVisibility(androidxViewVISIBLELiveDataVmConfirmPwdCleanGetBooleanVmConfirmPwdCleanGetViewINVISIBLEInt4);
        }
        // mboundView16 and mboundView17 always share one visibility value.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView16.setVisibility(androidxViewVISIBLELiveDataVmIsHideOurtermGetBooleanVmIsHideOurtermGetViewGONEInt0);
            this.mboundView17.setVisibility(androidxViewVISIBLELiveDataVmIsHideOurtermGetBooleanVmIsHideOurtermGetViewGONEInt0);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.mboundView3.setVisibility(androidxViewVISIBLELiveDataVmNicknameCleanGetBooleanVmNicknameCleanGetViewINVISIBLEInt4);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView5.setVisibility(androidxViewVISIBLELiveDataVmEmailCleanGetBooleanVmEmailCleanGetViewINVISIBLEInt4);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.mboundView9.setVisibility(androidxViewVISIBLELiveDataVmPwdCleanGetBooleanVmPwdCleanGetViewINVISIBLEInt4);
        }
        // Background follows isPass: shape_main_button when true, shape_dc_grey_button otherwise.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sendPwdBtn, drawable1);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current text,
        // so echoing the user's own typing back does not reset the field.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpConfirmPassword, viewModelConfirmPwdGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpName, vmNicknameGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpPassword, viewModelPwdGet);
        }
        // Runs the toolbar's pending bindings after its view model was set above, so it sees this
        // pass's value.
        executeBindingsOn(mboundView11);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1000
     * before the first pass. The mapping below lists bit meanings; only bits 0–12 are set on this
     * field.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPass
        flag 1 (0x2L): viewModel.nicknameClean
        flag 2 (0x4L): viewModel.isHideOurterm
        flag 3 (0x8L): viewModel.pwdClean
        flag 4 (0x10L): viewModel.confirmPwd
        flag 5 (0x20L): viewModel.email
        flag 6 (0x40L): viewModel.sendCode
        flag 7 (0x80L): viewModel.confirmPwdClean
        flag 8 (0x100L): viewModel.emailClean
        flag 9 (0x200L): viewModel.pwd
        flag 10 (0x400L): viewModel.nickname
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidateAll
        flag 13 (0x2000L): viewModel.pwdClean.get() ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): viewModel.pwdClean.get() ? View.VISIBLE : View.INVISIBLE
        flag 15 (0x8000L): viewModel.confirmPwdClean.get() ? View.VISIBLE : View.INVISIBLE
        flag 16 (0x10000L): viewModel.confirmPwdClean.get() ? View.VISIBLE : View.INVISIBLE
        flag 17 (0x20000L): viewModel.emailClean.get() ? View.VISIBLE : View.INVISIBLE
        flag 18 (0x40000L): viewModel.emailClean.get() ? View.VISIBLE : View.INVISIBLE
        flag 19 (0x80000L): viewModel.isHideOurterm.get() ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): viewModel.isHideOurterm.get() ? View.GONE : View.VISIBLE
        flag 21 (0x200000L): viewModel.nicknameClean.get() ? View.VISIBLE : View.INVISIBLE
        flag 22 (0x400000L): viewModel.nicknameClean.get() ? View.VISIBLE : View.INVISIBLE
        flag 23 (0x800000L): viewModel.isPass.get() ? @drawable/shape_main_button : @drawable/shape_dc_grey_button
        flag 24 (0x1000000L): viewModel.isPass.get() ? @drawable/shape_main_button : @drawable/shape_dc_grey_button
    flag mapping end*/
}
