/*
 * Typed binding for the local_ble_fragment layout, which holds the LocalBleViewModel that the
 * layout's expressions read. Static factories either inflate the layout or wrap a view already
 * built from it. Each overload without a component passes the default component on to the overload
 * that takes one. The concrete subclass supplies setViewModel and applies the values to the views.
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
import com.lorririx.skyrccharge.model.mix.local.LocalBleViewModel;

public abstract class LocalBleFragmentBinding extends ViewDataBinding {
  /**
   * Lives in this base class so getViewModel works for any subclass; only setViewModel writes it,
   * and it may be null.
   */
  @Bindable
  protected LocalBleViewModel mViewModel;

  protected LocalBleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LocalBleViewModel viewModel);

  @Nullable
  public LocalBleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LocalBleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalBleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, but root's layout parameters
    // still apply to it.
    return ViewDataBinding.<LocalBleFragmentBinding>inflateInternal(inflater, R.layout.local_ble_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LocalBleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalBleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<LocalBleFragmentBinding>inflateInternal(inflater, R.layout.local_ble_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from local_ble_fragment rather than inflating a new one; the
   * cast holds only for that layout.
   */
  public static LocalBleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalBleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocalBleFragmentBinding)bind(component, view, R.layout.local_ble_fragment);
  }
}
