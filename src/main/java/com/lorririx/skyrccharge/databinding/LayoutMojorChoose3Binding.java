/*
 * Gives screens typed access to the layout_mojor_choose3 picker: four WheelView pickers, the
 * wheel3 row and the majorNext row, each as a public final field. The subclass looks the views up
 * in the inflated tree and passes them to the constructor, which stores each one once. Every
 * inflate overload ends in inflateInternal with R.layout.layout_mojor_choose3, using
 * DataBindingUtil.getDefaultComponent() when no component is given. bind wraps a view that was
 * already inflated from that layout.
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
import com.lorririx.skyrccharge.view.pickerView.WheelView;

/**
 * Holds the views of R.layout.layout_mojor_choose3: the WheelView pickers, the wheel3 row and the
 * majorNext button row. The layout has no variables.
 */
public abstract class LayoutMojorChoose3Binding extends ViewDataBinding {
  /**
   * Found by the id major_next.
   */
  @NonNull
  public final LinearLayout majorNext;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * The fourth picker, found by the id options4.
   */
  @NonNull
  public final WheelView options4;

  /**
   * Found by the id wheel3.
   */
  @NonNull
  public final LinearLayout wheel3;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order, so a caller must
   * pass majorNext first and wheel3 last.
   */
  protected LayoutMojorChoose3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout majorNext, WheelView options1, WheelView options2, WheelView options3,
      WheelView options4, LinearLayout wheel3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.majorNext = majorNext;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.options4 = options4;
    this.wheel3 = wheel3;
  }

  @NonNull
  public static LayoutMojorChoose3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMojorChoose3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the picker to root; false only uses root for layout parameters.
    return ViewDataBinding.<LayoutMojorChoose3Binding>inflateInternal(inflater, R.layout.layout_mojor_choose3, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMojorChoose3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMojorChoose3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must place the root view itself.
    return ViewDataBinding.<LayoutMojorChoose3Binding>inflateInternal(inflater, R.layout.layout_mojor_choose3, null, false, component);
  }

  public static LayoutMojorChoose3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMojorChoose3Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root view of a layout_mojor_choose3 layout, which is what makes the cast
    // hold.
    return (LayoutMojorChoose3Binding)bind(component, view, R.layout.layout_mojor_choose3);
  }
}
