/*
 * Binds the layout_toolbar_228 layout, which has two ImageView buttons and a Toolbar, and carries
 * one bindable ToolbarViewModel property. Callers get an instance through inflate, which builds
 * the layout, or bind, which wraps an existing root view. They then give it a model through the
 * abstract setToolbarViewModel, which a concrete subclass implements. getToolbarViewModel reads
 * back the protected field that the setter is expected to fill.
 */
package com.lorririx.skyrccharge.databinding;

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

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

public abstract class LayoutToolbar228Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  /**
   * The buttons and the toolbar are fixed at construction; the model is not a constructor
   * argument, so it starts out empty.
   */
  protected LayoutToolbar228Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn1, ImageView btn2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the code that stores the model and refreshes the views lives in the subclass.
   */
  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    // Returns null if setToolbarViewModel has not been called yet or was given null.
    return mToolbarViewModel;
  }

  @NonNull
  public static LayoutToolbar228Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbar228Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout_toolbar_228 id and the caller's root and attach flag on to
    // inflateInternal.
    return ViewDataBinding.<LayoutToolbar228Binding>inflateInternal(inflater, R.layout.layout_toolbar_228, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbar228Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbar228Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new tree has no parent here; the caller attaches getRoot() to a container itself.
    return ViewDataBinding.<LayoutToolbar228Binding>inflateInternal(inflater, R.layout.layout_toolbar_228, null, false, component);
  }

  public static LayoutToolbar228Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbar228Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this class; the view given should be the root of
    // layout_toolbar_228.
    return (LayoutToolbar228Binding)bind(component, view, R.layout.layout_toolbar_228);
  }
}
