package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorbero.lab.R;
import com.dorbero.lab.model.setting.PasswordViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class RPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPasswordConfirmPassword;

  @NonNull
  public final TextView editPasswordOk;

  @NonNull
  public final EditText editPasswordPassword;

  @NonNull
  public final RLayoutToolbarBinding toolbar;

  @Bindable
  protected PasswordViewModel mViewModel;

  protected RPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPasswordConfirmPassword, TextView editPasswordOk, EditText editPasswordPassword,
      RLayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPasswordConfirmPassword = editPasswordConfirmPassword;
    this.editPasswordOk = editPasswordOk;
    this.editPasswordPassword = editPasswordPassword;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PasswordViewModel viewModel);

  @Nullable
  public PasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.r_password_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RPasswordActivityBinding>inflateInternal(inflater, R.layout.r_password_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.r_password_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RPasswordActivityBinding>inflateInternal(inflater, R.layout.r_password_activity, null, false, component);
  }

  public static RPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RPasswordActivityBinding)bind(component, view, R.layout.r_password_activity);
  }
}
