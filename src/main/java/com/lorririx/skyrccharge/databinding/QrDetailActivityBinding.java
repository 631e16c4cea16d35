/*
 * Abstract binding for the QR detail activity layout, holding its recycler list, its toolbar and
 * the bound QR detail view model. The static inflate and bind overloads create a binding for that
 * layout or attach one to an existing view, and the overloads without a component pass the default
 * binding component.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.qr.QrDetailViewModel;

public abstract class QrDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  @Bindable
  protected QrDetailViewModel mViewModel;

  /**
   * The subclass passes in the views it found in the inflated layout, along with its count of
   * observable fields.
   */
  protected QrDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * The implementing subclass stores the model in mViewModel and rebinds the views.
   */
  public abstract void setViewModel(@Nullable QrDetailViewModel viewModel);

  @Nullable
  public QrDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QrDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout resource is used by every inflate and bind overload here.
    return ViewDataBinding.<QrDetailActivityBinding>inflateInternal(inflater, R.layout.qr_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static QrDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QrDetailActivityBinding>inflateInternal(inflater, R.layout.qr_detail_activity, null, false, component);
  }

  @NonNull
  public static QrDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this view and layout to this type.
    return (QrDetailActivityBinding)bind(component, view, R.layout.qr_detail_activity);
  }
}
