/*
 * Abstract base for the curve_item binding: it holds the bound CurveItemViewModel and offers
 * static inflate and bind entry points, which by default route through the app's default binding
 * component to the concrete subclass.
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
import com.lorririx.skyrccharge.model.history.CurveItemViewModel;

/**
 * Typed access to the views of the curve_item layout and its viewModel variable. The subclass
 * fills these fields and applies the expressions.
 */
public abstract class CurveItemBinding extends ViewDataBinding {
  /**
   * Written only through setViewModel in the subclass, which also schedules the rebind;
   * getViewModel returns it as is.
   */
  @Bindable
  protected CurveItemViewModel mViewModel;

  protected CurveItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CurveItemViewModel viewModel);

  @Nullable
  public CurveItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CurveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates curve_item and returns its binding; with attachToRoot false the parent only
    // supplies layout parameters, and the caller adds the root view.
    return ViewDataBinding.<CurveItemBinding>inflateInternal(inflater, R.layout.curve_item, root, attachToRoot, component);
  }

  @NonNull
  public static CurveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<CurveItemBinding>inflateInternal(inflater, R.layout.curve_item, null, false, component);
  }

  public static CurveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only when that view was inflated from curve_item.
    return (CurveItemBinding)bind(component, view, R.layout.curve_item);
  }
}
