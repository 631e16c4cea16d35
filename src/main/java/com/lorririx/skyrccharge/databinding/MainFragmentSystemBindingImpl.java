/*
 * Binds a system-settings screen to a SystemViewModel. It finds the layout's views once. On each
 * rebind it copies view-model values into toggles, plus/minus buttons, text and row visibility,
 * and it wires the view model's commands to the same views. All pending work lives in one long bit
 * mask, mDirtyFlags: setViewModel, invalidateAll and the change callbacks for six observed objects
 * set its low bits. executeBindings takes a snapshot, clears the field and recomputes only the
 * groups whose masks match. Inside that pass, higher bits are ORed into the local snapshot to
 * record which branch a condition took, so sound-row and password values are read only when a
 * branch needs them.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

/**
 * Holds the binding slots and the dirty-bit bookkeeping. The named view fields and mViewModel come
 * from the base class, and this class fills them in and keeps them current.
 */
public class MainFragmentSystemBindingImpl extends MainFragmentSystemBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and every view comes from this
     * layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views reachable by id only. mapBindings writes each such
     * view into the bindings array at the slot given here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions. They are placed in binding slots 48 to 63 so
        // the base class can expose them, but executeBindings never updates them.
        sViewsWithIds.put(R.id.system_name_key, 48);
        sViewsWithIds.put(R.id.system_top_arc, 49);
        sViewsWithIds.put(R.id.system_rest_mode, 50);
        sViewsWithIds.put(R.id.system_rest_mode_charge, 51);
        sViewsWithIds.put(R.id.system_bottom_arc, 52);
        sViewsWithIds.put(R.id.system_balance_port_connection_key, 53);
        sViewsWithIds.put(R.id.keyboard_sound_tv, 54);
        sViewsWithIds.put(R.id.system_sound_tv, 55);
        sViewsWithIds.put(R.id.create_qr_code_tv, 56);
        sViewsWithIds.put(R.id.system_change_password_key, 57);
        sViewsWithIds.put(R.id.system_change_password_tv, 58);
        // Slot 59 is the first view handed to the base constructor, cast to TextView. The view
        // with this id must really be a TextView, or the cast fails while the binding is built.
        sViewsWithIds.put(R.id.SystemKeyValueTextStyle, 59);
        sViewsWithIds.put(R.id.system_update_tv, 60);
        sViewsWithIds.put(R.id.temp_thershold_rl, 61);
        sViewsWithIds.put(R.id.temp_ll, 62);
        // Slot 63 is the highest slot in use. The array size of 64 passed to mapBindings must stay
        // above every slot used here and by the tagged views, or the array write would go out of
        // bounds.
        sViewsWithIds.put(R.id.temp_switch_iv, 63);
    }
    /**
     * The root ScrollView from slot 0. It is kept here so its tag can be cleared, since no
     * expression updates it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * A plain View from slot 46 whose visibility follows viewModel.haveNewVer: VISIBLE when true,
     * INVISIBLE when false, so its space in the layout is kept either way.
     */
    @NonNull
    private final android.view.View mboundView46;

    /**
     * Used at inflation. mapBindings walks the root once and fills the slot array, then the
     * private constructor casts each entry to its view type.
     */
    public MainFragmentSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 64 is the array size. Slots 0 to 47 hold the tagged views passed to the base class, and
        // 48 to 63 hold the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Every cast below assumes the layout puts a view of exactly
     * that class at that slot; otherwise construction throws ClassCastException.
     */
    private MainFragmentSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable objects this binding registers, matching localFieldId
        // 0 to 5 in onFieldChange and the updateRegistration calls in executeBindings. The views
        // after it must follow the base constructor's parameter order exactly. Two same-typed
        // views swapped would still compile and would bind the wrong view without any error.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[59]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[36]
            , (android.widget.TextView) bindings[54]
            , (com.lorririx.skyrccharge.view.AddSubtractionArrayButton) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (com.lorririx.skyrccharge.view.AddSubtractionArrayButton) bindings[42]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[53]
            , (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ImageView) bindings[52]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[30]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[32]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[26]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[17]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.lorririx.skyrccharge.view.AddSubtractionButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[37]
            , (com.lorririx.skyrccharge.view.toggleButton.ToggleButton) bindings[38]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.RelativeLayout) bindings[61]
            );
        // mapBindings found these views through their binding tags, and clearing each tag
        // afterwards leaves them untagged. Only views with expressions are listed; the id-only
        // views from sViewsWithIds are not touched here.
        this.createQrCodeRl.setTag(null);
        this.keyboardSoundRl.setTag(null);
        this.keyboardSoundToggle.setTag(null);
        // The root ScrollView is not a base-class field, so it is stored here from slot 0 before
        // its tag is cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 46 is kept for the haveNewVer visibility update near the end of executeBindings.
        this.mboundView46 = (android.view.View) bindings[46];
        this.mboundView46.setTag(null);
        this.newKeyboardSoundBt.setTag(null);
        this.newKeyboardSoundRl.setTag(null);
        this.newSystemSoundBt.setTag(null);
        this.newSystemSoundRl.setTag(null);
        this.systemBalancePortConnectionMode.setTag(null);
        this.systemBalancePortConnectionRl.setTag(null);
        this.systemCapacityBt.setTag(null);
        this.systemCapacityKey.setTag(null);
        this.systemCapacityMode.setTag(null);
        this.systemCapacityRl.setTag(null);
        this.systemChangePasswordRl.setTag(null);
        this.systemCurrentRl.setTag(null);
        this.systemDcCurrentBt.setTag(null);
        this.systemDcPowerBt.setTag(null);
        this.systemDcPowerLl.setTag(null);
        this.systemDcVoltageBt.setTag(null);
        this.systemEnableRl.setTag(null);
        this.systemEnableTb.setTag(null);
        this.systemInputLowBt.setTag(null);
        this.systemInputLowKey.setTag(null);
        this.systemInputLowRl.setTag(null);
        this.systemInputPowerBt.setTag(null);
        this.systemInputPowerKey.setTag(null);
        this.systemInputPowerRl.setTag(null);
        this.systemNameRl.setTag(null);
        this.systemNameTv.setTag(null);
        this.systemPowerRl.setTag(null);
        this.systemProtectTemBt.setTag(null);
        this.systemProtectTemKey.setTag(null);
        this.systemProtectTemMode.setTag(null);
        this.systemProtectTemRl.setTag(null);
        this.systemRestBt.setTag(null);
        this.systemRestTimeKey.setTag(null);
        this.systemRestTimeRl.setTag(null);
        this.systemSafetyTimerBt.setTag(null);
        this.systemSafetyTimerKey.setTag(null);
        this.systemSafetyTimerMode.setTag(null);
        this.systemSafetyTimerRl.setTag(null);
        this.systemSoundRl.setTag(null);
        this.systemSoundToggle.setTag(null);
        this.systemUpdateRl.setTag(null);
        this.systemUpdateValue.setTag(null);
        this.systemVoltageRl.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that root.
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first bind. Without it no view would
        // receive view-model values until some observed field changed.
        invalidateAll();
    }

    /**
     * Replaces the mask instead of ORing into it. 0x80 is in every group mask that executeBindings
     * tests first (0xc1, 0xc0, 0xe2, 0xc5, 0xc8, 0xd0, 0xe0), so this one bit recomputes every
     * group and any older bits add nothing.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is written by the field callbacks and by setViewModel, and read and cleared
        // by executeBindings. Each access takes the lock on this binding so no bit is lost between
        // a read and a write.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Only schedules the pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including right after construction. It returns
     * false once executeBindings has taken the snapshot and reset the field to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 60 is accepted, the same id setViewModel announces. Any other id returns
        // false and leaves the binding unchanged.
        boolean variableSet = true;
        if (60 == variableId) {
            // The cast throws ClassCastException if the object is not a SystemViewModel. Null
            // passes the cast and clears the view model, after which executeBindings feeds 0,
            // false and null to every view and null commands to every adapter.
            setViewModel((com.lorririx.skyrccharge.model.main.system.SystemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, sets bit 0x40, announces property 60 to anyone observing this
     * binding, then schedules a rebind. Bit 0x40 is in every group mask, so a new view model
     * refreshes all groups, moves each observed registration to the new instance's fields and
     * rewires every command.
     */
    @Override
    public void setViewModel(@Nullable com.lorririx.skyrccharge.model.main.system.SystemViewModel ViewModel) {
        // Written outside the lock. executeBindings copies mViewModel into a local once, so a
        // single pass works with one instance throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 settingModule, 1
     * isNeedPwd, 2 isNeedNewFunction, 3 setting, 4 haveNewVer, 5 info. A true return means a dirty
     * bit was set and a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSettingModule((androidx.databinding.ObservableField<com.lorririx.skyrccharge.modules.SettingModule>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNeedPwd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsNeedNewFunction((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSetting((androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.SettingBean>) object, fieldId);
            case 4 :
                return onChangeViewModelHaveNewVer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelInfo((com.lorririx.skyrccharge.bean.MachineBean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1 on a settingModule change. Only two masks contain that bit: 0xc1 for the
     * row visibilities and 0xc5 for the sound rows.
     */
    private boolean onChangeViewModelSettingModule(androidx.databinding.ObservableField<com.lorririx.skyrccharge.modules.SettingModule> ViewModelSettingModule, int fieldId) {
        // Only property id 0, the id used for a whole-value change such as ObservableField.set,
        // marks the binding dirty. Any other property id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2 on an isNeedPwd change. Only mask 0xe2 contains it, so this recomputes
     * the change-password row and nothing else.
     */
    private boolean onChangeViewModelIsNeedPwd(androidx.databinding.ObservableBoolean ViewModelIsNeedPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4 on an isNeedNewFunction change. Only mask 0xc5 contains it, so this
     * recomputes the four sound rows and nothing else.
     */
    private boolean onChangeViewModelIsNeedNewFunction(androidx.databinding.ObservableBoolean ViewModelIsNeedNewFunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8 on a setting change. Only mask 0xc8 contains it, so this rereads every
     * SettingBean value and pushes it into the toggles and plus/minus buttons.
     */
    private boolean onChangeViewModelSetting(androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.SettingBean> ViewModelSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10 on a haveNewVer change. Only mask 0xd0 contains it, so this updates
     * just the visibility of the slot-46 view.
     */
    private boolean onChangeViewModelHaveNewVer(androidx.databinding.ObservableBoolean ViewModelHaveNewVer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 observes the MachineBean itself rather than an ObservableField wrapper. Bit 0x20 is
     * in mask 0xe0 (name, version text and the systemDcPowerLl block) and in mask 0xe2 (password
     * row). A notification for one named property arrives with a non-zero id and is dropped, so
     * the bean must report a whole-object change for these views to refresh.
     */
    private boolean onChangeViewModelInfo(com.lorririx.skyrccharge.bean.MachineBean ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It snapshots and clears the dirty bits, computes values for each
     * group whose mask matches, then applies them to the views in a second series of mask checks.
     * Every local starts at null, 0 or false, and those defaults are what the views receive when
     * the view model or any object along a read chain is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read once, so every group in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        com.lorririx.skyrccharge.model.main.system.SystemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.modules.SettingModule> viewModelSettingModule = null;
        com.lorririx.skyrccharge.modules.SettingModule viewModelSettingModuleGet = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMTime = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMDcenable = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMVoltage = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMCapacity = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMDcvoltage = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMDccurrent = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMVersion = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMRecycle = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMTemperature = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMDcpower = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMPower = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMBalanced = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMKeyboardSound = null;
        com.lorririx.skyrccharge.modules.SettingItemModule viewModelMSystemSound = null;
        int viewModelMTimeIsVisible = 0;
        int viewModelMDcenableIsVisible = 0;
        int viewModelMVoltageIsVisible = 0;
        int viewModelMCapacityIsVisible = 0;
        int viewModelMDcvoltageIsVisible = 0;
        int viewModelMDccurrentIsVisible = 0;
        int viewModelMVersionIsVisible = 0;
        int viewModelMRecycleIsVisible = 0;
        int viewModelMTemperatureIsVisible = 0;
        int viewModelMDcpowerIsVisible = 0;
        int viewModelMPowerIsVisible = 0;
        int viewModelMBalancedIsVisible = 0;
        int viewModelMKeyboardSoundIsVisible = 0;
        int viewModelMSystemSoundIsVisible = 0;
        int viewModelMTimeIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMDcenableIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMVoltageIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMCapacityIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMDcvoltageIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMDccurrentIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMVersionIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMRecycleIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMTemperatureIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMDcpowerIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMPowerIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelMBalancedIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsNeedPwd = null;
        boolean viewModelIsNeedPwdGet = false;
        androidx.databinding.ObservableBoolean viewModelIsNeedNewFunction = null;
        boolean viewModelIsNeedNewFunctionGet = false;
        boolean viewModelIsNeedNewFunctionGetNot = false;
        androidx.databinding.ObservableField<com.lorririx.skyrccharge.bean.SettingBean> viewModelSetting = null;
        com.lorririx.skyrccharge.bean.SettingBean viewModelSettingGet = null;
        boolean viewModelSettingBalanced = false;
        float viewModelSettingCapacity = 0;
        boolean viewModelSettingCapacityEnable = false;
        boolean viewModelSettingDcEnable = false;
        float viewModelSettingDcVoltage = 0;
        float viewModelSettingVoltageLow = 0;
        float viewModelSettingDcCurrent = 0;
        float viewModelSettingTemperature = 0;
        boolean viewModelSettingSystemEnable = false;
        boolean viewModelSettingTemp = false;
        boolean viewModelSettingTimeEnable = false;
        float viewModelSettingPower = 0;
        boolean viewModelSettingKeydownEnable = false;
        float viewModelSettingDcPower = 0;
        float viewModelSettingRecycle = 0;
        float viewModelSettingTime = 0;
        float viewModelSettingDcVoltageDivTen = 0;
        float viewModelSettingVoltageLowDivThousand = 0;
        float viewModelSettingDcCurrentDivTen = 0;
        float viewModelSettingPowerTimesTen = 0;
        androidx.databinding.ObservableBoolean viewModelHaveNewVer = null;
        boolean viewModelHaveNewVerGet = false;
        int viewModelHaveNewVerViewVISIBLEViewINVISIBLE = 0;
        com.lorririx.skyrccharge.bean.MachineBean viewModelInfo = null;
        boolean viewModelInfoNewFirmware = false;
        java.lang.String viewModelInfoGetLocalName = null;
        float viewModelInfoVer = 0;
        java.lang.String viewModelInfoVerFormat = null;
        int viewModelInfoNewFirmwareViewVISIBLEViewGONE = 0;
        com.lorririx.skyrccharge.modules.DeviceModule viewModelInfoDeviceModule = null;
        int viewModelInfoDeviceModulePasswordEnable = 0;
        int keyboardSoundRlVisibility = 0;
        int newKeyboardSoundRlVisibility = 0;
        int newSystemSoundRlVisibility = 0;
        int systemSoundRlVisibility = 0;
        int systemChangePasswordRlVisibility = 0;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelSystemSoundButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelDcVoltageButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelVersionCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelDcCurrentButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelRestTimeButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelProtectTemToggle = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelKeyboardSoundButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> viewModelDcVoltageChange = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelDcPowerButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelSafetyButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelCapacityButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelKeyDcEnableToggle = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelNameCommand = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelKeySoundToggle = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelEditPwd = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelBalanceToggle = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Void> viewModelCreateQrCode = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.String> viewModelDcCurrentChange = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelInputPowerButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelSafetyToggle = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelProtectTemButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelSystemSoundToggle = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Float> viewModelInputLowButton = null;
        com.lorririx.module_base.command.BindingCommand<java.lang.Boolean> viewModelCapacityToggle = null;

        // Taking the bits and zeroing the field in one locked step means a change that lands
        // during this pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // Bits 0x1 to 0x80 are the only ones set from outside this method. Every bit from 0x100
        // upward is added below to the local copy only, to record which branch a condition took.
        if ((dirtyFlags & 0xffL) != 0) {


            // Row-visibility group, run for a new view model, a full invalidate or a settingModule
            // change. Each SettingItemModule reports isVisible as an int, and only exactly 1 makes
            // its row VISIBLE. Any other value, or a null anywhere on the read chain, gives GONE.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.settingModule
                        viewModelSettingModule = viewModel.getSettingModule();
                    }
                    // Points listener slot 0 at the current settingModule field and drops the
                    // listener on any earlier one, so a later settingModule.set() reaches
                    // onFieldChange. Passing null only removes the old listener.
                    updateRegistration(0, viewModelSettingModule);


                    if (viewModelSettingModule != null) {
                        // read viewModel.settingModule.get()
                        viewModelSettingModuleGet = viewModelSettingModule.get();
                    }


                    // When settingModule holds null, all twelve item modules stay null and every
                    // isVisible stays 0, so every row they drive is hidden.
                    if (viewModelSettingModuleGet != null) {
                        // read viewModel.settingModule.get().time
                        viewModelMTime = viewModelSettingModuleGet.getTime();
                        // read viewModel.settingModule.get().dcenable
                        viewModelMDcenable = viewModelSettingModuleGet.getDcenable();
                        // read viewModel.settingModule.get().voltage
                        viewModelMVoltage = viewModelSettingModuleGet.getVoltage();
                        // read viewModel.settingModule.get().capacity
                        viewModelMCapacity = viewModelSettingModuleGet.getCapacity();
                        // read viewModel.settingModule.get().dcvoltage
                        viewModelMDcvoltage = viewModelSettingModuleGet.getDcvoltage();
                        // read viewModel.settingModule.get().dccurrent
                        viewModelMDccurrent = viewModelSettingModuleGet.getDccurrent();
                        // read viewModel.settingModule.get().version
                        viewModelMVersion = viewModelSettingModuleGet.getVersion();
                        // read viewModel.settingModule.get().recycle
                        viewModelMRecycle = viewModelSettingModuleGet.getRecycle();
                        // read viewModel.settingModule.get().temperature
                        viewModelMTemperature = viewModelSettingModuleGet.getTemperature();
                        // read viewModel.settingModule.get().dcpower
                        viewModelMDcpower = viewModelSettingModuleGet.getDcpower();
                        // read viewModel.settingModule.get().power
                        viewModelMPower = viewModelSettingModuleGet.getPower();
                        // read viewModel.settingModule.get().balanced
                        viewModelMBalanced = viewModelSettingModuleGet.getBalanced();
                    }


                    // isVisible returns an int here, not a boolean, and is compared with 1 below.
                    if (viewModelMTime != null) {
                        viewModelMTimeIsVisible = viewModelMTime.isVisible();
                    }
                    if (viewModelMDcenable != null) {
                        viewModelMDcenableIsVisible = viewModelMDcenable.isVisible();
                    }
                    if (viewModelMVoltage != null) {
                        viewModelMVoltageIsVisible = viewModelMVoltage.isVisible();
                    }
                    if (viewModelMCapacity != null) {
                        viewModelMCapacityIsVisible = viewModelMCapacity.isVisible();
                    }
                    if (viewModelMDcvoltage != null) {
                        viewModelMDcvoltageIsVisible = viewModelMDcvoltage.isVisible();
                    }
                    if (viewModelMDccurrent != null) {
                        viewModelMDccurrentIsVisible = viewModelMDccurrent.isVisible();
                    }
                    if (viewModelMVersion != null) {
                        viewModelMVersionIsVisible = viewModelMVersion.isVisible();
                    }
                    if (viewModelMRecycle != null) {
                        viewModelMRecycleIsVisible = viewModelMRecycle.isVisible();
                    }
                    if (viewModelMTemperature != null) {
                        viewModelMTemperatureIsVisible = viewModelMTemperature.isVisible();
                    }
                    if (viewModelMDcpower != null) {
                        viewModelMDcpowerIsVisible = viewModelMDcpower.isVisible();
                    }
                    if (viewModelMPower != null) {
                        viewModelMPowerIsVisible = viewModelMPower.isVisible();
                    }
                    if (viewModelMBalanced != null) {
                        viewModelMBalancedIsVisible = viewModelMBalanced.isVisible();
                    }
                // Each item sets exactly one bit of its pair, and these bits go only into the
                // local snapshot, never back to mDirtyFlags. For example, time visible sets
                // 0x20000000000000 and hidden sets 0x10000000000000.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMTimeIsVisible == 1) {
                            dirtyFlags |= 0x20000000000000L;
                    } else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMDcenableIsVisible == 1) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMVoltageIsVisible == 1) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMCapacityIsVisible == 1) {
                            dirtyFlags |= 0x20000000L;
                    } else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMDcvoltageIsVisible == 1) {
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMDccurrentIsVisible == 1) {
                            dirtyFlags |= 0x80000000000000L;
                    } else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMVersionIsVisible == 1) {
                            dirtyFlags |= 0x800000000L;
                    } else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMRecycleIsVisible == 1) {
                            dirtyFlags |= 0x200000000L;
                    } else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMTemperatureIsVisible == 1) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMDcpowerIsVisible == 1) {
                            dirtyFlags |= 0x2000000000L;
                    } else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMPowerIsVisible == 1) {
                            dirtyFlags |= 0x8000000L;
                    } else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelMBalancedIsVisible == 1) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // For example, isVisible 1 gives View.VISIBLE, while 0 or 2 give View.GONE, which
                // also removes the row's space from the layout.
                viewModelMTimeIsVisibleViewVISIBLEViewGONE = viewModelMTimeIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMDcenableIsVisibleViewVISIBLEViewGONE = viewModelMDcenableIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMVoltageIsVisibleViewVISIBLEViewGONE = viewModelMVoltageIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMCapacityIsVisibleViewVISIBLEViewGONE = viewModelMCapacityIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMDcvoltageIsVisibleViewVISIBLEViewGONE = viewModelMDcvoltageIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMDccurrentIsVisibleViewVISIBLEViewGONE = viewModelMDccurrentIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMVersionIsVisibleViewVISIBLEViewGONE = viewModelMVersionIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMRecycleIsVisibleViewVISIBLEViewGONE = viewModelMRecycleIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMTemperatureIsVisibleViewVISIBLEViewGONE = viewModelMTemperatureIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMDcpowerIsVisibleViewVISIBLEViewGONE = viewModelMDcpowerIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMPowerIsVisibleViewVISIBLEViewGONE = viewModelMPowerIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelMBalancedIsVisibleViewVISIBLEViewGONE = viewModelMBalancedIsVisible == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }


            // Command group, run only for a new view model or a full invalidate, because the
            // commands are read through plain getters and are not observed. A null view model
            // leaves every command null, and those nulls are handed to the adapters further down.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.systemSoundButton
                        viewModelSystemSoundButton = viewModel.getSystemSoundButton();
                        // read viewModel.dcVoltageButton
                        viewModelDcVoltageButton = viewModel.getDcVoltageButton();
                        // read viewModel.versionCommand
                        viewModelVersionCommand = viewModel.getVersionCommand();
                        // read viewModel.dcCurrentButton
                        viewModelDcCurrentButton = viewModel.getDcCurrentButton();
                        // read viewModel.restTimeButton
                        viewModelRestTimeButton = viewModel.getRestTimeButton();
                        // read viewModel.protectTemToggle
                        viewModelProtectTemToggle = viewModel.getProtectTemToggle();
                        // read viewModel.keyboardSoundButton
                        viewModelKeyboardSoundButton = viewModel.getKeyboardSoundButton();
                        // read viewModel.dcVoltageChange
                        viewModelDcVoltageChange = viewModel.getDcVoltageChange();
                        // read viewModel.dcPowerButton
                        viewModelDcPowerButton = viewModel.getDcPowerButton();
                        // read viewModel.safetyButton
                        viewModelSafetyButton = viewModel.getSafetyButton();
                        // read viewModel.capacityButton
                        viewModelCapacityButton = viewModel.getCapacityButton();
                        // read viewModel.keyDcEnableToggle
                        viewModelKeyDcEnableToggle = viewModel.getKeyDcEnableToggle();
                        // read viewModel.nameCommand
                        viewModelNameCommand = viewModel.getNameCommand();
                        // read viewModel.keySoundToggle
                        viewModelKeySoundToggle = viewModel.getKeySoundToggle();
                        // read viewModel.editPwd
                        viewModelEditPwd = viewModel.getEditPwd();
                        // read viewModel.balanceToggle
                        viewModelBalanceToggle = viewModel.getBalanceToggle();
                        // read viewModel.createQrCode
                        viewModelCreateQrCode = viewModel.getCreateQrCode();
                        // read viewModel.dcCurrentChange
                        viewModelDcCurrentChange = viewModel.getDcCurrentChange();
                        // read viewModel.inputPowerButton
                        viewModelInputPowerButton = viewModel.getInputPowerButton();
                        // read viewModel.safetyToggle
                        viewModelSafetyToggle = viewModel.getSafetyToggle();
                        // read viewModel.protectTemButton
                        viewModelProtectTemButton = viewModel.getProtectTemButton();
                        // read viewModel.systemSoundToggle
                        viewModelSystemSoundToggle = viewModel.getSystemSoundToggle();
                        // read viewModel.inputLowButton
                        viewModelInputLowButton = viewModel.getInputLowButton();
                        // read viewModel.capacityToggle
                        viewModelCapacityToggle = viewModel.getCapacityToggle();
                    }
            }


            // Password group. Its mask 0xe2 also holds the info bit 0x20, so a MachineBean change
            // rereads isNeedPwd too; the password row depends on both.
            if ((dirtyFlags & 0xe2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNeedPwd()
                        viewModelIsNeedPwd = viewModel.isNeedPwd();
                    }
                    // Listener slot 1 now follows the current isNeedPwd object, and any earlier
                    // one is dropped.
                    updateRegistration(1, viewModelIsNeedPwd);

                    // A null isNeedPwd reads as false, which later forces the change-password row
                    // to GONE.
                    if (viewModelIsNeedPwd != null) {
                        // read viewModel.isNeedPwd().get()
                        viewModelIsNeedPwdGet = viewModelIsNeedPwd.get();
                    }
                // Only the true branch's bit, 0x80000000000, gates the read of info.deviceModule
                // further down. The device's password setting is therefore fetched only when
                // isNeedPwd is true.
                if((dirtyFlags & 0xe2L) != 0) {
                    if(viewModelIsNeedPwdGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            // Sound-row group. Mask 0xc5 holds both the isNeedNewFunction bit 0x4 and the
            // settingModule bit 0x1, because the four sound rows depend on both.
            if ((dirtyFlags & 0xc5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNeedNewFunction()
                        viewModelIsNeedNewFunction = viewModel.isNeedNewFunction();
                    }
                    // Listener slot 2 follows the current isNeedNewFunction object.
                    updateRegistration(2, viewModelIsNeedNewFunction);

                    // A null object leaves the flag false, which selects the old sound rows.
                    if (viewModelIsNeedNewFunction != null) {
                        // read viewModel.isNeedNewFunction().get()
                        viewModelIsNeedNewFunctionGet = viewModelIsNeedNewFunction.get();
                    }
                // The bit pairs are chosen so that, whether the flag is true or false, one of them
                // lands in mask 0xa00080800000. True adds 0x200080000000; false adds
                // 0x800000800000 through the negation below. So whenever this group runs, the
                // sound items are read again further down.
                if((dirtyFlags & 0xc5L) != 0) {
                    if(viewModelIsNeedNewFunctionGet) {
                            dirtyFlags |= 0x200080000000L;
                    }
                    else {
                            dirtyFlags |= 0x100040000000L;
                    }
                }

                    // read !viewModel.isNeedNewFunction().get()
                    viewModelIsNeedNewFunctionGetNot = !viewModelIsNeedNewFunctionGet;
                // Together with the pair above, this makes exactly one of 0x200000000000 and
                // 0x800000000000 set. Both are in mask 0xa00000000000, which gates the
                // keyboard-sound read.
                if((dirtyFlags & 0xc5L) != 0) {
                    if(viewModelIsNeedNewFunctionGetNot) {
                            dirtyFlags |= 0x800000800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000400000L;
                    }
                }
            }
            // Settings group, run for a setting change, a new view model or a full invalidate. A
            // null view model, field or SettingBean leaves every float at 0 and every boolean
            // false, and those values are still pushed to the views.
            if ((dirtyFlags & 0xc8L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.setting
                        viewModelSetting = viewModel.getSetting();
                    }
                    // Listener slot 3 follows the current setting field, so a setting.set() on it
                    // marks bit 0x8.
                    updateRegistration(3, viewModelSetting);


                    if (viewModelSetting != null) {
                        // read viewModel.setting.get()
                        viewModelSettingGet = viewModelSetting.get();
                    }


                    // The four scaled values are computed after this check even when the bean is
                    // null, and then come out as 0. For example, dcVoltage 125 gives 12.5,
                    // voltageLow 11000 gives 11.0, dcCurrent 50 gives 5.0, and power 2.5 gives
                    // 25.0. All other values go to the views as read.
                    if (viewModelSettingGet != null) {
                        // read viewModel.setting.get().balanced
                        viewModelSettingBalanced = viewModelSettingGet.isBalanced();
                        // read viewModel.setting.get().capacity
                        viewModelSettingCapacity = viewModelSettingGet.getCapacity();
                        // read viewModel.setting.get().capacityEnable
                        viewModelSettingCapacityEnable = viewModelSettingGet.isCapacityEnable();
                        // read viewModel.setting.get().dcEnable
                        viewModelSettingDcEnable = viewModelSettingGet.isDcEnable();
                        // read viewModel.setting.get().dcVoltage
                        viewModelSettingDcVoltage = viewModelSettingGet.getDcVoltage();
                        // read viewModel.setting.get().voltageLow
                        viewModelSettingVoltageLow = viewModelSettingGet.getVoltageLow();
                        // read viewModel.setting.get().dcCurrent
                        viewModelSettingDcCurrent = viewModelSettingGet.getDcCurrent();
                        // read viewModel.setting.get().temperature
                        viewModelSettingTemperature = viewModelSettingGet.getTemperature();
                        // read viewModel.setting.get().systemEnable
                        viewModelSettingSystemEnable = viewModelSettingGet.isSystemEnable();
                        // read viewModel.setting.get().temp
                        viewModelSettingTemp = viewModelSettingGet.isTemp();
                        // read viewModel.setting.get().timeEnable
                        viewModelSettingTimeEnable = viewModelSettingGet.isTimeEnable();
                        // read viewModel.setting.get().power
                        viewModelSettingPower = viewModelSettingGet.getPower();
                        // read viewModel.setting.get().keydownEnable
                        viewModelSettingKeydownEnable = viewModelSettingGet.isKeydownEnable();
                        // read viewModel.setting.get().dcPower
                        viewModelSettingDcPower = viewModelSettingGet.getDcPower();
                        // read viewModel.setting.get().recycle
                        viewModelSettingRecycle = viewModelSettingGet.getRecycle();
                        // read viewModel.setting.get().time
                        viewModelSettingTime = viewModelSettingGet.getTime();
                    }
                    // read viewModel.setting.get().dcVoltage / 10
                    viewModelSettingDcVoltageDivTen = viewModelSettingDcVoltage / 10.0f;
                    // read viewModel.setting.get().voltageLow / 1000
                    viewModelSettingVoltageLowDivThousand = viewModelSettingVoltageLow / 1000.0f;
                    // read viewModel.setting.get().dcCurrent / 10
                    viewModelSettingDcCurrentDivTen = viewModelSettingDcCurrent / 10.0f;
                    // read viewModel.setting.get().power * 10
                    viewModelSettingPowerTimesTen = viewModelSettingPower * 10.0f;
            }
            // New-version group: mask 0xd0 covers the view model bit, the full invalidate bit and
            // the haveNewVer bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.haveNewVer
                        viewModelHaveNewVer = viewModel.getHaveNewVer();
                    }
                    // Listener slot 4 follows the current haveNewVer object.
                    updateRegistration(4, viewModelHaveNewVer);


                    if (viewModelHaveNewVer != null) {
                        // read viewModel.haveNewVer.get()
                        viewModelHaveNewVerGet = viewModelHaveNewVer.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelHaveNewVerGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                    // INVISIBLE rather than GONE keeps the view's space in the layout while it is
                    // hidden. A null haveNewVer reads as false and hides the view.
                    viewModelHaveNewVerViewVISIBLEViewINVISIBLE = viewModelHaveNewVerGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // Machine-info group: mask 0xe0 covers the view model bit, the full invalidate bit and
            // the info bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
                    // Listener slot 5 observes the MachineBean directly. As onChangeViewModelInfo
                    // shows, only whole-object notifications mark it dirty.
                    updateRegistration(5, viewModelInfo);


                    // A null info leaves newFirmware false, the name null and ver 0. The
                    // systemDcPowerLl block is then GONE and the name text is set to null.
                    if (viewModelInfo != null) {
                        // read viewModel.info.newFirmware
                        viewModelInfoNewFirmware = viewModelInfo.isNewFirmware();
                        // read viewModel.info.localName
                        viewModelInfoGetLocalName = viewModelInfo.getLocalName();
                        // read viewModel.info.ver
                        viewModelInfoVer = viewModelInfo.getVer();
                    }
                // Branch bits for newFirmware; like the others in this method, they stay in the
                // local copy.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelInfoNewFirmware) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    viewModelInfoNewFirmwareViewVISIBLEViewGONE = viewModelInfoNewFirmware ? android.view.View.VISIBLE : android.view.View.GONE;
                    // String.format without a Locale uses the device's default locale and always
                    // prints two decimals. For example, ver 1.5 becomes "1.50", or "1,50" where a
                    // comma is the decimal separator, and ver 0 becomes "0.00".
                    viewModelInfoVerFormat = java.lang.String.format("%.2f", java.lang.Float.valueOf(viewModelInfoVer));
            }
        }
        // Second read of settingModule, entered through the branch bits the isNeedNewFunction
        // group adds whenever it runs. The field is fetched again because a change to
        // isNeedNewFunction alone skips the row-visibility group, which leaves the earlier locals
        // null.
        if ((dirtyFlags & 0xa00080800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.settingModule
                    viewModelSettingModule = viewModel.getSettingModule();
                }
                // Slot 0 is registered here too, with the same field the row-visibility group
                // would use, so both paths observe the same object.
                updateRegistration(0, viewModelSettingModule);


                if (viewModelSettingModule != null) {
                    // read viewModel.settingModule.get()
                    viewModelSettingModuleGet = viewModelSettingModule.get();
                }
            // Keyboard-sound visibility, reached whenever the isNeedNewFunction group ran, because
            // one of 0x200000000000 or 0x800000000000 is always set there.
            if ((dirtyFlags & 0xa00000000000L) != 0) {


                if (viewModelSettingModuleGet != null) {
                    // read viewModel.settingModule.get().keyboardSound
                    viewModelMKeyboardSound = viewModelSettingModuleGet.getKeyboardSound();
                }


                if (viewModelMKeyboardSound != null) {
                    // read viewModel.settingModule.get().keyboardSound.isVisible()
                    viewModelMKeyboardSoundIsVisible = viewModelMKeyboardSound.isVisible();
                }
                // Reduces the value to exactly 1 or 0. Any isVisible other than 1, including the 0
                // left by a null module, becomes 0, so later code can treat it as a yes/no flag.
                if (viewModelMKeyboardSoundIsVisible == 1) {
                        viewModelMKeyboardSoundIsVisible = 1;
                }
                else {
                        viewModelMKeyboardSoundIsVisible = 0;
                }
            }
            // System-sound visibility, under the same guarantee, through bits 0x80000000 and
            // 0x800000.
            if ((dirtyFlags & 0x80800000L) != 0) {


                if (viewModelSettingModuleGet != null) {
                    // read viewModel.settingModule.get().systemSound
                    viewModelMSystemSound = viewModelSettingModuleGet.getSystemSound();
                }


                if (viewModelMSystemSound != null) {
                    // read viewModel.settingModule.get().systemSound.isVisible()
                    viewModelMSystemSoundIsVisible = viewModelMSystemSound.isVisible();
                }
                // Same reduction: only an isVisible of exactly 1 stays 1.
                if (viewModelMSystemSoundIsVisible == 1) {
                        viewModelMSystemSoundIsVisible = 1;
                }
                else {
                        viewModelMSystemSoundIsVisible = 0;
                }
            }
        }
        // Reached only when isNeedPwd read true in the password group. Otherwise deviceModule is
        // never read and the password flag stays 0.
        if ((dirtyFlags & 0x80000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                // Slot 5 is registered again with the info read here, which matches what the
                // machine-info group registers.
                updateRegistration(5, viewModelInfo);


                // A null info or deviceModule leaves the password flag at 0, which hides the
                // change-password row.
                if (viewModelInfo != null) {
                    // read viewModel.info.deviceModule
                    viewModelInfoDeviceModule = viewModelInfo.getDeviceModule();
                }


                if (viewModelInfoDeviceModule != null) {
                    // read viewModel.info.deviceModule.getPasswordEnable()
                    viewModelInfoDeviceModulePasswordEnable = viewModelInfoDeviceModule.getPasswordEnable();
                }
                // Only a getPasswordEnable() result of exactly 1 counts as enabled; any other
                // value becomes 0.
                if (viewModelInfoDeviceModulePasswordEnable == 1) {
                        viewModelInfoDeviceModulePasswordEnable = 1;
                }
                else {
                        viewModelInfoDeviceModulePasswordEnable = 0;
                }
        }
        // Second part of the sound-row group, run once both the isNeedNewFunction flag and the
        // reduced sound visibilities are known.
        if ((dirtyFlags & 0xc5L) != 0) {

                // the old sound rows show without the new functions, the new rows only with them
                int systemSoundOld = viewModelIsNeedNewFunctionGetNot ? viewModelMSystemSoundIsVisible : 0;
                // For example, isNeedNewFunction true with systemSound visibility 1 gives
                // systemSoundNew 1 and systemSoundOld 0, so only the new system-sound row shows.
                // With the flag false the reverse holds, and with the item hidden both rows are
                // GONE.
                int systemSoundNew = viewModelIsNeedNewFunctionGet ? viewModelMSystemSoundIsVisible : 0;
                int keyboardSoundNew = viewModelIsNeedNewFunctionGet ? viewModelMKeyboardSoundIsVisible : 0;
                int keyboardSoundOld = viewModelIsNeedNewFunctionGetNot ? viewModelMKeyboardSoundIsVisible : 0;
                // These branch bits also mark only the local snapshot. The visibilities below are
                // computed directly from the four ints.
                if((dirtyFlags & 0xc5L) != 0) {
                    if(systemSoundOld != 0) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xc5L) != 0) {
                    if(systemSoundNew != 0) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc5L) != 0) {
                    if(keyboardSoundNew != 0) {
                            dirtyFlags |= 0x8000000000L;
                    } else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0xc5L) != 0) {
                    if(keyboardSoundOld != 0) {
                            dirtyFlags |= 0x8000000000000L;
                    } else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // A non-zero value gives VISIBLE; zero gives GONE, which removes the row's space.
                // Exactly one of the flag and its negation is true, so the old and new row for
                // each sound never both show.
                newKeyboardSoundRlVisibility = keyboardSoundNew != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                newSystemSoundRlVisibility = systemSoundNew != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                systemSoundRlVisibility = systemSoundOld != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                keyboardSoundRlVisibility = keyboardSoundOld != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Second part of the password group, under the same 0xe2 mask as the isNeedPwd read.
        if ((dirtyFlags & 0xe2L) != 0) {

                // the password row needs both the view model flag and the device's password support
                if (!viewModelIsNeedPwdGet) {
                        // For example, isNeedPwd true with getPasswordEnable() 1 shows the row.
                        // isNeedPwd false hides it even when the device reports 1, and
                        // getPasswordEnable() 0 hides it either way.
                        viewModelInfoDeviceModulePasswordEnable = 0;
                }
                if((dirtyFlags & 0xe2L) != 0) {
                    if(viewModelInfoDeviceModulePasswordEnable != 0) {
                            dirtyFlags |= 0x2000000000000L;
                    } else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                // VISIBLE only when the flag is 1; otherwise GONE.
                systemChangePasswordRlVisibility = viewModelInfoDeviceModulePasswordEnable != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Wiring group, under the same 0xc0 mask as the command reads. Adapters are attached again
        // only for a new view model or a full invalidate, never for a plain field change.
        if ((dirtyFlags & 0xc0L) != 0) {

                // Rows take Void click commands, toggles take Boolean commands, and the plus/minus
                // buttons take Float or String commands, matching each getter's BindingCommand
                // type.
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.createQrCodeRl, viewModelCreateQrCode);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.keyboardSoundToggle, viewModelKeySoundToggle);
                // The two new sound buttons are a separate button class and go through
                // setOnStopArrayListener instead of the setOnStopListener used by the other
                // plus/minus buttons.
                com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopArrayListener(this.newKeyboardSoundBt, viewModelKeyboardSoundButton);
                com.lorririx.skyrccharge.binding.ncaddsubtractionbutton.ViewAdapter.setOnStopArrayListener(this.newSystemSoundBt, viewModelSystemSoundButton);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.systemBalancePortConnectionMode, viewModelBalanceToggle);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemCapacityBt, viewModelCapacityButton);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.systemCapacityMode, viewModelCapacityToggle);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.systemChangePasswordRl, viewModelEditPwd);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemDcCurrentBt, viewModelDcCurrentButton);
                // The DC current button gets two listeners: a Float stop command and a String
                // change command. The DC voltage button is wired the same way a few calls below.
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnChangeListener(this.systemDcCurrentBt, viewModelDcCurrentChange);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemDcPowerBt, viewModelDcPowerButton);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemDcVoltageBt, viewModelDcVoltageButton);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnChangeListener(this.systemDcVoltageBt, viewModelDcVoltageChange);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.systemEnableTb, viewModelKeyDcEnableToggle);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemInputLowBt, viewModelInputLowButton);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemInputPowerBt, viewModelInputPowerButton);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.systemNameRl, viewModelNameCommand);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemProtectTemBt, viewModelProtectTemButton);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.systemProtectTemMode, viewModelProtectTemToggle);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemRestBt, viewModelRestTimeButton);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setOnStopListener(this.systemSafetyTimerBt, viewModelSafetyButton);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.systemSafetyTimerMode, viewModelSafetyToggle);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setMainTitlePort(this.systemSoundToggle, viewModelSystemSoundToggle);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.systemUpdateRl, viewModelVersionCommand);
        }
        // Applies the four sound-row visibilities. They are computed and applied under the same
        // 0xc5 mask, so all four always come from the same pass.
        if ((dirtyFlags & 0xc5L) != 0) {

                this.keyboardSoundRl.setVisibility(keyboardSoundRlVisibility);
                this.newKeyboardSoundRl.setVisibility(newKeyboardSoundRlVisibility);
                this.newSystemSoundRl.setVisibility(newSystemSoundRlVisibility);
                this.systemSoundRl.setVisibility(systemSoundRlVisibility);
        }
        // Pushes the SettingBean values read in the settings group, under the same 0xc8 mask, so
        // every value comes from this pass's read.
        if ((dirtyFlags & 0xc8L) != 0) {

                // setToggle sets each toggle's state from a boolean; with a null bean every toggle
                // gets false.
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.keyboardSoundToggle, viewModelSettingKeydownEnable);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.systemBalancePortConnectionMode, viewModelSettingBalanced);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemCapacityBt, viewModelSettingCapacity);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.systemCapacityMode, viewModelSettingCapacityEnable);
                // The DC current, DC voltage, input-low and input-power buttons get the scaled
                // values computed in the settings group. The other buttons get the raw floats.
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemDcCurrentBt, viewModelSettingDcCurrentDivTen);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemDcPowerBt, viewModelSettingDcPower);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemDcVoltageBt, viewModelSettingDcVoltageDivTen);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.systemEnableTb, viewModelSettingDcEnable);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemInputLowBt, viewModelSettingVoltageLowDivThousand);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemInputPowerBt, viewModelSettingPowerTimesTen);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemProtectTemBt, viewModelSettingTemperature);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.systemProtectTemMode, viewModelSettingTemp);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemRestBt, viewModelSettingRecycle);
                com.lorririx.skyrccharge.binding.addsubtractionbutton.ViewAdapter.setAddSubtraction(this.systemSafetyTimerBt, viewModelSettingTime);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.systemSafetyTimerMode, viewModelSettingTimeEnable);
                com.lorririx.skyrccharge.binding.togglebutton.ViewAdapter.setToggle(this.systemSoundToggle, viewModelSettingSystemEnable);
        }
        // Applies the haveNewVer visibility to the slot-46 view.
        if ((dirtyFlags & 0xd0L) != 0) {

                this.mboundView46.setVisibility(viewModelHaveNewVerViewVISIBLEViewINVISIBLE);
        }
        // Each item module drives a row. For capacity, input low, input power, protect
        // temperature, rest time and safety timer it also drives a separate key view, so each key
        // and its row share one visibility value.
        if ((dirtyFlags & 0xc1L) != 0) {

                this.systemBalancePortConnectionRl.setVisibility(viewModelMBalancedIsVisibleViewVISIBLEViewGONE);
                this.systemCapacityKey.setVisibility(viewModelMCapacityIsVisibleViewVISIBLEViewGONE);
                this.systemCapacityRl.setVisibility(viewModelMCapacityIsVisibleViewVISIBLEViewGONE);
                this.systemCurrentRl.setVisibility(viewModelMDccurrentIsVisibleViewVISIBLEViewGONE);
                this.systemEnableRl.setVisibility(viewModelMDcenableIsVisibleViewVISIBLEViewGONE);
                this.systemInputLowKey.setVisibility(viewModelMVoltageIsVisibleViewVISIBLEViewGONE);
                this.systemInputLowRl.setVisibility(viewModelMVoltageIsVisibleViewVISIBLEViewGONE);
                this.systemInputPowerKey.setVisibility(viewModelMPowerIsVisibleViewVISIBLEViewGONE);
                this.systemInputPowerRl.setVisibility(viewModelMPowerIsVisibleViewVISIBLEViewGONE);
                this.systemPowerRl.setVisibility(viewModelMDcpowerIsVisibleViewVISIBLEViewGONE);
                this.systemProtectTemKey.setVisibility(viewModelMTemperatureIsVisibleViewVISIBLEViewGONE);
                this.systemProtectTemRl.setVisibility(viewModelMTemperatureIsVisibleViewVISIBLEViewGONE);
                this.systemRestTimeKey.setVisibility(viewModelMRecycleIsVisibleViewVISIBLEViewGONE);
                this.systemRestTimeRl.setVisibility(viewModelMRecycleIsVisibleViewVISIBLEViewGONE);
                this.systemSafetyTimerKey.setVisibility(viewModelMTimeIsVisibleViewVISIBLEViewGONE);
                this.systemSafetyTimerRl.setVisibility(viewModelMTimeIsVisibleViewVISIBLEViewGONE);
                this.systemUpdateRl.setVisibility(viewModelMVersionIsVisibleViewVISIBLEViewGONE);
                this.systemVoltageRl.setVisibility(viewModelMDcvoltageIsVisibleViewVISIBLEViewGONE);
        }
        // Applies the combined password visibility from the password group.
        if ((dirtyFlags & 0xe2L) != 0) {

                this.systemChangePasswordRl.setVisibility(systemChangePasswordRlVisibility);
        }
        // Applies the info values: newFirmware switches the systemDcPowerLl block between VISIBLE
        // and GONE, and the name and formatted version go to their text views.
        if ((dirtyFlags & 0xe0L) != 0) {

                this.systemDcPowerLl.setVisibility(viewModelInfoNewFirmwareViewVISIBLEViewGONE);
            // A null local name from a missing info is passed to the text view as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemNameTv, viewModelInfoGetLocalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemUpdateValue, viewModelInfoVerFormat);
        }
    }
    /**
     * Starts with every bit set, but the constructor's closing invalidateAll replaces it with
     * 0x80. After that only bits 0x1 to 0x80 are ever stored here.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
