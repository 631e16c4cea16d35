/*
 * Declares the typed binding for layout_mojor_choose2: three WheelView fields and two LinearLayout
 * fields, set once in the constructor, plus static factories. Each overload without a component
 * argument forwards with DataBindingUtil.getDefaultComponent(). The component variants hand the
 * layout id to ViewDataBinding, which builds the concrete subclass.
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

public abstract class LayoutMojorChoose2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout majorNext;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout wheel3;

  /**
   * _localFieldCount sizes the base class's observable listener slots; the views arrive from the
   * subclass, already cast.
   */
  protected LayoutMojorChoose2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout majorNext, WheelView options1, WheelView options2, WheelView options3,
      LinearLayout wheel3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.majorNext = majorNext;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.wheel3 = wheel3;
  }

  @NonNull
  public static LayoutMojorChoose2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMojorChoose2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutMojorChoose2Binding>inflateInternal(inflater, R.layout.layout_mojor_choose2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMojorChoose2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMojorChoose2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutMojorChoose2Binding>inflateInternal(inflater, R.layout.layout_mojor_choose2, null, false, component);
  }

  public static LayoutMojorChoose2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMojorChoose2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, passing this layout's id so the matching binding class is
    // chosen; the cast narrows the general result.
    return (LayoutMojorChoose2Binding)bind(component, view, R.layout.layout_mojor_choose2);
  }
}
