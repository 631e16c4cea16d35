/*
 * Declares the binding for the devices_activity layout: six view fields, a DevicesViewModel
 * reference with a getter, and static inflate and bind factories. Each inflate factory funnels
 * into ViewDataBinding.inflateInternal with that layout id and each bind factory into
 * ViewDataBinding.bind, using DataBindingUtil's default component when the caller gives none. The
 * concrete subclass supplies setViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.devices.DevicesViewModel;
import com.lorririx.skyrccharge.view.CircularImageView;
import com.lorririx.skyrccharge.view.toggleButton.ToggleButton;
import com.stx.xhb.androidx.XBanner;

public abstract class DevicesActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToggleButton systemProtectTemMode;

  @NonNull
  public final CircularImageView userIconIv;

  @NonNull
  public final XBanner xbanner;

  /**
   * Written by the concrete subclass's setViewModel and returned as is by getViewModel, so it may
   * be null before a view model is set.
   */
  @Bindable
  protected DevicesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the six views are kept
   * as public final fields that callers can use directly.
   */
  protected DevicesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIv, ImageView bannerIv, RecyclerView rv, ToggleButton systemProtectTemMode,
      CircularImageView userIconIv, XBanner xbanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIv = addIv;
    this.bannerIv = bannerIv;
    this.rv = rv;
    this.systemProtectTemMode = systemProtectTemMode;
    this.userIconIv = userIconIv;
    this.xbanner = xbanner;
  }

  public abstract void setViewModel(@Nullable DevicesViewModel viewModel);

  @Nullable
  public DevicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other variant without 'component' argument instead.
   */
  @NonNull
  @Deprecated
  public static DevicesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates devices_activity under root, attaching to it only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<DevicesActivityBinding>inflateInternal(inflater, R.layout.devices_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other variant without 'component' argument instead.
   */
  @NonNull
  @Deprecated
  public static DevicesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached to any view group.
    return ViewDataBinding.<DevicesActivityBinding>inflateInternal(inflater, R.layout.devices_activity, null, false, component);
  }

  public static DevicesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other variant without 'component' argument instead.
   */
  @Deprecated
  public static DevicesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the devices_activity id so the binding matching that layout is built for the given
    // view, then casts it to this type.
    return (DevicesActivityBinding)bind(component, view, R.layout.devices_activity);
  }
}
