/*
 * Declares the binding type for the firmware_update_new_activity layout. It exposes four views and
 * a FirmwareUpdateNewViewModel variable, and a concrete subclass supplies setViewModel. The static
 * inflate and bind methods hand off to ViewDataBinding, using either the default component or the
 * one given.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewViewModel;

public abstract class FirmwareUpdateNewActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView updateTip;

  /**
   * Holds the view model last given to the subclass's setViewModel. It stays null until that is
   * called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected FirmwareUpdateNewViewModel mViewModel;

  /**
   * The view fields are final and set once here. _localFieldCount is the number of observables a
   * subclass may register listeners for.
   */
  protected FirmwareUpdateNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentRl, ProgressBar progressBar, TextView progressTv, TextView updateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRl = contentRl;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.updateTip = updateTip;
  }

  public abstract void setViewModel(@Nullable FirmwareUpdateNewViewModel viewModel);

  @Nullable
  public FirmwareUpdateNewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with LayoutInflater, when attachToRoot is false the root only supplies layout parameters
   * and the new view is not added to it.
   */
  @NonNull
  public static FirmwareUpdateNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirmwareUpdateNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FirmwareUpdateNewActivityBinding>inflateInternal(inflater, R.layout.firmware_update_new_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FirmwareUpdateNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirmwareUpdateNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FirmwareUpdateNewActivityBinding>inflateInternal(inflater, R.layout.firmware_update_new_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated firmware_update_new_activity layout, because the
   * result is cast to this type.
   */
  public static FirmwareUpdateNewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirmwareUpdateNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FirmwareUpdateNewActivityBinding)bind(component, view, R.layout.firmware_update_new_activity);
  }
}
