/*
 * Gives typed access to one TextView of R.layout.main_fragment_info and holds the InfoViewModel
 * bound to that layout. The subclass supplies the view through the protected constructor and
 * implements setViewModel, while getViewModel only reads the stored field. inflate creates the
 * tree through ViewDataBinding.inflateInternal, and bind wraps one already inflated from the same
 * layout. The short overloads pass DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.main.info.InfoViewModel;

/**
 * Typed access to the views of the main_fragment_info layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class MainFragmentInfoBinding extends ViewDataBinding {
  /**
   * The only view exposed. It is non-null and final for the binding's lifetime.
   */
  @NonNull
  public final TextView editPasswordHint;

  @Bindable
  protected InfoViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected MainFragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editPasswordHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPasswordHint = editPasswordHint;
  }

  /**
   * The subclass implements this. getViewModel returns only what that implementation leaves in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout parameters. The tree is attached only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, both with the same layout id.
    return ViewDataBinding.<MainFragmentInfoBinding>inflateInternal(inflater, R.layout.main_fragment_info, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the form that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a parentless tree.
    return ViewDataBinding.<MainFragmentInfoBinding>inflateInternal(inflater, R.layout.main_fragment_info, null, false, component);
  }

  public static MainFragmentInfoBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by this class's layout id keeps the cast valid.
    return (MainFragmentInfoBinding)bind(component, view, R.layout.main_fragment_info);
  }
}
