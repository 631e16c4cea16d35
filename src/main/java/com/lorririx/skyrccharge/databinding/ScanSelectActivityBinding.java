/*
 * Gives callers a typed handle on the scan_select_activity layout: four ImageButtons, a
 * LinearLayout and the ScanSelectViewModel variable. The static inflate and bind methods pass
 * R.layout.scan_select_activity to ViewDataBinding, which builds the subclass. That subclass's
 * constructor hands the five views to this one. Overloads lacking a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overload that takes it.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.scanselect.ScanSelectViewModel;

/**
 * Typed access to the views of the scan_select_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class ScanSelectActivityBinding extends ViewDataBinding {
  /**
   * The four channel buttons and channelDevice are final and are assigned once in the constructor
   * from the views the subclass found in the layout.
   */
  @NonNull
  public final ImageButton channelA;

  @NonNull
  public final ImageButton channelB;

  @NonNull
  public final ImageButton channelC;

  @NonNull
  public final ImageButton channelD;

  @NonNull
  public final LinearLayout channelDevice;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns null until a view model
   * is set.
   */
  @Bindable
  protected ScanSelectViewModel mViewModel;

  protected ScanSelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton channelA, ImageButton channelB, ImageButton channelC, ImageButton channelD,
      LinearLayout channelDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelA = channelA;
    this.channelB = channelB;
    this.channelC = channelC;
    this.channelD = channelD;
    this.channelDevice = channelDevice;
  }

  public abstract void setViewModel(@Nullable ScanSelectViewModel viewModel);

  @Nullable
  public ScanSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScanSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the screen is not added to root, and root only gives layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanSelectActivityBinding>inflateInternal(inflater, R.layout.scan_select_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ScanSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so nothing is attached and no container
    // layout parameters apply.
    return ViewDataBinding.<ScanSelectActivityBinding>inflateInternal(inflater, R.layout.scan_select_activity, null, false, component);
  }

  public static ScanSelectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanSelectActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from scan_select_activity rather than inflating a new one.
    return (ScanSelectActivityBinding)bind(component, view, R.layout.scan_select_activity);
  }
}
