/*
 * Gives typed access to seven views of R.layout.main_dialog_program_qr: five TextViews, one
 * ImageView and one RelativeLayout, held as final fields that the subclass supplies when it is
 * constructed. There is no model variable, so callers fill the views directly. inflate creates a
 * new tree through ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from
 * the same layout. The short overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

/**
 * Typed access to the views of the main_dialog_program_qr layout. The subclass fills these
 * fields.
 */
public abstract class MainDialogProgramQrBinding extends ViewDataBinding {
  /**
   * Each field is non-null and final, tied to the single inflated tree.
   */
  @NonNull
  public final TextView windowBatteryId;

  @NonNull
  public final TextView windowCancel;

  @NonNull
  public final TextView windowOperation;

  /**
   * The only ImageView among the fields; the other views are text views and a RelativeLayout.
   */
  @NonNull
  public final ImageView windowQrcode;

  /**
   * Kept separately from the ImageView, so callers can reach the RelativeLayout container and not
   * just the image.
   */
  @NonNull
  public final RelativeLayout windowQrcodeRl;

  @NonNull
  public final TextView windowSave;

  @NonNull
  public final TextView windowType;

  /**
   * The parameters follow the alphabetical order of the fields. Five of the seven are TextViews,
   * so swapping any two of them compiles and silently binds the wrong views. For example,
   * windowBatteryId comes first and windowType last.
   */
  protected MainDialogProgramQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView windowBatteryId, TextView windowCancel, TextView windowOperation,
      ImageView windowQrcode, RelativeLayout windowQrcodeRl, TextView windowSave,
      TextView windowType) {
    // _localFieldCount is passed on unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.windowBatteryId = windowBatteryId;
    this.windowCancel = windowCancel;
    this.windowOperation = windowOperation;
    this.windowQrcode = windowQrcode;
    this.windowQrcodeRl = windowQrcodeRl;
    this.windowSave = windowSave;
    this.windowType = windowType;
  }

  @NonNull
  public static MainDialogProgramQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root supplies layout parameters. The inflated tree is attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogProgramQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument form, both using the same layout id.
    return ViewDataBinding.<MainDialogProgramQrBinding>inflateInternal(inflater, R.layout.main_dialog_program_qr, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogProgramQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the form that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogProgramQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a parentless tree without parent-derived layout
    // parameters.
    return ViewDataBinding.<MainDialogProgramQrBinding>inflateInternal(inflater, R.layout.main_dialog_program_qr, null, false, component);
  }

  public static MainDialogProgramQrBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogProgramQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by this class's layout id keeps the cast consistent.
    return (MainDialogProgramQrBinding)bind(component, view, R.layout.main_dialog_program_qr);
  }
}
