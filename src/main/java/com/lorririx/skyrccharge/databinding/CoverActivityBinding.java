/*
 * Declares the cover_activity layout binding. It holds the ten views that have ids as public final
 * fields, plus the bindable CoverViewModel. The inflate overloads inflate R.layout.cover_activity
 * with or without a parent, using the default component when none is given; bind wraps a view tree
 * that is already inflated. setViewModel is left to the subclass, which also writes mViewModel.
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
import com.lorririx.skyrccharge.model.cover.CoverViewModel;

public abstract class CoverActivityBinding extends ViewDataBinding {
  @NonNull
  public final VideoView advertisingVideo;

  @NonNull
  public final RelativeLayout advertisingVideoRl;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final ImageView coverLine;

  @NonNull
  public final ImageView coverLineDot;

  @NonNull
  public final RelativeLayout coverLineRl;

  @NonNull
  public final ImageView coverLogo;

  @NonNull
  public final RelativeLayout coverLogoLay;

  @NonNull
  public final RelativeLayout oemRl;

  @NonNull
  public final LinearLayout skipLl;

  /**
   * Written by the subclass's setViewModel. The getter returns null until a view model is set.
   */
  @Bindable
  protected CoverViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses. The views arrive already
   * cast from the mapped bindings array.
   */
  protected CoverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView advertisingVideo, RelativeLayout advertisingVideoRl, TextView countdownView,
      ImageView coverLine, ImageView coverLineDot, RelativeLayout coverLineRl, ImageView coverLogo,
      RelativeLayout coverLogoLay, RelativeLayout oemRl, LinearLayout skipLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisingVideo = advertisingVideo;
    this.advertisingVideoRl = advertisingVideoRl;
    this.countdownView = countdownView;
    this.coverLine = coverLine;
    this.coverLineDot = coverLineDot;
    this.coverLineRl = coverLineRl;
    this.coverLogo = coverLogo;
    this.coverLogoLay = coverLogoLay;
    this.oemRl = oemRl;
    this.skipLl = skipLl;
  }

  public abstract void setViewModel(@Nullable CoverViewModel viewModel);

  @Nullable
  public CoverViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument overload, using DataBindingUtil's default component.
   */
  @NonNull
  public static CoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<CoverActivityBinding>inflateInternal(inflater, R.layout.cover_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<CoverActivityBinding>inflateInternal(inflater, R.layout.cover_activity, null, false, component);
  }

  /**
   * For a view already inflated from cover_activity, using the default component.
   */
  public static CoverActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cover_activity, whose layout id is passed here.
    return (CoverActivityBinding)bind(component, view, R.layout.cover_activity);
  }
}
