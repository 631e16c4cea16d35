/*
 * Declares the binding type for the bd380_home_activity layout, exposing four TextViews with ids
 * (tvCc, tvCp, tvCr, tvCv) and the home view model, plus inflate and bind helpers fixed to that
 * layout. Overloads without a component argument use DataBindingUtil's default component, and a
 * concrete subclass implements setViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.bd380.BD380HomeViewModel;

public abstract class Bd380HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCc;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvCr;

  @NonNull
  public final TextView tvCv;

  /**
   * Read through getViewModel; stays null until setViewModel runs.
   */
  @Bindable
  protected BD380HomeViewModel mViewModel;

  /**
   * The views come ready-made from the subclass; _localFieldCount sets how many observable slots
   * it may watch.
   */
  protected Bd380HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCc, TextView tvCp, TextView tvCr, TextView tvCv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCc = tvCc;
    this.tvCp = tvCp;
    this.tvCr = tvCr;
    this.tvCv = tvCv;
  }

  public abstract void setViewModel(@Nullable BD380HomeViewModel viewModel);

  @Nullable
  public BD380HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Bd380HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Bd380HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bd380_home_activity into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<Bd380HomeActivityBinding>inflateInternal(inflater, R.layout.bd380_home_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Bd380HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Bd380HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<Bd380HomeActivityBinding>inflateInternal(inflater, R.layout.bd380_home_activity, null, false, component);
  }

  public static Bd380HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Bd380HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from bd380_home_activity, since the result is cast to this
    // type.
    return (Bd380HomeActivityBinding)bind(component, view, R.layout.bd380_home_activity);
  }
}
