/*
 * Gives program_edit_activity a typed binding. The static factories inflate or wrap
 * R.layout.program_edit_activity through ViewDataBinding and return this type, while the subclass
 * hands the six views to the protected constructor. Each overload lacking a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, so both inflate paths end
 * in inflateInternal and bind ends in the base bind with the same layout id.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.programedit.ProgramEditViewModel;

/**
 * Typed access to the views of the program_edit_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class ProgramEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemEditArrow;

  @NonNull
  public final TextView itemEditCells;

  /**
   * Declared as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View itemEditLine;

  @NonNull
  public final TextView itemEditOperation;

  @NonNull
  public final TextView itemEditType;

  @NonNull
  public final RelativeLayout itemEditTypeRl;

  @Bindable
  protected ProgramEditViewModel mViewModel;

  /**
   * Stores the six views the subclass passes in; they are final, so they stay the same for the
   * binding's life. _localFieldCount goes to the base as given.
   */
  protected ProgramEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemEditArrow, TextView itemEditCells, View itemEditLine,
      TextView itemEditOperation, TextView itemEditType, RelativeLayout itemEditTypeRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEditArrow = itemEditArrow;
    this.itemEditCells = itemEditCells;
    this.itemEditLine = itemEditLine;
    this.itemEditOperation = itemEditOperation;
    this.itemEditType = itemEditType;
    this.itemEditTypeRl = itemEditTypeRl;
  }

  public abstract void setViewModel(@Nullable ProgramEditViewModel viewModel);

  @Nullable
  public ProgramEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root provides layout parameters, and with attachToRoot true the new layout is also added to
   * it.
   */
  @NonNull
  public static ProgramEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgramEditActivityBinding>inflateInternal(inflater, R.layout.program_edit_activity, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent, so the caller must place getRoot() in a view tree.
   */
  @NonNull
  public static ProgramEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgramEditActivityBinding>inflateInternal(inflater, R.layout.program_edit_activity, null, false, component);
  }

  /**
   * Binds to an existing root of program_edit_activity rather than inflating a new one, and
   * returns the result cast to this type.
   */
  public static ProgramEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgramEditActivityBinding)bind(component, view, R.layout.program_edit_activity);
  }
}
