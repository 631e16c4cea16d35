/*
 * Exposes the language_activity layout through a ViewDataBinding with no public views and a
 * LanguageViewModel variable. setViewModel is left to the subclass, and getViewModel returns the
 * last value stored, or null before that. Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.language_activity and uses the default binding component when the caller gives
 * none.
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
import com.lorririx.skyrccharge.model.language.LanguageViewModel;

/**
 * Typed access to the views of the language_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class LanguageActivityBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can store into it. It is null until setViewModel runs.
   */
  @Bindable
  protected LanguageViewModel mViewModel;

  /**
   * With no view fields, the constructor only passes on the count of observed fields, which
   * ViewDataBinding uses to size its observer table.
   */
  protected LanguageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LanguageViewModel viewModel);

  @Nullable
  public LanguageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this form behaves like the four-argument one when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<LanguageActivityBinding>inflateInternal(inflater, R.layout.language_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no layout params from a container.
    return ViewDataBinding.<LanguageActivityBinding>inflateInternal(inflater, R.layout.language_activity, null, false, component);
  }

  public static LanguageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a language_activity layout.
    return (LanguageActivityBinding)bind(component, view, R.layout.language_activity);
  }
}
