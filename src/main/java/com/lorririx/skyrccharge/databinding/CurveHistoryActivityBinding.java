/*
 * Gives the curve history screen typed handles to the curve_history_activity layout. Every static
 * inflate and bind overload resolves to that layout, and the overloads without a component pass
 * the default data binding component. No view fields are exposed, only the viewModel variable,
 * whose setter a subclass supplies.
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
import com.lorririx.skyrccharge.model.history.CurveHistoryViewModel;

/**
 * Typed access to the views of the curve_history_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class CurveHistoryActivityBinding extends ViewDataBinding {
  @Bindable
  protected CurveHistoryViewModel mViewModel;

  /**
   * The local field count is passed through to the base class, which keeps one listener slot per
   * observable id.
   */
  protected CurveHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CurveHistoryViewModel viewModel);

  @Nullable
  public CurveHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CurveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates curve_history_activity into the optional parent; root and attachToRoot act as they
    // do for LayoutInflater.
    return ViewDataBinding.<CurveHistoryActivityBinding>inflateInternal(inflater, R.layout.curve_history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CurveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CurveHistoryActivityBinding>inflateInternal(inflater, R.layout.curve_history_activity, null, false, component);
  }

  public static CurveHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurveHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes the view was inflated from curve_history_activity.
    return (CurveHistoryActivityBinding)bind(component, view, R.layout.curve_history_activity);
  }
}
