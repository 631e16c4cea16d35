/*
 * Connects R.layout.setting_activity to a SettingViewModel. It attaches click commands to the
 * rows, sets text for the language, dark-mode and nickname labels, and sets visibility on two
 * views from boolean observables. The five observables the view model returns are registered as
 * local slots 0 to 4, and a change in any one sets its own dirty bit (0x1 to 0x10) through
 * onFieldChange. A new view model sets 0x20 and full invalidation sets 0x40. executeBindings takes
 * and clears the flags, rereads only the values whose masks match, re-registers each observable it
 * reads, writes the results to views and runs the toolbar pass last.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

public class SettingActivityBindingImpl extends SettingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: index 0 is the root, 1 to 9 the views with bound expressions, 10 the
        // included toolbar binding, and 11 to 17 views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {10},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no expressions, so they are looked up by id into slots 11 to
        // 17 and only exposed as fields.
        sViewsWithIds.put(R.id.setting_head_iv, 11);
        sViewsWithIds.put(R.id.setting_head_arrow_iv, 12);
        sViewsWithIds.put(R.id.language_tv, 13);
        sViewsWithIds.put(R.id.dark_tv, 14);
        sViewsWithIds.put(R.id.privacy_tv, 15);
        sViewsWithIds.put(R.id.terms_service_tv, 16);
        sViewsWithIds.put(R.id.about_tv, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView00;
    /**
     * Views bound by index alone: mboundView4 shows the language text and mboundView6 the
     * dark-mode text. mboundView7 and mboundView8 take the privacy and terms-service click
     * commands, and mboundView8 also hides on isHideOurterm.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    public SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields reserve registration slots 0 to 4 for the view model's observables, in
        // the order onFieldChange switches on.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (com.lorririx.skyrccharge.view.CircularImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        this.aboutRl.setTag(null);
        this.darkRl.setTag(null);
        this.languageRl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView00 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[10];
        setContainedBinding(this.mboundView00);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.settingHeadRl.setTag(null);
        this.settingNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit. Every mask tested in executeBindings (0x7f,
                // 0x60, 0x61, 0x62, 0x64, 0x68, 0x70) includes it, so the first pass reads and
                // writes everything.
                mDirtyFlags = 0x40L;
        }
        // The toolbar binding keeps its own flags, so it is invalidated separately.
        mboundView00.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView00.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted; any other id returns false and changes nothing.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.mix.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.mix.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask as well, so replacing the view model rereads every value
            // and moves each registration onto the new observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView00.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and each
        // handler marks one dirty bit. The casts rely on each slot only ever holding the type
        // registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHideOurterm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLanguage((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelDarkMode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLinkPowerJa((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHideOurterm(androidx.databinding.ObservableBoolean ViewModelIsHideOurterm, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id returns false, so no
        // rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguage(com.lorririx.module_base.bean.ObservableString ViewModelLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDarkMode(androidx.databinding.ObservableField<java.lang.String> ViewModelDarkMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLinkPowerJa(androidx.databinding.ObservableBoolean ViewModelIsLinkPowerJa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A nickname change sets 0x10, which only the 0x70 and 0x7f masks test, so only settingNameTv
     * is rewritten.
     */
    private boolean onChangeViewModelNickname(com.lorririx.module_base.bean.ObservableString ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets new bits
        // for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorririx.skyrccharge.model.mix.SettingViewModel viewModel = mViewModel;
        com.lorririx.module_base.command.BindingCommand viewModelAboutCammand = null;
        com.lorririx.module_base.command.BindingCommand viewModelIconCammand = null;
        androidx.databinding.ObservableBoolean viewModelIsHideOurterm = null;
        int viewModelIsHideOurtermBooleanVisibilityGone = 0;
        com.lorririx.module_base.bean.ObservableString viewModelLanguage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDarkMode = null;
        androidx.databinding.ObservableBoolean viewModelIsLinkPowerJa = null;
        java.lang.String viewModelNicknameGet = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.command.BindingCommand viewModelLanguageCammand = null;
        java.lang.String viewModelLanguageGet = null;
        java.lang.String viewModelDarkModeGet = null;
        int viewModelIsLinkPowerJaBooleanVisibilityGone = 0;
        com.lorririx.module_base.bean.ObservableString viewModelNickname = null;
        com.lorririx.module_base.command.BindingCommand viewModelDarkModeClick = null;
        com.lorririx.module_base.command.BindingCommand viewModelTermsServiceCammand = null;
        com.lorririx.module_base.command.BindingCommand viewModelPrivacyCammand = null;

        // 0x7f is the union of all stored source bits, so this block runs whenever any of them is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Commands and the toolbar model are read through plain getters and are not observed.
            // They are reread only for a new view model (0x20) or full invalidation (0x40), and
            // all stay null when the view model is null.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aboutCammand
                        viewModelAboutCammand = viewModel.getAboutCammand();
                        // read viewModel.iconCammand
                        viewModelIconCammand = viewModel.getIconCammand();
                        // read viewModel.languageCammand
                        viewModelLanguageCammand = viewModel.getLanguageCammand();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.darkModeClick
                        viewModelDarkModeClick = viewModel.getDarkModeClick();
                        // read viewModel.termsServiceCammand
                        viewModelTermsServiceCammand = viewModel.getTermsServiceCammand();
                        // read viewModel.privacyCammand
                        viewModelPrivacyCammand = viewModel.getPrivacyCammand();
                    }
            }
            // 0x61 means isHideOurterm changed (0x1), or the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isHideOurterm
                        viewModelIsHideOurterm = viewModel.isHideOurterm();
                    }
                    // Registration runs even with a null observable, so slot 0 drops its old
                    // listener instead of watching a stale object.
                    updateRegistration(0, viewModelIsHideOurterm);


                    // read viewModel.isHideOurterm.get()
                    boolean viewModelIsHideOurtermBoolean = false;
                    // A missing observable counts as false, which makes mboundView8 VISIBLE.
                    if (viewModelIsHideOurterm != null) {
                        viewModelIsHideOurtermBoolean = viewModelIsHideOurterm.get();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsHideOurtermBoolean) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.isHideOurterm.get() ? View.GONE : View.VISIBLE
                    viewModelIsHideOurtermBooleanVisibilityGone = ((viewModelIsHideOurtermBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Language text is refreshed for 0x2 or the shared 0x60 bits; with a null observable
            // the text written is null.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.Language
                        viewModelLanguage = viewModel.getLanguage();
                    }
                    updateRegistration(1, viewModelLanguage);


                    if (viewModelLanguage != null) {
                        // read viewModel.Language.get()
                        viewModelLanguageGet = viewModelLanguage.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.DarkMode
                        viewModelDarkMode = viewModel.getDarkMode();
                    }
                    updateRegistration(2, viewModelDarkMode);


                    if (viewModelDarkMode != null) {
                        // read viewModel.DarkMode.get()
                        viewModelDarkModeGet = viewModelDarkMode.get();
                    }
            }
            // isLinkPowerJa decides darkRl's visibility: true gives GONE, while false or a null
            // observable gives VISIBLE.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLinkPowerJa
                        viewModelIsLinkPowerJa = viewModel.isLinkPowerJa();
                    }
                    updateRegistration(3, viewModelIsLinkPowerJa);


                    // read viewModel.isLinkPowerJa.get()
                    boolean viewModelIsLinkPowerJaBoolean = false;
                    if (viewModelIsLinkPowerJa != null) {
                        viewModelIsLinkPowerJaBoolean = viewModelIsLinkPowerJa.get();
                    }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelIsLinkPowerJaBoolean) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.isLinkPowerJa.get() ? View.GONE : View.VISIBLE
                    viewModelIsLinkPowerJaBooleanVisibilityGone = ((viewModelIsLinkPowerJaBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 4 holds the nickname observable. Its current value, or null, becomes
            // settingNameTv's text.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.Nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateRegistration(4, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.Nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
        }
        // Click commands are rebound only under 0x60; when the view model is null,
        // ViewAdapter.onClickCommand receives null commands.
        if ((dirtyFlags & 0x60L) != 0) {

            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.aboutRl, viewModelAboutCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.darkRl, viewModelDarkModeClick);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.languageRl, viewModelLanguageCammand);
            this.mboundView00.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelPrivacyCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelTermsServiceCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.settingHeadRl, viewModelIconCammand);
        }
        // Each view write has its own mask. For example, when only isLinkPowerJa changes,
        // dirtyFlags is 0x8, so only the 0x7f read block, the 0x68 read and this visibility write
        // run.
        if ((dirtyFlags & 0x68L) != 0) {

            this.darkRl.setVisibility(viewModelIsLinkPowerJaBooleanVisibilityGone);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLanguageGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDarkModeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView8.setVisibility(viewModelIsHideOurtermBooleanVisibilityGone);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingNameTv, viewModelNicknameGet);
        }
        // Runs the toolbar's own bindings last, after its model has been set in the 0x60 block.
        executeBindingsOn(mboundView00);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
