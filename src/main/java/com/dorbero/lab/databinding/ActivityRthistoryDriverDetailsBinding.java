/*
 * Holds typed references to the views of the activity_rthistory_driver_details layout and to the
 * HistoryDriverDetailsViewModel bound to it, so callers reach views through fields instead of
 * looking them up. The static inflate overloads build the view tree from that layout, and the bind
 * overloads attach to a tree that is already inflated. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which do the actual work
 * through ViewDataBinding. A concrete subclass must implement setViewModel and supply every view
 * field through the protected constructor.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorbero.lab.model.history.HistoryDriverDetailsViewModel;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Abstract because setViewModel has no body here, so instances come only from a subclass, usually
 * one produced by the inflate or bind methods below.
 */
public abstract class ActivityRthistoryDriverDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSelectShadowRun;

  @NonNull
  public final ImageView ivRankLevel;

  @NonNull
  public final LinearLayout layoutFpList;

  /**
   * Each field whose name ends in Landscape is a separate final reference from the similarly named
   * field without that suffix. Code that shows a statistic in both places must set each view on
   * its own.
   */
  @NonNull
  public final LinearLayout layoutLandscapeStats;

  @NonNull
  public final LinearLayout layoutNormalList;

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
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvRank;

  @Bindable
  protected HistoryDriverDetailsViewModel mViewModel;

  /**
   * The subclass passes in views it has already found in the inflated tree, and each one is stored
   * in its matching final field. _localFieldCount tells ViewDataBinding how many observable fields
   * this binding may watch.
   */
  protected ActivityRthistoryDriverDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSelectShadowRun, ImageView ivRankLevel,
      LinearLayout layoutFpList, LinearLayout layoutLandscapeStats, LinearLayout layoutNormalList,
      RecyclerView rvFpLapList, RecyclerView rvNormalLapList, TextView tvAvg10ValueLandscape,
      TextView tvAvg5ValueLandscape, TextView tvAvgLapValue, TextView tvAvgLapValueLandscape,
      TextView tvBest10LapsValue, TextView tvBest2LapsValue, TextView tvBest2LapsValueLandscape,
      TextView tvBest3LapsValue, TextView tvBest3LapsValueLandscape, TextView tvBest5LapsValue,
      TextView tvBestLapValue, TextView tvBestLapValueLandscape, TextView tvDriverName,
      TextView tvRank) {
    // Java requires the ViewDataBinding constructor to run first, before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectShadowRun = btnSelectShadowRun;
    this.ivRankLevel = ivRankLevel;
    this.layoutFpList = layoutFpList;
    this.layoutLandscapeStats = layoutLandscapeStats;
    this.layoutNormalList = layoutNormalList;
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
    this.tvDriverName = tvDriverName;
    this.tvRank = tvRank;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable HistoryDriverDetailsViewModel viewModel);

  @Nullable
  public HistoryDriverDetailsViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityRthistoryDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a custom DataBindingComponent set through
    // DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_rthistory_driver_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRthistoryDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_rthistory_driver_details under root. It attaches
    // the result only when attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<ActivityRthistoryDriverDetailsBinding>inflateInternal(inflater, R.layout.activity_rthistory_driver_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRthistoryDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with no parent. The layout params in the XML root are
    // therefore not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_rthistory_driver_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRthistoryDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree. The caller must add
    // binding.getRoot() to a window or parent.
    return ViewDataBinding.<ActivityRthistoryDriverDetailsBinding>inflateInternal(inflater, R.layout.activity_rthistory_driver_details, null, false, component);
  }

  public static ActivityRthistoryDriverDetailsBinding bind(@NonNull View view) {
    // Reuses an existing binding for the view if one is recorded, otherwise creates one with the
    // default component.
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
  public static ActivityRthistoryDriverDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_rthistory_driver_details, since the
    // layout id passed here selects which binding is created.
    return (ActivityRthistoryDriverDetailsBinding)bind(component, view, R.layout.activity_rthistory_driver_details);
  }
}
