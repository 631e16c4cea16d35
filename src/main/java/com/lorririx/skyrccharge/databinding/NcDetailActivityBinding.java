/*
 * Typed view holder for the nc_detail_activity layout, pairing an NcDetailViewModel with final
 * references to that layout's views. It holds four numbered battery slot groups, title and value
 * text pairs for the detail readings, a battery position row and an MPAndroidChart line chart. The
 * static factories pass R.layout.nc_detail_activity to ViewDataBinding, and the library supplies
 * the concrete subclass. That subclass fills every field through the constructor and implements
 * setViewModel. Inflate or bind first, then set the view model; getViewModel returns null until
 * then.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.nc3000.NcDetailViewModel;

/**
 * Holds no binding logic of its own; the subclass decides which view-model values reach which
 * views.
 */
public abstract class NcDetailActivityBinding extends ViewDataBinding {
  /**
   * Each of the four battery slots consists of an ImageView, a LinearLayout and a TextView,
   * numbered 1 to 4 in the field names, so a change to one slot usually needs the same change in
   * the other three.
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

  /**
   * The battery position row is a LinearLayout container with its own TextView, kept apart from
   * the four slot groups.
   */
  @NonNull
  public final LinearLayout batteryPositionLy;

  @NonNull
  public final TextView batteryPositionTv;

  /**
   * Detail readings come as paired ...Title and ...Value TextViews for Batres, Capacity, Count,
   * Current, Mode, Status, Temp, Time and Voltage.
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
   * Container of the detail rows, held separately so the block can be addressed as a whole.
   */
  @NonNull
  public final LinearLayout detailinfoLayout;

  /**
   * Despite its name, recordBarchart is an MPAndroidChart LineChart, so only line-chart data and
   * APIs apply to it.
   */
  @NonNull
  public final LineChart recordBarchart;

  @Bindable
  protected NcDetailViewModel mViewModel;

  /**
   * Parameters follow the same order as the fields, and the subclass must pass views in that
   * order; _localFieldCount is the number of observable slots it tracks.
   */
  protected NcDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView battery1iv, LinearLayout battery1lay, TextView battery1tv, ImageView battery2iv,
      LinearLayout battery2lay, TextView battery2tv, ImageView battery3iv, LinearLayout battery3lay,
      TextView battery3tv, ImageView battery4iv, LinearLayout battery4lay, TextView battery4tv,
      LinearLayout batteryPositionLy, TextView batteryPositionTv, TextView detailBatresTitle,
      TextView detailBatresValue, TextView detailCapacityTitle, TextView detailCapacityValue,
      TextView detailCountTitle, TextView detailCountValue, TextView detailCurrentTitle,
      TextView detailCurrentValue, TextView detailModeTitle, TextView detailModeValue,
      TextView detailStatusTitle, TextView detailStatusValue, TextView detailTempTitle,
      TextView detailTempValue, TextView detailTimeTitle, TextView detailTimeValue,
      TextView detailVoltageTitle, TextView detailVoltageValue, LinearLayout detailinfoLayout,
      LineChart recordBarchart) {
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
   * The subclass stores the model and schedules a rebind; nothing from the model reaches the views
   * before this is called.
   */
  public abstract void setViewModel(@Nullable NcDetailViewModel viewModel);

  @Nullable
  public NcDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NcDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; with attachToRoot true, the inflated
    // views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static NcDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload passes this layout id, so the binding always matches nc_detail_activity.
    return ViewDataBinding.<NcDetailActivityBinding>inflateInternal(inflater, R.layout.nc_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NcDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view stays detached, and its layout params are not resolved against
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static NcDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NcDetailActivityBinding>inflateInternal(inflater, R.layout.nc_detail_activity, null, false, component);
  }

  public static NcDetailActivityBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated nc_detail_activity layout, because the
    // lookup is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as {@link #bind(View)}.
   */
  @Deprecated
  public static NcDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding for the layout id given here.
    return (NcDetailActivityBinding)bind(component, view, R.layout.nc_detail_activity);
  }
}
