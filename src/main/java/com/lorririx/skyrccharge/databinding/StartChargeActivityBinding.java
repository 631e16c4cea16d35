/*
 * Holds typed references to the views of R.layout.start_charge_activity and a bindable
 * StartChargeViewModel field. It also provides static factories that inflate that layout or bind
 * to an existing view through ViewDataBinding. Every inflate overload ends in inflateInternal with
 * the same layout id, and the shorter ones fill in the default binding component. setViewModel is
 * abstract, and getViewModel returns whatever the subclass stored, or null before a view model is
 * set.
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

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.startcharge.StartChargeViewModel;
import com.lorririx.skyrccharge.view.MojorChoose4View;

public abstract class StartChargeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout chargeHint1Ly;

  @NonNull
  public final TextView chargeHintMode1;

  @NonNull
  public final TextView chargeHintMode2;

  @NonNull
  public final TextView chargeStart;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final MojorChoose4View mojorView;

  @Bindable
  protected StartChargeViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observable slots. The view arguments are the
   * subclass's mapped views, stored unchanged into the final fields.
   */
  protected StartChargeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, ImageView back, LinearLayout chargeHint1Ly, TextView chargeHintMode1,
      TextView chargeHintMode2, TextView chargeStart, ImageView leftIv,
      MojorChoose4View mojorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.back = back;
    this.chargeHint1Ly = chargeHint1Ly;
    this.chargeHintMode1 = chargeHintMode1;
    this.chargeHintMode2 = chargeHintMode2;
    this.chargeStart = chargeStart;
    this.leftIv = leftIv;
    this.mojorView = mojorView;
  }

  public abstract void setViewModel(@Nullable StartChargeViewModel viewModel);

  @Nullable
  public StartChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StartChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StartChargeActivityBinding>inflateInternal(inflater, R.layout.start_charge_activity, root, attachToRoot, component);
  }

  @NonNull
  public static StartChargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params reach the root
    // view.
    return ViewDataBinding.<StartChargeActivityBinding>inflateInternal(inflater, R.layout.start_charge_activity, null, false, component);
  }

  public static StartChargeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartChargeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from start_charge_activity; the cast assumes the binding found for that
    // layout is of this type.
    return (StartChargeActivityBinding)bind(component, view, R.layout.start_charge_activity);
  }
}
