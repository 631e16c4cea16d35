/*
 * Exposes the home_item layout through a ViewDataBinding with no public views, only a
 * HomeItemViewMode variable that the subclass binds. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.home_item and uses the default binding component when the caller
 * gives none.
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
import com.lorririx.skyrccharge.model.main.home.HomeItemViewMode;

/**
 * Typed access to the views of the home_item layout and its viewModel variable. The subclass
 * fills these fields and applies the expressions.
 */
public abstract class HomeItemBinding extends ViewDataBinding {
  /**
   * Stored only by the subclass's setViewModel. getViewModel reads it back without a rebind and
   * returns null before the first set.
   */
  @Bindable
  protected HomeItemViewMode mViewModel;

  /**
   * With no view fields, the constructor only passes on the count of observed fields.
   */
  protected HomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HomeItemViewMode viewModel);

  @Nullable
  public HomeItemViewMode getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this form behaves like the four-argument one when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<HomeItemBinding>inflateInternal(inflater, R.layout.home_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no layout params from a container.
    return ViewDataBinding.<HomeItemBinding>inflateInternal(inflater, R.layout.home_item, null, false, component);
  }

  public static HomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a home_item layout.
    return (HomeItemBinding)bind(component, view, R.layout.home_item);
  }
}
