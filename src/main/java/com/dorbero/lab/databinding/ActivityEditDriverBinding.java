/*
 * Binds the activity_edit_driver layout to an EditDriverViewModel. It holds final references to
 * the add-driver button, the participant-mode text and help icon, the driver RecyclerView and the
 * nested toolbar binding. The static inflate and bind methods create or wrap the view tree and
 * fall back to DataBindingUtil's default component when none is given. setViewModel is abstract,
 * and getViewModel returns the protected mViewModel field.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.model.editdriver.EditDriverViewModel;

public abstract class ActivityEditDriverBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDriver;

  @NonNull
  public final ImageView ivParticipantModeHelp;

  @NonNull
  public final RecyclerView rvDriverList;

  /**
   * This is a nested binding rather than a plain view, so the toolbar's views are reached through
   * its own fields.
   */
  @NonNull
  public final RLayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvParticipantMode;

  /**
   * The constructor does not set this field, so getViewModel returns null until a view model is
   * assigned.
   */
  @Bindable
  protected EditDriverViewModel mViewModel;

  protected ActivityEditDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddDriver, ImageView ivParticipantModeHelp, RecyclerView rvDriverList,
      RLayoutToolbarBinding toolbar, TextView tvParticipantMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDriver = btnAddDriver;
    this.ivParticipantModeHelp = ivParticipantModeHelp;
    this.rvDriverList = rvDriverList;
    this.toolbar = toolbar;
    this.tvParticipantMode = tvParticipantMode;
  }

  public abstract void setViewModel(@Nullable EditDriverViewModel viewModel);

  @Nullable
  public EditDriverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument form, which attaches the inflated tree to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditDriverBinding>inflateInternal(inflater, R.layout.activity_edit_driver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityEditDriverBinding>inflateInternal(inflater, R.layout.activity_edit_driver, null, false, component);
  }

  public static ActivityEditDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework builds the binding for this layout id, and the result is cast to this type.
    return (ActivityEditDriverBinding)bind(component, view, R.layout.activity_edit_driver);
  }
}
