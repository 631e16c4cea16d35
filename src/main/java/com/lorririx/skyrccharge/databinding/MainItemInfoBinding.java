/*
 * Holds the single TextView of the main_item_info layout and the InfoItemViewModel it shows. The
 * static inflate and bind methods create instances through ViewDataBinding, and the overloads
 * without a component use DataBindingUtil's default one. A subclass provides setViewModel, while
 * getViewModel returns what was stored.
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
import com.lorririx.skyrccharge.model.main.info.InfoItemViewModel;

public abstract class MainItemInfoBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so the reference stays fixed for the binding's life.
   */
  @NonNull
  public final TextView itemInfoTv2;

  /**
   * Null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected InfoItemViewModel mViewModel;

  protected MainItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemInfoTv2) {
    // The slot count passed up sizes the observable table that the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfoTv2 = itemInfoTv2;
  }

  public abstract void setViewModel(@Nullable InfoItemViewModel viewModel);

  @Nullable
  public InfoItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_item_info into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<MainItemInfoBinding>inflateInternal(inflater, R.layout.main_item_info, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<MainItemInfoBinding>inflateInternal(inflater, R.layout.main_item_info, null, false, component);
  }

  @NonNull
  public static MainItemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.main_item_info mapping to a subclass of this type.
    return (MainItemInfoBinding)bind(component, view, R.layout.main_item_info);
  }
}
