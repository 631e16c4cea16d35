/*
 * Typed binding for the dialog_custom_black_center layout, with the same five view fields as the
 * bottom variant. The inflate overloads pass this layout's id to ViewDataBinding.inflateInternal.
 * bind hands the view to the data-binding mapper, which accepts only a root tagged for this
 * layout.
 */
package com.lorririx.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.library.R;

public abstract class DialogCustomBlackCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout messageRl;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes each view in; _localFieldCount is the count of observed fields.
   */
  protected DialogCustomBlackCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, LinearLayout layout_2, TextView message, RelativeLayout messageRl, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.layout_2 = layout_2;
    this.message = message;
    this.messageRl = messageRl;
    this.title = title;
  }

  @NonNull
  public static DialogCustomBlackCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBlackCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root.
    return ViewDataBinding.<DialogCustomBlackCenterBinding>inflateInternal(inflater, R.layout.dialog_custom_black_center, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomBlackCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBlackCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent; the caller adds the root view itself.
    return ViewDataBinding.<DialogCustomBlackCenterBinding>inflateInternal(inflater, R.layout.dialog_custom_black_center, null, false, component);
  }

  public static DialogCustomBlackCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomBlackCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds DialogCustomBlackCenterBindingImpl for this layout
    // id; any other root tag throws there.
    return (DialogCustomBlackCenterBinding)bind(component, view, R.layout.dialog_custom_black_center);
  }
}
