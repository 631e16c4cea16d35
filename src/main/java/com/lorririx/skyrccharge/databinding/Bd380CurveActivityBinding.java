/*
 * Holds typed references to six views of the bd380_curve_activity layout, among them a CurveView
 * and a mode Spinner, plus the BD380CurveViewModel bound to them. It also provides static inflate
 * and bind entry points. Overloads without a component argument supply DataBindingUtil's default
 * component and call the overloads that take one. Those overloads pass the bd380_curve_activity
 * layout id to ViewDataBinding. View fields are fixed when the constructor runs, and the model is
 * replaced only through the subclass's setViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.bd380.BD380CurveViewModel;
import com.lorririx.skyrccharge.view.CurveView;

public abstract class Bd380CurveActivityBinding extends ViewDataBinding {
  @NonNull
  public final CurveView curveView;

  @NonNull
  public final TextView detailsOperation;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * The model is null until setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  protected BD380CurveViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated layout. _localFieldCount tells the base
   * class how many observable fields the subclass will track.
   */
  protected Bd380CurveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurveView curveView, TextView detailsOperation, RelativeLayout lay, RelativeLayout rootRl,
      Spinner spinnerMode, RelativeLayout titleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curveView = curveView;
    this.detailsOperation = detailsOperation;
    this.lay = lay;
    this.rootRl = rootRl;
    this.spinnerMode = spinnerMode;
    this.titleRl = titleRl;
  }

  /**
   * Each subclass decides how storing a new model marks bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BD380CurveViewModel viewModel);

  @Nullable
  public BD380CurveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Bd380CurveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component decides which binding adapters are used for this instance.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.bd380_curve_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static Bd380CurveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true and returns the binding for the inflated
    // layout.
    return ViewDataBinding.<Bd380CurveActivityBinding>inflateInternal(inflater, R.layout.bd380_curve_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Bd380CurveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.bd380_curve_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static Bd380CurveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<Bd380CurveActivityBinding>inflateInternal(inflater, R.layout.bd380_curve_activity, null, false, component);
  }

  public static Bd380CurveActivityBinding bind(@NonNull View view) {
    // Falls back to the default component before binding the existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static Bd380CurveActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from bd380_curve_activity. The cast throws ClassCastException
    // if the binding found for the view is of another type.
    return (Bd380CurveActivityBinding)bind(component, view, R.layout.bd380_curve_activity);
  }
}
