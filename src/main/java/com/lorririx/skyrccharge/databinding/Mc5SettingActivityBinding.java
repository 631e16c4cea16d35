/*
 * Declares the typed handle for the mc5_setting_activity layout, through which callers attach a
 * Mc5SettingViewModel with setViewModel. The short inflate and bind forms forward to the longer
 * ones with DataBindingUtil's default component. Every path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.mc5_setting_activity, and that machinery builds the
 * concrete binding.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mc5000.Mc5SettingViewModel;

/**
 * Typed access to the views of the mc5_setting_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class Mc5SettingActivityBinding extends ViewDataBinding {
  @Bindable
  protected Mc5SettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation may register for change
   * tracking.
   */
  protected Mc5SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Mc5SettingViewModel viewModel);

  @Nullable
  public Mc5SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Mc5SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null, and then
    // there is no parent to supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mc5SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Mc5SettingActivityBinding>inflateInternal(inflater, R.layout.mc5_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Mc5SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mc5SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view comes back detached, ready for something
    // like setContentView.
    return ViewDataBinding.<Mc5SettingActivityBinding>inflateInternal(inflater, R.layout.mc5_setting_activity, null, false, component);
  }

  public static Mc5SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mc5SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class the library builds for this
    // view.
    return (Mc5SettingActivityBinding)bind(component, view, R.layout.mc5_setting_activity);
  }
}
