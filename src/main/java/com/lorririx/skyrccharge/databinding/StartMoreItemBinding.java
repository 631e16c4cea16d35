/*
 * Gives callers a typed handle on the start_more_item layout: an AddSubtractionButton, a TextView
 * and a LinearLayout, with a StratMoreItemViewModel variable. The static inflate and bind methods
 * pass R.layout.start_more_item to ViewDataBinding, which builds the subclass. The subclass
 * constructor hands the three views to this one. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.startmore.StratMoreItemViewModel;
import com.lorririx.skyrccharge.view.AddSubtractionButton;

/**
 * Typed access to the views of the start_more_item layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class StartMoreItemBinding extends ViewDataBinding {
  /**
   * itemEditBt, itemEditKey and itemEditRl are final and set once in the constructor from views
   * the subclass found in the layout.
   */
  @NonNull
  public final AddSubtractionButton itemEditBt;

  @NonNull
  public final TextView itemEditKey;

  @NonNull
  public final LinearLayout itemEditRl;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel; null until a view
   * model is set.
   */
  @Bindable
  protected StratMoreItemViewModel mViewModel;

  protected StartMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddSubtractionButton itemEditBt, TextView itemEditKey, LinearLayout itemEditRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEditBt = itemEditBt;
    this.itemEditKey = itemEditKey;
    this.itemEditRl = itemEditRl;
  }

  public abstract void setViewModel(@Nullable StratMoreItemViewModel viewModel);

  @Nullable
  public StratMoreItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StartMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the item is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StartMoreItemBinding>inflateInternal(inflater, R.layout.start_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static StartMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the item carries no container layout
    // parameters.
    return ViewDataBinding.<StartMoreItemBinding>inflateInternal(inflater, R.layout.start_more_item, null, false, component);
  }

  public static StartMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from start_more_item rather than inflating a new one.
    return (StartMoreItemBinding)bind(component, view, R.layout.start_more_item);
  }
}
