/*
 * Holds typed references to the views of the nc_228_about_layout layout and to the
 * Nc228HomeViewModel they display. The static inflate and bind factories build an instance through
 * ViewDataBinding. A concrete subclass implements setViewModel and copies model values into the
 * views.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel;

public abstract class Nc228AboutLayoutBinding extends ViewDataBinding {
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
   * Protected so that the subclass's setViewModel can store it. It stays null until a model is
   * set, and getViewModel returns that null.
   */
  @Bindable
  protected Nc228HomeViewModel mViewModel;

  /**
   * Views must be passed in the same order as the field declarations. Three of them are TextViews,
   * so a swapped pair would still compile but wire the wrong view.
   */
  protected Nc228AboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutMeter, ImageView aboutMeterIcon, TextView aboutVersion,
      TextView aboutVersionCurrentMsg, Button mainDetailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMeter = aboutMeter;
    this.aboutMeterIcon = aboutMeterIcon;
    this.aboutVersion = aboutVersion;
    this.aboutVersionCurrentMsg = aboutVersionCurrentMsg;
    this.mainDetailBtn = mainDetailBtn;
  }

  public abstract void setViewModel(Nc228HomeViewModel viewModel);

  public Nc228HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Nc228AboutLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Nc228AboutLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<Nc228AboutLayoutBinding>inflateInternal(inflater, R.layout.nc_228_about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Nc228AboutLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Nc228AboutLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<Nc228AboutLayoutBinding>inflateInternal(inflater, R.layout.nc_228_about_layout, null, false, component);
  }

  public static Nc228AboutLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Nc228AboutLayoutBinding bind(View view, Object component) {
    // The cast expects a view inflated from nc_228_about_layout.
    return (Nc228AboutLayoutBinding)bind(component, view, R.layout.nc_228_about_layout);
  }
}
