/*
 * Declares the binding type for the bd380_curve_item layout: it exposes the root SwipeItemLayout,
 * holds the item view model, and offers inflate and bind helpers that all resolve to that layout.
 * Overloads without a component argument use DataBindingUtil's default component, and a concrete
 * subclass supplies setViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.bd380_history.BD380CurveItemViewModel;
import com.lorririx.skyrccharge.view.SwipeItemLayout;

public abstract class Bd380CurveItemBinding extends ViewDataBinding {
  @NonNull
  public final SwipeItemLayout swipeLayout;

  /**
   * Returned by getViewModel; set by the subclass's setViewModel and null until then.
   */
  @Bindable
  protected BD380CurveItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass can register.
   */
  protected Bd380CurveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeItemLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
  }

  public abstract void setViewModel(@Nullable BD380CurveItemViewModel viewModel);

  @Nullable
  public BD380CurveItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Bd380CurveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Bd380CurveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bd380_curve_item into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<Bd380CurveItemBinding>inflateInternal(inflater, R.layout.bd380_curve_item, root, attachToRoot, component);
  }

  @NonNull
  public static Bd380CurveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Bd380CurveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<Bd380CurveItemBinding>inflateInternal(inflater, R.layout.bd380_curve_item, null, false, component);
  }

  public static Bd380CurveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Bd380CurveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from bd380_curve_item; the cast depends on the view coming
    // from that layout.
    return (Bd380CurveItemBinding)bind(component, view, R.layout.bd380_curve_item);
  }
}
