/*
 * Gives typed references to the search field, the history list and the included toolbar binding of
 * the racing history layout, plus inflate and bind factories for R.layout.activity_racing_history.
 * Overloads without a component pass DataBindingUtil's default component to deprecated twins that
 * call into ViewDataBinding. setViewModel is left to a subclass, and getViewModel returns
 * mViewModel, which is null until something assigns it.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.model.history.RacingHistoryViewModel;

public abstract class ActivityRacingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvHistoryList;

  /**
   * A nested binding of the included toolbar layout, not a View; the toolbar's views are reached
   * through its fields.
   */
  @NonNull
  public final RLayoutToolbarBinding toolbar;

  @Bindable
  protected RacingHistoryViewModel mViewModel;

  /**
   * Views are stored as given and must come from activity_racing_history in this order;
   * _localFieldCount sets how many observable fields the base class can track.
   */
  protected ActivityRacingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView rvHistoryList, RLayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvHistoryList = rvHistoryList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RacingHistoryViewModel viewModel);

  @Nullable
  public RacingHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRacingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRacingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root (if given) only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRacingHistoryBinding>inflateInternal(inflater, R.layout.activity_racing_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRacingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRacingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityRacingHistoryBinding>inflateInternal(inflater, R.layout.activity_racing_history, null, false, component);
  }

  public static ActivityRacingHistoryBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated activity_racing_history layout; bind
    // inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityRacingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRacingHistoryBinding)bind(component, view, R.layout.activity_racing_history);
  }
}
