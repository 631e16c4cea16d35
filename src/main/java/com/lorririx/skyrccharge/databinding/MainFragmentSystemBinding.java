/*
 * Holds typed references to the views of the main_fragment_system layout together with the
 * SystemViewModel they are bound to. Instances are produced only through the static inflate and
 * bind methods, which resolve the layout id and hand the work to ViewDataBinding; the overloads
 * without a component fill in DataBindingUtil's default component. The view references are fixed
 * in the constructor, while the view model is stored later by a subclass's setViewModel and read
 * back through getViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.main.system.SystemViewModel;
import com.lorririx.skyrccharge.view.AddSubtractionArrayButton;
import com.lorririx.skyrccharge.view.AddSubtractionButton;
import com.lorririx.skyrccharge.view.toggleButton.ToggleButton;

/**
 * Abstract because setViewModel is left to a subclass, which supplies the code that pushes view
 * model values into these views.
 */
public abstract class MainFragmentSystemBinding extends ViewDataBinding {
  @NonNull
  public final TextView SystemKeyValueTextStyle;

  @NonNull
  public final RelativeLayout createQrCodeRl;

  @NonNull
  public final ImageView createQrCodeTv;

  @NonNull
  public final RelativeLayout keyboardSoundRl;

  /**
   * ToggleButton here is the project's own class from view.toggleButton, not
   * android.widget.ToggleButton, as the imports show; the same holds for every ToggleButton field
   * below.
   */
  @NonNull
  public final ToggleButton keyboardSoundToggle;

  @NonNull
  public final TextView keyboardSoundTv;

  /**
   * AddSubtractionArrayButton and AddSubtractionButton are separate project view classes, and
   * fields of both kinds appear side by side, so a field's declared type must match the view in
   * the layout or the cast during binding fails.
   */
  @NonNull
  public final AddSubtractionArrayButton newKeyboardSoundBt;

  @NonNull
  public final RelativeLayout newKeyboardSoundRl;

  @NonNull
  public final AddSubtractionArrayButton newSystemSoundBt;

  @NonNull
  public final RelativeLayout newSystemSoundRl;

  @NonNull
  public final TextView systemBalancePortConnectionKey;

  @NonNull
  public final ToggleButton systemBalancePortConnectionMode;

  @NonNull
  public final RelativeLayout systemBalancePortConnectionRl;

  @NonNull
  public final ImageView systemBottomArc;

  @NonNull
  public final AddSubtractionButton systemCapacityBt;

  @NonNull
  public final TextView systemCapacityKey;

  @NonNull
  public final ToggleButton systemCapacityMode;

  @NonNull
  public final RelativeLayout systemCapacityRl;

  @NonNull
  public final TextView systemChangePasswordKey;

  @NonNull
  public final RelativeLayout systemChangePasswordRl;

  @NonNull
  public final ImageView systemChangePasswordTv;

  @NonNull
  public final RelativeLayout systemCurrentRl;

  @NonNull
  public final AddSubtractionButton systemDcCurrentBt;

  @NonNull
  public final AddSubtractionButton systemDcPowerBt;

  /**
   * Unlike the neighbouring row containers, which are RelativeLayout, this one is typed as
   * LinearLayout, and the constructor argument must be of that type.
   */
  @NonNull
  public final LinearLayout systemDcPowerLl;

  @NonNull
  public final AddSubtractionButton systemDcVoltageBt;

  @NonNull
  public final RelativeLayout systemEnableRl;

  @NonNull
  public final ToggleButton systemEnableTb;

  @NonNull
  public final AddSubtractionButton systemInputLowBt;

  @NonNull
  public final TextView systemInputLowKey;

  @NonNull
  public final RelativeLayout systemInputLowRl;

  @NonNull
  public final AddSubtractionButton systemInputPowerBt;

  @NonNull
  public final TextView systemInputPowerKey;

  @NonNull
  public final RelativeLayout systemInputPowerRl;

  @NonNull
  public final TextView systemNameKey;

  @NonNull
  public final RelativeLayout systemNameRl;

  @NonNull
  public final TextView systemNameTv;

  @NonNull
  public final RelativeLayout systemPowerRl;

  @NonNull
  public final AddSubtractionButton systemProtectTemBt;

  @NonNull
  public final TextView systemProtectTemKey;

  @NonNull
  public final ToggleButton systemProtectTemMode;

  @NonNull
  public final RelativeLayout systemProtectTemRl;

  @NonNull
  public final AddSubtractionButton systemRestBt;

  @NonNull
  public final RelativeLayout systemRestMode;

  @NonNull
  public final TextView systemRestModeCharge;

  @NonNull
  public final TextView systemRestTimeKey;

  @NonNull
  public final RelativeLayout systemRestTimeRl;

  @NonNull
  public final AddSubtractionButton systemSafetyTimerBt;

  @NonNull
  public final TextView systemSafetyTimerKey;

  @NonNull
  public final ToggleButton systemSafetyTimerMode;

  @NonNull
  public final RelativeLayout systemSafetyTimerRl;

  @NonNull
  public final RelativeLayout systemSoundRl;

  @NonNull
  public final ToggleButton systemSoundToggle;

  @NonNull
  public final TextView systemSoundTv;

  @NonNull
  public final ImageView systemTopArc;

  @NonNull
  public final RelativeLayout systemUpdateRl;

  @NonNull
  public final ImageView systemUpdateTv;

  @NonNull
  public final TextView systemUpdateValue;

  @NonNull
  public final RelativeLayout systemVoltageRl;

  /**
   * tempLl is also a LinearLayout, next to the ImageView tempSwitchIv and the RelativeLayout
   * tempThersholdRl; the field names must stay spelled as they are, because callers reach these
   * fields by name.
   */
  @NonNull
  public final LinearLayout tempLl;

  @NonNull
  public final ImageView tempSwitchIv;

  @NonNull
  public final RelativeLayout tempThersholdRl;

  @Bindable
  protected SystemViewModel mViewModel;

  /**
   * The views arrive as positional arguments, and many neighbours share a type, so swapping two
   * TextView or RelativeLayout arguments would still compile but wire the wrong view to a field;
   * _localFieldCount sizes the table of observable slots the subclass registers.
   */
  protected MainFragmentSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView SystemKeyValueTextStyle, RelativeLayout createQrCodeRl, ImageView createQrCodeTv,
      RelativeLayout keyboardSoundRl, ToggleButton keyboardSoundToggle, TextView keyboardSoundTv,
      AddSubtractionArrayButton newKeyboardSoundBt, RelativeLayout newKeyboardSoundRl,
      AddSubtractionArrayButton newSystemSoundBt, RelativeLayout newSystemSoundRl,
      TextView systemBalancePortConnectionKey, ToggleButton systemBalancePortConnectionMode,
      RelativeLayout systemBalancePortConnectionRl, ImageView systemBottomArc,
      AddSubtractionButton systemCapacityBt, TextView systemCapacityKey,
      ToggleButton systemCapacityMode, RelativeLayout systemCapacityRl,
      TextView systemChangePasswordKey, RelativeLayout systemChangePasswordRl,
      ImageView systemChangePasswordTv, RelativeLayout systemCurrentRl,
      AddSubtractionButton systemDcCurrentBt, AddSubtractionButton systemDcPowerBt,
      LinearLayout systemDcPowerLl, AddSubtractionButton systemDcVoltageBt,
      RelativeLayout systemEnableRl, ToggleButton systemEnableTb,
      AddSubtractionButton systemInputLowBt, TextView systemInputLowKey,
      RelativeLayout systemInputLowRl, AddSubtractionButton systemInputPowerBt,
      TextView systemInputPowerKey, RelativeLayout systemInputPowerRl, TextView systemNameKey,
      RelativeLayout systemNameRl, TextView systemNameTv, RelativeLayout systemPowerRl,
      AddSubtractionButton systemProtectTemBt, TextView systemProtectTemKey,
      ToggleButton systemProtectTemMode, RelativeLayout systemProtectTemRl,
      AddSubtractionButton systemRestBt, RelativeLayout systemRestMode,
      TextView systemRestModeCharge, TextView systemRestTimeKey, RelativeLayout systemRestTimeRl,
      AddSubtractionButton systemSafetyTimerBt, TextView systemSafetyTimerKey,
      ToggleButton systemSafetyTimerMode, RelativeLayout systemSafetyTimerRl,
      RelativeLayout systemSoundRl, ToggleButton systemSoundToggle, TextView systemSoundTv,
      ImageView systemTopArc, RelativeLayout systemUpdateRl, ImageView systemUpdateTv,
      TextView systemUpdateValue, RelativeLayout systemVoltageRl, LinearLayout tempLl,
      ImageView tempSwitchIv, RelativeLayout tempThersholdRl) {
    // The superclass is set up first, with the binding component, the root view and the slot
    // count, before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.SystemKeyValueTextStyle = SystemKeyValueTextStyle;
    this.createQrCodeRl = createQrCodeRl;
    this.createQrCodeTv = createQrCodeTv;
    this.keyboardSoundRl = keyboardSoundRl;
    this.keyboardSoundToggle = keyboardSoundToggle;
    this.keyboardSoundTv = keyboardSoundTv;
    this.newKeyboardSoundBt = newKeyboardSoundBt;
    this.newKeyboardSoundRl = newKeyboardSoundRl;
    this.newSystemSoundBt = newSystemSoundBt;
    this.newSystemSoundRl = newSystemSoundRl;
    this.systemBalancePortConnectionKey = systemBalancePortConnectionKey;
    this.systemBalancePortConnectionMode = systemBalancePortConnectionMode;
    this.systemBalancePortConnectionRl = systemBalancePortConnectionRl;
    this.systemBottomArc = systemBottomArc;
    this.systemCapacityBt = systemCapacityBt;
    this.systemCapacityKey = systemCapacityKey;
    this.systemCapacityMode = systemCapacityMode;
    this.systemCapacityRl = systemCapacityRl;
    this.systemChangePasswordKey = systemChangePasswordKey;
    this.systemChangePasswordRl = systemChangePasswordRl;
    this.systemChangePasswordTv = systemChangePasswordTv;
    this.systemCurrentRl = systemCurrentRl;
    this.systemDcCurrentBt = systemDcCurrentBt;
    this.systemDcPowerBt = systemDcPowerBt;
    this.systemDcPowerLl = systemDcPowerLl;
    this.systemDcVoltageBt = systemDcVoltageBt;
    this.systemEnableRl = systemEnableRl;
    this.systemEnableTb = systemEnableTb;
    this.systemInputLowBt = systemInputLowBt;
    this.systemInputLowKey = systemInputLowKey;
    this.systemInputLowRl = systemInputLowRl;
    this.systemInputPowerBt = systemInputPowerBt;
    this.systemInputPowerKey = systemInputPowerKey;
    this.systemInputPowerRl = systemInputPowerRl;
    this.systemNameKey = systemNameKey;
    this.systemNameRl = systemNameRl;
    this.systemNameTv = systemNameTv;
    this.systemPowerRl = systemPowerRl;
    this.systemProtectTemBt = systemProtectTemBt;
    this.systemProtectTemKey = systemProtectTemKey;
    this.systemProtectTemMode = systemProtectTemMode;
    this.systemProtectTemRl = systemProtectTemRl;
    this.systemRestBt = systemRestBt;
    this.systemRestMode = systemRestMode;
    this.systemRestModeCharge = systemRestModeCharge;
    this.systemRestTimeKey = systemRestTimeKey;
    this.systemRestTimeRl = systemRestTimeRl;
    this.systemSafetyTimerBt = systemSafetyTimerBt;
    this.systemSafetyTimerKey = systemSafetyTimerKey;
    this.systemSafetyTimerMode = systemSafetyTimerMode;
    this.systemSafetyTimerRl = systemSafetyTimerRl;
    this.systemSoundRl = systemSoundRl;
    this.systemSoundToggle = systemSoundToggle;
    this.systemSoundTv = systemSoundTv;
    this.systemTopArc = systemTopArc;
    this.systemUpdateRl = systemUpdateRl;
    this.systemUpdateTv = systemUpdateTv;
    this.systemUpdateValue = systemUpdateValue;
    this.systemVoltageRl = systemVoltageRl;
    this.tempLl = tempLl;
    this.tempSwitchIv = tempSwitchIv;
    this.tempThersholdRl = tempThersholdRl;
  }

  /**
   * A subclass stores the model in mViewModel; a null argument is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable SystemViewModel viewModel);

  @Nullable
  public SystemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_fragment_system, measured against root and added to
    // it when attachToRoot is true, and returns the binding as this type.
    return ViewDataBinding.<MainFragmentSystemBinding>inflateInternal(inflater, R.layout.main_fragment_system, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters of the layout's root element are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated views are not attached anywhere and
    // the caller must add binding.getRoot() itself.
    return ViewDataBinding.<MainFragmentSystemBinding>inflateInternal(inflater, R.layout.main_fragment_system, null, false, component);
  }

  @NonNull
  public static MainFragmentSystemBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.main_fragment_system mapping to a subclass of this type in the
    // superclass's lookup.
    return (MainFragmentSystemBinding)bind(component, view, R.layout.main_fragment_system);
  }
}
