/*
 * Declares the typed handle to the history layout: one list view field and one bindable view
 * model, with static overloads that inflate the layout or bind to an existing view. The overloads
 * without a component argument supply the default binding component and delegate, and the rest
 * pass the layout id to the base class, which builds the concrete subclass that implements
 * setViewModel.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.history.HistoryViewModel;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class HistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final LFRecyclerView lrRecyclerView;

  /**
   * Set only through the subclass's setViewModel and null until then, which is also what
   * getViewModel returns.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  protected HistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LFRecyclerView lrRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lrRecyclerView = lrRecyclerView;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.history_activity, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.history_activity, null, false, component);
  }

  public static HistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HistoryActivityBinding)bind(component, view, R.layout.history_activity);
  }
}
