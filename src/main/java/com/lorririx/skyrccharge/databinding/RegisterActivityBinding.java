/*
 * Holds the registration screen's views as final fields, plus a bindable RegisterViewModel that
 * layout expressions read. The static inflate overloads build the register_activity layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view hierarchy that already exists.
 * Overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel; getViewModel
 * only returns what that subclass stored.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.RegisterViewModel;

public abstract class RegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEt;

  @NonNull
  public final CheckBox confirmPwdVisibleCb;

  @NonNull
  public final TextView getCodePwdBtn;

  @NonNull
  public final CheckBox pwdVisibleCb;

  @NonNull
  public final RelativeLayout registerNameRl;

  @NonNull
  public final TextView sendPwdBtn;

  @NonNull
  public final EditText signUpConfirmPassword;

  @NonNull
  public final EditText signUpEmail;

  @NonNull
  public final TextView signUpHaveAccount;

  @NonNull
  public final EditText signUpName;

  @NonNull
  public final EditText signUpPassword;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Each view argument goes into the final field of the same name, so the caller must pass them in
   * the declared order; the base class receives the root view and the count of observed local
   * fields.
   */
  protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEt, CheckBox confirmPwdVisibleCb, TextView getCodePwdBtn, CheckBox pwdVisibleCb,
      RelativeLayout registerNameRl, TextView sendPwdBtn, EditText signUpConfirmPassword,
      EditText signUpEmail, TextView signUpHaveAccount, EditText signUpName,
      EditText signUpPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEt = codeEt;
    this.confirmPwdVisibleCb = confirmPwdVisibleCb;
    this.getCodePwdBtn = getCodePwdBtn;
    this.pwdVisibleCb = pwdVisibleCb;
    this.registerNameRl = registerNameRl;
    this.sendPwdBtn = sendPwdBtn;
    this.signUpConfirmPassword = signUpConfirmPassword;
    this.signUpEmail = signUpEmail;
    this.signUpHaveAccount = signUpHaveAccount;
    this.signUpName = signUpName;
    this.signUpPassword = signUpPassword;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    // Returns null when no view model has been set yet, so callers must check before use.
    return mViewModel;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with root null, nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // place it, for example with setContentView.
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, null, false, component);
  }

  public static RegisterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The register_activity id tells the base class which binding to create for this view; the
    // result is then cast to this type.
    return (RegisterActivityBinding)bind(component, view, R.layout.register_activity);
  }
}
