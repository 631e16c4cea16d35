/*
 * Gives callers a typed handle on the qr_detail_item layout and its QrDetailItemViewModel
 * variable. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * creates the concrete subclass. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. After creation, the view
 * model is set through setViewModel and read back through getViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.qr.QrDetailItemViewModel;

/**
 * Typed access to the views of the qr_detail_item layout and its viewModel variable. The subclass
 * fills these fields and applies the expressions.
 */
public abstract class QrDetailItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; getViewModel returns it unchanged, so it is null
   * until a view model is set.
   */
  @Bindable
  protected QrDetailItemViewModel mViewModel;

  protected QrDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable QrDetailItemViewModel viewModel);

  @Nullable
  public QrDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QrDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row is not added to root, and root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrDetailItemBinding>inflateInternal(inflater, R.layout.qr_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static QrDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<QrDetailItemBinding>inflateInternal(inflater, R.layout.qr_detail_item, null, false, component);
  }

  public static QrDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from qr_detail_item instead of inflating a new one.
    return (QrDetailItemBinding)bind(component, view, R.layout.qr_detail_item);
  }
}
