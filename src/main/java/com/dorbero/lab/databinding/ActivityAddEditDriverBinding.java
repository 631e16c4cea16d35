/*
 * Binds the activity_add_edit_driver layout to an AddEditDriverViewModel by holding final
 * references to its named views and to the nested toolbar binding. The static inflate methods
 * build the view tree and return this type, while bind wraps a view that already exists. The
 * overloads without a component argument supply DataBindingUtil's default component. setViewModel
 * is abstract, so a concrete subclass must implement it, and getViewModel returns the protected
 * mViewModel field.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbero.lab.R;
import com.dorbero.lab.model.editdriver.AddEditDriverViewModel;

public abstract class ActivityAddEditDriverBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout connectIdBox;

  @NonNull
  public final EditText etConnectCarId;

  @NonNull
  public final EditText etDriverName;

  @NonNull
  public final EditText etManualCarId;

  @NonNull
  public final LinearLayout panelConnect;

  @NonNull
  public final LinearLayout panelInductive;

  @NonNull
  public final LinearLayout panelManual;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView tabConnect;

  @NonNull
  public final TextView tabInductive;

  @NonNull
  public final TextView tabManual;

  /**
   * The toolbar is a binding object, not a plain view, so its views are reached through toolbar's
   * own fields.
   */
  @NonNull
  public final RLayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvConnectCurrentOnly;

  @NonNull
  public final TextView tvConnectNewOnly;

  @NonNull
  public final TextView tvConnectOldArrow;

  @Bindable
  protected AddEditDriverViewModel mViewModel;

  protected ActivityAddEditDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout connectIdBox, EditText etConnectCarId, EditText etDriverName,
      EditText etManualCarId, LinearLayout panelConnect, LinearLayout panelInductive,
      LinearLayout panelManual, LinearLayout tabBar, TextView tabConnect, TextView tabInductive,
      TextView tabManual, RLayoutToolbarBinding toolbar, TextView tvConnectCurrentOnly,
      TextView tvConnectNewOnly, TextView tvConnectOldArrow) {
    // The base constructor receives the binding component, root and local field count; after it
    // returns, each view reference is assigned once and, being final, cannot be rebound.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectIdBox = connectIdBox;
    this.etConnectCarId = etConnectCarId;
    this.etDriverName = etDriverName;
    this.etManualCarId = etManualCarId;
    this.panelConnect = panelConnect;
    this.panelInductive = panelInductive;
    this.panelManual = panelManual;
    this.tabBar = tabBar;
    this.tabConnect = tabConnect;
    this.tabInductive = tabInductive;
    this.tabManual = tabManual;
    this.toolbar = toolbar;
    this.tvConnectCurrentOnly = tvConnectCurrentOnly;
    this.tvConnectNewOnly = tvConnectNewOnly;
    this.tvConnectOldArrow = tvConnectOldArrow;
  }

  public abstract void setViewModel(@Nullable AddEditDriverViewModel viewModel);

  @Nullable
  public AddEditDriverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddEditDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument form, which inflates
    // R.layout.activity_add_edit_driver into root and attaches it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEditDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEditDriverBinding>inflateInternal(inflater, R.layout.activity_add_edit_driver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEditDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEditDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityAddEditDriverBinding>inflateInternal(inflater, R.layout.activity_add_edit_driver, null, false, component);
  }

  public static ActivityAddEditDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEditDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build for the view; the result is cast to
    // this type.
    return (ActivityAddEditDriverBinding)bind(component, view, R.layout.activity_add_edit_driver);
  }
}
