/*
 * Holds typed handles to the views of the detail_activity layout and a DetailViewModel slot, and
 * leaves setViewModel abstract for a concrete subclass to fill. Static inflate and bind methods
 * create the binding. The short overloads pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.detail_activity. The constructor only stores the views that the subclass found, so
 * every field is final and set exactly once.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.detail.DetailViewModel;
import com.lorririx.skyrccharge.view.TitleCustomRadioGroup;

public abstract class DetailActivityBinding extends ViewDataBinding {
  /**
   * Root container of the battery section. The TextView fields that follow hold the value texts of
   * the detail screen.
   */
  @NonNull
  public final LinearLayout detailsBattery;

  @NonNull
  public final TextView detailsCapacityValue;

  @NonNull
  public final TextView detailsCellsValue;

  @NonNull
  public final TextView detailsCurrentValue;

  @NonNull
  public final TextView detailsDurationValue;

  @NonNull
  public final TextView detailsFuelOrExtTemp;

  @NonNull
  public final TextView detailsFuelOrExttempValue;

  @NonNull
  public final TextView detailsFuelOrExttempValue1;

  @NonNull
  public final TextView detailsFuelOrExttempValue3;

  @NonNull
  public final TextView detailsIdValue;

  @NonNull
  public final TextView detailsInttempValue;

  @NonNull
  public final TextView detailsInttempValue1;

  @NonNull
  public final TextView detailsNumValue;

  @NonNull
  public final TextView detailsOperation;

  @NonNull
  public final TextView detailsStop;

  @NonNull
  public final TextView detailsTypeValue;

  @NonNull
  public final TextView detailsVoltageValue;

  /**
   * Custom radio group, held as its own type so callers can use its specific methods without a
   * cast.
   */
  @NonNull
  public final TitleCustomRadioGroup radioGroup;

  /**
   * Set by the subclass's setViewModel and read back through getViewModel, and null until a model
   * is set.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  protected DetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailsBattery, TextView detailsCapacityValue, TextView detailsCellsValue,
      TextView detailsCurrentValue, TextView detailsDurationValue, TextView detailsFuelOrExtTemp,
      TextView detailsFuelOrExttempValue, TextView detailsFuelOrExttempValue1,
      TextView detailsFuelOrExttempValue3, TextView detailsIdValue, TextView detailsInttempValue,
      TextView detailsInttempValue1, TextView detailsNumValue, TextView detailsOperation,
      TextView detailsStop, TextView detailsTypeValue, TextView detailsVoltageValue,
      TitleCustomRadioGroup radioGroup) {
    // _localFieldCount sizes the base class's table of observed fields, one slot for each
    // observable that the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsBattery = detailsBattery;
    this.detailsCapacityValue = detailsCapacityValue;
    this.detailsCellsValue = detailsCellsValue;
    this.detailsCurrentValue = detailsCurrentValue;
    this.detailsDurationValue = detailsDurationValue;
    this.detailsFuelOrExtTemp = detailsFuelOrExtTemp;
    this.detailsFuelOrExttempValue = detailsFuelOrExttempValue;
    this.detailsFuelOrExttempValue1 = detailsFuelOrExttempValue1;
    this.detailsFuelOrExttempValue3 = detailsFuelOrExttempValue3;
    this.detailsIdValue = detailsIdValue;
    this.detailsInttempValue = detailsInttempValue;
    this.detailsInttempValue1 = detailsInttempValue1;
    this.detailsNumValue = detailsNumValue;
    this.detailsOperation = detailsOperation;
    this.detailsStop = detailsStop;
    this.detailsTypeValue = detailsTypeValue;
    this.detailsVoltageValue = detailsVoltageValue;
    this.radioGroup = radioGroup;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.detail_activity through DataBindingUtil and returns the
    // binding, typed to this class.
    return ViewDataBinding.<DetailActivityBinding>inflateInternal(inflater, R.layout.detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, the same way the three-argument inflate does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root receives no layout parameters from a container and is not
    // attached to anything.
    return ViewDataBinding.<DetailActivityBinding>inflateInternal(inflater, R.layout.detail_activity, null, false, component);
  }

  @NonNull
  public static DetailActivityBinding bind(@NonNull View view) {
    // For views that already exist, for example ones inflated without data binding, instead of
    // inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static DetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from detail_activity, using the given
    // component, and casts the result to this type.
    return (DetailActivityBinding)bind(component, view, R.layout.detail_activity);
  }
}
