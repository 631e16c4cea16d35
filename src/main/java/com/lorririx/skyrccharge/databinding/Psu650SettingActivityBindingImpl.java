/*
 * Binds a settings screen layout to a Psu650SettingViewModel. Each tagged view is kept in a field,
 * the clickable rows get the view model's commands, and the text views show the view model's
 * observable strings. Nine observables are registered as local fields 0–8, and a change to any of
 * them sets its own bit in mDirtyFlags. Setting the view model or invalidating everything sets
 * higher bits. executeBindings takes a snapshot of the bits and refreshes only the views whose
 * bits are set. An included toolbar binding gets the toolbar view model and is invalidated,
 * checked, given the lifecycle owner and executed together with this binding.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.skyrccharge.R;

/**
 * The bits of mDirtyFlags are: 0x1 fwVersion, 0x2 fanModeText, 0x4 haveNewVer, 0x8 keySoundText,
 * 0x10 languageText, 0x20 screenOffText, 0x40 deviceName, 0x80 backlightText and 0x100
 * systemSoundText, which is bit n for local field n. 0x200 is the view model reference itself and
 * 0x400 is a full invalidation. A mask such as 0x640 therefore means "deviceName, the view model,
 * or everything changed".
 */
public class Psu650SettingActivityBindingImpl extends Psu650SettingActivityBinding  {

    /**
     * Describes the single included layout; the size 29 matches the slot count that the
     * constructor passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to slots after the include, so the
     * superclass can expose them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The layout_toolbar include sits inside root view 0, and its binding is stored in slot
        // 20, right after the twenty tagged views in slots 0–19.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {20},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 21–28 are found by view id rather than by binding tag; all of them are TextViews
        // handed to the superclass constructor.
        sViewsWithIds.put(R.id.tv_name_label, 21);
        sViewsWithIds.put(R.id.tv_language_label, 22);
        sViewsWithIds.put(R.id.tv_backlight_label, 23);
        sViewsWithIds.put(R.id.tv_system_sound_label, 24);
        sViewsWithIds.put(R.id.tv_key_sound_label, 25);
        sViewsWithIds.put(R.id.tv_screen_off_label, 26);
        sViewsWithIds.put(R.id.tv_fan_mode_label, 27);
        sViewsWithIds.put(R.id.tv_fw_version_label, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Odd slots 1–13 are clickable RelativeLayouts, and the TextView in the next even slot shows
     * that setting's value. Slots 15–17 are clickable rows with no bound text.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    /**
     * The included toolbar binding from slot 20. Every method here that touches it does so without
     * a null check.
     */
    @Nullable
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView01;
    /**
     * A plain View whose visibility follows haveNewVer.
     */
    @NonNull
    private final View mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * mapBindings walks the root view once and fills a 29-slot array from the binding tags, the
     * include table and the id table. The private constructor then unpacks that array.
     */
    public Psu650SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private Psu650SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, one per observable registered in executeBindings. Slot 18 is
        // the only tagged slot not kept in a field of this class, and psu650VerTv is the view
        // later cleared and written as a tagged view.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so the view's tag is
        // free again. The same is done for each tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView01 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[20];
        // Registers the toolbar include as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.psu650VerTv.setTag(null);
        // Attaches this binding to the root view's tag so the root can be mapped back to this
        // instance.
        setRootTag(root);
        // Starts with work pending so the first executeBindings fills every view, even before a
        // view model is set. With a null view model every text becomes null and the view in slot
        // 19 becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is enough because every mask checked in
                // executeBindings includes it, so bits already set are covered. On the
                // constructor's call this also replaces the all-ones starting value.
                mDirtyFlags = 0x400L;
        }
        // Cascades to the toolbar include so its views are refreshed in the same pass.
        mboundView01.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including 0x400 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, even when this binding has no dirty bits.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60, the same id that setViewModel announces, is accepted. The cast throws if the
        // object is not a Psu650SettingViewModel.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.psu650.Psu650SettingViewModel) variable);
        }
        else {
            // Any other variable id leaves this binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.psu650.Psu650SettingViewModel ViewModel) {
        // The reference is written outside the lock. The 0x200 bit set next is what makes
        // executeBindings reread every value taken from the view model, since every mask there
        // includes 0x200.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that property 60 changed before the rebind is requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; for example, 6
        // is the deviceName string. The return value tells the base class whether to schedule a
        // rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFwVersion((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelFanModeText((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelHaveNewVer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelKeySoundText((ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelLanguageText((ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelScreenOffText((ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceName((ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelBacklightText((ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelSystemSoundText((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFwVersion(ObservableString ViewModelFwVersion, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1. A notification for any other
        // field id returns false and schedules nothing. The eight handlers below follow the same
        // pattern, each with its own bit.
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFanModeText(ObservableString ViewModelFanModeText, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveNewVer(androidx.databinding.ObservableBoolean ViewModelHaveNewVer, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeySoundText(ObservableString ViewModelKeySoundText, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageText(ObservableString ViewModelLanguageText, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenOffText(ObservableString ViewModelScreenOffText, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(ObservableString ViewModelDeviceName, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBacklightText(ObservableString ViewModelBacklightText, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemSoundText(ObservableString ViewModelSystemSoundText, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock. A change arriving while the
            // bindings run sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value below comes from the same view model even if setViewModel is
        // called during this pass.
        com.lorririx.skyrccharge.model.psu650.Psu650SettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHaveNewVer = null;
        java.lang.String viewModelKeySoundTextGet = null;
        boolean viewModelHaveNewVerGet = false;
        int viewModelHaveNewVerViewVISIBLEViewGONE = 0;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelNameCommand = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelFactoryResetCommand = null;
        ObservableString viewModelFwVersion = null;
        java.lang.String viewModelFwVersionGet = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelScreenOffCommand = null;
        java.lang.String viewModelLanguageTextGet = null;
        ObservableString viewModelScreenOffText = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelFwVersionCommand = null;
        java.lang.String viewModelBacklightTextGet = null;
        ObservableString viewModelLanguageText = null;
        ObservableString viewModelFanModeText = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelLanguageCommand = null;
        java.lang.String viewModelFanModeTextGet = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelSystemSoundCommand = null;
        ObservableString viewModelSystemSoundText = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelFanModeCommand = null;
        java.lang.String viewModelScreenOffTextGet = null;
        ObservableString viewModelDeviceName = null;
        java.lang.String viewModelDeviceNameGet = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelKeySoundCommand = null;
        java.lang.String viewModelSystemSoundTextGet = null;
        ObservableString viewModelBacklightText = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelBacklightCommand = null;
        ObservableString viewModelKeySoundText = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelChangePwdCommand = null;




        // 0x7ff covers all eleven meaningful bits, so no view model value is read when none of
        // them is set.
        if ((dirtyFlags & 0x7ffL) != 0) {






            // Commands and the toolbar view model are plain getters, not observables. They are
            // reread only when the view model is replaced (0x200) or everything is invalidated
            // (0x400).
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getNameCommand
                        viewModelNameCommand = viewModel.getNameCommand();
                        // read viewModel::getFactoryResetCommand
                        viewModelFactoryResetCommand = viewModel.getFactoryResetCommand();
                        // read viewModel::getScreenOffCommand
                        viewModelScreenOffCommand = viewModel.getScreenOffCommand();
                        // read viewModel::getFwVersionCommand
                        viewModelFwVersionCommand = viewModel.getFwVersionCommand();
                        // read viewModel::getLanguageCommand
                        viewModelLanguageCommand = viewModel.getLanguageCommand();
                        // read viewModel::getSystemSoundCommand
                        viewModelSystemSoundCommand = viewModel.getSystemSoundCommand();
                        // read viewModel::getFanModeCommand
                        viewModelFanModeCommand = viewModel.getFanModeCommand();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel::getKeySoundCommand
                        viewModelKeySoundCommand = viewModel.getKeySoundCommand();
                        // read viewModel::getBacklightCommand
                        viewModelBacklightCommand = viewModel.getBacklightCommand();
                        // read viewModel::getChangePwdCommand
                        viewModelChangePwdCommand = viewModel.getChangePwdCommand();
                    }
            }


            // Example: if only fwVersion notified, dirtyFlags is 0x1. 0x1 & 0x601 is nonzero, so
            // this block runs, while 0x1 & 0x600 is zero, so the command block is skipped and only
            // psu650VerTv is written at the end.
            if ((dirtyFlags & 0x601L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::getFwVersion
                        viewModelFwVersion = viewModel.getFwVersion();
                    }
                    // Points local field 0's listener at the current observable. This runs even
                    // when the view model is null, so a replaced view model's old string is no
                    // longer watched.
                    updateRegistration(0, viewModelFwVersion);


                    // A null view model or a null observable leaves the text null.
                    if (viewModelFwVersion != null) {
                        // read viewModel.fwVersion.get()
                        viewModelFwVersionGet = viewModelFwVersion.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::getFanModeText
                        viewModelFanModeText = viewModel.getFanModeText();
                    }
                    updateRegistration(1, viewModelFanModeText);


                    if (viewModelFanModeText != null) {
                        // read viewModel.fanModeText.get()
                        viewModelFanModeTextGet = viewModelFanModeText.get();
                    }
            }
            // Same read, register and get sequence as above, for the boolean in local field 2.
            if ((dirtyFlags & 0x604L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::getHaveNewVer
                        viewModelHaveNewVer = viewModel.getHaveNewVer();
                    }
                    updateRegistration(2, viewModelHaveNewVer);


                    if (viewModelHaveNewVer != null) {
                        // read viewModel.haveNewVer.get()
                        viewModelHaveNewVerGet = viewModelHaveNewVer.get();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    // Records the chosen branch only in the local copy of the flags; mDirtyFlags
                    // is not changed.
                    if(viewModelHaveNewVerGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.haveNewVer.get() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelHaveNewVerViewVISIBLEViewGONE = ((viewModelHaveNewVerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The remaining blocks repeat the read, register and get sequence for local fields 3
            // to 8, each under its own bit combined with 0x600.
            if ((dirtyFlags & 0x608L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::getKeySoundText
                        viewModelKeySoundText = viewModel.getKeySoundText();
                    }
                    updateRegistration(3, viewModelKeySoundText);


                    if (viewModelKeySoundText != null) {
                        // read viewModel.keySoundText.get()
                        viewModelKeySoundTextGet = viewModelKeySoundText.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::getLanguageText
                        viewModelLanguageText = viewModel.getLanguageText();
                    }
                    updateRegistration(4, viewModelLanguageText);


                    if (viewModelLanguageText != null) {
                        // read viewModel.languageText.get()
                        viewModelLanguageTextGet = viewModelLanguageText.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::getScreenOffText
                        viewModelScreenOffText = viewModel.getScreenOffText();
                    }
                    updateRegistration(5, viewModelScreenOffText);


                    if (viewModelScreenOffText != null) {
                        // read viewModel.screenOffText.get()
                        viewModelScreenOffTextGet = viewModelScreenOffText.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::getDeviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    updateRegistration(6, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::getBacklightText
                        viewModelBacklightText = viewModel.getBacklightText();
                    }
                    updateRegistration(7, viewModelBacklightText);


                    if (viewModelBacklightText != null) {
                        // read viewModel.backlightText.get()
                        viewModelBacklightTextGet = viewModelBacklightText.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::getSystemSoundText
                        viewModelSystemSoundText = viewModel.getSystemSoundText();
                    }
                    updateRegistration(8, viewModelSystemSoundText);


                    if (viewModelSystemSoundText != null) {
                        // read viewModel.systemSoundText.get()
                        viewModelSystemSoundTextGet = viewModelSystemSoundText.get();
                    }
            }
        }
        // Commands are bound under the same mask that read them above. The toolbar view model is
        // handed to the include here, before the include runs its own bindings at the end.
        if ((dirtyFlags & 0x600L) != 0) {

                this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
                // Pairs of row and command: 1 name, 3 language, 5 backlight, 7 system sound, 9 key
                // sound, 11 screen off, 13 fan mode, 15 ChangePwd, 16 factory reset and 17
                // FwVersion. With a null view model each row is given a null command.
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelNameCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelScreenOffCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelFanModeCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelChangePwdCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelFactoryResetCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelFwVersionCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelLanguageCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelBacklightCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelSystemSoundCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelKeySoundCommand);
        }
        // Each text view is written under the same mask that read its value, so views whose
        // observable did not change are not rewritten.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelKeySoundTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelScreenOffTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelFanModeTextGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Slot 19 is shown or hidden from the value computed in the haveNewVer block.
            this.mboundView19.setVisibility(viewModelHaveNewVerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLanguageTextGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBacklightTextGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelSystemSoundTextGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The firmware version string goes to the superclass field psu650VerTv.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.psu650VerTv, viewModelFwVersionGet);
        }
        // Runs the include's pending bindings last, after setToolbarViewModel above, so the
        // toolbar sees the new view model in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
