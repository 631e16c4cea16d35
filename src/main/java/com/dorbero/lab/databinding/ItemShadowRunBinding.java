package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorbero.lab.R;
import com.dorbero.lab.view.swipe.SwipeLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemShadowRunBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivShadowIcon;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvAvgLap;

  @NonNull
  public final TextView tvBestLap;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLaps;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionTime;

  protected ItemShadowRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, LinearLayout contentLayout, ImageView ivCheck, ImageView ivShadowIcon,
      SwipeLayout swipeLayout, TextView tvAvgLap, TextView tvBestLap, TextView tvDriverName,
      TextView tvDuration, TextView tvLaps, TextView tvSessionName, TextView tvSessionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.contentLayout = contentLayout;
    this.ivCheck = ivCheck;
    this.ivShadowIcon = ivShadowIcon;
    this.swipeLayout = swipeLayout;
    this.tvAvgLap = tvAvgLap;
    this.tvBestLap = tvBestLap;
    this.tvDriverName = tvDriverName;
    this.tvDuration = tvDuration;
    this.tvLaps = tvLaps;
    this.tvSessionName = tvSessionName;
    this.tvSessionTime = tvSessionTime;
  }

  @NonNull
  public static ItemShadowRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shadow_run, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemShadowRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShadowRunBinding>inflateInternal(inflater, R.layout.item_shadow_run, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShadowRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shadow_run, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemShadowRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShadowRunBinding>inflateInternal(inflater, R.layout.item_shadow_run, null, false, component);
  }

  public static ItemShadowRunBinding bind(@NonNull View view) {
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
  public static ItemShadowRunBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShadowRunBinding)bind(component, view, R.layout.item_shadow_run);
  }
}
