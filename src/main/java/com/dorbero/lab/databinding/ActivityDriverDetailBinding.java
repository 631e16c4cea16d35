/*
 * Binds the activity_driver_detail layout to a DriverDetailsViewModel. It exposes final references
 * to the layout's containers, the two RecyclerViews rvFpLapList and rvNormalLapList, and the
 * TextViews for lap statistics, race time and status. The inflate overloads build the view tree
 * and bind wraps an existing view; overloads without a component fall back to DataBindingUtil's
 * default. setViewModel is abstract, and getViewModel returns the protected mViewModel field.
 */
package com.dorbero.lab.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.model.detail.DriverDetailsViewModel;

public abstract class ActivityDriverDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutFpList;

  @NonNull
  public final LinearLayout layoutLandscapeStats;

  @NonNull
  public final LinearLayout layoutNormalList;

  @NonNull
  public final LinearLayout layoutSessionInfo;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * rvFpLapList and rvNormalLapList are separate RecyclerViews, so each needs its own adapter and
   * layout manager before it can show items.
   */
  @NonNull
  public final RecyclerView rvFpLapList;

  @NonNull
  public final RecyclerView rvNormalLapList;

  @NonNull
  public final TextView tvAvg10ValueLandscape;

  @NonNull
  public final TextView tvAvg5ValueLandscape;

  @NonNull
  public final TextView tvAvgLapValue;

  /**
   * Some statistics have two views, such as tvAvgLapValue and tvAvgLapValueLandscape; they are
   * distinct objects, so updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvAvgLapValueLandscape;

  @NonNull
  public final TextView tvBest10LapsValue;

  @NonNull
  public final TextView tvBest2LapsValue;

  @NonNull
  public final TextView tvBest2LapsValueLandscape;

  @NonNull
  public final TextView tvBest3LapsValue;

  @NonNull
  public final TextView tvBest3LapsValueLandscape;

  @NonNull
  public final TextView tvBest5LapsValue;

  @NonNull
  public final TextView tvBestLapValue;

  @NonNull
  public final TextView tvBestLapValueLandscape;

  @NonNull
  public final TextView tvRaceTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * The constructor does not set this field, so getViewModel returns null until a view model is
   * assigned.
   */
  @Bindable
  protected DriverDetailsViewModel mViewModel;

  protected ActivityDriverDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFpList, LinearLayout layoutLandscapeStats, LinearLayout layoutNormalList,
      LinearLayout layoutSessionInfo, LinearLayout layoutTime, RecyclerView rvFpLapList,
      RecyclerView rvNormalLapList, TextView tvAvg10ValueLandscape, TextView tvAvg5ValueLandscape,
      TextView tvAvgLapValue, TextView tvAvgLapValueLandscape, TextView tvBest10LapsValue,
      TextView tvBest2LapsValue, TextView tvBest2LapsValueLandscape, TextView tvBest3LapsValue,
      TextView tvBest3LapsValueLandscape, TextView tvBest5LapsValue, TextView tvBestLapValue,
      TextView tvBestLapValueLandscape, TextView tvRaceTime, TextView tvStatus) {
    // All twenty-one view references are assigned once here and, being final, cannot be rebound
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFpList = layoutFpList;
    this.layoutLandscapeStats = layoutLandscapeStats;
    this.layoutNormalList = layoutNormalList;
    this.layoutSessionInfo = layoutSessionInfo;
    this.layoutTime = layoutTime;
    this.rvFpLapList = rvFpLapList;
    this.rvNormalLapList = rvNormalLapList;
    this.tvAvg10ValueLandscape = tvAvg10ValueLandscape;
    this.tvAvg5ValueLandscape = tvAvg5ValueLandscape;
    this.tvAvgLapValue = tvAvgLapValue;
    this.tvAvgLapValueLandscape = tvAvgLapValueLandscape;
    this.tvBest10LapsValue = tvBest10LapsValue;
    this.tvBest2LapsValue = tvBest2LapsValue;
    this.tvBest2LapsValueLandscape = tvBest2LapsValueLandscape;
    this.tvBest3LapsValue = tvBest3LapsValue;
    this.tvBest3LapsValueLandscape = tvBest3LapsValueLandscape;
    this.tvBest5LapsValue = tvBest5LapsValue;
    this.tvBestLapValue = tvBestLapValue;
    this.tvBestLapValueLandscape = tvBestLapValueLandscape;
    this.tvRaceTime = tvRaceTime;
    this.tvStatus = tvStatus;
  }

  public abstract void setViewModel(@Nullable DriverDetailsViewModel viewModel);

  @Nullable
  public DriverDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument form, which attaches the inflated tree to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDriverDetailBinding>inflateInternal(inflater, R.layout.activity_driver_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityDriverDetailBinding>inflateInternal(inflater, R.layout.activity_driver_detail, null, false, component);
  }

  public static ActivityDriverDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build for the view; the result is cast to
    // this type.
    return (ActivityDriverDetailBinding)bind(component, view, R.layout.activity_driver_detail);
  }
}
