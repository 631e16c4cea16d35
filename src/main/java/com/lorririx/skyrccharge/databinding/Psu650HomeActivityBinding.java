/*
 * Declares the views and view-model slot for the binding of layout psu650_home_activity, and
 * offers the static ways to get one. The inflate overloads build the layout and its binding
 * together, while bind wraps a view tree already inflated from that layout. Each overload without
 * a component argument delegates to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Both paths end in the library's inflateInternal or bind
 * with the same layout id. How setViewModel stores mViewModel and refreshes the views is left to
 * the concrete subclass.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel;

/**
 * Typed access to the views of the psu650_home_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class Psu650HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected Psu650HomeViewModel mViewModel;

  /**
   * Receives the tab strip and pager that the subclass has already located in the inflated tree;
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected Psu650HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable Psu650HomeViewModel viewModel);

  @Nullable
  public Psu650HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing a parent gives the inflated root that parent's layout parameters, and attachToRoot
   * decides whether the root is also added to it as a child.
   */
  @NonNull
  public static Psu650HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Psu650HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Psu650HomeActivityBinding>inflateInternal(inflater, R.layout.psu650_home_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static Psu650HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Psu650HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Psu650HomeActivityBinding>inflateInternal(inflater, R.layout.psu650_home_activity, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from psu650_home_activity instead of inflating a new one.
   */
  public static Psu650HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Psu650HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (Psu650HomeActivityBinding)bind(component, view, R.layout.psu650_home_activity);
  }
}
