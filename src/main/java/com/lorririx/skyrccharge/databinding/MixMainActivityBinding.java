/*
 * Abstract binding for the mix main screen, layout mix_main_activity. It exposes a
 * MixTitleRadioGroup, a TextView and a CustomScrollViewPager by name and holds the bound
 * MixMainViewModel. The views are fixed once by the constructor, which a concrete subclass calls;
 * that subclass also implements setViewModel and the update logic. The static inflate and bind
 * helpers differ only in parent, attach flag and component, and the plain overloads pass the
 * default component from DataBindingUtil.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.view.CustomScrollViewPager;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.mix.MixMainViewModel;
import com.lorririx.skyrccharge.view.MixTitleRadioGroup;

public abstract class MixMainActivityBinding extends ViewDataBinding {
  public final MixTitleRadioGroup radioGroup;

  public final TextView text;

  public final CustomScrollViewPager viewpager;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected MixMainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch.
   */
  protected MixMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MixTitleRadioGroup radioGroup, TextView text, CustomScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.text = text;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable MixMainViewModel viewModel);

  @Nullable
  public MixMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MixMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MixMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MixMainActivityBinding>inflateInternal(inflater, R.layout.mix_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MixMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MixMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the root itself.
    return ViewDataBinding.<MixMainActivityBinding>inflateInternal(inflater, R.layout.mix_main_activity, null, false, component);
  }

  public static MixMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MixMainActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from mix_main_activity.
    return (MixMainActivityBinding)bind(component, view, R.layout.mix_main_activity);
  }
}
