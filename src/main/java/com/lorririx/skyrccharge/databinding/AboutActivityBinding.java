/*
 * Abstract data binding for the about_activity layout. It exposes the feedback and version rows
 * and their text views as public final fields and holds the AboutViewModel. Its static inflate and
 * bind factories without a component argument forward DataBindingUtil's default component to
 * deprecated overloads, which inflate or bind R.layout.about_activity. AboutActivityBindingImpl
 * supplies setViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.AboutViewModel;

public abstract class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout feedbackRl;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final RelativeLayout versionRl;

  @NonNull
  public final TextView versionTv;

  /**
   * Stays null until setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields watched; AboutActivityBindingImpl passes
   * 1, for the version string.
   */
  protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout feedbackRl, TextView feedbackTv, RelativeLayout versionRl,
      TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackRl = feedbackRl;
    this.feedbackTv = feedbackTv;
    this.versionRl = versionRl;
    this.versionTv = versionTv;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding registered for R.layout.about_activity, and this cast
    // expects that type.
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, and no parent
    // supplies its layout params.
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, null, false, component);
  }

  public static AboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned for R.layout.about_activity to this type.
    return (AboutActivityBinding)bind(component, view, R.layout.about_activity);
  }
}
