/*
 * Holds typed references to the views of the bd380_setting_activity layout that code needs
 * directly: the system power AddSubtractionButton and two text views. It also holds the
 * BD380SettingViewModel they are bound to. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that has already been inflated. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). setViewModel is
 * abstract, so a subclass stores the model and schedules the view refresh, while getViewModel only
 * returns the stored field.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.bd380.BD380SettingViewModel;
import com.lorririx.skyrccharge.view.AddSubtractionButton;

public abstract class Bd380SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final AddSubtractionButton systemPowerBt;

  @NonNull
  public final TextView verTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Written by the subclass's setViewModel and null until one is set, so getViewModel can return
   * null.
   */
  @Bindable
  protected BD380SettingViewModel mViewModel;

  /**
   * The three views arrive already looked up; _localFieldCount is the number of observable fields
   * the subclass watches.
   */
  protected Bd380SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddSubtractionButton systemPowerBt, TextView verTv, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemPowerBt = systemPowerBt;
    this.verTv = verTv;
    this.versionTv = versionTv;
  }

  @Nullable
  public BD380SettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable BD380SettingViewModel viewModel);

  @NonNull
  public static Bd380SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Bd380SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Bd380SettingActivityBinding>inflateInternal(inflater, R.layout.bd380_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Bd380SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Bd380SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Bd380SettingActivityBinding>inflateInternal(inflater, R.layout.bd380_setting_activity, null, false, component);
  }

  public static Bd380SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Bd380SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from bd380_setting_activity, the layout id
    // passed here.
    return (Bd380SettingActivityBinding)bind(component, view, R.layout.bd380_setting_activity);
  }
}
