/*
 * Declares the typed base for the program-select screen binding: the hint layout and chooser view
 * fields, the bindable view-model slot, and static factories. Every factory passes the
 * program_select_activity layout to ViewDataBinding, which builds the concrete binding subclass.
 * The no-component overloads fill in DataBindingUtil's default component.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.programselect.ProgramSelectViewModel;
import com.lorririx.skyrccharge.view.MojorChooseProgramView;

public abstract class ProgramSelectActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout majorHintLy;

  @NonNull
  public final MojorChooseProgramView mojorView;

  @Bindable
  protected ProgramSelectViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the two views come
   * from its bindings array.
   */
  protected ProgramSelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout majorHintLy, MojorChooseProgramView mojorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.majorHintLy = majorHintLy;
    this.mojorView = mojorView;
  }

  public abstract void setViewModel(@Nullable ProgramSelectViewModel viewModel);

  @Nullable
  public ProgramSelectViewModel getViewModel() {
    // Returns whatever setViewModel stored last, which is null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static ProgramSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through: when it is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgramSelectActivityBinding>inflateInternal(inflater, R.layout.program_select_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProgramSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the layout is inflated detached and without parent
    // layout parameters.
    return ViewDataBinding.<ProgramSelectActivityBinding>inflateInternal(inflater, R.layout.program_select_activity, null, false, component);
  }

  public static ProgramSelectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramSelectActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view that already holds this layout; the result is cast to this type.
    return (ProgramSelectActivityBinding)bind(component, view, R.layout.program_select_activity);
  }
}
