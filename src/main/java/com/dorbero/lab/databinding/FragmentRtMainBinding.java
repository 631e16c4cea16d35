package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorbero.lab.R;
import com.dorbero.lab.model.main.fragment.RTMainViewModel;
import com.dorbero.lab.view.RotatingWheelView;
import com.lorririx.library.view.BatteryView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentRtMainBinding extends ViewDataBinding {
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView devLogIv;

  @NonNull
  public final ImageView ivModeHelp;

  @NonNull
  public final RelativeLayout modeRl;

  @NonNull
  public final TextView raceModeTv;

  @NonNull
  public final LinearLayout topNavigation;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final View view1;

  @NonNull
  public final RotatingWheelView wheelView;

  @Bindable
  protected RTMainViewModel mViewModel;

  protected FragmentRtMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryView batteryView, ImageView devLogIv, ImageView ivModeHelp, RelativeLayout modeRl,
      TextView raceModeTv, LinearLayout topNavigation, TextView tvBatteryLevel, View view1,
      RotatingWheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.devLogIv = devLogIv;
    this.ivModeHelp = ivModeHelp;
    this.modeRl = modeRl;
    this.raceModeTv = raceModeTv;
    this.topNavigation = topNavigation;
    this.tvBatteryLevel = tvBatteryLevel;
    this.view1 = view1;
    this.wheelView = wheelView;
  }

  public abstract void setViewModel(@Nullable RTMainViewModel viewModel);

  @Nullable
  public RTMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_rt_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRtMainBinding>inflateInternal(inflater, R.layout.fragment_rt_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRtMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_rt_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRtMainBinding>inflateInternal(inflater, R.layout.fragment_rt_main, null, false, component);
  }

  public static FragmentRtMainBinding bind(@NonNull View view) {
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
  public static FragmentRtMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRtMainBinding)bind(component, view, R.layout.fragment_rt_main);
  }
}
