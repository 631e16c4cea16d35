/*
 * Exposes the layout_app_version views to screens: btnOk and ivCancel are public final fields that
 * screens can wire up, and mBean holds the AppVersionBean that the subclass writes in setBean. The
 * constructor takes the two views already found by the subclass and stores them once. Every
 * inflate overload ends in inflateInternal with R.layout.layout_app_version, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). bind wraps a view that was
 * already inflated from that layout.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.AppVersionBean;

/**
 * Typed access to the views of the layout_app_version layout and its bean variable. The subclass
 * fills these fields and applies the expressions.
 */
public abstract class LayoutAppVersionBinding extends ViewDataBinding {
  /**
   * Found by the id btn_ok; it is final, so it points at the same view for as long as the binding
   * exists.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Null until setBean is called; getBean returns it unchanged.
   */
  @Bindable
  protected AppVersionBean mBean;

  protected LayoutAppVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ImageView ivCancel) {
    // _localFieldCount is the number of observable slots the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivCancel = ivCancel;
  }

  public abstract void setBean(@Nullable AppVersionBean bean);

  @Nullable
  public AppVersionBean getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the content to root; false only uses root for layout parameters.
    return ViewDataBinding.<LayoutAppVersionBinding>inflateInternal(inflater, R.layout.layout_app_version, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must place the root view itself.
    return ViewDataBinding.<LayoutAppVersionBinding>inflateInternal(inflater, R.layout.layout_app_version, null, false, component);
  }

  public static LayoutAppVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root view of a layout_app_version layout, which is what makes the cast
    // hold.
    return (LayoutAppVersionBinding)bind(component, view, R.layout.layout_app_version);
  }
}
