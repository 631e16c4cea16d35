/*
 * Declares the abstract binding for the r_layout_toolbar3 layout. It holds the btn1 and toolbar
 * views and the bindable ToolbarViewModel reference, and provides static inflate and bind
 * factories that obtain the concrete subclass through ViewDataBinding.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbero.lab.R;
import com.dorbero.lab.view.ToolbarViewModel;

/**
 * Subclasses supply setToolbarViewModel and the change tracking, while this base holds only the
 * shared views and the model reference.
 */
public abstract class RLayoutToolbar3Binding extends ViewDataBinding {
  @NonNull
  public final TextView btn1;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses write this field in setToolbarViewModel and getToolbarViewModel reads it back; it
   * is null until a model is set.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  protected RLayoutToolbar3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn1, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  /**
   * Uses the default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static RLayoutToolbar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RLayoutToolbar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.r_layout_toolbar3 and returns the binding mapped to it.
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<RLayoutToolbar3Binding>inflateInternal(inflater, R.layout.r_layout_toolbar3, root, attachToRoot, component);
  }

  @NonNull
  public static RLayoutToolbar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RLayoutToolbar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false creates the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<RLayoutToolbar3Binding>inflateInternal(inflater, R.layout.r_layout_toolbar3, null, false, component);
  }

  public static RLayoutToolbar3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RLayoutToolbar3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from r_layout_toolbar3, whose binding class this layout
    // id selects.
    return (RLayoutToolbar3Binding)bind(component, view, R.layout.r_layout_toolbar3);
  }
}
