/*
 * Binds the mc5_charger_activity layout to a Mc5ChargerViewModel through the androidx data binding
 * library, and exposes the layout's views as final public fields. Callers get an instance from one
 * of the static inflate methods, which inflate the layout and build the binding. They can also use
 * bind, which wraps a view hierarchy already inflated from that layout. On both paths
 * ViewDataBinding constructs the object with the views it finds, so every field is filled before
 * the instance is returned. After that, the view model is passed in through setViewModel and read
 * back through getViewModel.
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
import com.lorririx.skyrccharge.model.mc5000.Mc5ChargerViewModel;
import com.lorririx.skyrccharge.view.NcAddSubtractionButton;

public abstract class Mc5ChargerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final Button batterysetOkBtn;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * capacityBt stands alone. The fifteen setting families that follow each have an unsuffixed
   * field plus fields suffixed 1, 2 and 3, and all of them are NcAddSubtractionButton. Adding a
   * member to one family without the others breaks that four-way pattern, which any code that
   * iterates over the suffixes would depend on.
   */
  @NonNull
  public final NcAddSubtractionButton capacityBt;

  @NonNull
  public final NcAddSubtractionButton chargeCurrentBt;

  @NonNull
  public final NcAddSubtractionButton chargeCurrentBt1;

  @NonNull
  public final NcAddSubtractionButton chargeCurrentBt2;

  @NonNull
  public final NcAddSubtractionButton chargeCurrentBt3;

  @NonNull
  public final NcAddSubtractionButton chargeEndCurrentBt;

  @NonNull
  public final NcAddSubtractionButton chargeEndCurrentBt1;

  @NonNull
  public final NcAddSubtractionButton chargeEndCurrentBt2;

  @NonNull
  public final NcAddSubtractionButton chargeEndCurrentBt3;

  @NonNull
  public final NcAddSubtractionButton chargingBreakTimeBt;

  @NonNull
  public final NcAddSubtractionButton chargingBreakTimeBt1;

  @NonNull
  public final NcAddSubtractionButton chargingBreakTimeBt2;

  @NonNull
  public final NcAddSubtractionButton chargingBreakTimeBt3;

  @NonNull
  public final NcAddSubtractionButton cycleCountBt;

  @NonNull
  public final NcAddSubtractionButton cycleCountBt1;

  @NonNull
  public final NcAddSubtractionButton cycleCountBt2;

  @NonNull
  public final NcAddSubtractionButton cycleCountBt3;

  @NonNull
  public final NcAddSubtractionButton cycleModeBt;

  @NonNull
  public final NcAddSubtractionButton cycleModeBt1;

  @NonNull
  public final NcAddSubtractionButton cycleModeBt2;

  @NonNull
  public final NcAddSubtractionButton cycleModeBt3;

  @NonNull
  public final NcAddSubtractionButton dischargeCurrentBt;

  @NonNull
  public final NcAddSubtractionButton dischargeCurrentBt1;

  @NonNull
  public final NcAddSubtractionButton dischargeCurrentBt2;

  @NonNull
  public final NcAddSubtractionButton dischargeCurrentBt3;

  @NonNull
  public final NcAddSubtractionButton dischargeCutOffVoltageBt;

  @NonNull
  public final NcAddSubtractionButton dischargeCutOffVoltageBt1;

  @NonNull
  public final NcAddSubtractionButton dischargeCutOffVoltageBt2;

  @NonNull
  public final NcAddSubtractionButton dischargeCutOffVoltageBt3;

  @NonNull
  public final NcAddSubtractionButton dischargeEndCurrentBt;

  @NonNull
  public final NcAddSubtractionButton dischargeEndCurrentBt1;

  @NonNull
  public final NcAddSubtractionButton dischargeEndCurrentBt2;

  @NonNull
  public final NcAddSubtractionButton dischargeEndCurrentBt3;

  @NonNull
  public final NcAddSubtractionButton dischargeRestTimeBt;

  @NonNull
  public final NcAddSubtractionButton dischargeRestTimeBt1;

  @NonNull
  public final NcAddSubtractionButton dischargeRestTimeBt2;

  @NonNull
  public final NcAddSubtractionButton dischargeRestTimeBt3;

  /**
   * This is one of the four Spinner fields, alongside spinnerMode, spinnerProgram and
   * taskSpinnerMode. The binding only holds the references, so selection state and adapters live
   * on the Spinner objects themselves, not in this class.
   */
  @NonNull
  public final Spinner eneloopSpinnerMode;

  @NonNull
  public final NcAddSubtractionButton holdVolBt;

  @NonNull
  public final NcAddSubtractionButton holdVolBt1;

  @NonNull
  public final NcAddSubtractionButton holdVolBt2;

  @NonNull
  public final NcAddSubtractionButton holdVolBt3;

  @NonNull
  public final NcAddSubtractionButton negativeDeltaVoltageBt;

  @NonNull
  public final NcAddSubtractionButton negativeDeltaVoltageBt1;

  @NonNull
  public final NcAddSubtractionButton negativeDeltaVoltageBt2;

  @NonNull
  public final NcAddSubtractionButton negativeDeltaVoltageBt3;

  /**
   * programName is the only TextView in this binding. Everything else a user edits goes through a
   * Spinner or an NcAddSubtractionButton.
   */
  @NonNull
  public final TextView programName;

  @NonNull
  public final NcAddSubtractionButton protectionTimeBt;

  @NonNull
  public final NcAddSubtractionButton protectionTimeBt1;

  @NonNull
  public final NcAddSubtractionButton protectionTimeBt2;

  @NonNull
  public final NcAddSubtractionButton protectionTimeBt3;

  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final Spinner spinnerProgram;

  @NonNull
  public final NcAddSubtractionButton storageVoltageBt;

  @NonNull
  public final NcAddSubtractionButton storageVoltageBt1;

  @NonNull
  public final NcAddSubtractionButton storageVoltageBt2;

  @NonNull
  public final NcAddSubtractionButton storageVoltageBt3;

  @NonNull
  public final NcAddSubtractionButton targetVoltageBt;

  @NonNull
  public final NcAddSubtractionButton targetVoltageBt1;

  @NonNull
  public final NcAddSubtractionButton targetVoltageBt2;

  @NonNull
  public final NcAddSubtractionButton targetVoltageBt3;

  @NonNull
  public final Spinner taskSpinnerMode;

  @NonNull
  public final NcAddSubtractionButton trickleBt;

  @NonNull
  public final NcAddSubtractionButton trickleBt1;

  @NonNull
  public final NcAddSubtractionButton trickleBt2;

  @NonNull
  public final NcAddSubtractionButton trickleBt3;

  @Bindable
  protected Mc5ChargerViewModel mViewModel;

  /**
   * The constructor receives the views that ViewDataBinding located and stores each one in the
   * field of the same name. Sixty of the parameters share the type NcAddSubtractionButton.
   * Swapping two of them would still compile but would wire the wrong view to a field, so any edit
   * to this list must keep the exact order its caller passes.
   */
  protected Mc5ChargerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIv, Button batterysetOkBtn, LinearLayout bottomLl,
      NcAddSubtractionButton capacityBt, NcAddSubtractionButton chargeCurrentBt,
      NcAddSubtractionButton chargeCurrentBt1, NcAddSubtractionButton chargeCurrentBt2,
      NcAddSubtractionButton chargeCurrentBt3, NcAddSubtractionButton chargeEndCurrentBt,
      NcAddSubtractionButton chargeEndCurrentBt1, NcAddSubtractionButton chargeEndCurrentBt2,
      NcAddSubtractionButton chargeEndCurrentBt3, NcAddSubtractionButton chargingBreakTimeBt,
      NcAddSubtractionButton chargingBreakTimeBt1, NcAddSubtractionButton chargingBreakTimeBt2,
      NcAddSubtractionButton chargingBreakTimeBt3, NcAddSubtractionButton cycleCountBt,
      NcAddSubtractionButton cycleCountBt1, NcAddSubtractionButton cycleCountBt2,
      NcAddSubtractionButton cycleCountBt3, NcAddSubtractionButton cycleModeBt,
      NcAddSubtractionButton cycleModeBt1, NcAddSubtractionButton cycleModeBt2,
      NcAddSubtractionButton cycleModeBt3, NcAddSubtractionButton dischargeCurrentBt,
      NcAddSubtractionButton dischargeCurrentBt1, NcAddSubtractionButton dischargeCurrentBt2,
      NcAddSubtractionButton dischargeCurrentBt3, NcAddSubtractionButton dischargeCutOffVoltageBt,
      NcAddSubtractionButton dischargeCutOffVoltageBt1,
      NcAddSubtractionButton dischargeCutOffVoltageBt2,
      NcAddSubtractionButton dischargeCutOffVoltageBt3,
      NcAddSubtractionButton dischargeEndCurrentBt, NcAddSubtractionButton dischargeEndCurrentBt1,
      NcAddSubtractionButton dischargeEndCurrentBt2, NcAddSubtractionButton dischargeEndCurrentBt3,
      NcAddSubtractionButton dischargeRestTimeBt, NcAddSubtractionButton dischargeRestTimeBt1,
      NcAddSubtractionButton dischargeRestTimeBt2, NcAddSubtractionButton dischargeRestTimeBt3,
      Spinner eneloopSpinnerMode, NcAddSubtractionButton holdVolBt, NcAddSubtractionButton holdVolBt1,
      NcAddSubtractionButton holdVolBt2, NcAddSubtractionButton holdVolBt3,
      NcAddSubtractionButton negativeDeltaVoltageBt, NcAddSubtractionButton negativeDeltaVoltageBt1,
      NcAddSubtractionButton negativeDeltaVoltageBt2, NcAddSubtractionButton negativeDeltaVoltageBt3,
      TextView programName, NcAddSubtractionButton protectionTimeBt,
      NcAddSubtractionButton protectionTimeBt1, NcAddSubtractionButton protectionTimeBt2,
      NcAddSubtractionButton protectionTimeBt3, Spinner spinnerMode, Spinner spinnerProgram,
      NcAddSubtractionButton storageVoltageBt, NcAddSubtractionButton storageVoltageBt1,
      NcAddSubtractionButton storageVoltageBt2, NcAddSubtractionButton storageVoltageBt3,
      NcAddSubtractionButton targetVoltageBt, NcAddSubtractionButton targetVoltageBt1,
      NcAddSubtractionButton targetVoltageBt2, NcAddSubtractionButton targetVoltageBt3,
      Spinner taskSpinnerMode, NcAddSubtractionButton trickleBt, NcAddSubtractionButton trickleBt1,
      NcAddSubtractionButton trickleBt2, NcAddSubtractionButton trickleBt3) {
    // Java requires the base constructor to run first. It records the binding component, the root
    // view and _localFieldCount, the number of observable local fields the binding tracks, before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.batterysetOkBtn = batterysetOkBtn;
    this.bottomLl = bottomLl;
    this.capacityBt = capacityBt;
    this.chargeCurrentBt = chargeCurrentBt;
    this.chargeCurrentBt1 = chargeCurrentBt1;
    this.chargeCurrentBt2 = chargeCurrentBt2;
    this.chargeCurrentBt3 = chargeCurrentBt3;
    this.chargeEndCurrentBt = chargeEndCurrentBt;
    this.chargeEndCurrentBt1 = chargeEndCurrentBt1;
    this.chargeEndCurrentBt2 = chargeEndCurrentBt2;
    this.chargeEndCurrentBt3 = chargeEndCurrentBt3;
    this.chargingBreakTimeBt = chargingBreakTimeBt;
    this.chargingBreakTimeBt1 = chargingBreakTimeBt1;
    this.chargingBreakTimeBt2 = chargingBreakTimeBt2;
    this.chargingBreakTimeBt3 = chargingBreakTimeBt3;
    this.cycleCountBt = cycleCountBt;
    this.cycleCountBt1 = cycleCountBt1;
    this.cycleCountBt2 = cycleCountBt2;
    this.cycleCountBt3 = cycleCountBt3;
    this.cycleModeBt = cycleModeBt;
    this.cycleModeBt1 = cycleModeBt1;
    this.cycleModeBt2 = cycleModeBt2;
    this.cycleModeBt3 = cycleModeBt3;
    this.dischargeCurrentBt = dischargeCurrentBt;
    this.dischargeCurrentBt1 = dischargeCurrentBt1;
    this.dischargeCurrentBt2 = dischargeCurrentBt2;
    this.dischargeCurrentBt3 = dischargeCurrentBt3;
    this.dischargeCutOffVoltageBt = dischargeCutOffVoltageBt;
    this.dischargeCutOffVoltageBt1 = dischargeCutOffVoltageBt1;
    this.dischargeCutOffVoltageBt2 = dischargeCutOffVoltageBt2;
    this.dischargeCutOffVoltageBt3 = dischargeCutOffVoltageBt3;
    this.dischargeEndCurrentBt = dischargeEndCurrentBt;
    this.dischargeEndCurrentBt1 = dischargeEndCurrentBt1;
    this.dischargeEndCurrentBt2 = dischargeEndCurrentBt2;
    this.dischargeEndCurrentBt3 = dischargeEndCurrentBt3;
    this.dischargeRestTimeBt = dischargeRestTimeBt;
    this.dischargeRestTimeBt1 = dischargeRestTimeBt1;
    this.dischargeRestTimeBt2 = dischargeRestTimeBt2;
    this.dischargeRestTimeBt3 = dischargeRestTimeBt3;
    this.eneloopSpinnerMode = eneloopSpinnerMode;
    this.holdVolBt = holdVolBt;
    this.holdVolBt1 = holdVolBt1;
    this.holdVolBt2 = holdVolBt2;
    this.holdVolBt3 = holdVolBt3;
    this.negativeDeltaVoltageBt = negativeDeltaVoltageBt;
    this.negativeDeltaVoltageBt1 = negativeDeltaVoltageBt1;
    this.negativeDeltaVoltageBt2 = negativeDeltaVoltageBt2;
    this.negativeDeltaVoltageBt3 = negativeDeltaVoltageBt3;
    this.programName = programName;
    this.protectionTimeBt = protectionTimeBt;
    this.protectionTimeBt1 = protectionTimeBt1;
    this.protectionTimeBt2 = protectionTimeBt2;
    this.protectionTimeBt3 = protectionTimeBt3;
    this.spinnerMode = spinnerMode;
    this.spinnerProgram = spinnerProgram;
    this.storageVoltageBt = storageVoltageBt;
    this.storageVoltageBt1 = storageVoltageBt1;
    this.storageVoltageBt2 = storageVoltageBt2;
    this.storageVoltageBt3 = storageVoltageBt3;
    this.targetVoltageBt = targetVoltageBt;
    this.targetVoltageBt1 = targetVoltageBt1;
    this.targetVoltageBt2 = targetVoltageBt2;
    this.targetVoltageBt3 = targetVoltageBt3;
    this.taskSpinnerMode = taskSpinnerMode;
    this.trickleBt = trickleBt;
    this.trickleBt1 = trickleBt1;
    this.trickleBt2 = trickleBt2;
    this.trickleBt3 = trickleBt3;
  }

  public abstract void setViewModel(@Nullable Mc5ChargerViewModel viewModel);

  /**
   * Returns the mViewModel field directly, with no lookup or copy, so the result is null until a
   * model has been stored there.
   */
  @Nullable
  public Mc5ChargerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered through
   * DataBindingUtil.setDefaultComponent. The call then goes to the four-argument overload below.
   */
  @NonNull
  public static Mc5ChargerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Mc5ChargerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply here. With attachToRoot true and a non-null root, the inflated
    // views are added to root. With attachToRoot false, root only supplies layout parameters, and
    // the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<Mc5ChargerActivityBinding>inflateInternal(inflater, R.layout.mc5_charger_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Mc5ChargerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with a null parent and
    // attachToRoot false. The resulting hierarchy is therefore detached and gets no layout
    // parameters from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Mc5ChargerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here makes this the same as the four-argument overload called with no
    // parent. Use this path for content that will be handed to setContentView or added to a
    // container later.
    return ViewDataBinding.<Mc5ChargerActivityBinding>inflateInternal(inflater, R.layout.mc5_charger_activity, null, false, component);
  }

  /**
   * Use this when the hierarchy was inflated from mc5_charger_activity by other means. The view
   * has to come from that layout for the cast in the overload below to succeed.
   */
  public static Mc5ChargerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mc5ChargerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view. The cast
    // holds because that class extends this one.
    return (Mc5ChargerActivityBinding)bind(component, view, R.layout.mc5_charger_activity);
  }
}
