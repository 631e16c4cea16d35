/*
 * Exposes the firmware_update_activity layout: nine views as final public fields, plus a
 * FirmwareUpdateViewModel kept for the subclass to bind. The constructor receives the views in a
 * fixed order and stores each one once. getViewModel returns whatever setViewModel last stored,
 * and null before that. Every inflate and bind overload goes through ViewDataBinding with
 * R.layout.firmware_update_activity, using the default component when none is given.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.update.FirmwareUpdateViewModel;

/**
 * Typed access to the views of the firmware_update_activity layout and its viewModel variable.
 * The subclass fills these fields and applies the expressions.
 */
public abstract class FirmwareUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomUiLl;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView contentTv;

  /**
   * The bar and progressTv are separate views, so each must be updated on its own.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final LinearLayout roomLl;

  @NonNull
  public final ScrollView tipSv;

  @NonNull
  public final LinearLayout topUiLl;

  @NonNull
  public final TextView updateTip;

  /**
   * Protected so the subclass setter can store into it. It is null until setViewModel runs.
   */
  @Bindable
  protected FirmwareUpdateViewModel mViewModel;

  /**
   * The views after _localFieldCount come in alphabetical order of the field names. Swapping two
   * of the same type, such as two LinearLayouts or two TextViews, still compiles but fills the
   * wrong fields.
   */
  protected FirmwareUpdateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomUiLl, RelativeLayout contentRl, TextView contentTv,
      ProgressBar progressBar, TextView progressTv, LinearLayout roomLl, ScrollView tipSv,
      LinearLayout topUiLl, TextView updateTip) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomUiLl = bottomUiLl;
    this.contentRl = contentRl;
    this.contentTv = contentTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.roomLl = roomLl;
    this.tipSv = tipSv;
    this.topUiLl = topUiLl;
    this.updateTip = updateTip;
  }

  public abstract void setViewModel(@Nullable FirmwareUpdateViewModel viewModel);

  @Nullable
  public FirmwareUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this form behaves like the four-argument one when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<FirmwareUpdateActivityBinding>inflateInternal(inflater, R.layout.firmware_update_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no layout params from a container.
    return ViewDataBinding.<FirmwareUpdateActivityBinding>inflateInternal(inflater, R.layout.firmware_update_activity, null, false, component);
  }

  public static FirmwareUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirmwareUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a firmware_update_activity layout.
    return (FirmwareUpdateActivityBinding)bind(component, view, R.layout.firmware_update_activity);
  }
}
