/*
 * Gives the program_item layout a typed binding, including the custom AddSubtractionButton. The
 * static inflate and bind methods resolve to R.layout.program_item through ViewDataBinding and
 * cast the result to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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
import com.lorririx.skyrccharge.model.programedit.ProgramEditItemViewModel;
import com.lorririx.skyrccharge.view.AddSubtractionButton;

/**
 * Typed access to the views of the program_item layout and its viewModel variable. The subclass
 * fills these fields and applies the expressions.
 */
public abstract class ProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final AddSubtractionButton itemEditBt;

  @NonNull
  public final TextView itemEditKey;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemEditLine;

  @NonNull
  public final LinearLayout itemEditRl;

  @Bindable
  protected ProgramEditItemViewModel mViewModel;

  /**
   * Stores the four views given by the subclass as final fields and passes _localFieldCount
   * straight to the base.
   */
  protected ProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddSubtractionButton itemEditBt, TextView itemEditKey, View itemEditLine,
      LinearLayout itemEditRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEditBt = itemEditBt;
    this.itemEditKey = itemEditKey;
    this.itemEditLine = itemEditLine;
    this.itemEditRl = itemEditRl;
  }

  public abstract void setViewModel(@Nullable ProgramEditItemViewModel viewModel);

  @Nullable
  public ProgramEditItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot chooses between adding the inflated row to root and using root only for its
   * layout parameters.
   */
  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgramItemBinding>inflateInternal(inflater, R.layout.program_item, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller is responsible for putting getRoot() into a container.
   */
  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgramItemBinding>inflateInternal(inflater, R.layout.program_item, null, false, component);
  }

  /**
   * Wraps an already inflated program_item view rather than creating one.
   */
  public static ProgramItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgramItemBinding)bind(component, view, R.layout.program_item);
  }
}
