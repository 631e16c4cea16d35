/*
 * Declares the typed base for the psu650_fragment_all layout binding. It holds no view fields,
 * only a bindable Psu650HomeViewModel slot that the concrete subclass must fill through
 * setViewModel. The static inflate and bind overloads all hand this layout id to ViewDataBinding.
 * The overloads without a component use DataBindingUtil's default component.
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

public abstract class Psu650FragmentAllBinding extends ViewDataBinding {
  @Bindable
  protected Psu650HomeViewModel mViewModel;

  /**
   * No views are passed up, so every access to this layout's views must go through the root view.
   */
  protected Psu650FragmentAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Psu650HomeViewModel viewModel);

  @Nullable
  public Psu650HomeViewModel getViewModel() {
    // Returns the model last stored by setViewModel, or null before one is set.
    return mViewModel;
  }

  @NonNull
  public static Psu650FragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Psu650FragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Psu650FragmentAllBinding>inflateInternal(inflater, R.layout.psu650_fragment_all, root, attachToRoot, component);
  }

  @NonNull
  public static Psu650FragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Psu650FragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached.
    return ViewDataBinding.<Psu650FragmentAllBinding>inflateInternal(inflater, R.layout.psu650_fragment_all, null, false, component);
  }

  public static Psu650FragmentAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Psu650FragmentAllBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an already inflated view of this layout and casts the result to this type.
    return (Psu650FragmentAllBinding)bind(component, view, R.layout.psu650_fragment_all);
  }
}
