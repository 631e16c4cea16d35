/*
 * Concrete binding for account_activity that maps 14 views, including an included layout_toolbar,
 * and keeps them in step with AccountViewModel. A 4-bit dirty mask tracks changes: 0x1 email, 0x2
 * nickname, 0x4 the view model reference, 0x8 full invalidation. setViewModel and the two
 * ObservableString callbacks set bits and request a rebind. executeBindings snapshots and clears
 * the mask, then tests 0xc for the six click commands and toolbar model, 0xd for the email text
 * and 0xe for the nickname text. That way a change to one string refreshes only its own view
 * before the toolbar binding runs.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;

public class AccountActivityBindingImpl extends AccountActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 14 is the bindings array size. The toolbar sits at index 8 under the root at index 0,
        // and indexes 9 to 13 are views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_head_arrow_iv, 9);
        sViewsWithIds.put(R.id.setting_head_iv, 10);
        sViewsWithIds.put(R.id.setting_name_tv, 11);
        sViewsWithIds.put(R.id.account_rl, 12);
        sViewsWithIds.put(R.id.setting_account_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @NonNull
    private final LayoutToolbarBinding mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AccountActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AccountActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 is the email, 1 the nickname. Slots 1 to 7 are the views
        // executeBindings writes to, 9 to 13 are views it never updates, and 0 and 8 are the root
        // and toolbar.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.lorririx.skyrccharge.view.CircularImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.appLogoutTv.setTag(null);
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        // The view in slot 7 has no public field; executeBindings gives it the delete-account
        // command.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.settingAccount.setTag(null);
        this.settingChangePasswordRl.setTag(null);
        this.settingHeadRl.setTag(null);
        this.settingName.setTag(null);
        this.settingNameRl.setTag(null);
        setRootTag(root);
        // Marks all bits dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 & 0xc, 0x8 & 0xd and 0x8 & 0xe are each 0x8, so a full invalidation runs
                // every block in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Also pending when only the included toolbar needs binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the viewModel variable id, the same one notifyPropertyChanged uses; other ids
        // return false.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside 0xc, 0xd and 0xe, so a new model refreshes commands, email and
            // nickname.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner to the toolbar binding too.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 for the email, 1 for the nickname. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelNickname((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(com.lorririx.module_base.bean.ObservableString ViewModelEmail, int fieldId) {
        // Only a BR._all notification sets a bit; any other field id returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(com.lorririx.module_base.bean.ObservableString ViewModelNickname, int fieldId) {
        // Same rule as for the email, but it sets the nickname bit 0x2.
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
        synchronized(this) {
            // Clearing under the lock keeps changes made during this pass as bits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGet = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.command.BindingCommand<Void> changePswCammand = null;
        com.lorririx.module_base.command.BindingCommand<Void> iconCammand = null;
        java.lang.String viewModelNicknameGet = null;
        com.lorririx.module_base.command.BindingCommand<Void> deleteAccountCammand = null;
        com.lorririx.module_base.command.BindingCommand<Void> nicknameCammand = null;
        com.lorririx.skyrccharge.model.mix.AccountViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelEmail = null;
        com.lorririx.module_base.bean.ObservableString viewModelNickname = null;
        com.lorririx.module_base.command.BindingCommand<Void> logOutCammand = null;

        // An email-only change skips this block, since 0x1 & 0xc is 0, so the six commands are not
        // re-read.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.changePswCammand
                    changePswCammand = viewModel.getChangePswCammand();
                    // read viewModel.iconCammand
                    iconCammand = viewModel.getIconCammand();
                    // read viewModel.deleteAccountCammand
                    deleteAccountCammand = viewModel.getDeleteAccountCammand();
                    // read viewModel.nicknameCammand
                    nicknameCammand = viewModel.getNicknameCammand();
                    // read viewModel.logOutCammand
                    logOutCammand = viewModel.getLogOutCammand();
                }
        }

        // A nickname-only change skips the email, because 0x2 & 0xd is 0.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Moves the email listener to the current ObservableString; a null model registers
                // null and nothing is observed.
                updateRegistration(0, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
        }
        // An email-only change skips the nickname, because 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
                // Moves the nickname listener to the current string in the same way, with local id
                // 1.
                updateRegistration(1, viewModelNickname);


                if (viewModelNickname != null) {
                    // read viewModel.nickname.get()
                    viewModelNicknameGet = viewModelNickname.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model every command and the toolbar model stay null, and those
            // nulls are still passed on.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.appLogoutTv, logOutCammand);
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView7, deleteAccountCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.settingChangePasswordRl, changePswCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.settingHeadRl, iconCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.settingNameRl, nicknameCammand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text may be null when the model or its email is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingAccount, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingName, viewModelNicknameGet);
        }
        // Runs after the toolbar model above is set, so the toolbar binds it in this same pass.
        executeBindingsOn(mboundView0);
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.email
//   flag 1 (0x2L): viewModel.nickname
//   flag 2 (0x4L): viewModel
//   flag 3 (0x8L): null
// flag mapping end
