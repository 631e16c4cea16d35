/*
 * Declares the typed handle for the about screen layout: five public view fields set once by the
 * constructor, a bindable McHomeViewModel slot, and static factories that inflate or bind
 * R.layout.mc_about_layout. Every factory ends in ViewDataBinding.inflateInternal or bind. These
 * pick the concrete subclass registered for that layout, and callers receive it as this abstract
 * type.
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
import com.lorririx.skyrccharge.model.mc_home.McHomeViewModel;

/**
 * Typed access to the views of the mc_about_layout layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class McAboutLayoutBinding extends ViewDataBinding {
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

  @Bindable
  protected McHomeViewModel mViewModel;

  /**
   * The subclass passes the views in already cast. _localFieldCount sizes the base class's table
   * of observed fields, with one entry per observer slot the subclass registers.
   */
  protected McAboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutMeter, ImageView aboutMeterIcon, TextView aboutVersion,
      TextView aboutVersionCurrentMsg, Button mainDetailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMeter = aboutMeter;
    this.aboutMeterIcon = aboutMeterIcon;
    this.aboutVersion = aboutVersion;
    this.aboutVersionCurrentMsg = aboutVersionCurrentMsg;
    this.mainDetailBtn = mainDetailBtn;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. getViewModel below only
   * reads the stored field.
   */
  public abstract void setViewModel(@Nullable McHomeViewModel viewModel);

  @Nullable
  public McHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static McAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil, which is null unless
    // the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static McAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<McAboutLayoutBinding>inflateInternal(inflater, R.layout.mc_about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static McAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static McAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root params are not resolved against any container.
    return ViewDataBinding.<McAboutLayoutBinding>inflateInternal(inflater, R.layout.mc_about_layout, null, false, component);
  }

  public static McAboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static McAboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from mc_about_layout, so that the cast to this type holds.
    return (McAboutLayoutBinding)bind(component, view, R.layout.mc_about_layout);
  }
}
