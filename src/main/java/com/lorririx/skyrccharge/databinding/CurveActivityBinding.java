/*
 * Exposes six views of the curve_activity layout, among them the CurveView chart and the mode
 * Spinner, as final fields assigned once in the constructor, along with a @Bindable CurveViewModel
 * that is stored only through the subclass's setViewModel. Instances come from the static inflate
 * overloads, which pass R.layout.curve_activity to ViewDataBinding.inflateInternal, or from bind
 * for a view that is already inflated. Overloads that lack a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.cover.CurveViewModel;
import com.lorririx.skyrccharge.view.CurveView;

/**
 * Typed access to the views of the curve_activity layout and its viewModel variable. The subclass
 * fills these fields and applies the expressions.
 */
public abstract class CurveActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appendTestIv;

  @NonNull
  public final TextView appendTestTv;

  @NonNull
  public final CurveView curveView;

  @NonNull
  public final ImageView newTestIv;

  @NonNull
  public final TextView newTestTv;

  @NonNull
  public final Spinner spinnerMode;

  /**
   * Null until setViewModel runs; CurveActivityBindingImpl reads it once at the start of each
   * binding pass.
   */
  @Bindable
  protected CurveViewModel mViewModel;

  /**
   * CurveActivityBindingImpl passes 13 here, one slot per ObservableString of the view model that
   * it watches.
   */
  protected CurveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appendTestIv, TextView appendTestTv, CurveView curveView, ImageView newTestIv,
      TextView newTestTv, Spinner spinnerMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appendTestIv = appendTestIv;
    this.appendTestTv = appendTestTv;
    this.curveView = curveView;
    this.newTestIv = newTestIv;
    this.newTestTv = newTestTv;
    this.spinnerMode = spinnerMode;
  }

  public abstract void setViewModel(@Nullable CurveViewModel viewModel);

  @Nullable
  public CurveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CurveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pick up the default set through
    // DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CurveActivityBinding>inflateInternal(inflater, R.layout.curve_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CurveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params from a root are applied and the caller
    // attaches getRoot() itself.
    return ViewDataBinding.<CurveActivityBinding>inflateInternal(inflater, R.layout.curve_activity, null, false, component);
  }

  public static CurveActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurveActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from curve_activity, using the layout id to choose
    // the binding class, and casts the result.
    return (CurveActivityBinding)bind(component, view, R.layout.curve_activity);
  }
}
