/*
 * Abstract binding for the cloud search screen. It holds the four views the activity reaches by
 * name and the bound CloudSearchViewModel, and every static inflate and bind helper ends in the
 * layout cloud_search_activity. The view fields are fixed once by the constructor that a concrete
 * subclass calls; that subclass implements setViewModel and schedules view updates.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.CloudSearchViewModel;
import com.lorririx.skyrccharge.view.CircularImageView;

public abstract class CloudSearchActivityBinding extends ViewDataBinding {
  public final CircularImageView avatarIv;

  public final TextView nicknameTv;

  public final TextView settingTv;

  public final LinearLayout topIconLl;

  @Bindable
  protected CloudSearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observable fields the subclass will register.
   */
  protected CloudSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatarIv, TextView nicknameTv, TextView settingTv, LinearLayout topIconLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.nicknameTv = nicknameTv;
    this.settingTv = settingTv;
    this.topIconLl = topIconLl;
  }

  public abstract void setViewModel(@Nullable CloudSearchViewModel viewModel);

  @Nullable
  public CloudSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CloudSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CloudSearchActivityBinding>inflateInternal(inflater, R.layout.cloud_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CloudSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CloudSearchActivityBinding>inflateInternal(inflater, R.layout.cloud_search_activity, null, false, component);
  }

  public static CloudSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudSearchActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the lookup pick the matching binding class. The cast holds only for a
    // view inflated from cloud_search_activity.
    return (CloudSearchActivityBinding)bind(component, view, R.layout.cloud_search_activity);
  }
}
