/*
 * Holds the five text views of the dialog_curve_mode layout as public fields and offers static
 * inflate and bind entry points that all resolve to that layout id. The concrete subclass maps the
 * views and passes them to the protected constructor.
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
 * Typed access to the views of the dialog_curve_mode layout. The subclass fills these fields.
 */
public abstract class DialogCurveModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCc;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvCr;

  @NonNull
  public final TextView tvCv;

  /**
   * The local field count is forwarded to ViewDataBinding; the view arguments must already be the
   * matching views of the inflated layout.
   */
  protected DialogCurveModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvCc, TextView tvCp, TextView tvCr, TextView tvCv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCc = tvCc;
    this.tvCp = tvCp;
    this.tvCr = tvCr;
    this.tvCv = tvCv;
  }

  /**
   * Uses the default binding component; when attachToRoot is true and root is not null, the
   * inflated tree is added to that parent.
   */
  @NonNull
  public static DialogCurveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCurveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCurveModeBinding>inflateInternal(inflater, R.layout.dialog_curve_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static DialogCurveModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCurveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCurveModeBinding>inflateInternal(inflater, R.layout.dialog_curve_mode, null, false, component);
  }

  /**
   * For a view already inflated from dialog_curve_mode; the cast in the overload below relies on
   * that layout.
   */
  public static DialogCurveModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCurveModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCurveModeBinding)bind(component, view, R.layout.dialog_curve_mode);
  }
}
