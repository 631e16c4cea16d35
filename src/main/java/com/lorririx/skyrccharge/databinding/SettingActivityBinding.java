/*
 * Declares typed references to the views of R.layout.setting_activity, a bindable SettingViewModel
 * field, and static factories that inflate that layout or attach to an already inflated view.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and the
 * shorter overloads fill in the default binding component. setViewModel is abstract, so a subclass
 * must store the view model and do the actual binding.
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
import com.lorririx.skyrccharge.model.mix.SettingViewModel;
import com.lorririx.skyrccharge.view.CircularImageView;

public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutRl;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final RelativeLayout darkRl;

  @NonNull
  public final TextView darkTv;

  @NonNull
  public final RelativeLayout languageRl;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final ImageView settingHeadArrowIv;

  @NonNull
  public final CircularImageView settingHeadIv;

  @NonNull
  public final RelativeLayout settingHeadRl;

  @NonNull
  public final TextView settingNameTv;

  @NonNull
  public final TextView termsServiceTv;

  /**
   * Written by the subclass's setViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register. The
   * view arguments are the subclass's already mapped and cast views.
   */
  protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutRl, TextView aboutTv, RelativeLayout darkRl, TextView darkTv,
      RelativeLayout languageRl, TextView languageTv, TextView privacyTv,
      ImageView settingHeadArrowIv, CircularImageView settingHeadIv, RelativeLayout settingHeadRl,
      TextView settingNameTv, TextView termsServiceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutRl = aboutRl;
    this.aboutTv = aboutTv;
    this.darkRl = darkRl;
    this.darkTv = darkTv;
    this.languageRl = languageRl;
    this.languageTv = languageTv;
    this.privacyTv = privacyTv;
    this.settingHeadArrowIv = settingHeadArrowIv;
    this.settingHeadIv = settingHeadIv;
    this.settingHeadRl = settingHeadRl;
    this.settingNameTv = settingNameTv;
    this.termsServiceTv = termsServiceTv;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated tree is added to
    // root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, null, false, component);
  }

  public static SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from setting_activity; the cast assumes the binding found for that layout
    // is of this type.
    return (SettingActivityBinding)bind(component, view, R.layout.setting_activity);
  }
}
