package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbero.lab.R;
import com.dorbero.lab.model.main.fragment.MatchEventViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityMatchEventBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvRaceList;

  @NonNull
  public final RLayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected MatchEventViewModel mViewModel;

  protected ActivityMatchEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView rvRaceList, RLayoutToolbarBinding toolbar, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvRaceList = rvRaceList;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
  }

  public abstract void setViewModel(@Nullable MatchEventViewModel viewModel);

  @Nullable
  public MatchEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMatchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_match_event, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMatchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchEventBinding>inflateInternal(inflater, R.layout.activity_match_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatchEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_match_event, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMatchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchEventBinding>inflateInternal(inflater, R.layout.activity_match_event, null, false, component);
  }

  public static ActivityMatchEventBinding bind(@NonNull View view) {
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
  public static ActivityMatchEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMatchEventBinding)bind(component, view, R.layout.activity_match_event);
  }
}
