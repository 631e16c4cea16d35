/*
 * Holds typed references to the views of the nc_228_charger_activity layout and to the
 * Nc228ChargerViewModel they display. The views are two spinners, many NcAddSubtractionButton
 * controls, several text views, an image, a layout and a button. The static inflate and bind
 * factories create an instance through ViewDataBinding. The concrete subclass fills these fields
 * through the constructor and implements setViewModel to move model values into the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.nc3000_228.Nc228ChargerViewModel;
import com.lorririx.skyrccharge.view.NcAddSubtractionButton;

public abstract class Nc228ChargerActivityBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null. Each is assigned once in the constructor and
   * kept for the life of the binding, so callers can use the fields directly after inflate or bind
   * returns.
   */
  @NonNull
  public final ImageView arrowIv;

  /**
   * Most controls in this layout share the NcAddSubtractionButton type, so only the field name
   * tells one from another.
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
  public final TextView charge3Tv;

  @NonNull
  public final NcAddSubtractionButton chargeBattery2Bt;

  @NonNull
  public final TextView chargeBattery2Tv;

  @NonNull
  public final NcAddSubtractionButton chargeCurrent2Bt;

  @NonNull
  public final NcAddSubtractionButton chargeCurrent3Bt;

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
  public final NcAddSubtractionButton dischargeCurrent1Bt;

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
   * Both spinners share the Spinner type, so code that configures them must choose the field by
   * name.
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
  protected Nc228ChargerViewModel mViewModel;

  /**
   * Views must be passed in the same order as the field declarations. There are 22 parameters of
   * type NcAddSubtractionButton, so a swap compiles without error but wires the wrong control.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its slots for observed
   * objects.
   */
  protected Nc228ChargerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIv, NcAddSubtractionButton battTempBt, Button batterysetOkBtn,
      LinearLayout bottomLl, NcAddSubtractionButton capacityBt, TextView charge3Tv,
      NcAddSubtractionButton chargeBattery2Bt, TextView chargeBattery2Tv,
      NcAddSubtractionButton chargeCurrent2Bt, NcAddSubtractionButton chargeCurrent3Bt,
      NcAddSubtractionButton chargeCurrentBt, NcAddSubtractionButton chargeEndCurrentBt,
      NcAddSubtractionButton chargingBreakTimeBt, NcAddSubtractionButton cycleCountBt,
      NcAddSubtractionButton cycleModeBt, NcAddSubtractionButton dischargeCapacityBt,
      NcAddSubtractionButton dischargeCurrent1Bt, NcAddSubtractionButton dischargeCurrentBt,
      NcAddSubtractionButton dischargeCutOffVoltageBt, NcAddSubtractionButton dischargeEndCurrentBt,
      NcAddSubtractionButton dischargeRestTimeBt, NcAddSubtractionButton negativeDeltaVoltageBt,
      TextView programName, NcAddSubtractionButton protectionTimeBt,
      NcAddSubtractionButton restartVoltageBt, Spinner spinnerMode, Spinner spinnerProgram,
      NcAddSubtractionButton targetVoltageBt, NcAddSubtractionButton trickleBt,
      NcAddSubtractionButton truboModeBt) {
    // Hands the root view and the binding component to ViewDataBinding. The assignments that
    // follow only store the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.battTempBt = battTempBt;
    this.batterysetOkBtn = batterysetOkBtn;
    this.bottomLl = bottomLl;
    this.capacityBt = capacityBt;
    this.charge3Tv = charge3Tv;
    this.chargeBattery2Bt = chargeBattery2Bt;
    this.chargeBattery2Tv = chargeBattery2Tv;
    this.chargeCurrent2Bt = chargeCurrent2Bt;
    this.chargeCurrent3Bt = chargeCurrent3Bt;
    this.chargeCurrentBt = chargeCurrentBt;
    this.chargeEndCurrentBt = chargeEndCurrentBt;
    this.chargingBreakTimeBt = chargingBreakTimeBt;
    this.cycleCountBt = cycleCountBt;
    this.cycleModeBt = cycleModeBt;
    this.dischargeCapacityBt = dischargeCapacityBt;
    this.dischargeCurrent1Bt = dischargeCurrent1Bt;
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
   * Abstract; how a model reaches the views is decided by the concrete subclass.
   */
  public abstract void setViewModel(Nc228ChargerViewModel viewModel);

  public Nc228ChargerViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static Nc228ChargerActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Nc228ChargerActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root still supplies
    // layout parameters for the returned view.
    return ViewDataBinding.<Nc228ChargerActivityBinding>inflateInternal(inflater, R.layout.nc_228_charger_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Nc228ChargerActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Nc228ChargerActivityBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the layout parameters on the layout's root element are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<Nc228ChargerActivityBinding>inflateInternal(inflater, R.layout.nc_228_charger_activity, null, false, component);
  }

  public static Nc228ChargerActivityBinding bind(View view) {
    // Same default-component fallback as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Nc228ChargerActivityBinding bind(View view, Object component) {
    // The cast expects the root of a view tree inflated from nc_228_charger_activity.
    return (Nc228ChargerActivityBinding)bind(component, view, R.layout.nc_228_charger_activity);
  }
}
