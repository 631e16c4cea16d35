/*
 * Exposes typed references to the views of the race history detail layout, including an included
 * toolbar binding, along with inflate and bind factories for
 * R.layout.activity_raced_history_detail. The plain factories pass DataBindingUtil's default
 * component to their deprecated overloads, which create the binding through ViewDataBinding. The
 * HistoryDetailViewModel sits in mViewModel. ActivityRacedHistoryDetailBindingImpl implements
 * setViewModel by storing it, marking the view model dirty and requesting a rebind, and
 * getViewModel returns the stored value.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.model.history.HistoryDetailViewModel;

public abstract class ActivityRacedHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateMatch;

  @NonNull
  public final ImageView btnEditSessionName;

  @NonNull
  public final CardView cvRaceInfo;

  @NonNull
  public final EditText etRaceInfo;

  @NonNull
  public final EditText etSessionName;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout layoutMatchCreate;

  @NonNull
  public final LinearLayout layoutRaceTime;

  @NonNull
  public final RelativeLayout layoutSession;

  @NonNull
  public final RecyclerView rvDriverList;

  /**
   * A nested binding of the included toolbar layout; ActivityRacedHistoryDetailBindingImpl
   * invalidates it, hands it the lifecycle owner and runs its bindings together with its own.
   */
  @NonNull
  public final RTextColorLayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvMatchCaution;

  @NonNull
  public final TextView tvRaceTime;

  /**
   * Null until setViewModel runs. The implementation reads it on every rebind and in its click and
   * text callbacks, and each of those does nothing when it is null.
   */
  @Bindable
  protected HistoryDetailViewModel mViewModel;

  /**
   * Takes the views in the order ActivityRacedHistoryDetailBindingImpl pulls them from its
   * bindings array. There _localFieldCount is 5, one slot for each of the four observed view model
   * strings plus one for the toolbar.
   */
  protected ActivityRacedHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCreateMatch, ImageView btnEditSessionName,
      CardView cvRaceInfo, EditText etRaceInfo, EditText etSessionName, ImageView ivExport,
      ImageView ivRotate, LinearLayout layoutMatchCreate, LinearLayout layoutRaceTime,
      RelativeLayout layoutSession, RecyclerView rvDriverList,
      RTextColorLayoutToolbarBinding toolbar, TextView tvFinishTime, TextView tvMatchCaution,
      TextView tvRaceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateMatch = btnCreateMatch;
    this.btnEditSessionName = btnEditSessionName;
    this.cvRaceInfo = cvRaceInfo;
    this.etRaceInfo = etRaceInfo;
    this.etSessionName = etSessionName;
    this.ivExport = ivExport;
    this.ivRotate = ivRotate;
    this.layoutMatchCreate = layoutMatchCreate;
    this.layoutRaceTime = layoutRaceTime;
    this.layoutSession = layoutSession;
    this.rvDriverList = rvDriverList;
    this.toolbar = toolbar;
    this.tvFinishTime = tvFinishTime;
    this.tvMatchCaution = tvMatchCaution;
    this.tvRaceTime = tvRaceTime;
  }

  public abstract void setViewModel(@Nullable HistoryDetailViewModel viewModel);

  @Nullable
  public HistoryDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRacedHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRacedHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root (if given) only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRacedHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_raced_history_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRacedHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRacedHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no container layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ActivityRacedHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_raced_history_detail, null, false, component);
  }

  public static ActivityRacedHistoryDetailBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated activity_raced_history_detail layout;
    // nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityRacedHistoryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRacedHistoryDetailBinding)bind(component, view, R.layout.activity_raced_history_detail);
  }
}
