/*
 * Typed binding for layout_black_text that exposes its one TextView as tv. All the static inflate
 * and bind overloads resolve to the library's inflateInternal or bind with that layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.lorririx.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.library.R;

public abstract class LayoutBlackTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  protected LayoutBlackTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static LayoutBlackTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; with a null root nothing is
    // attached, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBlackTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBlackTextBinding>inflateInternal(inflater, R.layout.layout_black_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBlackTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBlackTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given layout params from a parent.
    return ViewDataBinding.<LayoutBlackTextBinding>inflateInternal(inflater, R.layout.layout_black_text, null, false, component);
  }

  public static LayoutBlackTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBlackTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_black_text; the result is cast to this type.
    return (LayoutBlackTextBinding)bind(component, view, R.layout.layout_black_text);
  }
}
