/*
 * Exposes the feedback_file_item layout as a ViewDataBinding. Callers get an instance from inflate
 * or bind, use ivCancel directly, and pass a FeedbackFileItemViewModel through setViewModel. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.feedback_file_item, and uses the default binding component when the caller gives none.
 * The concrete subclass stores mViewModel and decides how its values reach the views.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.model.feedback.FeedbackFileItemViewModel;
import com.lorririx.skyrccharge.R;

/**
 * Typed access to the views of the feedback_file_item layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class FeedbackFileItemBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it always refers to the view the subclass took from
   * the inflated tree.
   */
  @NonNull
  public final ImageView ivCancel;

  /**
   * Protected so the subclass setter can store into it. getViewModel only reads it back, so it
   * stays null until setViewModel runs.
   */
  @Bindable
  protected FeedbackFileItemViewModel mViewModel;

  protected FeedbackFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
  }

  public abstract void setViewModel(@Nullable FeedbackFileItemViewModel viewModel);

  @Nullable
  public FeedbackFileItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedbackFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent() makes this form behave like the four-argument
    // one when no component was chosen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackFileItemBinding>inflateInternal(inflater, R.layout.feedback_file_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a root view that has no parent and no layout
    // params from a container.
    return ViewDataBinding.<FeedbackFileItemBinding>inflateInternal(inflater, R.layout.feedback_file_item, null, false, component);
  }

  public static FeedbackFileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackFileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a feedback_file_item layout.
    return (FeedbackFileItemBinding)bind(component, view, R.layout.feedback_file_item);
  }
}
