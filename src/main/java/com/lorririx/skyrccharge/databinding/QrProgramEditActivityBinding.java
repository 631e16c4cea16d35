/*
 * Abstract binding for the qr_program_edit_activity layout. It exposes six views as public final
 * fields (three arrow ImageViews, one plain View and two TextViews) together with the bindable
 * QrProgramEditViewModel. A subclass supplies the views to the constructor, which stores each of
 * them once. The static inflate and bind overloads use DataBindingUtil's default component and
 * pass this layout's resource id to inflateInternal or bind.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.qr.QrProgramEditViewModel;

public abstract class QrProgramEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemEditArrow1;

  @NonNull
  public final ImageView itemEditArrow2;

  @NonNull
  public final ImageView itemEditArrow3;

  @NonNull
  public final View itemEditLine;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final TextView settingName;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it, and it is null before
   * that call.
   */
  @Bindable
  protected QrProgramEditViewModel mViewModel;

  /**
   * The six views come from the caller and are kept in final fields, so they cannot be swapped for
   * the life of the binding.
   */
  protected QrProgramEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemEditArrow1, ImageView itemEditArrow2, ImageView itemEditArrow3,
      View itemEditLine, TextView modeTv, TextView settingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEditArrow1 = itemEditArrow1;
    this.itemEditArrow2 = itemEditArrow2;
    this.itemEditArrow3 = itemEditArrow3;
    this.itemEditLine = itemEditLine;
    this.modeTv = modeTv;
    this.settingName = settingName;
  }

  public abstract void setViewModel(@Nullable QrProgramEditViewModel viewModel);

  @Nullable
  public QrProgramEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QrProgramEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrProgramEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrProgramEditActivityBinding>inflateInternal(inflater, R.layout.qr_program_edit_activity, root, attachToRoot, component);
  }

  @NonNull
  public static QrProgramEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrProgramEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached and no parent layout params are
    // applied.
    return ViewDataBinding.<QrProgramEditActivityBinding>inflateInternal(inflater, R.layout.qr_program_edit_activity, null, false, component);
  }

  public static QrProgramEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrProgramEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from qr_program_edit_activity.
    return (QrProgramEditActivityBinding)bind(component, view, R.layout.qr_program_edit_activity);
  }
}
