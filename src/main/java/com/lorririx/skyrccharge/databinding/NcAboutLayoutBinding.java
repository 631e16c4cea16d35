/*
 * Declares the binding for nc_about_layout: five views exposed as final fields and a bindable
 * NcHomeViewModel. Its static inflate and bind helpers all end in ViewDataBinding's
 * inflateInternal or bind for that layout id, while subclasses supply setViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.nc3000.NcHomeViewModel;

public abstract class NcAboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutMeter;

  @NonNull
  public final ImageView aboutMeterIcon;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView aboutVersionCurrentMsg;

  @NonNull
  public final Button mainDetailBtn;

  /**
   * getViewModel returns this field, which stays null until a subclass assigns it.
   */
  @Bindable
  protected NcHomeViewModel mViewModel;

  /**
   * The views arrive already found by the caller; _localFieldCount goes to ViewDataBinding for
   * tracking observables.
   */
  protected NcAboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutMeter, ImageView aboutMeterIcon, TextView aboutVersion,
      TextView aboutVersionCurrentMsg, Button mainDetailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMeter = aboutMeter;
    this.aboutMeterIcon = aboutMeterIcon;
    this.aboutVersion = aboutVersion;
    this.aboutVersionCurrentMsg = aboutVersionCurrentMsg;
    this.mainDetailBtn = mainDetailBtn;
  }

  public abstract void setViewModel(@Nullable NcHomeViewModel viewModel);

  @Nullable
  public NcHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NcAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, as do the other short overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NcAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NcAboutLayoutBinding>inflateInternal(inflater, R.layout.nc_about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NcAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NcAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<NcAboutLayoutBinding>inflateInternal(inflater, R.layout.nc_about_layout, null, false, component);
  }

  public static NcAboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NcAboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against nc_about_layout and casts the result to this type.
    return (NcAboutLayoutBinding)bind(component, view, R.layout.nc_about_layout);
  }
}
