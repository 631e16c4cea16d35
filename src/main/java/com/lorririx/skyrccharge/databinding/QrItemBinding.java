/*
 * Gives callers a typed handle on the qr_item layout, its SwipeItemLayout and its
 * QrListItemViewModel variable. The static inflate and bind methods pass R.layout.qr_item to
 * ViewDataBinding, which creates the subclass. The subclass supplies setViewModel and passes the
 * swipe view into this constructor. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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
import com.lorririx.skyrccharge.model.qr.QrListItemViewModel;
import com.lorririx.skyrccharge.view.SwipeItemLayout;

/**
 * Typed access to the views of the qr_item layout and its viewModel variable. The subclass fills
 * these fields and applies the expressions.
 */
public abstract class QrItemBinding extends ViewDataBinding {
  /**
   * The SwipeItemLayout found in qr_item, handed in by the subclass constructor and fixed for the
   * binding's life.
   */
  @NonNull
  public final SwipeItemLayout swipeLayout;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel; null until
   * then.
   */
  @Bindable
  protected QrListItemViewModel mViewModel;

  protected QrItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeItemLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
  }

  public abstract void setViewModel(@Nullable QrListItemViewModel viewModel);

  @Nullable
  public QrListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrItemBinding>inflateInternal(inflater, R.layout.qr_item, root, attachToRoot, component);
  }

  @NonNull
  public static QrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<QrItemBinding>inflateInternal(inflater, R.layout.qr_item, null, false, component);
  }

  public static QrItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from qr_item rather than inflating a new one.
    return (QrItemBinding)bind(component, view, R.layout.qr_item);
  }
}
