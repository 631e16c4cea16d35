/*
 * Declares the abstract binding for the mc5_about_layout layout. It exposes five views as public
 * fields and holds the Mc5HomeViewModel variable, while a concrete subclass supplies setViewModel
 * and the binding logic. Every static inflate and bind method goes through ViewDataBinding with
 * R.layout.mc5_about_layout, so the object they return is the binding registered for that layout.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mc5000.Mc5HomeViewModel;

public abstract class Mc5AboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutMeter;

  @NonNull
  public final ImageView aboutMeterIcon;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView aboutVersionCurrentMsg;

  @NonNull
  public final Button mainDetailBtn;

  /**
   * Bindable view model field, null until setViewModel stores one; getViewModel returns it as is.
   */
  @Bindable
  protected Mc5HomeViewModel mViewModel;

  /**
   * _localFieldCount sizes the observer slots the subclass registers; the views arrive already
   * located by the subclass from its bindings array.
   */
  protected Mc5AboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutMeter, ImageView aboutMeterIcon, TextView aboutVersion,
      TextView aboutVersionCurrentMsg, Button mainDetailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMeter = aboutMeter;
    this.aboutMeterIcon = aboutMeterIcon;
    this.aboutVersion = aboutVersion;
    this.aboutVersionCurrentMsg = aboutVersionCurrentMsg;
    this.mainDetailBtn = mainDetailBtn;
  }

  public abstract void setViewModel(@Nullable Mc5HomeViewModel viewModel);

  @Nullable
  public Mc5HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Mc5AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot decides whether the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Mc5AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Mc5AboutLayoutBinding>inflateInternal(inflater, R.layout.mc5_about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Mc5AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Mc5AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that place the root view
    // themselves.
    return ViewDataBinding.<Mc5AboutLayoutBinding>inflateInternal(inflater, R.layout.mc5_about_layout, null, false, component);
  }

  @NonNull
  public static Mc5AboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Mc5AboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the view having come from
    // mc5_about_layout.
    return (Mc5AboutLayoutBinding)bind(component, view, R.layout.mc5_about_layout);
  }
}
