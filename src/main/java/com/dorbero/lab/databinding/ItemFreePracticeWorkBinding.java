package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorbero.lab.R;
import com.dorbero.lab.model.work.WorkViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemFreePracticeWorkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShadowIcon;

  @Bindable
  protected WorkViewModel.DriverDisplayData mItem;

  @Bindable
  protected View.OnClickListener mOnItemClick;

  protected ItemFreePracticeWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShadowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShadowIcon = ivShadowIcon;
  }

  public abstract void setItem(@Nullable WorkViewModel.DriverDisplayData item);

  @Nullable
  public WorkViewModel.DriverDisplayData getItem() {
    return mItem;
  }

  public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

  @Nullable
  public View.OnClickListener getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ItemFreePracticeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_free_practice_work, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFreePracticeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFreePracticeWorkBinding>inflateInternal(inflater, R.layout.item_free_practice_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFreePracticeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_free_practice_work, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFreePracticeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFreePracticeWorkBinding>inflateInternal(inflater, R.layout.item_free_practice_work, null, false, component);
  }

  public static ItemFreePracticeWorkBinding bind(@NonNull View view) {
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
  public static ItemFreePracticeWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFreePracticeWorkBinding)bind(component, view, R.layout.item_free_practice_work);
  }
}
