/*
 * Binds the mc5_detail_activity layout to a Mc5DetailViewModel through the androidx data binding
 * library, and exposes its views as final public fields. These are four numbered battery groups, a
 * position row, nine title and value TextView pairs, an info layout and a LineChart from the
 * charting library. Instances come from the static inflate methods, which inflate the layout, or
 * from bind, which wraps a hierarchy already inflated from it. Either way ViewDataBinding
 * constructs the object with the located views, and the view model is then set through
 * setViewModel and read through getViewModel.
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
import com.lorririx.skyrccharge.model.mc5000.Mc5DetailViewModel;

/**
 * The class is abstract in the same way as the charger binding: the concrete subclass chosen for
 * the layout id implements setViewModel. Once the instance is built, every view field is final and
 * non-null.
 */
public abstract class Mc5DetailActivityBinding extends ViewDataBinding {
  /**
   * Each of the four battery groups, numbered 1 to 4, is an ImageView, a LinearLayout and a
   * TextView. The digit sits inside each name rather than at its end.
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
  public final LinearLayout batteryPositionLy;

  @NonNull
  public final TextView batteryPositionTv;

  /**
   * Each Title field pairs with the Value field of the same stem. There are nine pairs, from
   * detailBatresTitle through detailVoltageTitle, and keeping the pairing matters when adding a
   * new row.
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

  @NonNull
  public final LinearLayout detailinfoLayout;

  /**
   * The field holds a LineChart. Data and styling are applied on that chart object, and this
   * binding keeps only the reference.
   */
  @NonNull
  public final LineChart recordBarchart;

  @Bindable
  protected Mc5DetailViewModel mViewModel;

  /**
   * The constructor stores the views ViewDataBinding located, each in the field of the same name.
   * Twenty-three parameters are TextView, so swapping two would compile but show data in the wrong
   * place, and the parameter order must match what the caller passes.
   */
  protected Mc5DetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView battery1iv, LinearLayout battery1lay, TextView battery1tv, ImageView battery2iv,
      LinearLayout battery2lay, TextView battery2tv, ImageView battery3iv,
      LinearLayout battery3lay, TextView battery3tv, ImageView battery4iv,
      LinearLayout battery4lay, TextView battery4tv, LinearLayout batteryPositionLy,
      TextView batteryPositionTv, TextView detailBatresTitle, TextView detailBatresValue,
      TextView detailCapacityTitle, TextView detailCapacityValue, TextView detailCountTitle,
      TextView detailCountValue, TextView detailCurrentTitle, TextView detailCurrentValue,
      TextView detailModeTitle, TextView detailModeValue, TextView detailStatusTitle,
      TextView detailStatusValue, TextView detailTempTitle, TextView detailTempValue,
      TextView detailTimeTitle, TextView detailTimeValue, TextView detailVoltageTitle,
      TextView detailVoltageValue, LinearLayout detailinfoLayout, LineChart recordBarchart) {
    // Java requires the base constructor to run first. It records the component, the root view and
    // the count of observable local fields before the view fields are set.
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

  public abstract void setViewModel(@Nullable Mc5DetailViewModel viewModel);

  /**
   * Returns the mViewModel field as it is, so the result is null until a model has been stored.
   */
  @Nullable
  public Mc5DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Mc5DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Mc5DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the views are added to a non-null root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<Mc5DetailActivityBinding>inflateInternal(inflater, R.layout.mc5_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Mc5DetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Mc5DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where getRoot() goes.
    return ViewDataBinding.<Mc5DetailActivityBinding>inflateInternal(inflater, R.layout.mc5_detail_activity, null, false, component);
  }

  public static Mc5DetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mc5DetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from mc5_detail_activity, because the layout id decides which binding
    // class is built before the cast.
    return (Mc5DetailActivityBinding)bind(component, view, R.layout.mc5_detail_activity);
  }
}
