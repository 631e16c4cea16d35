/*
 * Exposes the eight views of the charger_activity layout as final fields, each assigned once in
 * the constructor, together with a @Bindable ChargerViewModel that only a subclass can store,
 * since setViewModel is abstract and mViewModel is protected. The static inflate overloads hand
 * R.layout.charger_activity to ViewDataBinding.inflateInternal, and the bind overloads build a
 * binding for a view that is already inflated. Every overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent().
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.charger.ChargerViewModel;
import com.lorririx.skyrccharge.view.pickerView.WheelView;

/**
 * Typed access to the views of the charger_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class ChargerActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button batterysetOkBtn;

  @NonNull
  public final TextView chargeValueTitleTv;

  @NonNull
  public final TextView chargeValueTv;

  @NonNull
  public final WheelView wheelView1;

  @NonNull
  public final WheelView wheelView2;

  @NonNull
  public final WheelView wheelView3;

  @NonNull
  public final LinearLayout wheelViewLl;

  @NonNull
  public final TextView workModeTv;

  /**
   * Stays null until the subclass's setViewModel stores a value, so getViewModel returns null
   * before then.
   */
  @Bindable
  protected ChargerViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size the table of observables that
   * the subclass registers by index; each view argument lands in the public field of the same
   * name.
   */
  protected ChargerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button batterysetOkBtn, TextView chargeValueTitleTv, TextView chargeValueTv,
      WheelView wheelView1, WheelView wheelView2, WheelView wheelView3, LinearLayout wheelViewLl,
      TextView workModeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batterysetOkBtn = batterysetOkBtn;
    this.chargeValueTitleTv = chargeValueTitleTv;
    this.chargeValueTv = chargeValueTv;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
    this.wheelView3 = wheelView3;
    this.wheelViewLl = wheelViewLl;
    this.workModeTv = workModeTv;
  }

  public abstract void setViewModel(@Nullable ChargerViewModel viewModel);

  @Nullable
  public ChargerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChargerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached view tree; with a root and attachToRoot
    // true, the inflated views are added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChargerActivityBinding>inflateInternal(inflater, R.layout.charger_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ChargerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null root and attachToRoot false, so the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<ChargerActivityBinding>inflateInternal(inflater, R.layout.charger_activity, null, false, component);
  }

  public static ChargerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view; the result is cast
    // to this type.
    return (ChargerActivityBinding)bind(component, view, R.layout.charger_activity);
  }
}
