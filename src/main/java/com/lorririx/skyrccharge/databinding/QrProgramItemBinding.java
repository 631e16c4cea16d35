/*
 * Declares the binding for the qr_program_item layout. It holds four views of that layout and the
 * bound QrProgramEditItemViewModel, and offers static inflate and bind factories that return the
 * concrete binding. Subclasses supply setViewModel, which is where rebinding is triggered.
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
import com.lorririx.skyrccharge.model.qr.QrProgramEditItemViewModel;
import com.lorririx.skyrccharge.view.AddSubtractionButton;

public abstract class QrProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final AddSubtractionButton itemEditBt;

  @NonNull
  public final TextView itemEditKey;

  @NonNull
  public final View itemEditLine;

  @NonNull
  public final LinearLayout itemEditRl;

  @Bindable
  protected QrProgramEditItemViewModel mViewModel;

  /**
   * The views arrive already found in the inflated layout. _localFieldCount tells the base class
   * how many observables the subclass will register.
   */
  protected QrProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddSubtractionButton itemEditBt, TextView itemEditKey, View itemEditLine,
      LinearLayout itemEditRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEditBt = itemEditBt;
    this.itemEditKey = itemEditKey;
    this.itemEditLine = itemEditLine;
    this.itemEditRl = itemEditRl;
  }

  public abstract void setViewModel(@Nullable QrProgramEditItemViewModel viewModel);

  @Nullable
  public QrProgramEditItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component. All paths inflate
   * R.layout.qr_program_item and attach to root only when attachToRoot is true.
   */
  @NonNull
  public static QrProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrProgramItemBinding>inflateInternal(inflater, R.layout.qr_program_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static QrProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QrProgramItemBinding>inflateInternal(inflater, R.layout.qr_program_item, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes that view came from qr_program_item.
   */
  public static QrProgramItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrProgramItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (QrProgramItemBinding)bind(component, view, R.layout.qr_program_item);
  }
}
