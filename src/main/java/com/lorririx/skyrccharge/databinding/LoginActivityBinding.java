/*
 * Binding for the login_activity layout. It holds the layout's views as public fields, stores a
 * LoginViewModel variable, and offers static inflate and bind factories that create or attach the
 * binding. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which cast the library's result to this type. setViewModel is abstract, so a
 * subclass decides how the model reaches the views.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.LoginViewModel;
import com.lorririx.skyrccharge.view.CircularImageView;

public abstract class LoginActivityBinding extends ViewDataBinding {

  public final LinearLayout autoLl;
  @NonNull
  public final View line;
  @NonNull
  public final EditText loginAccount;
  @NonNull
  public final ImageView loginAccountClean;
  @NonNull
  public final LinearLayout loginAccountLy;
  @NonNull
  public final ImageView loginAccountSelect;
  @NonNull
  public final CheckBox loginAutoLoginCb;
  @NonNull
  public final CircularImageView loginAvatarIv;
  @NonNull
  public final TextView loginForgetPassword;
  @NonNull
  public final TextView loginLogin;
  @NonNull
  public final EditText loginPassword;
  @NonNull
  public final ImageView loginPasswordClean;
  @NonNull
  public final CheckBox loginVisibleCb;
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable slots a subclass may register. The views arrive already
   * resolved and are only stored here.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout autoLl, View line, EditText loginAccount, ImageView loginAccountClean,
      LinearLayout loginAccountLy, ImageView loginAccountSelect, CheckBox loginAutoLoginCb,
      CircularImageView loginAvatarIv, TextView loginForgetPassword, TextView loginLogin,
      EditText loginPassword, ImageView loginPasswordClean, CheckBox loginVisibleCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLl = autoLl;
    this.line = line;
    this.loginAccount = loginAccount;
    this.loginAccountClean = loginAccountClean;
    this.loginAccountLy = loginAccountLy;
    this.loginAccountSelect = loginAccountSelect;
    this.loginAutoLoginCb = loginAutoLoginCb;
    this.loginAvatarIv = loginAvatarIv;
    this.loginForgetPassword = loginForgetPassword;
    this.loginLogin = loginLogin;
    this.loginPassword = loginPassword;
    this.loginPasswordClean = loginPasswordClean;
    this.loginVisibleCb = loginVisibleCb;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false builds the layout detached. The cast holds only if
    // R.layout.login_activity maps to this binding type.
    return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view before the cast.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
