/*
 * Holds typed handles to the two image views of the device_item layout and a DeviceItemViewModel
 * slot, and leaves setViewModel abstract for a concrete subclass. The inflate and bind factories
 * follow the same pattern as other layout bindings: the short overloads supply DataBindingUtil's
 * default component to the deprecated ones, which work with R.layout.device_item.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.devices.DeviceItemViewModel;

public abstract class DeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bleIv;

  @NonNull
  public final ImageView devIv;

  /**
   * Filled by the subclass's setViewModel, and null until a model is set.
   */
  @Bindable
  protected DeviceItemViewModel mViewModel;

  protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bleIv, ImageView devIv) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bleIv = bleIv;
    this.devIv = devIv;
  }

  public abstract void setViewModel(@Nullable DeviceItemViewModel viewModel);

  @Nullable
  public DeviceItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters for the item's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceItemBinding>inflateInternal(inflater, R.layout.device_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<DeviceItemBinding>inflateInternal(inflater, R.layout.device_item, null, false, component);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static DeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from device_item and casts it to this type.
    return (DeviceItemBinding)bind(component, view, R.layout.device_item);
  }
}
