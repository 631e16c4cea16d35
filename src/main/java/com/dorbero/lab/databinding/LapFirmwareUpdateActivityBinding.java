package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorbero.lab.R;
import com.dorbero.lab.model.update.FirmwareUpdateViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class LapFirmwareUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView updateTip;

  @Bindable
  protected FirmwareUpdateViewModel mViewModel;

  protected LapFirmwareUpdateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentRl, ProgressBar progressBar, TextView progressTv,
      TextView updateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRl = contentRl;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.updateTip = updateTip;
  }

  public abstract void setViewModel(@Nullable FirmwareUpdateViewModel viewModel);

  @Nullable
  public FirmwareUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LapFirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.lap_firmware_update_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LapFirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LapFirmwareUpdateActivityBinding>inflateInternal(inflater, R.layout.lap_firmware_update_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LapFirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.lap_firmware_update_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LapFirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LapFirmwareUpdateActivityBinding>inflateInternal(inflater, R.layout.lap_firmware_update_activity, null, false, component);
  }

  public static LapFirmwareUpdateActivityBinding bind(@NonNull View view) {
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
  public static LapFirmwareUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LapFirmwareUpdateActivityBinding)bind(component, view, R.layout.lap_firmware_update_activity);
  }
}
