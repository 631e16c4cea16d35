/*
 * Holds typed references to the views of the nc_228_detail_activity layout and to the
 * Nc228DetailViewModel they display. These are eight numbered battery groups, Title/Value text
 * pairs for readings, a battery position row, an info layout and a MPAndroidChart LineChart.
 * Instances come from the static inflate and bind factories, which defer to ViewDataBinding. They
 * return a concrete subclass that implements setViewModel and writes model values into these
 * views.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.nc3000_228.Nc228DetailViewModel;

public abstract class Nc228DetailActivityBinding extends ViewDataBinding {
  /**
   * The eight battery groups repeat the same ImageView, LinearLayout and TextView trio, numbered 1
   * to 8. No array holds them, so code that walks the groups by index must map each number to its
   * field itself.
   */
  @NonNull
  public final ImageView battery1iv;

  @NonNull
  public final LinearLayout battery1lay;

  @NonNull
  public final TextView battery1tv;

  @NonNull
  public final ImageView battery2iv;

  @NonNull
  public final LinearLayout battery2lay;

  @NonNull
  public final TextView battery2tv;

  @NonNull
  public final ImageView battery3iv;

  @NonNull
  public final LinearLayout battery3lay;

  @NonNull
  public final TextView battery3tv;

  @NonNull
  public final ImageView battery4iv;

  @NonNull
  public final LinearLayout battery4lay;

  @NonNull
  public final TextView battery4tv;

  @NonNull
  public final ImageView battery5iv;

  @NonNull
  public final LinearLayout battery5lay;

  @NonNull
  public final TextView battery5tv;

  @NonNull
  public final ImageView battery6iv;

  @NonNull
  public final LinearLayout battery6lay;

  @NonNull
  public final TextView battery6tv;

  @NonNull
  public final ImageView battery7iv;

  @NonNull
  public final LinearLayout battery7lay;

  @NonNull
  public final TextView battery7tv;

  @NonNull
  public final ImageView battery8iv;

  @NonNull
  public final LinearLayout battery8lay;

  @NonNull
  public final TextView battery8tv;

  /**
   * The position row pairs a LinearLayout with a TextView, separate from the eight numbered
   * groups.
   */
  @NonNull
  public final LinearLayout batteryPositionLy;

  @NonNull
  public final TextView batteryPositionTv;

  /**
   * Each reading uses two TextViews, one whose name ends in Title and one whose name ends in
   * Value. Both share a type, so writing a value into the title of a pair compiles without
   * complaint.
   */
  @NonNull
  public final TextView detailBatresTitle;

  @NonNull
  public final TextView detailBatresValue;

  @NonNull
  public final TextView detailCapacityTitle;

  @NonNull
  public final TextView detailCapacityValue;

  @NonNull
  public final TextView detailCountTitle;

  @NonNull
  public final TextView detailCountValue;

  @NonNull
  public final TextView detailCurrentTitle;

  @NonNull
  public final TextView detailCurrentValue;

  @NonNull
  public final TextView detailModeTitle;

  @NonNull
  public final TextView detailModeValue;

  @NonNull
  public final TextView detailStatusTitle;

  @NonNull
  public final TextView detailStatusValue;

  @NonNull
  public final TextView detailTempTitle;

  @NonNull
  public final TextView detailTempValue;

  @NonNull
  public final TextView detailTimeTitle;

  @NonNull
  public final TextView detailTimeValue;

  @NonNull
  public final TextView detailVoltageTitle;

  @NonNull
  public final TextView detailVoltageValue;

  /**
   * A container LinearLayout that is distinct from the per-battery layouts above.
   */
  @NonNull
  public final LinearLayout detailinfoLayout;

  /**
   * Typed as the charting library's LineChart, so only the line-chart API applies, whatever the
   * field name suggests.
   */
  @NonNull
  public final LineChart recordBarchart;

  @Bindable
  protected Nc228DetailViewModel mViewModel;

  /**
   * Takes 46 views in the same order as the field declarations, 27 of them TextViews. A subclass
   * that passes two same-typed views in the wrong order compiles but shows values in the wrong
   * places. _localFieldCount is handed to ViewDataBinding to size its slots for observed objects.
   */
  protected Nc228DetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView battery1iv, LinearLayout battery1lay, TextView battery1tv, ImageView battery2iv,
      LinearLayout battery2lay, TextView battery2tv, ImageView battery3iv, LinearLayout battery3lay,
      TextView battery3tv, ImageView battery4iv, LinearLayout battery4lay, TextView battery4tv,
      ImageView battery5iv, LinearLayout battery5lay, TextView battery5tv, ImageView battery6iv,
      LinearLayout battery6lay, TextView battery6tv, ImageView battery7iv, LinearLayout battery7lay,
      TextView battery7tv, ImageView battery8iv, LinearLayout battery8lay, TextView battery8tv,
      LinearLayout batteryPositionLy, TextView batteryPositionTv, TextView detailBatresTitle,
      TextView detailBatresValue, TextView detailCapacityTitle, TextView detailCapacityValue,
      TextView detailCountTitle, TextView detailCountValue, TextView detailCurrentTitle,
      TextView detailCurrentValue, TextView detailModeTitle, TextView detailModeValue,
      TextView detailStatusTitle, TextView detailStatusValue, TextView detailTempTitle,
      TextView detailTempValue, TextView detailTimeTitle, TextView detailTimeValue,
      TextView detailVoltageTitle, TextView detailVoltageValue, LinearLayout detailinfoLayout,
      LineChart recordBarchart) {
    // Hands the root view and component to ViewDataBinding. The assignments below only store
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.battery1iv = battery1iv;
    this.battery1lay = battery1lay;
    this.battery1tv = battery1tv;
    this.battery2iv = battery2iv;
    this.battery2lay = battery2lay;
    this.battery2tv = battery2tv;
    this.battery3iv = battery3iv;
    this.battery3lay = battery3lay;
    this.battery3tv = battery3tv;
    this.battery4iv = battery4iv;
    this.battery4lay = battery4lay;
    this.battery4tv = battery4tv;
    this.battery5iv = battery5iv;
    this.battery5lay = battery5lay;
    this.battery5tv = battery5tv;
    this.battery6iv = battery6iv;
    this.battery6lay = battery6lay;
    this.battery6tv = battery6tv;
    this.battery7iv = battery7iv;
    this.battery7lay = battery7lay;
    this.battery7tv = battery7tv;
    this.battery8iv = battery8iv;
    this.battery8lay = battery8lay;
    this.battery8tv = battery8tv;
    this.batteryPositionLy = batteryPositionLy;
    this.batteryPositionTv = batteryPositionTv;
    this.detailBatresTitle = detailBatresTitle;
    this.detailBatresValue = detailBatresValue;
    this.detailCapacityTitle = detailCapacityTitle;
    this.detailCapacityValue = detailCapacityValue;
    this.detailCountTitle = detailCountTitle;
    this.detailCountValue = detailCountValue;
    this.detailCurrentTitle = detailCurrentTitle;
    this.detailCurrentValue = detailCurrentValue;
    this.detailModeTitle = detailModeTitle;
    this.detailModeValue = detailModeValue;
    this.detailStatusTitle = detailStatusTitle;
    this.detailStatusValue = detailStatusValue;
    this.detailTempTitle = detailTempTitle;
    this.detailTempValue = detailTempValue;
    this.detailTimeTitle = detailTimeTitle;
    this.detailTimeValue = detailTimeValue;
    this.detailVoltageTitle = detailVoltageTitle;
    this.detailVoltageValue = detailVoltageValue;
    this.detailinfoLayout = detailinfoLayout;
    this.recordBarchart = recordBarchart;
  }

  /**
   * Abstract; the concrete subclass decides which views react to the model.
   */
  public abstract void setViewModel(Nc228DetailViewModel viewModel);

  public Nc228DetailViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static Nc228DetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Nc228DetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters for the returned view.
    return ViewDataBinding.<Nc228DetailActivityBinding>inflateInternal(inflater, R.layout.nc_228_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Nc228DetailActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Nc228DetailActivityBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and does not attach, so the caller must add the root view to a
    // container. The root's layout parameters apply only then.
    return ViewDataBinding.<Nc228DetailActivityBinding>inflateInternal(inflater, R.layout.nc_228_detail_activity, null, false, component);
  }

  public static Nc228DetailActivityBinding bind(View view) {
    // Same default-component fallback as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Nc228DetailActivityBinding bind(View view, Object component) {
    // The cast expects the root of a view tree inflated from nc_228_detail_activity.
    return (Nc228DetailActivityBinding)bind(component, view, R.layout.nc_228_detail_activity);
  }
}
