/*
 * Binds the new_start_more_activity layout, which has no views kept as fields, to a
 * NewStratMoreViewModel. All static inflate and bind methods resolve to that layout id, using the
 * default component when none is given. Storing the model is left to a subclass's setViewModel.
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
import com.lorririx.skyrccharge.model.startmore.NewStratMoreViewModel;

/**
 * Carries no view fields, so all interaction with the layout goes through the model and the root
 * view.
 */
public abstract class NewStartMoreActivityBinding extends ViewDataBinding {
  /**
   * Null until setViewModel in a subclass stores a model.
   */
  @Bindable
  protected NewStratMoreViewModel mViewModel;

  protected NewStartMoreActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the component, root and count of observed fields are passed up; this class has nothing
    // else to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NewStratMoreViewModel viewModel);

  @Nullable
  public NewStratMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewStartMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStartMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewStartMoreActivityBinding>inflateInternal(inflater, R.layout.new_start_more_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewStartMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStartMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach or set the returned root.
    return ViewDataBinding.<NewStartMoreActivityBinding>inflateInternal(inflater, R.layout.new_start_more_activity, null, false, component);
  }

  public static NewStartMoreActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewStartMoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from new_start_more_activity.
    return (NewStartMoreActivityBinding)bind(component, view, R.layout.new_start_more_activity);
  }
}
