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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorbero.lab.R;
import com.dorbero.lab.model.main.fragment.MatchEventViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentMatchEventBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAddRace;

  @NonNull
  public final RecyclerView rvRaceList;

  @Bindable
  protected MatchEventViewModel mViewModel;

  protected FragmentMatchEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FloatingActionButton fabAddRace, RecyclerView rvRaceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.fabAddRace = fabAddRace;
    this.rvRaceList = rvRaceList;
  }

  public abstract void setViewModel(@Nullable MatchEventViewModel viewModel);

  @Nullable
  public MatchEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMatchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_match_event, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMatchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchEventBinding>inflateInternal(inflater, R.layout.fragment_match_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_match_event, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMatchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchEventBinding>inflateInternal(inflater, R.layout.fragment_match_event, null, false, component);
  }

  public static FragmentMatchEventBinding bind(@NonNull View view) {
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
  public static FragmentMatchEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMatchEventBinding)bind(component, view, R.layout.fragment_match_event);
  }
}
