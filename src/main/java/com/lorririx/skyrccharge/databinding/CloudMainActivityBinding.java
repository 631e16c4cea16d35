/*
 * Abstract binding for the cloud_main_activity layout; it exposes four views as public fields and
 * holds a CloudMainViewModel for the subclass to bind. The inflate overloads differ only in
 * parent, attach flag and binding component, and all resolve through ViewDataBinding with this
 * layout id. bind attaches to a view already inflated from the same layout. After obtaining a
 * binding, callers set the view model; the public view fields are filled once in the constructor.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorririx.module_base.view.CustomScrollViewPager;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.main.CloudMainViewModel;
import com.lorririx.skyrccharge.view.TitleCustomRadioGroup;

public abstract class CloudMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottom;

  /**
   * Tapping this image runs the view model's add command once a view model is bound.
   */
  @NonNull
  public final ImageView programAdd;

  /**
   * The binding subclass shows this only when the view model's count exceeds one, and feeds it the
   * count and port through its adapters.
   */
  @NonNull
  public final TitleCustomRadioGroup radioGroup;

  @NonNull
  public final CustomScrollViewPager viewpager;

  @Bindable
  protected CloudMainViewModel mViewModel;

  /**
   * The subclass passes the view arguments already cast from its bindings array, so each field
   * stays fixed for the binding's lifetime.
   */
  protected CloudMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottom, ImageView programAdd, TitleCustomRadioGroup radioGroup,
      CustomScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.programAdd = programAdd;
    this.radioGroup = radioGroup;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable CloudMainViewModel viewModel);

  @Nullable
  public CloudMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CloudMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call matches the four-argument overload given that same
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloudMainActivityBinding>inflateInternal(inflater, R.layout.cloud_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CloudMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the root has no parent until the caller adds it.
    return ViewDataBinding.<CloudMainActivityBinding>inflateInternal(inflater, R.layout.cloud_main_activity, null, false, component);
  }

  public static CloudMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the cloud_main_activity layout for this cast to hold.
    return (CloudMainActivityBinding)bind(component, view, R.layout.cloud_main_activity);
  }
}
