/*
 * Abstract binding for the cloud_ble_fragment layout; its concrete subclass wires a
 * CloudBleViewModel into the layout's views. Every static inflate and bind factory routes to
 * ViewDataBinding with this layout id. Callers first inflate or bind, then pass the view model to
 * setViewModel. getViewModel only reads mViewModel, so it returns null until a model has been
 * stored there.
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
import com.lorririx.skyrccharge.model.mix.cloud.CloudBleViewModel;

public abstract class CloudBleFragmentBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel writes this field and schedules the rebind; getViewModel just
   * reads it here.
   */
  @Bindable
  protected CloudBleViewModel mViewModel;

  protected CloudBleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CloudBleViewModel viewModel);

  @Nullable
  public CloudBleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CloudBleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so this call matches the four-argument overload
    // given that same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudBleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloudBleFragmentBinding>inflateInternal(inflater, R.layout.cloud_ble_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CloudBleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudBleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<CloudBleFragmentBinding>inflateInternal(inflater, R.layout.cloud_ble_fragment, null, false, component);
  }

  public static CloudBleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudBleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the cloud_ble_fragment layout for this cast to hold.
    return (CloudBleFragmentBinding)bind(component, view, R.layout.cloud_ble_fragment);
  }
}
