/*
 * Declares the typed handle for the temp_port_set_activity layout: no view references, only a
 * bindable TempPortSetViewModel slot and static factories. The inflate overloads without a
 * component fall back to DataBindingUtil's default component, and bind casts the binding for an
 * existing root view to this type. A concrete subclass supplies setViewModel and the binding work.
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
import com.lorririx.skyrccharge.model.mc5000.TempPortSetViewModel;

public abstract class TempPortSetActivityBinding extends ViewDataBinding {
  @Bindable
  protected TempPortSetViewModel mViewModel;

  /**
   * No views are passed up here, so callers reach the layout's views through the root view.
   */
  protected TempPortSetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TempPortSetViewModel viewModel);

  @Nullable
  public TempPortSetViewModel getViewModel() {
    // Null until a subclass's setViewModel stores a view model.
    return mViewModel;
  }

  @NonNull
  public static TempPortSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempPortSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TempPortSetActivityBinding>inflateInternal(inflater, R.layout.temp_port_set_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TempPortSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempPortSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent layout params are applied and the
    // caller attaches the root.
    return ViewDataBinding.<TempPortSetActivityBinding>inflateInternal(inflater, R.layout.temp_port_set_activity, null, false, component);
  }

  public static TempPortSetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempPortSetActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of temp_port_set_activity; the cast assumes that the binding
    // created for that layout extends this class.
    return (TempPortSetActivityBinding)bind(component, view, R.layout.temp_port_set_activity);
  }
}
