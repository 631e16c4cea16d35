/*
 * Declares the typed binding for the racing work layout. It exposes seventeen view fields,
 * covering stop buttons, header and content layouts, scroll views, three lists and text views,
 * plus the bindable work view model. The protected constructor receives every view already located
 * by a subclass, and setViewModel is left for that subclass to implement. The static inflate and
 * bind methods create or attach the binding for activity_racing_work, using the default binding
 * component unless one is passed.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.model.work.WorkViewModel;

public abstract class ActivityRacingWorkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStopLandscape;

  @NonNull
  public final Button btnStopPortrait;

  @NonNull
  public final TextView cautionLabel;

  /**
   * headerScrollView and contentScrollView have the same type, so nothing but argument order keeps
   * them apart.
   */
  @NonNull
  public final HorizontalScrollView contentScrollView;

  @NonNull
  public final LinearLayout fixedHeader;

  @NonNull
  public final FrameLayout freePracticeContentLayout;

  @NonNull
  public final LinearLayout freePracticeHeaderLayout;

  @NonNull
  public final HorizontalScrollView headerScrollView;

  @NonNull
  public final FrameLayout normalContentLayout;

  @NonNull
  public final LinearLayout normalHeaderLayout;

  @NonNull
  public final LinearLayout normalTimeLayout;

  /**
   * The three lists all share the RecyclerView type.
   */
  @NonNull
  public final RecyclerView rvFixedList;

  @NonNull
  public final RecyclerView rvFreePracticeList;

  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final LinearLayout sessionInfoLayout;

  @NonNull
  public final TextView tvForecastHeader;

  @NonNull
  public final TextView tvRaceTime;

  /**
   * The protected backing field for getViewModel; it stays null until setViewModel is called.
   */
  @Bindable
  protected WorkViewModel mViewModel;

  /**
   * The arguments are matched by position and listed in alphabetical order. Several share a type
   * (five LinearLayouts, three RecyclerViews, two FrameLayouts, two HorizontalScrollViews, two
   * Buttons), so a swapped argument still compiles and silently puts the wrong view in a field.
   */
  protected ActivityRacingWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStopLandscape, Button btnStopPortrait, TextView cautionLabel,
      HorizontalScrollView contentScrollView, LinearLayout fixedHeader,
      FrameLayout freePracticeContentLayout, LinearLayout freePracticeHeaderLayout,
      HorizontalScrollView headerScrollView, FrameLayout normalContentLayout,
      LinearLayout normalHeaderLayout, LinearLayout normalTimeLayout, RecyclerView rvFixedList,
      RecyclerView rvFreePracticeList, RecyclerView rvRankList, LinearLayout sessionInfoLayout,
      TextView tvForecastHeader, TextView tvRaceTime) {
    // The local field count goes to the base class; each view is stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStopLandscape = btnStopLandscape;
    this.btnStopPortrait = btnStopPortrait;
    this.cautionLabel = cautionLabel;
    this.contentScrollView = contentScrollView;
    this.fixedHeader = fixedHeader;
    this.freePracticeContentLayout = freePracticeContentLayout;
    this.freePracticeHeaderLayout = freePracticeHeaderLayout;
    this.headerScrollView = headerScrollView;
    this.normalContentLayout = normalContentLayout;
    this.normalHeaderLayout = normalHeaderLayout;
    this.normalTimeLayout = normalTimeLayout;
    this.rvFixedList = rvFixedList;
    this.rvFreePracticeList = rvFreePracticeList;
    this.rvRankList = rvRankList;
    this.sessionInfoLayout = sessionInfoLayout;
    this.tvForecastHeader = tvForecastHeader;
    this.tvRaceTime = tvRaceTime;
  }

  public abstract void setViewModel(@Nullable WorkViewModel viewModel);

  @Nullable
  public WorkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRacingWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRacingWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation runs through ViewDataBinding using this layout's id; root and attachToRoot behave
    // as in LayoutInflater.
    return ViewDataBinding.<ActivityRacingWorkBinding>inflateInternal(inflater, R.layout.activity_racing_work, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRacingWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRacingWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false.
    return ViewDataBinding.<ActivityRacingWorkBinding>inflateInternal(inflater, R.layout.activity_racing_work, null, false, component);
  }

  @NonNull
  public static ActivityRacingWorkBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRacingWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to belong to activity_racing_work.
    return (ActivityRacingWorkBinding)bind(component, view, R.layout.activity_racing_work);
  }
}
