/*
 * Declares the typed handle to the views of the forget-password layout and its one bindable view
 * model. It also provides the static entry points that inflate that layout or attach to an already
 * inflated view. Each inflate or bind overload either fills in the default binding component and
 * delegates, or hands the layout id to the base class, which creates the concrete subclass.
 * setViewModel is left abstract so that subclass decides how a new model triggers a refresh.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.ForgetPwdViewModel;

public abstract class ForgetPwdActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEt;

  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final CheckBox confirmPwdVisibleCb;

  @NonNull
  public final EditText emailBtn;

  @NonNull
  public final TextView getCodePwdBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final CheckBox pwdVisibleCb;

  @NonNull
  public final TextView sendPwdBtn;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it as is, and it stays null
   * until a model is set.
   */
  @Bindable
  protected ForgetPwdViewModel mViewModel;

  /**
   * The view arguments arrive already resolved from the inflated layout and are stored once; the
   * local field count tells the base class how many observable slots to track.
   */
  protected ForgetPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEt, EditText confirmPasswordEt, CheckBox confirmPwdVisibleCb, EditText emailBtn,
      TextView getCodePwdBtn, EditText passwordEt, CheckBox pwdVisibleCb, TextView sendPwdBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEt = codeEt;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPwdVisibleCb = confirmPwdVisibleCb;
    this.emailBtn = emailBtn;
    this.getCodePwdBtn = getCodePwdBtn;
    this.passwordEt = passwordEt;
    this.pwdVisibleCb = pwdVisibleCb;
    this.sendPwdBtn = sendPwdBtn;
  }

  public abstract void setViewModel(@Nullable ForgetPwdViewModel viewModel);

  @Nullable
  public ForgetPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgetPwdActivityBinding>inflateInternal(inflater, R.layout.forget_pwd_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForgetPwdActivityBinding>inflateInternal(inflater, R.layout.forget_pwd_activity, null, false, component);
  }

  public static ForgetPwdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetPwdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForgetPwdActivityBinding)bind(component, view, R.layout.forget_pwd_activity);
  }
}
