/*
 * Gives typed, non-null references to the views of the race creation layout, together with static
 * factories that inflate or bind that layout. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin hands
 * R.layout.activity_race_create to ViewDataBinding, so every path creates the binding the same
 * way. The view model lives in mViewModel: setViewModel is left to a subclass, and getViewModel
 * returns the field as it stands, which is null until something assigns it.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.model.races.RTMatchEventCreateViewModel;
import com.lorririx.library.view.SwitchCompat;

public abstract class ActivityRaceCreateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonContainer;

  @NonNull
  public final Button btnAddDriver;

  @NonNull
  public final LinearLayout btnShareMatch;

  @NonNull
  public final Button btnStartMatch;

  @NonNull
  public final EditText etCountdown;

  @NonNull
  public final EditText etEditSession;

  @NonNull
  public final EditText etEndLapTime;

  @NonNull
  public final EditText etMinLapTime;

  @NonNull
  public final EditText etRaceDuration;

  @NonNull
  public final EditText etTrackLength;

  @NonNull
  public final FrameLayout flBtnStartMatch;

  @NonNull
  public final ImageView ivEditSession;

  @NonNull
  public final ImageView ivRaceTypeHelp;

  @NonNull
  public final LinearLayout llDriverListCard;

  @NonNull
  public final LinearLayout participantHeader;

  @NonNull
  public final TextView raceModeTv;

  @NonNull
  public final TextView raceTypeTv;

  @NonNull
  public final RecyclerView rvDriverList;

  @NonNull
  public final SwitchCompat switchParticipant;

  /**
   * A nested binding for an included toolbar layout rather than a View, so the toolbar's own views
   * are reached through its fields.
   */
  @NonNull
  public final RLayoutToolbar3Binding toolbar;

  @Bindable
  protected RTMatchEventCreateViewModel mViewModel;

  /**
   * Stores each view exactly as passed, with no type or null checks here, so callers must supply
   * the views of activity_race_create in this parameter order. _localFieldCount tells the base
   * class how many observable fields it may track for this layout.
   */
  protected ActivityRaceCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButtonContainer, Button btnAddDriver, LinearLayout btnShareMatch,
      Button btnStartMatch, EditText etCountdown, EditText etEditSession, EditText etEndLapTime,
      EditText etMinLapTime, EditText etRaceDuration, EditText etTrackLength,
      FrameLayout flBtnStartMatch, ImageView ivEditSession, ImageView ivRaceTypeHelp,
      LinearLayout llDriverListCard, LinearLayout participantHeader, TextView raceModeTv,
      TextView raceTypeTv, RecyclerView rvDriverList, SwitchCompat switchParticipant,
      RLayoutToolbar3Binding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonContainer = bottomButtonContainer;
    this.btnAddDriver = btnAddDriver;
    this.btnShareMatch = btnShareMatch;
    this.btnStartMatch = btnStartMatch;
    this.etCountdown = etCountdown;
    this.etEditSession = etEditSession;
    this.etEndLapTime = etEndLapTime;
    this.etMinLapTime = etMinLapTime;
    this.etRaceDuration = etRaceDuration;
    this.etTrackLength = etTrackLength;
    this.flBtnStartMatch = flBtnStartMatch;
    this.ivEditSession = ivEditSession;
    this.ivRaceTypeHelp = ivRaceTypeHelp;
    this.llDriverListCard = llDriverListCard;
    this.participantHeader = participantHeader;
    this.raceModeTv = raceModeTv;
    this.raceTypeTv = raceTypeTv;
    this.rvDriverList = rvDriverList;
    this.switchParticipant = switchParticipant;
    this.toolbar = toolbar;
  }

  /**
   * Left to a subclass; getViewModel only reflects what that implementation stores in mViewModel.
   */
  public abstract void setViewModel(@Nullable RTMatchEventCreateViewModel viewModel);

  @Nullable
  public RTMatchEventCreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRaceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRaceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root (if given) only
    // supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<ActivityRaceCreateBinding>inflateInternal(inflater, R.layout.activity_race_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRaceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ActivityRaceCreateBinding>inflateInternal(inflater, R.layout.activity_race_create, null, false, component);
  }

  public static ActivityRaceCreateBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated activity_race_create layout; bind inflates
    // nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityRaceCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRaceCreateBinding)bind(component, view, R.layout.activity_race_create);
  }
}
