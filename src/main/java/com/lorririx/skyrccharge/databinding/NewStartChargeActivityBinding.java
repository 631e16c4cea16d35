/*
 * Exposes the views of the new_start_charge_activity layout as public final fields, along with a
 * NewStartChargeViewModel reference. The static inflate and bind methods all resolve to that
 * single layout id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * model setter is abstract, so a subclass decides how storing a model refreshes the views.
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
import com.lorririx.skyrccharge.model.startcharge.NewStartChargeViewModel;
import com.lorririx.skyrccharge.view.ShortMojorChooseView;

/**
 * Only concrete subclasses can be built directly; callers go through the static factories below.
 */
public abstract class NewStartChargeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout chargeCycleLy;

  @NonNull
  public final TextView chargeCycleMode1;

  @NonNull
  public final TextView chargeCycleMode2;

  @NonNull
  public final LinearLayout chargeHint1Ly;

  @NonNull
  public final TextView chargeHintMode1;

  @NonNull
  public final TextView chargeHintMode2;

  @NonNull
  public final TextView chargeStart;

  @NonNull
  public final ShortMojorChooseView cycleMojorView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ShortMojorChooseView mojorView;

  /**
   * Read by getViewModel; only a subclass writes it, so it is null until setViewModel runs.
   */
  @Bindable
  protected NewStartChargeViewModel mViewModel;

  /**
   * Stores the twelve view references unchanged after passing the component, root and local field
   * count up to ViewDataBinding.
   */
  protected NewStartChargeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView add, ImageView back, LinearLayout chargeCycleLy,
      TextView chargeCycleMode1, TextView chargeCycleMode2, LinearLayout chargeHint1Ly,
      TextView chargeHintMode1, TextView chargeHintMode2, TextView chargeStart,
      ShortMojorChooseView cycleMojorView, ImageView leftIv, ShortMojorChooseView mojorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.back = back;
    this.chargeCycleLy = chargeCycleLy;
    this.chargeCycleMode1 = chargeCycleMode1;
    this.chargeCycleMode2 = chargeCycleMode2;
    this.chargeHint1Ly = chargeHint1Ly;
    this.chargeHintMode1 = chargeHintMode1;
    this.chargeHintMode2 = chargeHintMode2;
    this.chargeStart = chargeStart;
    this.cycleMojorView = cycleMojorView;
    this.leftIv = leftIv;
    this.mojorView = mojorView;
  }

  /**
   * Left abstract so the implementation can mark its dirty bits and schedule a rebind along with
   * storing the model.
   */
  public abstract void setViewModel(@Nullable NewStartChargeViewModel viewModel);

  @Nullable
  public NewStartChargeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a null root, attachToRoot is ignored and the caller must attach the returned root view.
   */
  @NonNull
  public static NewStartChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStartChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the base helper return this binding type for the
    // new_start_charge_activity layout.
    return ViewDataBinding.<NewStartChargeActivityBinding>inflateInternal(inflater, R.layout.new_start_charge_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewStartChargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStartChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, which suits an activity that will pass the root view to
    // setContentView itself.
    return ViewDataBinding.<NewStartChargeActivityBinding>inflateInternal(inflater, R.layout.new_start_charge_activity, null, false, component);
  }

  public static NewStartChargeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewStartChargeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view from new_start_charge_activity; the layout id passed here drives the
    // cast's target.
    return (NewStartChargeActivityBinding)bind(component, view, R.layout.new_start_charge_activity);
  }
}
