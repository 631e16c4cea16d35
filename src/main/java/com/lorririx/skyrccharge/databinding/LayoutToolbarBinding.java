/*
 * Gives typed access to the root-level views of R.layout.layout_toolbar and holds the
 * ToolbarViewModel for that layout. An instance comes either from an inflate overload, which
 * inflates the layout through ViewDataBinding.inflateInternal, or from bind, which wraps a view
 * already inflated from it. The shorter overloads pass DataBindingUtil.getDefaultComponent() to
 * their deprecated longer forms. The subclass receives the three views through the protected
 * constructor and implements setToolbarViewModel, while getToolbarViewModel only reads the stored
 * field.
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

/**
 * Typed access to the views of the layout_toolbar layout and its toolbarViewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
  /**
   * Final and non-null: each view is fixed at construction to the one inflated tree this binding
   * wraps.
   */
  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields. The views arrive already found by the subclass.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn1, ImageView btn2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.toolbar = toolbar;
  }

  /**
   * The subclass implements this. getToolbarViewModel returns only what that implementation leaves
   * in mToolbarViewModel.
   */
  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters for the toolbar even when attachToRoot is false;
    // in that case the returned tree is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument form below. Both name the same layout id,
    // so the cast to this type holds.
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, the same one the three-argument inflate passes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.layout_toolbar, so the cast matches the layout this class
    // describes.
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}
