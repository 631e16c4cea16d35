/*
 * Abstract data binding for the account_activity layout. It holds the account screen's rows, text
 * views, head arrow and CircularImageView as public final fields, and keeps the AccountViewModel.
 * The static inflate and bind factories without a component argument forward DataBindingUtil's
 * default component to deprecated overloads, which inflate or bind R.layout.account_activity.
 * AccountActivityBindingImpl implements setViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.AccountViewModel;
import com.lorririx.skyrccharge.view.CircularImageView;

public abstract class AccountActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final TextView appLogoutTv;

  @NonNull
  public final TextView settingAccount;

  @NonNull
  public final TextView settingAccountTv;

  @NonNull
  public final RelativeLayout settingChangePasswordRl;

  @NonNull
  public final ImageView settingHeadArrowIv;

  @NonNull
  public final CircularImageView settingHeadIv;

  @NonNull
  public final RelativeLayout settingHeadRl;

  @NonNull
  public final TextView settingName;

  @NonNull
  public final RelativeLayout settingNameRl;

  @NonNull
  public final TextView settingNameTv;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of watched observables; AccountActivityBindingImpl passes 2,
   * for email and nickname. The eleven views are stored as given, and AccountActivityBindingImpl
   * selects each one from the bindings array.
   */
  protected AccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout accountRl, TextView appLogoutTv, TextView settingAccount,
      TextView settingAccountTv, RelativeLayout settingChangePasswordRl, ImageView settingHeadArrowIv,
      CircularImageView settingHeadIv, RelativeLayout settingHeadRl, TextView settingName,
      RelativeLayout settingNameRl, TextView settingNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRl = accountRl;
    this.appLogoutTv = appLogoutTv;
    this.settingAccount = settingAccount;
    this.settingAccountTv = settingAccountTv;
    this.settingChangePasswordRl = settingChangePasswordRl;
    this.settingHeadArrowIv = settingHeadArrowIv;
    this.settingHeadIv = settingHeadIv;
    this.settingHeadRl = settingHeadRl;
    this.settingName = settingName;
    this.settingNameRl = settingNameRl;
    this.settingNameTv = settingNameTv;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for R.layout.account_activity, and the type
    // parameter casts it to this class.
    return ViewDataBinding.<AccountActivityBinding>inflateInternal(inflater, R.layout.account_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false returns a detached view whose layout params come from no
    // parent.
    return ViewDataBinding.<AccountActivityBinding>inflateInternal(inflater, R.layout.account_activity, null, false, component);
  }

  public static AccountActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for R.layout.account_activity to this type.
    return (AccountActivityBinding)bind(component, view, R.layout.account_activity);
  }
}
