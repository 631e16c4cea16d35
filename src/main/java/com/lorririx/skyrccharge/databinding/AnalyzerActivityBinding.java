/*
 * Holds typed references to six views of the analyzer_activity layout, including a TabLayout and a
 * MojorChoose3View, plus the AnalyzerViewModel bound to them. It offers static entry points to
 * build the binding. Each overload without a component argument fills in DataBindingUtil's default
 * component and calls the overload that takes one. That overload hands the analyzer_activity
 * layout id to ViewDataBinding. View fields are fixed at construction, while the model changes
 * only through the subclass's setViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.analyzer.AnalyzerViewModel;
import com.lorririx.skyrccharge.view.MojorChoose3View;

public abstract class AnalyzerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView chargeStart;

  @NonNull
  public final ImageView devIv;

  @NonNull
  public final MojorChoose3View mojorView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * The subclass reads this field in executeBindings to fetch commands and observable fields. It
   * stays null until setViewModel runs.
   */
  @Bindable
  protected AnalyzerViewModel mViewModel;

  /**
   * Receives views already found in the inflated layout. _localFieldCount is the number of
   * observable slots the subclass registers, which is three for AnalyzerActivityBindingImpl.
   */
  protected AnalyzerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView chargeStart, ImageView devIv, MojorChoose3View mojorView,
      TabLayout tabLayout, RelativeLayout titleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chargeStart = chargeStart;
    this.devIv = devIv;
    this.mojorView = mojorView;
    this.tabLayout = tabLayout;
    this.titleRl = titleRl;
  }

  /**
   * Implementations store the model, set its dirty flag and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AnalyzerViewModel viewModel);

  @Nullable
  public AnalyzerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AnalyzerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters are resolved through DataBindingUtil's
    // global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.analyzer_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AnalyzerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; root may still supply
    // layout parameters when it is not null.
    return ViewDataBinding.<AnalyzerActivityBinding>inflateInternal(inflater, R.layout.analyzer_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AnalyzerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.analyzer_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AnalyzerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller places the returned root view itself.
    return ViewDataBinding.<AnalyzerActivityBinding>inflateInternal(inflater, R.layout.analyzer_activity, null, false, component);
  }

  public static AnalyzerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AnalyzerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from analyzer_activity. The cast throws ClassCastException if the
    // binding found for the view is of another type.
    return (AnalyzerActivityBinding)bind(component, view, R.layout.analyzer_activity);
  }
}
