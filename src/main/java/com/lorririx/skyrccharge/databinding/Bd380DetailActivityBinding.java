/*
 * Declares the binding type for the bd380_detail_activity layout: it holds references to eight
 * views with ids and to the detail view model, and provides inflate and bind helpers that resolve
 * to that layout. Subclasses pass those views ready-made to the protected constructor and
 * implement setViewModel. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.bd380.BD380DetailViewModel;

public abstract class Bd380DetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView detailsDurationValue;

  @NonNull
  public final TextView detailsFuelOrExtTemp;

  @NonNull
  public final TextView detailsInttempValue1;

  @NonNull
  public final TextView detailsOperation;

  @NonNull
  public final TextView detailsStop;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Returned by getViewModel; null until setViewModel is called.
   */
  @Bindable
  protected BD380DetailViewModel mViewModel;

  /**
   * Stores each view exactly as passed; nothing here checks for null even though the fields are
   * marked NonNull.
   */
  protected Bd380DetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView detailsDurationValue, TextView detailsFuelOrExtTemp,
      TextView detailsInttempValue1, TextView detailsOperation, TextView detailsStop,
      ImageView editIv, RelativeLayout toolbar) {
    // _localFieldCount sets how many observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.detailsDurationValue = detailsDurationValue;
    this.detailsFuelOrExtTemp = detailsFuelOrExtTemp;
    this.detailsInttempValue1 = detailsInttempValue1;
    this.detailsOperation = detailsOperation;
    this.detailsStop = detailsStop;
    this.editIv = editIv;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BD380DetailViewModel viewModel);

  @Nullable
  public BD380DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Bd380DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Bd380DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bd380_detail_activity into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<Bd380DetailActivityBinding>inflateInternal(inflater, R.layout.bd380_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Bd380DetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Bd380DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the layout's root element are not resolved against any
    // container, and the caller must add the returned root itself.
    return ViewDataBinding.<Bd380DetailActivityBinding>inflateInternal(inflater, R.layout.bd380_detail_activity, null, false, component);
  }

  public static Bd380DetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Bd380DetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from bd380_detail_activity; the cast depends on the view
    // coming from that layout.
    return (Bd380DetailActivityBinding)bind(component, view, R.layout.bd380_detail_activity);
  }
}
