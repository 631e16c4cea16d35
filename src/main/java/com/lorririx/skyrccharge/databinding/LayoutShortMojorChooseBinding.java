/*
 * Holds the views of the layout_short_mojor_choose layout as final fields: two LinearLayouts,
 * majorNext and wheel3, and three ShortWheelView wheels. The static inflate overloads build a new
 * view tree from that layout, and bind wraps a view that has already been inflated. The overloads
 * without a component argument pass DataBindingUtil's default component on to the overloads that
 * take one, and those hand the layout id to ViewDataBinding.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.view.pickerView.ShortWheelView;

public abstract class LayoutShortMojorChooseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout majorNext;

  @NonNull
  public final ShortWheelView options1;

  @NonNull
  public final ShortWheelView options2;

  @NonNull
  public final ShortWheelView options3;

  @NonNull
  public final LinearLayout wheel3;

  /**
   * Each view reference is final, so it is set once here and cannot be swapped later; the first
   * three arguments go to the ViewDataBinding constructor unchanged.
   */
  protected LayoutShortMojorChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout majorNext, ShortWheelView options1, ShortWheelView options2, ShortWheelView options3,
      LinearLayout wheel3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.majorNext = majorNext;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.wheel3 = wheel3;
  }

  @NonNull
  public static LayoutShortMojorChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShortMojorChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, root and attachToRoot are passed through unchanged; with attachToRoot false
    // the inflated tree is not added to root, and the caller must add getRoot() itself.
    return ViewDataBinding.<LayoutShortMojorChooseBinding>inflateInternal(inflater, R.layout.layout_short_mojor_choose, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShortMojorChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShortMojorChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new tree has no parent, so the caller must
    // place getRoot() into a container.
    return ViewDataBinding.<LayoutShortMojorChooseBinding>inflateInternal(inflater, R.layout.layout_short_mojor_choose, null, false, component);
  }

  public static LayoutShortMojorChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShortMojorChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so it is cast here; the view passed in
    // should be the root of layout_short_mojor_choose.
    return (LayoutShortMojorChooseBinding)bind(component, view, R.layout.layout_short_mojor_choose);
  }
}
