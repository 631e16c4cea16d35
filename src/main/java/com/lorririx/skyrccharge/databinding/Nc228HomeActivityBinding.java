/*
 * Gives typed access to the views of the nc_228_home_activity layout and holds the home view model
 * that the layout reads. Callers get an instance from an inflate overload, which inflates that
 * layout, or from bind on a view that is already inflated. The public overloads fill in the
 * default binding component, while the deprecated ones take it as an argument. The constructor
 * stores each view once in a final field. Concrete subclasses supply setViewModel, and
 * getViewModel reads the shared mViewModel field.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeViewModel;
import com.lorririx.skyrccharge.view.CustomClipLoading;

public abstract class Nc228HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView battBg;

  @NonNull
  public final ImageView battBottomBg;

  @NonNull
  public final ImageView battMidBg;

  @NonNull
  public final CustomClipLoading battery1bgIv;

  @NonNull
  public final CustomClipLoading battery2bgIv;

  @NonNull
  public final CustomClipLoading battery3bgIv;

  @NonNull
  public final CustomClipLoading battery4bgIv;

  @NonNull
  public final CustomClipLoading battery5bgIv;

  @NonNull
  public final CustomClipLoading battery6bgIv;

  @NonNull
  public final CustomClipLoading battery7bgIv;

  @NonNull
  public final CustomClipLoading battery8bgIv;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final LinearLayout lightLl;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final Button mainDetailBtn;

  @NonNull
  public final TextView tipTv;

  @Bindable
  protected Nc228HomeViewModel mViewModel;

  /**
   * Views arrive in the same order as the fields. Several arguments share a type, so swapping two
   * of them still compiles but binds the wrong view.
   */
  protected Nc228HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView battBg, ImageView battBottomBg, ImageView battMidBg, CustomClipLoading battery1bgIv,
      CustomClipLoading battery2bgIv, CustomClipLoading battery3bgIv,
      CustomClipLoading battery4bgIv, CustomClipLoading battery5bgIv,
      CustomClipLoading battery6bgIv, CustomClipLoading battery7bgIv,
      CustomClipLoading battery8bgIv, LinearLayout btnLl, LinearLayout lightLl, LinearLayout llBg,
      Button mainDetailBtn, TextView tipTv) {
    // _localFieldCount tells the base class how many observable local fields it tracks for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.battBg = battBg;
    this.battBottomBg = battBottomBg;
    this.battMidBg = battMidBg;
    this.battery1bgIv = battery1bgIv;
    this.battery2bgIv = battery2bgIv;
    this.battery3bgIv = battery3bgIv;
    this.battery4bgIv = battery4bgIv;
    this.battery5bgIv = battery5bgIv;
    this.battery6bgIv = battery6bgIv;
    this.battery7bgIv = battery7bgIv;
    this.battery8bgIv = battery8bgIv;
    this.btnLl = btnLl;
    this.lightLl = lightLl;
    this.llBg = llBg;
    this.mainDetailBtn = mainDetailBtn;
    this.tipTv = tipTv;
  }

  /**
   * Abstract so that the concrete binding decides how a new model reaches the layout's
   * expressions. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable Nc228HomeViewModel viewModel);

  @Nullable
  public Nc228HomeViewModel getViewModel() {
    // Returns null until a model has been stored in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static Nc228HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the component set globally through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Nc228HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<Nc228HomeActivityBinding>inflateInternal(inflater, R.layout.nc_228_home_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Nc228HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Nc228HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and false, so the view stays detached until the caller adds
    // getRoot() to a hierarchy.
    return ViewDataBinding.<Nc228HomeActivityBinding>inflateInternal(inflater, R.layout.nc_228_home_activity, null, false, component);
  }

  public static Nc228HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Nc228HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from nc_228_home_activity, the same layout the inflate
    // overloads use.
    return (Nc228HomeActivityBinding)bind(component, view, R.layout.nc_228_home_activity);
  }
}
