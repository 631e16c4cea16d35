/*
 * Gives typed access to four views of R.layout.main_item_program and holds the
 * ProgramItemViewModel bound to that layout. The subclass passes the views through the protected
 * constructor and implements setViewModel, while getViewModel only reads the stored field. inflate
 * creates a new tree through ViewDataBinding.inflateInternal, and bind wraps a tree inflated from
 * the same layout. The short overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.main.program.ProgramItemViewModel;

/**
 * Typed access to the views of the main_item_program layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class MainItemProgramBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final, fixed to the tree this binding wraps.
   */
  @NonNull
  public final TextView itemProgramMajorParameter;

  /**
   * Unlike the three text fields, this one is an ImageButton, so callers can attach click handling
   * to it.
   */
  @NonNull
  public final ImageButton itemProgramMajorQrcode;

  @NonNull
  public final TextView itemProgramNameParameter;

  @NonNull
  public final TextView itemProgramSecondaryParameter;

  @Bindable
  protected ProgramItemViewModel mViewModel;

  /**
   * The parameters follow the alphabetical order of the fields. The three TextViews are not
   * adjacent to each other only by chance of the names, so a subclass swapping two of them still
   * compiles and binds the wrong views.
   */
  protected MainItemProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemProgramMajorParameter, ImageButton itemProgramMajorQrcode,
      TextView itemProgramNameParameter, TextView itemProgramSecondaryParameter) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observed
    // fields with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemProgramMajorParameter = itemProgramMajorParameter;
    this.itemProgramMajorQrcode = itemProgramMajorQrcode;
    this.itemProgramNameParameter = itemProgramNameParameter;
    this.itemProgramSecondaryParameter = itemProgramSecondaryParameter;
  }

  /**
   * The subclass implements this. getViewModel returns only what that implementation leaves in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable ProgramItemViewModel viewModel);

  @Nullable
  public ProgramItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given root supplies layout parameters. The tree is attached only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, both with the same layout id.
    return ViewDataBinding.<MainItemProgramBinding>inflateInternal(inflater, R.layout.main_item_program, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the form that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a parentless tree.
    return ViewDataBinding.<MainItemProgramBinding>inflateInternal(inflater, R.layout.main_item_program, null, false, component);
  }

  public static MainItemProgramBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by this class's layout id keeps the cast valid.
    return (MainItemProgramBinding)bind(component, view, R.layout.main_item_program);
  }
}
