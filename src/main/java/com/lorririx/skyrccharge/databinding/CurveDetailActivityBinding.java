/*
 * Gives the curve detail screen typed handles to the curve_detail_activity layout. Every static
 * inflate and bind overload resolves to that layout, and the overloads without a component pass
 * the default data binding component. The returned object is a concrete subclass that supplies
 * setViewModel. The chart is exposed as a field, while the view model drives the remaining views.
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

import com.github.mikephil.charting.charts.LineChart;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.curve.CurveDetailViewModel;

/**
 * Typed access to the views of the curve_detail_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class CurveDetailActivityBinding extends ViewDataBinding {
  /**
   * Final and assigned once from the constructor argument. No binding expression writes to it, so
   * callers configure and fill the chart directly.
   */
  @NonNull
  public final LineChart recordBarchart;

  @Bindable
  protected CurveDetailViewModel mViewModel;

  protected CurveDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart recordBarchart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBarchart = recordBarchart;
  }

  /**
   * Implementations store the value and schedule a rebind. Null is accepted and leaves the bound
   * views with empty or default values.
   */
  public abstract void setViewModel(@Nullable CurveDetailViewModel viewModel);

  @Nullable
  public CurveDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CurveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.curve_detail_activity into the optional parent and returns its binding;
    // root and attachToRoot act as they do for LayoutInflater.
    return ViewDataBinding.<CurveDetailActivityBinding>inflateInternal(inflater, R.layout.curve_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CurveDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<CurveDetailActivityBinding>inflateInternal(inflater, R.layout.curve_detail_activity, null, false, component);
  }

  public static CurveDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurveDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the cast assumes the view came from
    // curve_detail_activity.
    return (CurveDetailActivityBinding)bind(component, view, R.layout.curve_detail_activity);
  }
}
