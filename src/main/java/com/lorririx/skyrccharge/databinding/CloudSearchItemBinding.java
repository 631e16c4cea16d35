/*
 * Abstract binding for one search result row in cloud_search_item. It keeps the bound
 * CloudSearchItemViewModel and offers static inflate and bind helpers, while a concrete subclass
 * stores the view model and drives the view updates. No views are exposed by name, so the
 * constructor only passes the observed field count to the base.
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
import com.lorririx.skyrccharge.model.mix.CloudSearchItemViewModel;

public abstract class CloudSearchItemBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected CloudSearchItemViewModel mViewModel;

  protected CloudSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CloudSearchItemViewModel viewModel);

  @Nullable
  public CloudSearchItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CloudSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CloudSearchItemBinding>inflateInternal(inflater, R.layout.cloud_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static CloudSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root itself.
    return ViewDataBinding.<CloudSearchItemBinding>inflateInternal(inflater, R.layout.cloud_search_item, null, false, component);
  }

  public static CloudSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudSearchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from cloud_search_item.
    return (CloudSearchItemBinding)bind(component, view, R.layout.cloud_search_item);
  }
}
