/*
 * A binding for the s_dialog layout, with one final reference for each view that has an id. Its
 * static inflate and bind methods build an instance for R.layout.s_dialog through ViewDataBinding.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. inflate(inflater) inflates with no parent and does not attach.
 */
package com.lorririx.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.R;

/**
 * Abstract; SDialogBindingImpl is the concrete subclass, and its constructor fills every field.
 */
public abstract class SDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout clickLay;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageRl;

  @NonNull
  public final ScrollView scorllLay;

  @NonNull
  public final TextView title;

  /**
   * Each view is stored as given. _localFieldCount is the number of observed fields, passed on to
   * ViewDataBinding; SDialogBindingImpl passes 0.
   */
  protected SDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, LinearLayout clickLay, LinearLayout layout, TextView message,
      LinearLayout messageRl, ScrollView scorllLay, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.clickLay = clickLay;
    this.layout = layout;
    this.message = message;
    this.messageRl = messageRl;
    this.scorllLay = scorllLay;
    this.title = title;
  }

  @NonNull
  public static SDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.s_dialog into root, attaching it only when attachToRoot is true, and
    // returns the binding for the inflated view.
    return ViewDataBinding.<SDialogBinding>inflateInternal(inflater, R.layout.s_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, as SDialog.Builder does before it hands the
    // root to setContentView.
    return ViewDataBinding.<SDialogBinding>inflateInternal(inflater, R.layout.s_dialog, null, false, component);
  }

  public static SDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated s_dialog layout.
    return (SDialogBinding)bind(component, view, R.layout.s_dialog);
  }
}
