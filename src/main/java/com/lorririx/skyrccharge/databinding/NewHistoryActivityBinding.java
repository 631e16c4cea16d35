/*
 * An abstract data binding for the history screen layout. It exposes the layout's LFRecyclerView
 * and a bindable NewHistoryViewModel, which concrete subclasses store through setViewModel. The
 * static inflate and bind helpers all resolve to ViewDataBinding.inflateInternal or bind with this
 * layout's resource id, using the default binding component unless one is given.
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
import com.lorririx.skyrccharge.model.mix.history.NewHistoryViewModel;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public abstract class NewHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final LFRecyclerView lrRecyclerView;

  /**
   * Written by the concrete setViewModel and read back by getViewModel. It stays null until a view
   * model is set.
   */
  @Bindable
  protected NewHistoryViewModel mViewModel;

  protected NewHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LFRecyclerView lrRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lrRecyclerView = lrRecyclerView;
  }

  public abstract void setViewModel(@Nullable NewHistoryViewModel viewModel);

  @Nullable
  public NewHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The new view is attached to root only when attachToRoot is true. Otherwise root is used only
   * for layout parameters.
   */
  @NonNull
  public static NewHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewHistoryActivityBinding>inflateInternal(inflater, R.layout.new_history_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static NewHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewHistoryActivityBinding>inflateInternal(inflater, R.layout.new_history_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static NewHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewHistoryActivityBinding)bind(component, view, R.layout.new_history_activity);
  }
}
