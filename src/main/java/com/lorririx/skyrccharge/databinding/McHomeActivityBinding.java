/*
 * Typed entry point for the mc_home_activity layout: it exposes the four battery ImageViews, the
 * detail Button and a bindable McHomeViewModel. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.mc_home_activity, and the overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel and receives
 * the located views through the protected constructor.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mc_home.McHomeViewModel;

/**
 * Typed access to the views of the mc_home_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class McHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView battery1bgIv;

  @NonNull
  public final ImageView battery2bgIv;

  @NonNull
  public final ImageView battery3bgIv;

  @NonNull
  public final ImageView battery4bgIv;

  @NonNull
  public final Button mainDetailBtn;

  /**
   * Returned by getViewModel; the subclass's setViewModel writes it, marks it dirty and asks for a
   * rebind, so assigning it any other way would not refresh the views.
   */
  @Bindable
  protected McHomeViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observable registrations kept by ViewDataBinding; the
   * subclass passes 7, one per observed object.
   */
  protected McHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView battery1bgIv, ImageView battery2bgIv, ImageView battery3bgIv,
      ImageView battery4bgIv, Button mainDetailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery1bgIv = battery1bgIv;
    this.battery2bgIv = battery2bgIv;
    this.battery3bgIv = battery3bgIv;
    this.battery4bgIv = battery4bgIv;
    this.mainDetailBtn = mainDetailBtn;
  }

  public abstract void setViewModel(@Nullable McHomeViewModel viewModel);

  @Nullable
  public McHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Works for any mix of root and attachToRoot; when attachToRoot is true the inflated layout is
   * added to root as well as returned.
   */
  @NonNull
  public static McHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static McHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<McHomeActivityBinding>inflateInternal(inflater, R.layout.mc_home_activity, root, attachToRoot, component);
  }

  @NonNull
  public static McHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static McHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is not attached to anything and its layout params are
    // not resolved against a container.
    return ViewDataBinding.<McHomeActivityBinding>inflateInternal(inflater, R.layout.mc_home_activity, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, for example one returned by an inflater without
   * binding; the cast in the component overload expects the root of mc_home_activity.
   */
  public static McHomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static McHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (McHomeActivityBinding)bind(component, view, R.layout.mc_home_activity);
  }
}
