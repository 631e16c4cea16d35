/*
 * Abstract binding for the cloud_main_fragment_home layout; it exposes five of its views as public
 * fields and holds a CloudHomeViewModel for a subclass to apply. Its static inflate methods
 * resolve through ViewDataBinding with this layout id, differing only in parent, attach flag and
 * binding component. bind wraps a view already inflated from the same layout. The view fields are
 * assigned once in the constructor from arguments supplied by the subclass.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.main.home.CloudHomeViewModel;
import com.lorririx.skyrccharge.view.MojorChooseNewView;

public abstract class CloudMainFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeAnalyzerLl;

  @NonNull
  public final ImageView homeScanLine;

  @NonNull
  public final LinearLayout homeScanLl;

  @NonNull
  public final LinearLayout majorHintLy;

  /**
   * Typed as MojorChooseNewView, so the layout must declare that view class at this id for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final MojorChooseNewView mojorView;

  @Bindable
  protected CloudHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the view
   * arguments are stored exactly as given.
   */
  protected CloudMainFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeAnalyzerLl, ImageView homeScanLine, LinearLayout homeScanLl,
      LinearLayout majorHintLy, MojorChooseNewView mojorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeAnalyzerLl = homeAnalyzerLl;
    this.homeScanLine = homeScanLine;
    this.homeScanLl = homeScanLl;
    this.majorHintLy = majorHintLy;
    this.mojorView = mojorView;
  }

  /**
   * getViewModel only reads mViewModel, so it returns null until an implementation of this method
   * stores a model there.
   */
  public abstract void setViewModel(@Nullable CloudHomeViewModel viewModel);

  @Nullable
  public CloudHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CloudMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call matches the four-argument overload given that same
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloudMainFragmentHomeBinding>inflateInternal(inflater, R.layout.cloud_main_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static CloudMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false: the returned root is detached until the caller adds it.
    return ViewDataBinding.<CloudMainFragmentHomeBinding>inflateInternal(inflater, R.layout.cloud_main_fragment_home, null, false, component);
  }

  public static CloudMainFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudMainFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the cloud_main_fragment_home layout for this cast to hold.
    return (CloudMainFragmentHomeBinding)bind(component, view, R.layout.cloud_main_fragment_home);
  }
}
