/*
 * Gives typed access to a card inflated from psu650_port_card and to the port value it shows. The
 * inflate overloads build the layout and its binding together, and the bind overloads wrap a tree
 * already inflated from that layout. Each overload without a component argument falls through to
 * its deprecated twin with DataBindingUtil.getDefaultComponent(). Storing the port and refreshing
 * the card is left to the subclass's setPort.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.psu650.Psu650PortUi;

/**
 * Typed access to the views of the psu650_port_card layout and its port variable. The subclass
 * fills these fields and applies the expressions.
 */
public abstract class Psu650PortCardBinding extends ViewDataBinding {
  @Bindable
  protected Psu650PortUi mPort;

  /**
   * Exposes no view fields, so only the root and the port variable are reachable through this
   * type.
   */
  protected Psu650PortCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPort(@Nullable Psu650PortUi port);

  @Nullable
  public Psu650PortUi getPort() {
    return mPort;
  }

  @NonNull
  public static Psu650PortCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Psu650PortCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Psu650PortCardBinding>inflateInternal(inflater, R.layout.psu650_port_card, root, attachToRoot, component);
  }

  @NonNull
  public static Psu650PortCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Psu650PortCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card root gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<Psu650PortCardBinding>inflateInternal(inflater, R.layout.psu650_port_card, null, false, component);
  }

  public static Psu650PortCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Psu650PortCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (Psu650PortCardBinding)bind(component, view, R.layout.psu650_port_card);
  }
}
