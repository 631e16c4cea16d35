/*
 * Declares the typed binding for the change-car-id layout: a confirm button, an id input, firmware
 * and status views, text views, the included toolbar binding and the bindable view model. A
 * subclass supplies the located views to the protected constructor and implements setViewModel,
 * and getViewModel returns whatever was last set. The static methods inflate or bind the
 * activity_rt_change_car_id layout, with the default binding component used when none is given.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.dorbero.lab.model.setting.RTChangCarIDViewModel;

public abstract class ActivityRtChangeCarIdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCarId;

  @NonNull
  public final RelativeLayout fwVerView;

  @NonNull
  public final LinearLayout mangerView;

  @NonNull
  public final ImageView newVerIv;

  @NonNull
  public final LinearLayout notDetectedView;

  /**
   * The included toolbar is exposed as its own binding, not as a view.
   */
  @NonNull
  public final RLayoutToolbarBinding toolbar;

  /**
   * tvCurrentCarId, tvFirmwareVersion and tvTip share a type, so their constructor order must
   * match the caller's.
   */
  @NonNull
  public final TextView tvCurrentCarId;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvTip;

  /**
   * The backing value for getViewModel; it is null until a view model is set.
   */
  @Bindable
  protected RTChangCarIDViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name in the order given. The local field
   * count goes to ViewDataBinding.
   */
  protected ActivityRtChangeCarIdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditText etCarId, RelativeLayout fwVerView,
      LinearLayout mangerView, ImageView newVerIv, LinearLayout notDetectedView,
      RLayoutToolbarBinding toolbar, TextView tvCurrentCarId, TextView tvFirmwareVersion,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etCarId = etCarId;
    this.fwVerView = fwVerView;
    this.mangerView = mangerView;
    this.newVerIv = newVerIv;
    this.notDetectedView = notDetectedView;
    this.toolbar = toolbar;
    this.tvCurrentCarId = tvCurrentCarId;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable RTChangCarIDViewModel viewModel);

  @Nullable
  public RTChangCarIDViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRtChangeCarIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtChangeCarIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's id through ViewDataBinding, using the given parent and attach flag.
    return ViewDataBinding.<ActivityRtChangeCarIdBinding>inflateInternal(inflater, R.layout.activity_rt_change_car_id, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRtChangeCarIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtChangeCarIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityRtChangeCarIdBinding>inflateInternal(inflater, R.layout.activity_rt_change_car_id, null, false, component);
  }

  @NonNull
  public static ActivityRtChangeCarIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtChangeCarIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_rt_change_car_id.
    return (ActivityRtChangeCarIdBinding)bind(component, view, R.layout.activity_rt_change_car_id);
  }
}
