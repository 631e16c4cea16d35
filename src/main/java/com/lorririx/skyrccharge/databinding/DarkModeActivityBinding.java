/*
 * Abstract base for the dark_mode_activity binding: it exposes the one view reachable by id, a
 * ToggleButton, and holds the DarkModeViewModel. The static inflate and bind methods build the
 * concrete binding for that layout, by default through the default component.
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

import com.lorririx.app.model.setting.dark_mode.DarkModeViewModel;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.view.toggleButton.ToggleButton;

/**
 * Typed access to the views of the dark_mode_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class DarkModeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton systemProtectTemMode;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as is.
   */
  @Bindable
  protected DarkModeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected DarkModeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton systemProtectTemMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemProtectTemMode = systemProtectTemMode;
  }

  /**
   * Implemented by the concrete subclass.
   */
  public abstract void setViewModel(@Nullable DarkModeViewModel viewModel);

  @Nullable
  public DarkModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DarkModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DarkModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dark_mode_activity and returns its binding; attachToRoot decides whether the new
    // root is added to root.
    return ViewDataBinding.<DarkModeActivityBinding>inflateInternal(inflater, R.layout.dark_mode_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DarkModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DarkModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; the caller places the returned root view.
    return ViewDataBinding.<DarkModeActivityBinding>inflateInternal(inflater, R.layout.dark_mode_activity, null, false, component);
  }

  public static DarkModeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DarkModeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dark_mode_activity.
    return (DarkModeActivityBinding)bind(component, view, R.layout.dark_mode_activity);
  }
}
