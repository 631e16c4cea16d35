/*
 * Base binding for the new_layout_toolbar layout. It holds the toolbar and its four image views,
 * and a bindable ToolbarViewModel that a subclass sets through setToolbarViewModel. Every inflate
 * and bind overload without a component argument passes the default component from DataBindingUtil
 * and then calls the overload that inflates or binds by R.layout.new_layout_toolbar.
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

public abstract class NewLayoutToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until a subclass setter stores a model; getToolbarViewModel returns it as is.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  protected NewLayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView btn1, ImageView btn2, ImageView leftIv, Toolbar toolbar) {
    // _localFieldCount is the number of observable slots the concrete subclass tracks; the
    // constructor only stores the given views.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.leftIv = leftIv;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  @NonNull
  public static NewLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the layout params of root are still used, but the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewLayoutToolbarBinding>inflateInternal(inflater, R.layout.new_layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static NewLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<NewLayoutToolbarBinding>inflateInternal(inflater, R.layout.new_layout_toolbar, null, false, component);
  }

  public static NewLayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewLayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from new_layout_toolbar, rather than inflating a new
    // one.
    return (NewLayoutToolbarBinding)bind(component, view, R.layout.new_layout_toolbar);
  }
}
