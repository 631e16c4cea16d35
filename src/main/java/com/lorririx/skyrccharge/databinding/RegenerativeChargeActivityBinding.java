/*
 * Declares the binding for the regenerative_charge_activity layout. It exposes six views of that
 * layout as final fields and holds the bound RegenerativeChargeViewModel. Static factories either
 * inflate the layout or bind an existing view. The concrete subclass supplies setViewModel and
 * performs the actual rebinding.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.regenerative.RegenerativeChargeViewModel;
import com.lorririx.skyrccharge.view.MojorChooseChargeView;
import com.lorririx.skyrccharge.view.TitleCustomRadioGroup;

public abstract class RegenerativeChargeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final LinearLayout majorHintLy;

  @NonNull
  public final MojorChooseChargeView mojorView;

  @NonNull
  public final TitleCustomRadioGroup radioGroup;

  @Bindable
  protected RegenerativeChargeViewModel mViewModel;

  /**
   * Each view arrives already located in the inflated layout and is stored once. _localFieldCount
   * is passed through for the base class's tracking of observables.
   */
  protected RegenerativeChargeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView add, ImageView back, ImageView leftIv,
      LinearLayout majorHintLy, MojorChooseChargeView mojorView, TitleCustomRadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.back = back;
    this.leftIv = leftIv;
    this.majorHintLy = majorHintLy;
    this.mojorView = mojorView;
    this.radioGroup = radioGroup;
  }

  public abstract void setViewModel(@Nullable RegenerativeChargeViewModel viewModel);

  @Nullable
  public RegenerativeChargeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Without a component argument, DataBindingUtil's default component is used. Every inflate path
   * ends in inflateInternal with R.layout.regenerative_charge_activity.
   */
  @NonNull
  public static RegenerativeChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegenerativeChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegenerativeChargeActivityBinding>inflateInternal(inflater, R.layout.regenerative_charge_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static RegenerativeChargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegenerativeChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegenerativeChargeActivityBinding>inflateInternal(inflater, R.layout.regenerative_charge_activity, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast in the overload below assumes it came from
   * regenerative_charge_activity.
   */
  public static RegenerativeChargeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegenerativeChargeActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RegenerativeChargeActivityBinding)bind(component, view, R.layout.regenerative_charge_activity);
  }
}
