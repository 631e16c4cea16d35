/*
 * Declares the typed binding for the racing settings layout: fields for the settings list and the
 * included toolbar binding, the bindable settings view model, and static factories that inflate or
 * bind the activity_racing_setting layout. Subclasses fill the fields through the protected
 * constructor and implement setViewModel. getViewModel returns the last value set, which may be
 * null.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.model.setting.SettingViewModel;

public abstract class ActivityRacingSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final RTextColorLayoutToolbarBinding toolbar;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks. The views arrive
   * already located by the subclass.
   */
  protected ActivityRacingSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSettings, RTextColorLayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettings = rvSettings;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRacingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRacingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding with this layout's resource id, honouring root and
    // attachToRoot as LayoutInflater does.
    return ViewDataBinding.<ActivityRacingSettingBinding>inflateInternal(inflater, R.layout.activity_racing_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRacingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRacingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRacingSettingBinding>inflateInternal(inflater, R.layout.activity_racing_setting, null, false, component);
  }

  @NonNull
  public static ActivityRacingSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRacingSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; the cast assumes the view was inflated from
    // activity_racing_setting.
    return (ActivityRacingSettingBinding)bind(component, view, R.layout.activity_racing_setting);
  }
}
