/*
 * Gives callers a typed handle on the start_more_activity layout and its StratMoreViewModel
 * variable. The class holds no view fields, only the view model, which the subclass writes through
 * setViewModel. The static inflate and bind methods pass R.layout.start_more_activity to
 * ViewDataBinding, which creates the subclass. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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
import com.lorririx.skyrccharge.model.startmore.StratMoreViewModel;

/**
 * Typed access to the views of the start_more_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class StartMoreActivityBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel; getViewModel returns it, and it is null
   * until set.
   */
  @Bindable
  protected StratMoreViewModel mViewModel;

  protected StartMoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StratMoreViewModel viewModel);

  @Nullable
  public StratMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StartMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view and is
    // not its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StartMoreActivityBinding>inflateInternal(inflater, R.layout.start_more_activity, root, attachToRoot, component);
  }

  @NonNull
  public static StartMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container.
    return ViewDataBinding.<StartMoreActivityBinding>inflateInternal(inflater, R.layout.start_more_activity, null, false, component);
  }

  public static StartMoreActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartMoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from start_more_activity instead of inflating anew.
    return (StartMoreActivityBinding)bind(component, view, R.layout.start_more_activity);
  }
}
