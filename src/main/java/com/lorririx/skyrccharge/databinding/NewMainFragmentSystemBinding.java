/*
 * Holds typed references to the views of the new_main_fragment_system layout, plus the
 * NewSystemViewModel bound to them, on top of the androidx ViewDataBinding base. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or the base bind with that same
 * layout id, so each route yields a binding for this one layout. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated forms that do. This class only
 * stores the view references handed to its constructor. It never writes mViewModel, so
 * getViewModel returns whatever a subclass's setViewModel stored, or null before that.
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
import com.lorririx.skyrccharge.model.main.system.NewSystemViewModel;
import com.lorririx.skyrccharge.view.AddSubtractionArrayButton;
import com.lorririx.skyrccharge.view.AddSubtractionButton;
import com.lorririx.skyrccharge.view.toggleButton.ToggleButton;

/**
 * Abstract because setViewModel is left to a subclass, so callers obtain instances through the
 * static inflate and bind methods rather than a constructor.
 */
public abstract class NewMainFragmentSystemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView arrowIv2;

  @NonNull
  public final ImageView arrowIv3;

  @NonNull
  public final AddSubtractionArrayButton endNotifyBeepBt;

  @NonNull
  public final AddSubtractionArrayButton lcdBrightBt;

  @NonNull
  public final AddSubtractionArrayButton newKeyboardSoundBt;

  @NonNull
  public final AddSubtractionArrayButton newSystemSoundBt;

  @NonNull
  public final AddSubtractionArrayButton screenOffTimeBt;

  @NonNull
  public final AddSubtractionButton systemCapacityBt;

  @NonNull
  public final TextView systemCapacityKey;

  @NonNull
  public final ToggleButton systemCapacityMode;

  @NonNull
  public final RelativeLayout systemCapacityRl;

  @NonNull
  public final AddSubtractionButton systemInputLowBt;

  @NonNull
  public final AddSubtractionButton systemInputPowerBt;

  @NonNull
  public final AddSubtractionButton systemSafetyTimerBt;

  @NonNull
  public final TextView systemSafetyTimerKey;

  @NonNull
  public final ToggleButton systemSafetyTimerMode;

  @NonNull
  public final RelativeLayout systemSafetyTimerRl;

  @NonNull
  public final TextView systemUpdateValue;

  @NonNull
  public final AddSubtractionArrayButton warningBt;

  @Bindable
  protected NewSystemViewModel mViewModel;

  protected NewMainFragmentSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIv, ImageView arrowIv2, ImageView arrowIv3,
      AddSubtractionArrayButton endNotifyBeepBt, AddSubtractionArrayButton lcdBrightBt,
      AddSubtractionArrayButton newKeyboardSoundBt, AddSubtractionArrayButton newSystemSoundBt,
      AddSubtractionArrayButton screenOffTimeBt, AddSubtractionButton systemCapacityBt,
      TextView systemCapacityKey, ToggleButton systemCapacityMode, RelativeLayout systemCapacityRl,
      AddSubtractionButton systemInputLowBt, AddSubtractionButton systemInputPowerBt,
      AddSubtractionButton systemSafetyTimerBt, TextView systemSafetyTimerKey,
      ToggleButton systemSafetyTimerMode, RelativeLayout systemSafetyTimerRl,
      TextView systemUpdateValue, AddSubtractionArrayButton warningBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.arrowIv2 = arrowIv2;
    this.arrowIv3 = arrowIv3;
    this.endNotifyBeepBt = endNotifyBeepBt;
    this.lcdBrightBt = lcdBrightBt;
    this.newKeyboardSoundBt = newKeyboardSoundBt;
    this.newSystemSoundBt = newSystemSoundBt;
    this.screenOffTimeBt = screenOffTimeBt;
    this.systemCapacityBt = systemCapacityBt;
    this.systemCapacityKey = systemCapacityKey;
    this.systemCapacityMode = systemCapacityMode;
    this.systemCapacityRl = systemCapacityRl;
    this.systemInputLowBt = systemInputLowBt;
    this.systemInputPowerBt = systemInputPowerBt;
    this.systemSafetyTimerBt = systemSafetyTimerBt;
    this.systemSafetyTimerKey = systemSafetyTimerKey;
    this.systemSafetyTimerMode = systemSafetyTimerMode;
    this.systemSafetyTimerRl = systemSafetyTimerRl;
    this.systemUpdateValue = systemUpdateValue;
    this.warningBt = warningBt;
  }

  /**
   * Implemented by the concrete subclass, which decides how a new model is stored and when the
   * views are refreshed.
   */
  public abstract void setViewModel(@Nullable NewSystemViewModel viewModel);

  @Nullable
  public NewSystemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot only has an effect when root is non-null, as with
   * LayoutInflater.
   */
  @NonNull
  public static NewMainFragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMainFragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step, and the result is typed to this class by the
    // explicit type argument.
    return ViewDataBinding.<NewMainFragmentSystemBinding>inflateInternal(inflater, R.layout.new_main_fragment_system, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must place the returned root view itself.
   */
  @NonNull
  public static NewMainFragmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMainFragmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewMainFragmentSystemBinding>inflateInternal(inflater, R.layout.new_main_fragment_system, null, false, component);
  }

  /**
   * Binds a view that is already inflated, for example one a fragment inflated on its own, using
   * the default component.
   */
  public static NewMainFragmentSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewMainFragmentSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from new_main_fragment_system, whose layout id is
    // passed along to the base bind.
    return (NewMainFragmentSystemBinding)bind(component, view, R.layout.new_main_fragment_system);
  }
}
