/*
 * Typed binding for the local_ble_item layout, one row of the device list, holding the
 * LocalBleItemViewModel its expressions read. Inflate overloads without a component pass the
 * default component on. bind wraps a view already inflated from this layout. The concrete subclass
 * supplies setViewModel and applies the values to the row's views.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.local.LocalBleItemViewModel;

public abstract class LocalBleItemBinding extends ViewDataBinding {
  /**
   * Kept here so getViewModel works for any subclass; only setViewModel writes it, and it may be
   * null.
   */
  @Bindable
  protected LocalBleItemViewModel mViewModel;

  protected LocalBleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LocalBleItemViewModel viewModel);

  @Nullable
  public LocalBleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LocalBleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalBleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, but it still gets root's layout
    // parameters; this is how list adapters usually need it.
    return ViewDataBinding.<LocalBleItemBinding>inflateInternal(inflater, R.layout.local_ble_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocalBleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalBleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<LocalBleItemBinding>inflateInternal(inflater, R.layout.local_ble_item, null, false, component);
  }

  public static LocalBleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalBleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds only for a view inflated from local_ble_item.
    return (LocalBleItemBinding)bind(component, view, R.layout.local_ble_item);
  }
}
