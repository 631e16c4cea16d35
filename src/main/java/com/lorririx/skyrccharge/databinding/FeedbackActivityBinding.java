/*
 * Declares the feedback layout's two public views and the bindable viewModel field, with static
 * inflate and bind entry points that all resolve to feedback_activity. The concrete subclass
 * implements setViewModel, maps the views and applies the layout's expressions to them.
 */
package com.lorririx.skyrccharge.databinding;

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

import com.lorririx.app.model.feedback.FeedbackViewModel;
import com.lorririx.skyrccharge.R;

/**
 * Typed access to the views of the feedback_activity layout and its viewModel variable. The
 * subclass fills these fields and applies the expressions.
 */
public abstract class FeedbackActivityBinding extends ViewDataBinding {
  /**
   * An EditText; the subclass attaches the model's txtChangeCommand to it as a text-change
   * listener.
   */
  @NonNull
  public final EditText emailBtn;

  /**
   * Its visibility follows the model's emailErrorVisible value.
   */
  @NonNull
  public final TextView errorTv;

  @Bindable
  protected FeedbackViewModel mViewModel;

  protected FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailBtn, TextView errorTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailBtn = emailBtn;
    this.errorTv = errorTv;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true and root is not null, the
    // inflated tree is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R.layout.feedback_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R.layout.feedback_activity, null, false, component);
  }

  /**
   * For a view already inflated from feedback_activity; the cast in the overload below relies on
   * that layout.
   */
  public static FeedbackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackActivityBinding)bind(component, view, R.layout.feedback_activity);
  }
}
