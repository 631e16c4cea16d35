/*
 * Typed view holder for the nc_charger_activity layout, with one final field per view that has an
 * id, plus the NcChargerViewModel it is bound to. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The library returns a concrete
 * subclass, which fills the fields through the constructor and implements setViewModel. Callers
 * inflate or bind first and set the view model afterwards; until then getViewModel returns null.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.nc3000.NcChargerViewModel;
import com.lorririx.skyrccharge.view.NcAddSubtractionButton;

/**
 * Abstract because setViewModel and all rebinding logic live in the subclass; this type only fixes
 * the view fields and the factory methods.
 */
public abstract class NcChargerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIv;

  /**
   * battTempBt and the other NcAddSubtractionButton fields are custom views from the app's view
   * package, so their value handling is defined there, not here.
   */
  @NonNull
  public final NcAddSubtractionButton battTempBt;

  @NonNull
  public final Button batterysetOkBtn;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final NcAddSubtractionButton capacityBt;

  @NonNull
  public final NcAddSubtractionButton chargeCurrentBt;

  @NonNull
  public final NcAddSubtractionButton chargeEndCurrentBt;

  @NonNull
  public final NcAddSubtractionButton chargingBreakTimeBt;

  @NonNull
  public final NcAddSubtractionButton cycleCountBt;

  @NonNull
  public final NcAddSubtractionButton cycleModeBt;

  @NonNull
  public final NcAddSubtractionButton dischargeCapacityBt;

  @NonNull
  public final NcAddSubtractionButton dischargeCurrentBt;

  @NonNull
  public final NcAddSubtractionButton dischargeCutOffVoltageBt;

  @NonNull
  public final NcAddSubtractionButton dischargeEndCurrentBt;

  @NonNull
  public final NcAddSubtractionButton dischargeRestTimeBt;

  @NonNull
  public final NcAddSubtractionButton negativeDeltaVoltageBt;

  @NonNull
  public final TextView programName;

  @NonNull
  public final NcAddSubtractionButton protectionTimeBt;

  @NonNull
  public final NcAddSubtractionButton restartVoltageBt;

  /**
   * spinnerMode and spinnerProgram are plain Spinner references; this class attaches no adapter or
   * listener to them.
   */
  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final Spinner spinnerProgram;

  @NonNull
  public final NcAddSubtractionButton targetVoltageBt;

  @NonNull
  public final NcAddSubtractionButton trickleBt;

  @NonNull
  public final NcAddSubtractionButton truboModeBt;

  @Bindable
  protected NcChargerViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated layout in exactly this parameter order,
   * and _localFieldCount is the number of observable slots it tracks, handed on to
   * ViewDataBinding.
   */
  protected NcChargerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIv, NcAddSubtractionButton battTempBt, Button batterysetOkBtn,
      LinearLayout bottomLl, NcAddSubtractionButton capacityBt, NcAddSubtractionButton chargeCurrentBt,
      NcAddSubtractionButton chargeEndCurrentBt, NcAddSubtractionButton chargingBreakTimeBt,
      NcAddSubtractionButton cycleCountBt, NcAddSubtractionButton cycleModeBt,
      NcAddSubtractionButton dischargeCapacityBt, NcAddSubtractionButton dischargeCurrentBt,
      NcAddSubtractionButton dischargeCutOffVoltageBt, NcAddSubtractionButton dischargeEndCurrentBt,
      NcAddSubtractionButton dischargeRestTimeBt, NcAddSubtractionButton negativeDeltaVoltageBt,
      TextView programName, NcAddSubtractionButton protectionTimeBt,
      NcAddSubtractionButton restartVoltageBt, Spinner spinnerMode, Spinner spinnerProgram,
      NcAddSubtractionButton targetVoltageBt, NcAddSubtractionButton trickleBt,
      NcAddSubtractionButton truboModeBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.battTempBt = battTempBt;
    this.batterysetOkBtn = batterysetOkBtn;
    this.bottomLl = bottomLl;
    this.capacityBt = capacityBt;
    this.chargeCurrentBt = chargeCurrentBt;
    this.chargeEndCurrentBt = chargeEndCurrentBt;
    this.chargingBreakTimeBt = chargingBreakTimeBt;
    this.cycleCountBt = cycleCountBt;
    this.cycleModeBt = cycleModeBt;
    this.dischargeCapacityBt = dischargeCapacityBt;
    this.dischargeCurrentBt = dischargeCurrentBt;
    this.dischargeCutOffVoltageBt = dischargeCutOffVoltageBt;
    this.dischargeEndCurrentBt = dischargeEndCurrentBt;
    this.dischargeRestTimeBt = dischargeRestTimeBt;
    this.negativeDeltaVoltageBt = negativeDeltaVoltageBt;
    this.programName = programName;
    this.protectionTimeBt = protectionTimeBt;
    this.restartVoltageBt = restartVoltageBt;
    this.spinnerMode = spinnerMode;
    this.spinnerProgram = spinnerProgram;
    this.targetVoltageBt = targetVoltageBt;
    this.trickleBt = trickleBt;
    this.truboModeBt = truboModeBt;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind, so views show nothing from
   * the model until this has been called.
   */
  public abstract void setViewModel(@Nullable NcChargerViewModel viewModel);

  @Nullable
  public NcChargerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NcChargerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil; with attachToRoot true,
    // the new views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static NcChargerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload passes the same layout id, so the returned binding always matches
    // nc_charger_activity.
    return ViewDataBinding.<NcChargerActivityBinding>inflateInternal(inflater, R.layout.nc_charger_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NcChargerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, the root view is not attached anywhere, and its layout params
    // are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static NcChargerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NcChargerActivityBinding>inflateInternal(inflater, R.layout.nc_charger_activity, null, false, component);
  }

  public static NcChargerActivityBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated nc_charger_activity layout, because the
    // lookup below is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as {@link #bind(View)}.
   */
  @Deprecated
  public static NcChargerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding from the layout id passed here.
    return (NcChargerActivityBinding)bind(component, view, R.layout.nc_charger_activity);
  }
}
