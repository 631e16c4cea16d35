/*
 * Declares the typed view fields and view-model slot of the activity_rt_shadow_run layout, and the
 * static entry points that inflate or bind it. The overloads without a component pass
 * DataBindingUtil's default component to their counterparts, which hand the layout id to the
 * ViewDataBinding base. The binding object that comes back supplies setViewModel and the logic
 * that refreshes the views.
 */
package com.dorbero.lab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.model.shadowrun.RTShadowRunViewModel;
import com.lorririx.library.view.SwitchCompat;

public abstract class ActivityRtShadowRunBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectMatchEvent;

  @NonNull
  public final RecyclerView rvShadowRunList;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final RLayoutToolbarBinding toolbar;

  /**
   * Read by the subclass when it rebinds and returned by getViewModel; it is null until
   * setViewModel runs.
   */
  @Bindable
  protected RTShadowRunViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass may register; the view arguments
   * come from the subclass's mapped bindings array.
   */
  protected ActivityRtShadowRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSelectMatchEvent, RecyclerView rvShadowRunList, SwitchCompat switchEnable,
      RLayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectMatchEvent = btnSelectMatchEvent;
    this.rvShadowRunList = rvShadowRunList;
    this.switchEnable = switchEnable;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RTShadowRunViewModel viewModel);

  @Nullable
  public RTShadowRunViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRtShadowRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtShadowRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRtShadowRunBinding>inflateInternal(inflater, R.layout.activity_rt_shadow_run, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRtShadowRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtShadowRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityRtShadowRunBinding>inflateInternal(inflater, R.layout.activity_rt_shadow_run, null, false, component);
  }

  @NonNull
  public static ActivityRtShadowRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRtShadowRunBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties an already inflated view to its binding; the cast assumes the view was inflated from
    // activity_rt_shadow_run.
    return (ActivityRtShadowRunBinding)bind(component, view, R.layout.activity_rt_shadow_run);
  }
}
