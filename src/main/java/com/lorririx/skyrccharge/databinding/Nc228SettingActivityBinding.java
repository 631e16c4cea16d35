/*
 * Gives typed access to the five text views of the nc_228_setting_activity layout and holds the
 * settings view model. It works the same way as the home binding: inflate or bind produce an
 * instance, the default component is filled in unless one is passed, and the constructor stores
 * each view once.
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
import com.lorririx.skyrccharge.model.nc3000_228.Nc228SettingViewModel;

public abstract class Nc228SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView modeTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView screenOffTv;

  @NonNull
  public final TextView termsServiceTv;

  @NonNull
  public final TextView verTv;

  @Bindable
  protected Nc228SettingViewModel mViewModel;

  /**
   * All five views are TextViews, so the argument order alone decides which field gets which view.
   */
  protected Nc228SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView modeTv, TextView privacyTv, TextView screenOffTv, TextView termsServiceTv,
      TextView verTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeTv = modeTv;
    this.privacyTv = privacyTv;
    this.screenOffTv = screenOffTv;
    this.termsServiceTv = termsServiceTv;
    this.verTv = verTv;
  }

  /**
   * Concrete subclasses implement this to push the model into the layout's expressions. Null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable Nc228SettingViewModel viewModel);

  @Nullable
  public Nc228SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Nc228SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Nc228SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates nc_228_setting_activity, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<Nc228SettingActivityBinding>inflateInternal(inflater, R.layout.nc_228_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Nc228SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Nc228SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the inflated view unattached and without parent layout parameters.
    return ViewDataBinding.<Nc228SettingActivityBinding>inflateInternal(inflater, R.layout.nc_228_setting_activity, null, false, component);
  }

  public static Nc228SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Nc228SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from nc_228_setting_activity.
    return (Nc228SettingActivityBinding)bind(component, view, R.layout.nc_228_setting_activity);
  }
}
