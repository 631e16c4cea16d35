package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorbero.lab.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class RSettingLayNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cleanIv;

  @NonNull
  public final EditText nameEdit;

  @Bindable
  protected String mName;

  protected RSettingLayNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cleanIv, EditText nameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanIv = cleanIv;
    this.nameEdit = nameEdit;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static RSettingLayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.r_setting_lay_name, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RSettingLayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RSettingLayNameBinding>inflateInternal(inflater, R.layout.r_setting_lay_name, root, attachToRoot, component);
  }

  @NonNull
  public static RSettingLayNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.r_setting_lay_name, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RSettingLayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RSettingLayNameBinding>inflateInternal(inflater, R.layout.r_setting_lay_name, null, false, component);
  }

  public static RSettingLayNameBinding bind(@NonNull View view) {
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
  public static RSettingLayNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (RSettingLayNameBinding)bind(component, view, R.layout.r_setting_lay_name);
  }
}
