/*
 * Gives typed access to the views of R.layout.mc5_home_activity and holds the Mc5HomeViewModel
 * bound to that layout. The views come in repeated groups numbered 1 to 4: CustomClipLoading
 * views, LED ImageViews, and TextViews for capacity, current, mode, status, temperature, time,
 * type and voltage. Every text group except type also has a title view. Two Buttons stand outside
 * the groups. The subclass passes all 49 views through the protected constructor and implements
 * setViewModel. inflate creates the tree through ViewDataBinding.inflateInternal, and bind wraps
 * one inflated from the same layout.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mc5000.Mc5HomeViewModel;
import com.lorririx.skyrccharge.view.CustomClipLoading;

/**
 * Typed access to the views of the mc5_home_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class Mc5HomeActivityBinding extends ViewDataBinding {
  /**
   * Declared as the app's CustomClipLoading rather than as a plain view type, so callers can use
   * its own methods on each of the four without a cast.
   */
  @NonNull
  public final CustomClipLoading battery1bgIv;

  @NonNull
  public final CustomClipLoading battery2bgIv;

  @NonNull
  public final CustomClipLoading battery3bgIv;

  @NonNull
  public final CustomClipLoading battery4bgIv;

  /**
   * Each numbered text group has four views, one per index 1 to 4. The index in the field name
   * links views of different groups to the same position.
   */
  @NonNull
  public final TextView capacity1Tv;

  @NonNull
  public final TextView capacity2Tv;

  @NonNull
  public final TextView capacity3Tv;

  @NonNull
  public final TextView capacity4Tv;

  /**
   * The title view of the capacity group, held alongside the four numbered views. The current,
   * mode, status, temperature, time and voltage groups follow the same pattern.
   */
  @NonNull
  public final TextView capacitytitleTv;

  @NonNull
  public final TextView current1Tv;

  @NonNull
  public final TextView current2Tv;

  @NonNull
  public final TextView current3Tv;

  @NonNull
  public final TextView current4Tv;

  @NonNull
  public final TextView currenttitleTv;

  /**
   * Four ImageViews, indexed 1 to 4 like the text groups.
   */
  @NonNull
  public final ImageView ledIv1;

  @NonNull
  public final ImageView ledIv2;

  @NonNull
  public final ImageView ledIv3;

  @NonNull
  public final ImageView ledIv4;

  /**
   * One of only two Button fields. The other is usbBtn.
   */
  @NonNull
  public final Button mainDetailBtn;

  @NonNull
  public final TextView mode1Tv;

  @NonNull
  public final TextView mode2Tv;

  @NonNull
  public final TextView mode3Tv;

  @NonNull
  public final TextView mode4Tv;

  @NonNull
  public final TextView modetitleTv;

  @NonNull
  public final TextView status1Tv;

  @NonNull
  public final TextView status2Tv;

  @NonNull
  public final TextView status3Tv;

  @NonNull
  public final TextView status4Tv;

  @NonNull
  public final TextView statustitleTv;

  @NonNull
  public final TextView temp1Tv;

  @NonNull
  public final TextView temp2Tv;

  @NonNull
  public final TextView temp3Tv;

  @NonNull
  public final TextView temp4Tv;

  @NonNull
  public final TextView temptitleTv;

  @NonNull
  public final TextView time1Tv;

  @NonNull
  public final TextView time2Tv;

  @NonNull
  public final TextView time3Tv;

  @NonNull
  public final TextView time4Tv;

  @NonNull
  public final TextView timetitleTv;

  /**
   * The type group has four numbered views but, unlike the other text groups, no title field.
   */
  @NonNull
  public final TextView type1Tv;

  @NonNull
  public final TextView type2Tv;

  @NonNull
  public final TextView type3Tv;

  @NonNull
  public final TextView type4Tv;

  /**
   * The second Button, separate from the numbered groups.
   */
  @NonNull
  public final Button usbBtn;

  @NonNull
  public final TextView voltage1Tv;

  @NonNull
  public final TextView voltage2Tv;

  @NonNull
  public final TextView voltage3Tv;

  @NonNull
  public final TextView voltage4Tv;

  @NonNull
  public final TextView voltagetitleTv;

  @Bindable
  protected Mc5HomeViewModel mViewModel;

  /**
   * The 49 views arrive in the alphabetical order of the fields. The four CustomClipLoading views
   * take positions 1 to 4, so capacity1Tv is the fifth view argument and capacitytitleTv the
   * ninth. Because 39 of the arguments are TextViews, a subclass that misorders them still
   * compiles but binds values to the wrong views.
   */
  protected Mc5HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomClipLoading battery1bgIv, CustomClipLoading battery2bgIv,
      CustomClipLoading battery3bgIv, CustomClipLoading battery4bgIv, TextView capacity1Tv,
      TextView capacity2Tv, TextView capacity3Tv, TextView capacity4Tv, TextView capacitytitleTv,
      TextView current1Tv, TextView current2Tv, TextView current3Tv, TextView current4Tv,
      TextView currenttitleTv, ImageView ledIv1, ImageView ledIv2, ImageView ledIv3,
      ImageView ledIv4, Button mainDetailBtn, TextView mode1Tv, TextView mode2Tv, TextView mode3Tv,
      TextView mode4Tv, TextView modetitleTv, TextView status1Tv, TextView status2Tv,
      TextView status3Tv, TextView status4Tv, TextView statustitleTv, TextView temp1Tv,
      TextView temp2Tv, TextView temp3Tv, TextView temp4Tv, TextView temptitleTv, TextView time1Tv,
      TextView time2Tv, TextView time3Tv, TextView time4Tv, TextView timetitleTv, TextView type1Tv,
      TextView type2Tv, TextView type3Tv, TextView type4Tv, Button usbBtn, TextView voltage1Tv,
      TextView voltage2Tv, TextView voltage3Tv, TextView voltage4Tv, TextView voltagetitleTv) {
    // _localFieldCount is passed on unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.battery1bgIv = battery1bgIv;
    this.battery2bgIv = battery2bgIv;
    this.battery3bgIv = battery3bgIv;
    this.battery4bgIv = battery4bgIv;
    this.capacity1Tv = capacity1Tv;
    this.capacity2Tv = capacity2Tv;
    this.capacity3Tv = capacity3Tv;
    this.capacity4Tv = capacity4Tv;
    this.capacitytitleTv = capacitytitleTv;
    this.current1Tv = current1Tv;
    this.current2Tv = current2Tv;
    this.current3Tv = current3Tv;
    this.current4Tv = current4Tv;
    this.currenttitleTv = currenttitleTv;
    this.ledIv1 = ledIv1;
    this.ledIv2 = ledIv2;
    this.ledIv3 = ledIv3;
    this.ledIv4 = ledIv4;
    this.mainDetailBtn = mainDetailBtn;
    this.mode1Tv = mode1Tv;
    this.mode2Tv = mode2Tv;
    this.mode3Tv = mode3Tv;
    this.mode4Tv = mode4Tv;
    this.modetitleTv = modetitleTv;
    this.status1Tv = status1Tv;
    this.status2Tv = status2Tv;
    this.status3Tv = status3Tv;
    this.status4Tv = status4Tv;
    this.statustitleTv = statustitleTv;
    this.temp1Tv = temp1Tv;
    this.temp2Tv = temp2Tv;
    this.temp3Tv = temp3Tv;
    this.temp4Tv = temp4Tv;
    this.temptitleTv = temptitleTv;
    this.time1Tv = time1Tv;
    this.time2Tv = time2Tv;
    this.time3Tv = time3Tv;
    this.time4Tv = time4Tv;
    this.timetitleTv = timetitleTv;
    this.type1Tv = type1Tv;
    this.type2Tv = type2Tv;
    this.type3Tv = type3Tv;
    this.type4Tv = type4Tv;
    this.usbBtn = usbBtn;
    this.voltage1Tv = voltage1Tv;
    this.voltage2Tv = voltage2Tv;
    this.voltage3Tv = voltage3Tv;
    this.voltage4Tv = voltage4Tv;
    this.voltagetitleTv = voltagetitleTv;
  }

  /**
   * The subclass implements this. getViewModel returns only what that implementation leaves in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable Mc5HomeViewModel viewModel);

  @Nullable
  public Mc5HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Mc5HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters. The tree is attached only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mc5HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, both with the same layout id.
    return ViewDataBinding.<Mc5HomeActivityBinding>inflateInternal(inflater, R.layout.mc5_home_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Mc5HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the form that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mc5HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a parentless tree with no parent-derived layout
    // parameters.
    return ViewDataBinding.<Mc5HomeActivityBinding>inflateInternal(inflater, R.layout.mc5_home_activity, null, false, component);
  }

  public static Mc5HomeActivityBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mc5HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by this class's layout id keeps the cast to this type valid.
    return (Mc5HomeActivityBinding)bind(component, view, R.layout.mc5_home_activity);
  }
}
