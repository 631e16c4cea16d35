/*
 * Binds a charger settings screen to a NewSystemViewModel. It maps the layout's views into fields,
 * watches five observable parts of the view model, and writes their values into text, visibility,
 * stepper and toggle views. Changes arrive through setViewModel or onFieldChange, and each of them
 * ORs a bit into mDirtyFlags under the object lock and asks for a rebind. executeBindings then
 * takes and clears those bits in one locked step, reads only the parts whose bits are set,
 * re-registers them for change callbacks, and updates only the matching views. The bits are 0x1
 * settingModule, 0x2 setting, 0x4 haveNewVer, 0x8 tempSwitchStr, 0x10 info, 0x20 a replaced view
 * model and 0x40 a full refresh.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.SettingBean;
import com.lorririx.skyrccharge.bean.TempBean;
import com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter;
import com.lorririx.skyrccharge.model.main.system.NewSystemViewModel;
import com.lorririx.skyrccharge.modules.DeviceModule;
import com.lorririx.skyrccharge.modules.SettingItemModule;
import com.lorririx.skyrccharge.modules.SettingModule;

import java.util.ArrayList;

public class NewMainFragmentSystemBindingImpl extends NewMainFragmentSystemBinding  {

    /**
     * No included layouts are used, so this stays null and mapBindings looks only at views of this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that mapBindings must find by id rather than by a tag set in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three arrow images go to binding slots 32 to 34, which the private constructor
        // passes to the base class as its first three views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow_iv, 32);
        sViewsWithIds.put(R.id.arrow_iv2, 33);
        sViewsWithIds.put(R.id.arrow_iv3, 34);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The mboundView fields hold bound views that the base class does not expose by name, and each
     * number matches the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @Nullable
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.RelativeLayout mboundView27;
    @NonNull
    private final android.widget.RelativeLayout mboundView28;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.widget.RelativeLayout mboundView31;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass runs, and every later change happens under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewMainFragmentSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the size of the bindings array, slots 0 to 34, which covers the highest slot read
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private NewMainFragmentSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class how many observable slots to keep: local field ids 0 to 4,
        // the same ids used by updateRegistration and onFieldChange. Each cast fixes the view type
        // expected at that slot, so a layout with another view class there fails with
        // ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (com.lorririx.skyrccharge.view.AddSubtractionArrayButton) bindings[19]
            , (com.lorririx.skyrccharge.view.AddSubtractionArrayButton) bindings[20]
            , (com.lorririx.skyrccharge.view.AddSubtractionArrayButton) bindings[16]
            , (com.lorririx.skyrccharge.view.AddSubtractionArrayButton) bindings[18]
            , (com.lorririx.skyrccharge.view.AddSubtractionArrayButton) bindings[21]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[12]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[14]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (com.lorririx.skyrccharge.view.AddSubtractionArrayButton) bindings[22]
            );
        // Each tag that was used to find a view is cleared once the view is stored, so the lookup
        // markers do not stay on the views.
        this.endNotifyBeepBt.setTag(null);
        this.lcdBrightBt.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.newKeyboardSoundBt.setTag(null);
        this.newSystemSoundBt.setTag(null);
        this.screenOffTimeBt.setTag(null);
        this.systemCapacityBt.setTag(null);
        this.systemCapacityKey.setTag(null);
        this.systemCapacityMode.setTag(null);
        this.systemCapacityRl.setTag(null);
        this.systemInputLowBt.setTag(null);
        this.systemInputPowerBt.setTag(null);
        this.systemSafetyTimerBt.setTag(null);
        this.systemSafetyTimerKey.setTag(null);
        this.systemSafetyTimerMode.setTag(null);
        this.systemSafetyTimerRl.setTag(null);
        this.systemUpdateValue.setTag(null);
        this.warningBt.setTag(null);
        // Ties this binding to its root view so it can be looked up again from that view.
        setRootTag(root);
        // Queues the first full pass, so no view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough: every section of
                // executeBindings tests a mask that contains it.
                mDirtyFlags = 0x40L;
        }
        // Only schedules the pass, so the views change later and not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock gives a consistent read against setters on other threads, and any set bit means
        // a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. Any other id changes nothing and returns false, which tells the
     * caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.lorririx.skyrccharge.BR.viewModel == variableId) {
            // A value that is not a NewSystemViewModel throws ClassCastException here.
            setViewModel((com.lorririx.skyrccharge.model.main.system.NewSystemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.system.NewSystemViewModel ViewModel) {
        // The field is written outside the lock, and null is allowed: every read in
        // executeBindings then falls back to null, zero or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 makes the next pass reread every part of the view model and reattach all
            // command listeners.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding itself learn of the new view model before the rebind is
        // requested.
        notifyPropertyChanged(com.lorririx.skyrccharge.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot the object was registered under in executeBindings: 0
     * settingModule, 1 setting, 2 haveNewVer, 3 tempSwitchStr, 4 info. The return value says
     * whether a pass is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSettingModule((androidx.databinding.ObservableField<com.lorririx.skyrccharge.modules.SettingModule>) object, fieldId);
            case 1 :
                return onChangeViewModelSetting((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.SettingBean>) object, fieldId);
            case 2 :
                return onChangeViewModelHaveNewVer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTempSwitchStr((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
        }
        return false;
    }
    /**
     * This handler, like the four below it, reacts only to BR._all, the id sent when the whole
     * observable changed, as after set on an ObservableField. A change reported under any other
     * property id returns false and leaves the views as they are.
     */
    private boolean onChangeViewModelSettingModule(androidx.databinding.ObservableField<com.lorririx.skyrccharge.modules.SettingModule> ViewModelSettingModule, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    // Makes the next pass reread settingModule and recompute the row visibilities.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSetting(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.SettingBean> ViewModelSetting, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    // Makes the next pass reread the setting values shown in the steppers and
                    // toggles.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveNewVer(androidx.databinding.ObservableBoolean ViewModelHaveNewVer, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    // Makes the next pass recompute the new-version marker.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempSwitchStr(com.lorririx.module_base.bean.ObservableString ViewModelTempSwitchStr, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    // Makes the next pass reread the text shown in mboundView25.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * MachineBean is registered as an observable in slot 4, so it has to be Observable itself for
     * updateRegistration to accept it.
     */
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        if (fieldId == com.lorririx.skyrccharge.BR._all) {
            synchronized(this) {
                    // Makes the next pass reread the name, version, password row and temperature
                    // row.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes. The flags are copied and cleared in one locked step, so a
     * change that arrives during the pass sets a fresh bit and causes another pass instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        NewSystemViewModel viewModel = mViewModel;
        // These starting values of null, zero and false are exactly what the views receive when
        // the view model or one of its parts is null.
        float viewModelInfoVer = 0.0f;
        String viewModelInfoVerFormatF2 = null;
        String viewModelInfoLocalName = null;
        String viewModelTempSwitchStrGet = null;
        ArrayList<TempBean> viewModelInfoTempBeans = null;
        MachineBean viewModelInfo = null;
        DeviceModule viewModelInfoDeviceModule = null;
        DeviceType viewModelInfoDeviceType = null;
        boolean viewModelInfoDeviceTypeNotType230 = false;
        boolean viewModelInfoTempBeansEmpty = false;
        boolean viewModelInfoDeviceModulePasswordEnableInt1 = false;
        boolean viewModelTempMaxHidden = false;
        int viewModelTempMaxVisibility = 0;
        int viewModelInfoDeviceModulePasswordEnableInt1ViewVISIBLEViewGONE = 0;
        ObservableField<SettingModule> viewModelSettingModule = null;
        SettingModule viewModelSettingModuleGet = null;
        SettingItemModule viewModelSettingModuleKeyboardSound = null;
        SettingItemModule viewModelSettingModuleTime = null;
        SettingItemModule viewModelSettingModuleSystemSound = null;
        SettingItemModule viewModelSettingModuleVoltage = null;
        SettingItemModule viewModelSettingModuleCapacity = null;
        SettingItemModule viewModelSettingModulePower = null;
        SettingItemModule viewModelSettingModuleVersion = null;
        boolean viewModelSettingModuleKeyboardSoundIsVisibleInt1 = false;
        boolean viewModelSettingModuleTimeIsVisibleInt1 = false;
        boolean viewModelSettingModuleSystemSoundIsVisibleInt1 = false;
        boolean viewModelSettingModuleVoltageIsVisibleInt1 = false;
        boolean viewModelSettingModuleCapacityIsVisibleInt1 = false;
        boolean viewModelSettingModulePowerIsVisibleInt1 = false;
        boolean viewModelSettingModuleVersionIsVisibleInt1 = false;
        int viewModelSettingModuleKeyboardSoundIsVisibleInt1ViewVISIBLEViewGONE = 0;
        int viewModelSettingModuleTimeIsVisibleInt1ViewVISIBLEViewGONE = 0;
        int viewModelSettingModuleSystemSoundIsVisibleInt1ViewVISIBLEViewGONE = 0;
        int viewModelSettingModuleVoltageIsVisibleInt1ViewVISIBLEViewGONE = 0;
        int viewModelSettingModuleCapacityIsVisibleInt1ViewVISIBLEViewGONE = 0;
        int viewModelSettingModulePowerIsVisibleInt1ViewVISIBLEViewGONE = 0;
        int viewModelSettingModuleVersionIsVisibleInt1ViewVISIBLEViewGONE = 0;
        ObservableField<SettingBean> viewModelSetting = null;
        SettingBean viewModelSettingGet = null;
        float viewModelSettingCapacity = 0.0f;
        float viewModelSettingTime = 0.0f;
        float viewModelSettingPower = 0.0f;
        float viewModelSettingVoltageLow = 0.0f;
        float viewModelSettingPower10 = 0.0f;
        float viewModelSettingVoltageLow1000 = 0.0f;
        boolean viewModelSettingTimeEnable = false;
        boolean viewModelSettingCapacityEnable = false;
        ObservableBoolean viewModelHaveNewVer = null;
        boolean viewModelHaveNewVerGet = false;
        int viewModelHaveNewVerViewVISIBLEViewINVISIBLE = 0;
        ObservableString viewModelTempSwitchStr = null;
        BindingCommand<Float> viewModelSystemSoundButton = null;
        BindingCommand<Void> viewModelTempMaxCammand = null;
        BindingCommand<Void> viewModelHistoryCammand = null;
        BindingCommand<Void> viewModelVersionCommand = null;
        BindingCommand<Void> viewModelNameCommand = null;
        BindingCommand<Float> viewModelEndNotifyBeepButton = null;
        BindingCommand<Void> viewModelFactoryResetCammand = null;
        BindingCommand<Void> viewModelEditPwd = null;
        BindingCommand<Float> viewModelKeyboardSoundButton = null;
        BindingCommand<Float> viewModelSleepTimeButton = null;
        BindingCommand<Float> viewModelSafetyButton = null;
        BindingCommand<Float> viewModelInputPowerButton = null;
        BindingCommand<Boolean> viewModelSafetyToggle = null;
        BindingCommand<Float> viewModelLcdButton = null;
        BindingCommand<Float> viewModelCapacityButton = null;
        BindingCommand<Float> viewModelWarningButton = null;
        BindingCommand<Float> viewModelInputLowButton = null;
        BindingCommand<Boolean> viewModelCapacityToggle = null;

        // 0x7f covers the seven source bits. The higher bits tested later are set only inside this
        // block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs when settingModule changed, the view model was replaced, or a full refresh was
            // asked for.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.settingModule
                    viewModelSettingModule = (viewModel != null) ? viewModel.getSettingModule() : null;
                // Moves slot 0's listener to the field now held by the view model and drops the
                // one on any earlier field. Passing null only unregisters.
                updateRegistration(0, viewModelSettingModule);

                    // read viewModel.settingModule.get()
                    viewModelSettingModuleGet = (viewModelSettingModule != null) ? viewModelSettingModule.get() : null;

                // Without a SettingModule every item stays null, so each test below compares 0
                // with 1 and all of those rows are hidden.
                if (viewModelSettingModuleGet != null) {
                    viewModelSettingModuleKeyboardSound = viewModelSettingModuleGet.getKeyboardSound();
                    viewModelSettingModuleTime = viewModelSettingModuleGet.getTime();
                    viewModelSettingModuleSystemSound = viewModelSettingModuleGet.getSystemSound();
                    viewModelSettingModuleVoltage = viewModelSettingModuleGet.getVoltage();
                    viewModelSettingModuleCapacity = viewModelSettingModuleGet.getCapacity();
                    viewModelSettingModulePower = viewModelSettingModuleGet.getPower();
                    viewModelSettingModuleVersion = viewModelSettingModuleGet.getVersion();
                }

                    // read viewModel.settingModule.get().xxx.isVisible() == 1
                    viewModelSettingModuleKeyboardSoundIsVisibleInt1 = ((viewModelSettingModuleKeyboardSound != null) ? viewModelSettingModuleKeyboardSound.isVisible() : 0) == 1;
                    // Only an isVisible() result of exactly 1 shows a row. A value of 0, 2 or any
                    // other number hides it.
                    viewModelSettingModuleTimeIsVisibleInt1 = ((viewModelSettingModuleTime != null) ? viewModelSettingModuleTime.isVisible() : 0) == 1;
                    viewModelSettingModuleSystemSoundIsVisibleInt1 = ((viewModelSettingModuleSystemSound != null) ? viewModelSettingModuleSystemSound.isVisible() : 0) == 1;
                    viewModelSettingModuleVoltageIsVisibleInt1 = ((viewModelSettingModuleVoltage != null) ? viewModelSettingModuleVoltage.isVisible() : 0) == 1;
                    viewModelSettingModuleCapacityIsVisibleInt1 = ((viewModelSettingModuleCapacity != null) ? viewModelSettingModuleCapacity.isVisible() : 0) == 1;
                    viewModelSettingModulePowerIsVisibleInt1 = ((viewModelSettingModulePower != null) ? viewModelSettingModulePower.isVisible() : 0) == 1;
                    viewModelSettingModuleVersionIsVisibleInt1 = ((viewModelSettingModuleVersion != null) ? viewModelSettingModuleVersion.isVisible() : 0) == 1;

                // The ORed bits record which side of each choice was taken in this pass. Of all
                // such choice bits, only 0x2000 is tested again in this method.
                if((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= viewModelSettingModuleKeyboardSoundIsVisibleInt1 ? 0x10000000L : 0x8000000L;
                }
                if((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= viewModelSettingModuleTimeIsVisibleInt1 ? 0x4000000L : 0x2000000L;
                }
                if((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= viewModelSettingModuleSystemSoundIsVisibleInt1 ? 0x40000L : 0x20000L;
                }
                if((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= viewModelSettingModuleVoltageIsVisibleInt1 ? 0x100L : 0x80L;
                }
                if((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= viewModelSettingModuleCapacityIsVisibleInt1 ? 0x1000L : 0x800L;
                }
                if((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= viewModelSettingModulePowerIsVisibleInt1 ? 0x400L : 0x200L;
                }
                if((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= viewModelSettingModuleVersionIsVisibleInt1 ? 0x10000L : 0x8000L;
                }

                    // read viewModel.settingModule.get().xxx.isVisible() == 1 ? View.VISIBLE : View.GONE
                    viewModelSettingModuleKeyboardSoundIsVisibleInt1ViewVISIBLEViewGONE = viewModelSettingModuleKeyboardSoundIsVisibleInt1 ? View.VISIBLE : View.GONE;
                    // GONE takes the row out of the layout, so the rows below move up to close the
                    // gap.
                    viewModelSettingModuleTimeIsVisibleInt1ViewVISIBLEViewGONE = viewModelSettingModuleTimeIsVisibleInt1 ? View.VISIBLE : View.GONE;
                    viewModelSettingModuleSystemSoundIsVisibleInt1ViewVISIBLEViewGONE = viewModelSettingModuleSystemSoundIsVisibleInt1 ? View.VISIBLE : View.GONE;
                    viewModelSettingModuleVoltageIsVisibleInt1ViewVISIBLEViewGONE = viewModelSettingModuleVoltageIsVisibleInt1 ? View.VISIBLE : View.GONE;
                    viewModelSettingModuleCapacityIsVisibleInt1ViewVISIBLEViewGONE = viewModelSettingModuleCapacityIsVisibleInt1 ? View.VISIBLE : View.GONE;
                    viewModelSettingModulePowerIsVisibleInt1ViewVISIBLEViewGONE = viewModelSettingModulePowerIsVisibleInt1 ? View.VISIBLE : View.GONE;
                    viewModelSettingModuleVersionIsVisibleInt1ViewVISIBLEViewGONE = viewModelSettingModuleVersionIsVisibleInt1 ? View.VISIBLE : View.GONE;
            }
            // Commands are reread only when the view model is replaced or on a full refresh. A
            // command swapped inside the same view model is not reattached until one of those
            // happens.
            if ((dirtyFlags & 0x60L) != 0) {

                // A null view model leaves every command null, and null is then passed to each
                // adapter below.
                if (viewModel != null) {
                    // read viewModel.systemSoundButton
                    viewModelSystemSoundButton = viewModel.getSystemSoundButton();
                    // read viewModel.tempMaxCammand
                    viewModelTempMaxCammand = viewModel.getTempMaxCammand();
                    // read viewModel.historyCammand
                    viewModelHistoryCammand = viewModel.getHistoryCammand();
                    // read viewModel.versionCommand
                    viewModelVersionCommand = viewModel.getVersionCommand();
                    // read viewModel.nameCommand
                    viewModelNameCommand = viewModel.getNameCommand();
                    // read viewModel.endNotifyBeepButton
                    viewModelEndNotifyBeepButton = viewModel.getEndNotifyBeepButton();
                    // read viewModel.factoryResetCammand
                    viewModelFactoryResetCammand = viewModel.getFactoryResetCammand();
                    // read viewModel.editPwd
                    viewModelEditPwd = viewModel.getEditPwd();
                    // read viewModel.keyboardSoundButton
                    viewModelKeyboardSoundButton = viewModel.getKeyboardSoundButton();
                    // read viewModel.sleepTimeButton
                    viewModelSleepTimeButton = viewModel.getSleepTimeButton();
                    // read viewModel.safetyButton
                    viewModelSafetyButton = viewModel.getSafetyButton();
                    // read viewModel.inputPowerButton
                    viewModelInputPowerButton = viewModel.getInputPowerButton();
                    // read viewModel.safetyToggle
                    viewModelSafetyToggle = viewModel.getSafetyToggle();
                    // read viewModel.lcdButton
                    viewModelLcdButton = viewModel.getLcdButton();
                    // read viewModel.capacityButton
                    viewModelCapacityButton = viewModel.getCapacityButton();
                    // read viewModel.warningButton
                    viewModelWarningButton = viewModel.getWarningButton();
                    // read viewModel.inputLowButton
                    viewModelInputLowButton = viewModel.getInputLowButton();
                    // read viewModel.capacityToggle
                    viewModelCapacityToggle = viewModel.getCapacityToggle();
                }
            }
            // Runs when the setting field changed, the view model was replaced, or a full refresh
            // was asked for.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.setting
                    viewModelSetting = (viewModel != null) ? viewModel.getSetting() : null;
                // Moves slot 1's listener to the current setting field.
                updateRegistration(1, viewModelSetting);

                    // read viewModel.setting.get()
                    viewModelSettingGet = (viewModelSetting != null) ? viewModelSetting.get() : null;

                // A null SettingBean leaves every number at 0 and both enables false, so the
                // steppers show 0 and the toggles are off.
                if (viewModelSettingGet != null) {
                    // read viewModel.setting.get().timeEnable
                    viewModelSettingTimeEnable = viewModelSettingGet.isTimeEnable();
                    // read viewModel.setting.get().capacity
                    viewModelSettingCapacity = viewModelSettingGet.getCapacity();
                    // read viewModel.setting.get().power
                    viewModelSettingPower = viewModelSettingGet.getPower();
                    // read viewModel.setting.get().capacityEnable
                    viewModelSettingCapacityEnable = viewModelSettingGet.isCapacityEnable();
                    // read viewModel.setting.get().voltageLow
                    viewModelSettingVoltageLow = viewModelSettingGet.getVoltageLow();
                    // read viewModel.setting.get().time
                    viewModelSettingTime = viewModelSettingGet.getTime();
                }

                    // read viewModel.setting.get().power * 10
                    viewModelSettingPower10 = viewModelSettingPower * 10.0f;
                    // read viewModel.setting.get().voltageLow / 1000
                    viewModelSettingVoltageLow1000 = viewModelSettingVoltageLow / 1000.0f;
            }
            // Moves slot 2's listener to the current haveNewVer. A missing ObservableBoolean reads
            // as false.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.haveNewVer
                    viewModelHaveNewVer = (viewModel != null) ? viewModel.getHaveNewVer() : null;
                updateRegistration(2, viewModelHaveNewVer);

                    // read viewModel.haveNewVer.get()
                    viewModelHaveNewVerGet = (viewModelHaveNewVer != null) ? viewModelHaveNewVer.get() : false;
                if((dirtyFlags & 0x64L) != 0) {
                        // As with the other choice bits here, this records which branch was taken
                        // and is not read again in this method.
                        dirtyFlags |= viewModelHaveNewVerGet ? 0x100000L : 0x80000L;
                }

                    // read viewModel.haveNewVer.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelHaveNewVerViewVISIBLEViewINVISIBLE = viewModelHaveNewVerGet ? View.VISIBLE : View.INVISIBLE;
            }
            // Moves slot 3's listener to the current tempSwitchStr. If it is missing, the text
            // becomes null.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.tempSwitchStr
                    viewModelTempSwitchStr = (viewModel != null) ? viewModel.getTempSwitchStr() : null;
                updateRegistration(3, viewModelTempSwitchStr);

                    // read viewModel.tempSwitchStr.get()
                    viewModelTempSwitchStrGet = (viewModelTempSwitchStr != null) ? viewModelTempSwitchStr.get() : null;
            }
            // Moves slot 4's listener to the current info and reads the fields that drive the
            // name, version, password and temperature views.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.info
                    viewModelInfo = (viewModel != null) ? viewModel.getInfo() : null;
                updateRegistration(4, viewModelInfo);

                // With info null the name stays null, the version 0.0 formats as 0.00, and the
                // device type stays null.
                if (viewModelInfo != null) {
                    // read viewModel.info.ver
                    viewModelInfoVer = viewModelInfo.getVer();
                    // read viewModel.info.localName
                    viewModelInfoLocalName = viewModelInfo.getLocalName();
                    // read viewModel.info.deviceModule
                    viewModelInfoDeviceModule = viewModelInfo.getDeviceModule();
                    // read viewModel.info.deviceType
                    viewModelInfoDeviceType = viewModelInfo.getDeviceType();
                }

                    // read String.format("%.2f", viewModel.info.ver)
                    viewModelInfoVerFormatF2 = String.format("%.2f", Float.valueOf(viewModelInfoVer));

                    // read viewModel.info.deviceType != DeviceType.type230
                    viewModelInfoDeviceTypeNotType230 = viewModelInfoDeviceType != DeviceType.type230;
                // A null device type also counts as not type230. Only the type230 side sets
                // 0x2000, the bit that allows the temperature list to be read below.
                if((dirtyFlags & 0x70L) != 0) {
                        dirtyFlags |= viewModelInfoDeviceTypeNotType230 ? 0x4000L : 0x2000L;
                }

                    // read viewModel.info.deviceModule.getPasswordEnable() == 1
                    viewModelInfoDeviceModulePasswordEnableInt1 = viewModelInfoDeviceModule != null && viewModelInfoDeviceModule.getPasswordEnable() == 1;
                // A null deviceModule counts as password disabled, which hides the password row.
                if((dirtyFlags & 0x70L) != 0) {
                        dirtyFlags |= viewModelInfoDeviceModulePasswordEnableInt1 ? 0x1000000L : 0x800000L;
                }

                    // read viewModel.info.deviceModule.getPasswordEnable() == 1 ? View.VISIBLE : View.GONE
                    viewModelInfoDeviceModulePasswordEnableInt1ViewVISIBLEViewGONE = viewModelInfoDeviceModulePasswordEnableInt1 ? View.VISIBLE : View.GONE;
            }
        }
        // the temperature list is only checked for type230 devices
        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.info.tempBeans
                if (viewModelInfo != null) {
                    // Reached only through 0x2000, which is set only in the info block, so
                    // viewModelInfo already holds this pass's value.
                    viewModelInfoTempBeans = viewModelInfo.getTempBeans();
                }
                // A null list and an empty list are treated the same.
                viewModelInfoTempBeansEmpty = viewModelInfoTempBeans == null || viewModelInfoTempBeans.size() == 0;
        }
        // Uses the same 0x70 mask as the info block, so the type test it relies on comes from this
        // pass.
        if ((dirtyFlags & 0x70L) != 0) {

                // For example, a type230 device with three TempBeans is not hidden, so the row is
                // VISIBLE. A type230 device with an empty list is hidden, so the row is GONE. Any
                // other type, or null info, is hidden without the list being read.
                viewModelTempMaxHidden = viewModelInfoDeviceTypeNotType230 ? true : viewModelInfoTempBeansEmpty;
            if((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= viewModelTempMaxHidden ? 0x400000L : 0x200000L;
            }

                // GONE rather than INVISIBLE, so the temperature row leaves no blank space.
                viewModelTempMaxVisibility = viewModelTempMaxHidden ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Listeners are reattached only on the 0x60 bits. The short ViewAdapter name is the
            // array-stepper adapter, and the fully qualified names are separate adapters for
            // clicks, single steppers and toggles.
            ViewAdapter.setOnStopArrayListener(this.endNotifyBeepBt, viewModelEndNotifyBeepButton);
            ViewAdapter.setOnStopArrayListener(this.lcdBrightBt, viewModelLcdButton);
            // Each tappable row gets its own command: name, temperature limit, history, password
            // edit, version and factory reset.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelNameCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView23, viewModelTempMaxCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView26, viewModelHistoryCammand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView27, viewModelEditPwd);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView28, viewModelVersionCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView31, viewModelFactoryResetCammand);
            ViewAdapter.setOnStopArrayListener(this.newKeyboardSoundBt, viewModelKeyboardSoundButton);
            ViewAdapter.setOnStopArrayListener(this.newSystemSoundBt, viewModelSystemSoundButton);
            ViewAdapter.setOnStopArrayListener(this.screenOffTimeBt, viewModelSleepTimeButton);
            // The single-value steppers take Float commands through setOnStopListener. The two
            // toggles take Boolean commands through setMainTitlePort.
            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemCapacityBt, viewModelCapacityButton);
            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.systemCapacityMode, viewModelCapacityToggle);
            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemInputLowBt, viewModelInputLowButton);
            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemInputPowerBt, viewModelInputPowerButton);
            com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemSafetyTimerBt, viewModelSafetyButton);
            com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.systemSafetyTimerMode, viewModelSafetyToggle);
            ViewAdapter.setOnStopArrayListener(this.warningBt, viewModelWarningButton);
        }
        // One visibility flag can drive several views, so changing an item's rule affects each
        // view it is written to.
        if ((dirtyFlags & 0x61L) != 0) {

                this.mboundView11.setVisibility(viewModelSettingModuleVoltageIsVisibleInt1ViewVISIBLEViewGONE);
                this.mboundView13.setVisibility(viewModelSettingModulePowerIsVisibleInt1ViewVISIBLEViewGONE);
                this.mboundView15.setVisibility(viewModelSettingModuleKeyboardSoundIsVisibleInt1ViewVISIBLEViewGONE);
                this.mboundView17.setVisibility(viewModelSettingModuleSystemSoundIsVisibleInt1ViewVISIBLEViewGONE);
                // The time flag drives three views: this one and the safety timer key and row
                // below.
                this.mboundView24.setVisibility(viewModelSettingModuleTimeIsVisibleInt1ViewVISIBLEViewGONE);
                this.mboundView28.setVisibility(viewModelSettingModuleVersionIsVisibleInt1ViewVISIBLEViewGONE);
                // The capacity flag drives both the key and its row, so they are shown or hidden
                // together.
                this.systemCapacityKey.setVisibility(viewModelSettingModuleCapacityIsVisibleInt1ViewVISIBLEViewGONE);
                this.systemCapacityRl.setVisibility(viewModelSettingModuleCapacityIsVisibleInt1ViewVISIBLEViewGONE);
                this.systemSafetyTimerKey.setVisibility(viewModelSettingModuleTimeIsVisibleInt1ViewVISIBLEViewGONE);
                this.systemSafetyTimerRl.setVisibility(viewModelSettingModuleTimeIsVisibleInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                // The device's local name goes into mboundView2, and a null name leaves the text
                // empty.
                TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoLocalName);
                // Set whenever info changes, since the value depends on both the device type and
                // the temperature list.
                this.mboundView23.setVisibility(viewModelTempMaxVisibility);
                this.mboundView27.setVisibility(viewModelInfoDeviceModulePasswordEnableInt1ViewVISIBLEViewGONE);
                // String.format uses the default locale, so a version of 1.5 shows as 1.50, or as
                // 1,50 in locales that use a comma.
                TextViewBindingAdapter.setText(this.systemUpdateValue, viewModelInfoVerFormatF2);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // Text comes straight from tempSwitchStr, and null clears it.
                TextViewBindingAdapter.setText(this.mboundView25, viewModelTempSwitchStrGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // INVISIBLE rather than GONE keeps the marker's space, so the layout does not
                // shift when a new version appears.
                this.mboundView29.setVisibility(viewModelHaveNewVerViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // Capacity and safety time are passed unchanged. A null setting gives 0 for every
                // stepper.
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemCapacityBt, viewModelSettingCapacity);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.systemCapacityMode, viewModelSettingCapacityEnable);
                // The stored voltageLow is divided by 1000, so 11000 shows as 11.0.
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemInputLowBt, viewModelSettingVoltageLow1000);
                // The stored power is multiplied by 10, so 25 shows as 250.
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemInputPowerBt, viewModelSettingPower10);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemSafetyTimerBt, viewModelSettingTime);
                // The toggles follow timeEnable and capacityEnable, and a null setting turns both
                // off.
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.systemSafetyTimerMode, viewModelSettingTimeEnable);
        }
    }

}
