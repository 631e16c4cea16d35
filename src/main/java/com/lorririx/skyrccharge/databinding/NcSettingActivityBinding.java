/*
 * Gives typed handles to four text views of a settings screen, and holds the NcSettingViewModel
 * that the layout's expressions read. A binding is created by inflating
 * R.layout.nc_setting_activity or by wrapping an existing view, and both routes use
 * DataBindingUtil's default component unless one is passed. The fields are final and are assigned
 * once in the constructor.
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
import com.lorririx.skyrccharge.model.nc3000.NcSettingViewModel;

/**
 * Typed access to the views of the nc_setting_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class NcSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView screenOffTv;

  @NonNull
  public final TextView termsServiceTv;

  @NonNull
  public final TextView verTv;

  @Bindable
  protected NcSettingViewModel mViewModel;

  /**
   * The four views are taken by position, and all four are TextView. Swapping two arguments
   * compiles but stores the wrong view in a field.
   */
  protected NcSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView privacyTv, TextView screenOffTv, TextView termsServiceTv, TextView verTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyTv = privacyTv;
    this.screenOffTv = screenOffTv;
    this.termsServiceTv = termsServiceTv;
    this.verTv = verTv;
  }

  /**
   * Accepts null; the subclass applies the model to the views.
   */
  public abstract void setViewModel(@Nullable NcSettingViewModel viewModel);

  @Nullable
  public NcSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NcSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates under root, attaching only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NcSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NcSettingActivityBinding>inflateInternal(inflater, R.layout.nc_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NcSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NcSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the inflated view comes back detached.
    return ViewDataBinding.<NcSettingActivityBinding>inflateInternal(inflater, R.layout.nc_setting_activity, null, false, component);
  }

  public static NcSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NcSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding looked up for nc_setting_activity; the view must come from that
    // layout.
    return (NcSettingActivityBinding)bind(component, view, R.layout.nc_setting_activity);
  }
}
