/*
 * Abstract binding for the qr_list_activity layout. It holds the bindable QrListViewModel and
 * offers factory methods, while a subclass supplies setViewModel and the view wiring. The inflate
 * and bind overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass R.layout.qr_list_activity to inflateInternal or
 * bind.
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
import com.lorririx.skyrccharge.model.qr.QrListViewModel;

public abstract class QrListActivityBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected QrListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the implementation
   * below passes 1.
   */
  protected QrListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable QrListViewModel viewModel);

  @Nullable
  public QrListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QrListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrListActivityBinding>inflateInternal(inflater, R.layout.qr_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static QrListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached.
    return ViewDataBinding.<QrListActivityBinding>inflateInternal(inflater, R.layout.qr_list_activity, null, false, component);
  }

  public static QrListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view carrying the binding made for qr_list_activity.
    return (QrListActivityBinding)bind(component, view, R.layout.qr_list_activity);
  }
}
