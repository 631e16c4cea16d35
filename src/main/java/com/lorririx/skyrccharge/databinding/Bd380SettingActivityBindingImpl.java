/*
 * Binds a BD380SettingViewModel to the views of the BD380 settings screen and keeps them in step
 * with it. The model's ten observables, one ObservableBoolean and nine ObservableStrings, are
 * watched under local field ids 0 to 9, and a change to one sets the matching bit in mDirtyFlags.
 * setViewModel sets bit 10 and invalidateAll sets bit 11. executeBindings copies and clears those
 * bits, re-reads only the values whose bits are set, and pushes them into text views, click
 * handlers, one visibility and the included toolbar binding. Each access to mDirtyFlags sits in
 * synchronized(this), so bits set while a pass runs are kept for the next pass.
 */
package com.lorririx.skyrccharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class Bd380SettingActivityBindingImpl extends Bd380SettingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One included layout, layout_toolbar, placed in the view at binding index 0 and stored in
        // slot 17 of the 18-slot bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {17},
            new int[] {com.lorririx.skyrccharge.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lorririx.skyrccharge.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Root LinearLayout from slot 0, the view that holds the included toolbar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Rows 1, 4, 9, 11 and 13 are RelativeLayouts that get click commands in executeBindings:
     * volume, LCD, historical curve, edit password and version. The TextViews show the model's
     * strings.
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
    /**
     * Its visibility follows haveNewVer: VISIBLE when true, INVISIBLE otherwise, so its space in
     * the layout is kept either way.
     */
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    public Bd380SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 18-slot array, one slot per bound view or include,
        // before the private constructor assigns the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private Bd380SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observable local fields, matching registration ids 0 to 9 used in
        // executeBindings and onFieldChange. Slots 8, 15 and 14 become systemPowerBt, verTv and
        // versionTv in the base class.
        super(bindingComponent, root, 10
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (com.lorririx.skyrccharge.databinding.LayoutToolbarBinding) bindings[17];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; every bound view below gets the
        // same treatment.
        this.mboundView01.setTag(null);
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
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.systemPowerBt.setTag(null);
        this.verTv.setTag(null);
        this.versionTv.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Field initialisers run after super(), so mDirtyFlags starts as all ones here;
        // invalidateAll replaces that with bit 11 alone and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 11 lies in every mask that executeBindings tests, since each mask includes
                // 0xc00, so this bit alone refreshes every view. Plain assignment rather than OR
                // drops pending bits, which this full pass covers anyway.
                mDirtyFlags = 0x800L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here or the toolbar binding reports work; the lock covers
            // only the read of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted and routed to setViewModel. Any other id changes nothing
        // and returns false, so the caller knows the variable was not set. A value of the wrong
        // type makes the cast throw ClassCastException.
        if (60 == variableId) {
            setViewModel((com.lorririx.skyrccharge.model.bd380.BD380SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.bd380.BD380SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10, like bit 11, is in every mask. A new model, or null, therefore re-reads
            // every observable and moves each registration from the old model's observables to the
            // new ones.
            mDirtyFlags |= 0x400L;
        }
        // Announces property 60, the same id that setVariable matches.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included toolbar so both bindings follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 is haveNewVer,
        // 1 volume_str, 2 version, 3 firmware, 4 power_limit, 5 lcd_bright, 6 historical_curve, 7
        // change_password, 8 volume and 9 lcd. Any other id returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHaveNewVer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVolumeStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelVersion((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelFirmware((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelPowerLimit((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelLcdBright((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 6 :
                return onChangeViewModelHistoricalCurve((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelChangePassword((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 8 :
                return onChangeViewModelVolume((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 9 :
                return onChangeViewModelLcd((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHaveNewVer(androidx.databinding.ObservableBoolean ViewModelHaveNewVer, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets the bit. Returning true lets the
        // base class schedule a rebind, and false for other ids skips it. Every handler below
        // repeats this with bit 1 shifted left by its local field id; for example, id 4 gives
        // 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVolumeStr(com.lorririx.module_base.bean.ObservableString ViewModelVolumeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersion(com.lorririx.module_base.bean.ObservableString ViewModelVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmware(com.lorririx.module_base.bean.ObservableString ViewModelFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPowerLimit(com.lorririx.module_base.bean.ObservableString ViewModelPowerLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 belongs to power_limit and in the end updates only mboundView7's text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLcdBright(com.lorririx.module_base.bean.ObservableString ViewModelLcdBright, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistoricalCurve(com.lorririx.module_base.bean.ObservableString ViewModelHistoricalCurve, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangePassword(com.lorririx.module_base.bean.ObservableString ViewModelChangePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVolume(com.lorririx.module_base.bean.ObservableString ViewModelVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 for volume is tested through mask 0xd00, which adds the model and
                    // full-refresh bits.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLcd(com.lorririx.module_base.bean.ObservableString ViewModelLcd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x200 for lcd is tested through mask 0xe00, the highest of the
                    // per-observable masks.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a change notice arriving after this point
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.module_base.command.BindingCommand viewModelEditPwdOnClickCommand = null;
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        com.lorririx.skyrccharge.model.bd380.BD380SettingViewModel viewModel = mViewModel;
        com.lorririx.module_base.bean.ObservableString viewModelLcd = null;
        int viewModelHaveNewVerViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelHaveNewVer = null;
        com.lorririx.module_base.bean.ObservableString viewModelFirmware = null;
        com.lorririx.module_base.command.BindingCommand viewModelVolumeCommandOnClickCommand = null;
        com.lorririx.module_base.command.BindingCommand viewModelLcdCommandOnClickCommand = null;
        java.lang.String viewModelLcdGet = null;
        java.lang.String viewModelLcdBrightGet = null;
        java.lang.String viewModelVolumeStrGet = null;
        java.lang.String viewModelVersionGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelHistoricalCurveOnClickCommand = null;
        com.lorririx.module_base.bean.ObservableString viewModelHistoricalCurve = null;
        com.lorririx.module_base.bean.ObservableString viewModelVolumeStr = null;
        java.lang.String viewModelChangePasswordGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelChangePassword = null;
        com.lorririx.module_base.bean.ObservableString viewModelPowerLimit = null;
        java.lang.String viewModelFirmwareGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelVolume = null;
        com.lorririx.module_base.bean.ObservableString viewModelLcdBright = null;
        java.lang.String viewModelHistoricalCurveGet = null;
        java.lang.String viewModelPowerLimitGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelVersionCommandOnClickCommand = null;
        com.lorririx.module_base.bean.ObservableString viewModelVersion = null;
        com.lorririx.skyrccharge.view.ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelVolumeGet = null;
        com.lorririx.module_base.command.BindingCommand viewModelSafetyButtonOnStopListener = null;

        // 0xfff covers bits 0 to 11: any observable change, a new model or a full invalidation.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Bits 10 or 11 only. Commands and the toolbar view model come from plain getters, not
            // observables, so they are re-read only when the model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                    // With a null model every local stays null, so the views later receive null
                    // commands, null text and a null toolbar model.
                    if (viewModel != null) {
                        // read viewModel.editPwd
                        viewModelEditPwdOnClickCommand = viewModel.getEditPwd();
                        // read viewModel.lcdCommand
                        viewModelLcdCommandOnClickCommand = viewModel.getLcdCommand();
                        // read viewModel.versionCommand
                        viewModelVersionCommandOnClickCommand = viewModel.getVersionCommand();
                        // read viewModel.historicalCurve
                        viewModelHistoricalCurveOnClickCommand = viewModel.getHistoricalCurve();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.volumeCommand
                        viewModelVolumeCommandOnClickCommand = viewModel.getVolumeCommand();
                        // read viewModel.safetyButton
                        viewModelSafetyButtonOnStopListener = viewModel.getSafetyButton();
                    }
            }
            // Mask 0xc01 pairs observable bit 0 with bits 10 and 11. Each block below uses the
            // same pattern with its own bit; for example, power_limit's 0x10 gives 0xc10.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveNewVer
                        viewModelHaveNewVer = viewModel.getHaveNewVer();
                    }
                    // Re-registers local field 0 on the current observable, replacing any listener
                    // on a previous one; when the model is null, null is passed and the field has
                    // no observable to watch.
                    updateRegistration(0, viewModelHaveNewVer);


                    if((dirtyFlags & 0xc01L) != 0) {
                        boolean viewModelHaveNewVerGet = false;
                        // A null observable counts as false and gives INVISIBLE, so a null model
                        // hides mboundView16.
                        if(viewModelHaveNewVer != null) {
                            // read viewModel.haveNewVer.get()
                            viewModelHaveNewVerGet = viewModelHaveNewVer.get();
                        }
                        if((dirtyFlags & 0xc01L) != 0) {
                            if(viewModelHaveNewVerGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // read viewModel.haveNewVer.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelHaveNewVerViewVISIBLEViewINVISIBLE = ((viewModelHaveNewVerGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.volume_str
                        viewModelVolumeStr = viewModel.getVolume_str();
                    }
                    // Same re-registration for field 1; the text stays null when the observable or
                    // the model is null.
                    updateRegistration(1, viewModelVolumeStr);


                    if((dirtyFlags & 0xc02L) != 0) {
                        if(viewModelVolumeStr != null) {
                            // read viewModel.volume_str.get()
                            viewModelVolumeStrGet = viewModelVolumeStr.get();
                        }
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
                    // Field 2 follows the version observable; its text goes to verTv.
                    updateRegistration(2, viewModelVersion);


                    if((dirtyFlags & 0xc04L) != 0) {
                        if(viewModelVersion != null) {
                            // read viewModel.version.get()
                            viewModelVersionGet = viewModelVersion.get();
                        }
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firmware
                        viewModelFirmware = viewModel.getFirmware();
                    }
                    // Field 3 follows firmware; its text goes to versionTv.
                    updateRegistration(3, viewModelFirmware);


                    if((dirtyFlags & 0xc08L) != 0) {
                        if(viewModelFirmware != null) {
                            // read viewModel.firmware.get()
                            viewModelFirmwareGet = viewModelFirmware.get();
                        }
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.power_limit
                        viewModelPowerLimit = viewModel.getPower_limit();
                    }
                    updateRegistration(4, viewModelPowerLimit);


                    if((dirtyFlags & 0xc10L) != 0) {
                        if(viewModelPowerLimit != null) {
                            // read viewModel.power_limit.get()
                            viewModelPowerLimitGet = viewModelPowerLimit.get();
                        }
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lcd_bright
                        viewModelLcdBright = viewModel.getLcd_bright();
                    }
                    updateRegistration(5, viewModelLcdBright);


                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelLcdBright != null) {
                            // read viewModel.lcd_bright.get()
                            viewModelLcdBrightGet = viewModelLcdBright.get();
                        }
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historical_curve
                        viewModelHistoricalCurve = viewModel.getHistorical_curve();
                    }
                    updateRegistration(6, viewModelHistoricalCurve);


                    if((dirtyFlags & 0xc40L) != 0) {
                        if(viewModelHistoricalCurve != null) {
                            // read viewModel.historical_curve.get()
                            viewModelHistoricalCurveGet = viewModelHistoricalCurve.get();
                        }
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.change_password
                        viewModelChangePassword = viewModel.getChange_password();
                    }
                    updateRegistration(7, viewModelChangePassword);


                    if((dirtyFlags & 0xc80L) != 0) {
                        if(viewModelChangePassword != null) {
                            // read viewModel.change_password.get()
                            viewModelChangePasswordGet = viewModelChangePassword.get();
                        }
                    }
            }
            // 0xd00 is 0x100 | 0xc00: bit 8 for volume plus the model and full-refresh bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.volume
                        viewModelVolume = viewModel.getVolume();
                    }
                    updateRegistration(8, viewModelVolume);


                    if((dirtyFlags & 0xd00L) != 0) {
                        if(viewModelVolume != null) {
                            // read viewModel.volume.get()
                            viewModelVolumeGet = viewModelVolume.get();
                        }
                    }
            }
            // 0xe00 is 0x200 | 0xc00 for lcd.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lcd
                        viewModelLcd = viewModel.getLcd();
                    }
                    updateRegistration(9, viewModelLcd);


                    if((dirtyFlags & 0xe00L) != 0) {
                        if(viewModelLcd != null) {
                            // read viewModel.lcd.get()
                            viewModelLcdGet = viewModelLcd.get();
                        }
                    }
            }
        }
        // Views are written only for the bits that are set. Trace: power_limit changes,
        // onFieldChange(4, obj, 0) sets 0x10, and this pass reads only power_limit and updates
        // only mboundView7. The other locals stay null but are never written to their views.
        if ((dirtyFlags & 0xc00L) != 0) {

            // The toolbar gets its own view model, the row layouts get click commands, and
            // systemPowerBt gets the safety stop listener.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelVolumeCommandOnClickCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelEditPwdOnClickCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelVersionCommandOnClickCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelLcdCommandOnClickCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelHistoricalCurveOnClickCommand);
            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemPowerBt, viewModelSafetyButtonOnStopListener);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelHistoricalCurveGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelChangePasswordGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Uses the visibility worked out from haveNewVer above.
            this.mboundView16.setVisibility(viewModelHaveNewVerViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // mboundView2 shows volume_str, while mboundView3 below shows volume; each follows its
            // own bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVolumeStrGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVolumeGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLcdBrightGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLcdGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPowerLimitGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // verTv receives the version string, and versionTv below receives firmware.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verTv, viewModelVersionGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTv, viewModelFirmwareGet);
        }
        // Runs the toolbar binding's pending work only after this pass has set any new toolbar
        // view model on it.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.haveNewVer
        flag 1 (0x2L): viewModel.volume_str
        flag 2 (0x4L): viewModel.version
        flag 3 (0x8L): viewModel.firmware
        flag 4 (0x10L): viewModel.power_limit
        flag 5 (0x20L): viewModel.lcd_bright
        flag 6 (0x40L): viewModel.historical_curve
        flag 7 (0x80L): viewModel.change_password
        flag 8 (0x100L): viewModel.volume
        flag 9 (0x200L): viewModel.lcd
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.haveNewVer.get() ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): viewModel.haveNewVer.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
