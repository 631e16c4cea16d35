/*
 * Holds typed references to the six views of the advert_activity layout, plus the AdvertViewModel
 * bound to them, and offers static ways to build the binding. Each inflate or bind overload
 * without a component argument supplies DataBindingUtil's default component and calls the overload
 * that takes one. That overload passes the advert_activity layout id to ViewDataBinding. The view
 * fields are set once by the constructor, while mViewModel changes only through the subclass's
 * setViewModel, and getViewModel just reads it.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.advert.AdvertViewModel;

public abstract class AdvertActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView advertisingImg;

  @NonNull
  public final VideoView advertisingVideo;

  @NonNull
  public final ImageView advertisingVideoImg;

  @NonNull
  public final RelativeLayout advertisingVideoRl;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final LinearLayout skipLl;

  /**
   * The subclass reads this field when it applies bindings. It stays null until setViewModel runs.
   */
  @Bindable
  protected AdvertViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout. _localFieldCount tells the base class
   * how many observable fields the subclass will register listeners for.
   */
  protected AdvertActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView advertisingImg, VideoView advertisingVideo, ImageView advertisingVideoImg,
      RelativeLayout advertisingVideoRl, TextView countdownView, LinearLayout skipLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisingImg = advertisingImg;
    this.advertisingVideo = advertisingVideo;
    this.advertisingVideoImg = advertisingVideoImg;
    this.advertisingVideoRl = advertisingVideoRl;
    this.countdownView = countdownView;
    this.skipLl = skipLl;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the views at once.
   */
  public abstract void setViewModel(@Nullable AdvertViewModel viewModel);

  @Nullable
  public AdvertViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdvertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.advert_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdvertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates advert_activity into root, attaching it only when attachToRoot is
    // true, and returns the binding created for the resulting view.
    return ViewDataBinding.<AdvertActivityBinding>inflateInternal(inflater, R.layout.advert_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AdvertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.advert_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdvertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<AdvertActivityBinding>inflateInternal(inflater, R.layout.advert_activity, null, false, component);
  }

  public static AdvertActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdvertActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from advert_activity. The cast throws ClassCastException if
    // the binding found for the view is of another type.
    return (AdvertActivityBinding)bind(component, view, R.layout.advert_activity);
  }
}
