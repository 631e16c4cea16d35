/*
 * Declares typed handles for the system-setting layout's views and its view model, plus static
 * factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those go through
 * ViewDataBinding with R.layout.system_setting_activity. Because setViewModel is abstract, a
 * concrete subclass must implement it and must fill the view fields through the protected
 * constructor.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.main.set.SystemSettingViewModel;
import com.lorririx.skyrccharge.view.AddSubtractionButton;
import com.lorririx.skyrccharge.view.pickerView.WheelView;

public abstract class SystemSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button batterysetOkBtn;

  @NonNull
  public final TextView chargeCutOffVoltage;

  @NonNull
  public final TextView chargeValueTitleTv;

  @NonNull
  public final TextView chargeValueTv;

  @NonNull
  public final TextView dischargeCutOffVoltage;

  @NonNull
  public final LinearLayout topBarLl;

  @NonNull
  public final AddSubtractionButton trickleCurrentBt;

  @NonNull
  public final RelativeLayout trickleCurrentRl;

  @NonNull
  public final WheelView wheelView1;

  @NonNull
  public final WheelView wheelView2;

  @NonNull
  public final WheelView wheelView3;

  @NonNull
  public final LinearLayout wheelViewLl;

  /**
   * Stays null until a subclass's setViewModel stores a model. getViewModel returns whatever is
   * held here.
   */
  @Bindable
  protected SystemSettingViewModel mViewModel;

  /**
   * The views arrive in a fixed order, and _localFieldCount gives the number of observables the
   * subclass tracks. The base class receives only the component, root and count.
   */
  protected SystemSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button batterysetOkBtn, TextView chargeCutOffVoltage, TextView chargeValueTitleTv,
      TextView chargeValueTv, TextView dischargeCutOffVoltage, LinearLayout topBarLl,
      AddSubtractionButton trickleCurrentBt, RelativeLayout trickleCurrentRl, WheelView wheelView1,
      WheelView wheelView2, WheelView wheelView3, LinearLayout wheelViewLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batterysetOkBtn = batterysetOkBtn;
    this.chargeCutOffVoltage = chargeCutOffVoltage;
    this.chargeValueTitleTv = chargeValueTitleTv;
    this.chargeValueTv = chargeValueTv;
    this.dischargeCutOffVoltage = dischargeCutOffVoltage;
    this.topBarLl = topBarLl;
    this.trickleCurrentBt = trickleCurrentBt;
    this.trickleCurrentRl = trickleCurrentRl;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
    this.wheelView3 = wheelView3;
    this.wheelViewLl = wheelViewLl;
  }

  public abstract void setViewModel(@Nullable SystemSettingViewModel viewModel);

  @Nullable
  public SystemSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates system_setting_activity and returns its binding typed as this class.
    return ViewDataBinding.<SystemSettingActivityBinding>inflateInternal(inflater, R.layout.system_setting_activity, parent, attachToParent, component);
  }

  @NonNull
  public static SystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false yield a detached root with no parent layout
    // parameters.
    return ViewDataBinding.<SystemSettingActivityBinding>inflateInternal(inflater, R.layout.system_setting_activity, null, false, component);
  }

  @NonNull
  public static SystemSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from system_setting_activity, and the result is
    // cast to this type.
    return (SystemSettingActivityBinding)bind(component, view, R.layout.system_setting_activity);
  }
}
