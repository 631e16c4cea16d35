/*
 * Gives typed access to five TextViews of R.layout.main_dialog_program_more, held as final fields
 * that the subclass supplies when it is constructed. The class declares no model variable, so
 * callers read and wire these views directly. inflate builds a new view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that was inflated from the same layout.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * forms.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

/**
 * Typed access to the views of the main_dialog_program_more layout. The subclass fills these
 * fields.
 */
public abstract class MainDialogProgramMoreBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final, bound once to the inflated tree.
   */
  @NonNull
  public final TextView windowCancel;

  @NonNull
  public final TextView windowDelete;

  @NonNull
  public final TextView windowEdit;

  @NonNull
  public final TextView windowParameter;

  @NonNull
  public final TextView windowStart;

  /**
   * The parameters follow the alphabetical order of the fields. All five share the TextView type,
   * so a subclass that passes them in the wrong order still compiles but wires the wrong view to
   * each field.
   */
  protected MainDialogProgramMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView windowCancel, TextView windowDelete, TextView windowEdit,
      TextView windowParameter, TextView windowStart) {
    // _localFieldCount is passed on unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.windowCancel = windowCancel;
    this.windowDelete = windowDelete;
    this.windowEdit = windowEdit;
    this.windowParameter = windowParameter;
    this.windowStart = windowStart;
  }

  @NonNull
  public static MainDialogProgramMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given, it supplies the layout parameters. With attachToRoot true, the inflated
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogProgramMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, both with the same layout id.
    return ViewDataBinding.<MainDialogProgramMoreBinding>inflateInternal(inflater, R.layout.main_dialog_program_more, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogProgramMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the form that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogProgramMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a tree with no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<MainDialogProgramMoreBinding>inflateInternal(inflater, R.layout.main_dialog_program_more, null, false, component);
  }

  public static MainDialogProgramMoreBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogProgramMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this class's layout id, so the cast matches that layout.
    return (MainDialogProgramMoreBinding)bind(component, view, R.layout.main_dialog_program_more);
  }
}
