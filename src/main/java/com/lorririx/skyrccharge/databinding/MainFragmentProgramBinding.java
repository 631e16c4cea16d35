/*
 * Wraps R.layout.main_fragment_program and holds its ProgramViewModel, exposing no view fields.
 * The subclass implements setViewModel, while getViewModel only reads the stored field. inflate
 * creates the tree through ViewDataBinding.inflateInternal, and bind wraps a view already inflated
 * from the same layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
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
import com.lorririx.skyrccharge.model.main.program.ProgramViewModel;

/**
 * Typed access to the views of the main_fragment_program layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class MainFragmentProgramBinding extends ViewDataBinding {
  @Bindable
  protected ProgramViewModel mViewModel;

  /**
   * Takes no views, because none are exposed. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected MainFragmentProgramBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this. getViewModel reflects only what that implementation stores in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable ProgramViewModel viewModel);

  @Nullable
  public ProgramViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters. The tree is attached only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument form, both with the same layout id.
    return ViewDataBinding.<MainFragmentProgramBinding>inflateInternal(inflater, R.layout.main_fragment_program, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the form that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a tree with no parent.
    return ViewDataBinding.<MainFragmentProgramBinding>inflateInternal(inflater, R.layout.main_fragment_program, null, false, component);
  }

  public static MainFragmentProgramBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by this class's layout id keeps the cast valid.
    return (MainFragmentProgramBinding)bind(component, view, R.layout.main_fragment_program);
  }
}
