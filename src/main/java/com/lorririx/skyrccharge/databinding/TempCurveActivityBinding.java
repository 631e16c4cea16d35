/*
 * Declares the typed handle for the temperature-curve layout: four view references fixed at
 * construction, a bindable view-model slot, and static factories that inflate or bind that layout
 * and return it as this type. A concrete subclass implements setViewModel and the binding work.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.cover.TempCurveViewModel;

public abstract class TempCurveActivityBinding extends ViewDataBinding {
  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final LinearLayout phasesContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootRl;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; null until one is
   * set.
   */
  @Bindable
  protected TempCurveViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may register; the views arrive
   * already mapped from the layout.
   */
  protected TempCurveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AAChartView chartView, LinearLayout phasesContainer, RecyclerView recyclerView,
      LinearLayout rootRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.phasesContainer = phasesContainer;
    this.recyclerView = recyclerView;
    this.rootRl = rootRl;
  }

  public abstract void setViewModel(@Nullable TempCurveViewModel viewModel);

  @Nullable
  public TempCurveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TempCurveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component and pass it on to
    // the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempCurveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TempCurveActivityBinding>inflateInternal(inflater, R.layout.temp_curve_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TempCurveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempCurveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back unattached, and the caller
    // must add it to a parent.
    return ViewDataBinding.<TempCurveActivityBinding>inflateInternal(inflater, R.layout.temp_curve_activity, null, false, component);
  }

  public static TempCurveActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempCurveActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the temp_curve_activity layout; the result is cast to this
    // type.
    return (TempCurveActivityBinding)bind(component, view, R.layout.temp_curve_activity);
  }
}
