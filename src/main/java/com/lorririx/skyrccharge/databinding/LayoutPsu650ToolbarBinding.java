/*
 * Exposes typed references to the image buttons and toolbar of the layout_psu650_toolbar layout,
 * together with the ToolbarViewModel variable that drives them. It also offers static entry points
 * that either inflate that layout or attach to an already inflated view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding. A concrete subclass fills the view fields through the
 * constructor and implements the model setter.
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

public abstract class LayoutPsu650ToolbarBinding extends ViewDataBinding {
  /**
   * btn1, btn2, leftIv and toolbar receive bound values or click commands in the subclass, while
   * leftIv1 is only exposed as a view reference.
   */
  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView leftIv1;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass setter writes this field, and getToolbarViewModel returns it unchanged, so it
   * stays null until a model is set.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 13, one per observed model field.
   */
  protected LayoutPsu650ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn1, ImageView btn2, ImageView leftIv, ImageView leftIv1, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.leftIv = leftIv;
    this.leftIv1 = leftIv1;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static LayoutPsu650ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPsu650ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPsu650ToolbarBinding>inflateInternal(inflater, R.layout.layout_psu650_toolbar, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static LayoutPsu650ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPsu650ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPsu650ToolbarBinding>inflateInternal(inflater, R.layout.layout_psu650_toolbar, null, false, component);
  }

  @NonNull
  public static LayoutPsu650ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPsu650ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_psu650_toolbar, since the layout id passed
    // here selects which binding the base class creates or returns.
    return (LayoutPsu650ToolbarBinding)bind(component, view, R.layout.layout_psu650_toolbar);
  }
}
