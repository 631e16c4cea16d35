/*
 * Declares the abstract binding for the r_layout_toolbar1 layout, which exposes its btn1 image and
 * Toolbar along with a bindable ToolbarViewModel that subclasses store through
 * setToolbarViewModel. Every inflate overload ends in inflateInternal with that layout id, and
 * every bind overload ends in the base bind call with it; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbero.lab.R;
import com.dorbero.lab.view.ToolbarViewModel;

public abstract class RLayoutToolbar1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btn1;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setToolbarViewModel. getToolbarViewModel returns it, which is null until
   * a model is set.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  /**
   * The local field count is the number of observable slots that the concrete subclass registers.
   */
  protected RLayoutToolbar1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn1, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  @NonNull
  public static RLayoutToolbar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RLayoutToolbar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RLayoutToolbar1Binding>inflateInternal(inflater, R.layout.r_layout_toolbar1, root, attachToRoot, component);
  }

  @NonNull
  public static RLayoutToolbar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RLayoutToolbar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new views are not attached to any
    // container.
    return ViewDataBinding.<RLayoutToolbar1Binding>inflateInternal(inflater, R.layout.r_layout_toolbar1, null, false, component);
  }

  @NonNull
  public static RLayoutToolbar1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RLayoutToolbar1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's root was inflated from r_layout_toolbar1.
    return (RLayoutToolbar1Binding)bind(component, view, R.layout.r_layout_toolbar1);
  }
}
