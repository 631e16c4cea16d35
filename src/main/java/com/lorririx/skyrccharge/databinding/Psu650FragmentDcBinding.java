/*
 * Gives psu650_fragment_dc a typed binding that exposes no views, only the Psu650HomeViewModel
 * variable. Every inflate and bind factory resolves to R.layout.psu650_fragment_dc, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones.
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
import com.lorririx.skyrccharge.model.psu650.Psu650HomeViewModel;

/**
 * Typed access to the views of the psu650_fragment_dc layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class Psu650FragmentDcBinding extends ViewDataBinding {
  @Bindable
  protected Psu650HomeViewModel mViewModel;

  /**
   * There are no view fields to assign; only the local field count reaches the base.
   */
  protected Psu650FragmentDcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Psu650HomeViewModel viewModel);

  @Nullable
  public Psu650HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static Psu650FragmentDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Psu650FragmentDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Psu650FragmentDcBinding>inflateInternal(inflater, R.layout.psu650_fragment_dc, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attach, so the caller adds getRoot() to its container.
   */
  @NonNull
  public static Psu650FragmentDcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Psu650FragmentDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Psu650FragmentDcBinding>inflateInternal(inflater, R.layout.psu650_fragment_dc, null, false, component);
  }

  /**
   * Wraps an already inflated psu650_fragment_dc view and casts the result to this type.
   */
  public static Psu650FragmentDcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Psu650FragmentDcBinding bind(@NonNull View view, @Nullable Object component) {
    return (Psu650FragmentDcBinding)bind(component, view, R.layout.psu650_fragment_dc);
  }
}
