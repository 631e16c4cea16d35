package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbero.lab.R;
import com.dorbero.lab.model.main.fragment.RacingHistoryViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentRacingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final RecyclerView rvHistory;

  @Bindable
  protected RacingHistoryViewModel mViewModel;

  protected FragmentRacingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSelect, EditText etSearch, ImageView ivExport, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.etSearch = etSearch;
    this.ivExport = ivExport;
    this.rvHistory = rvHistory;
  }

  public abstract void setViewModel(@Nullable RacingHistoryViewModel viewModel);

  @Nullable
  public RacingHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRacingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_racing_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRacingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRacingHistoryBinding>inflateInternal(inflater, R.layout.fragment_racing_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRacingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_racing_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRacingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRacingHistoryBinding>inflateInternal(inflater, R.layout.fragment_racing_history, null, false, component);
  }

  public static FragmentRacingHistoryBinding bind(@NonNull View view) {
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
  public static FragmentRacingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRacingHistoryBinding)bind(component, view, R.layout.fragment_racing_history);
  }
}
