/*
 * Gives the password_activity layout a typed binding. The static inflate and bind factories load
 * or wrap R.layout.password_activity through ViewDataBinding and return it as this type, and the
 * subclass hands the four views to the constructor. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, so every inflate path ends in
 * inflateInternal and every bind path ends in the base bind, both with the same layout id.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.password.PasswordViewModel;

/**
 * Typed access to the views of the password_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class PasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPasswordConfirmPassword;

  @NonNull
  public final TextView editPasswordHint;

  @NonNull
  public final Button editPasswordOk;

  @NonNull
  public final EditText editPasswordPassword;

  @Bindable
  protected PasswordViewModel mViewModel;

  /**
   * Keeps the views the subclass passes in; being final, they cannot be swapped later.
   * _localFieldCount goes to the base unchanged.
   */
  protected PasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPasswordConfirmPassword, TextView editPasswordHint, Button editPasswordOk,
      EditText editPasswordPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPasswordConfirmPassword = editPasswordConfirmPassword;
    this.editPasswordHint = editPasswordHint;
    this.editPasswordOk = editPasswordOk;
    this.editPasswordPassword = editPasswordPassword;
  }

  public abstract void setViewModel(@Nullable PasswordViewModel viewModel);

  @Nullable
  public PasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasswordActivityBinding>inflateInternal(inflater, R.layout.password_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PasswordActivityBinding>inflateInternal(inflater, R.layout.password_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from password_activity instead of inflating a new one, and casts
   * the result to this type.
   */
  public static PasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PasswordActivityBinding)bind(component, view, R.layout.password_activity);
  }
}
