/*
 * Abstract base for the detail_item_li binding: it exposes the four battery image views and the
 * voltage text view as public fields, and the static inflate and bind methods build the concrete
 * binding for that layout, by default through the default component. It declares no variable.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

/**
 * Typed access to the views of the detail_item_li layout. The subclass fills these fields.
 */
public abstract class DetailItemLiBinding extends ViewDataBinding {
  /**
   * Each of the five view fields is final and is set once in the constructor.
   */
  @NonNull
  public final ImageView batteryBottom;

  @NonNull
  public final ImageView batteryBottomCenter;

  @NonNull
  public final ImageView batteryTop;

  @NonNull
  public final ImageView batteryTopCenter;

  @NonNull
  public final TextView batteryVol;

  /**
   * The subclass passes the views in the order batteryBottom, batteryBottomCenter, batteryTop,
   * batteryTopCenter, batteryVol; swapping two image arguments would still compile but would bind
   * the wrong view.
   */
  protected DetailItemLiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batteryBottom, ImageView batteryBottomCenter, ImageView batteryTop,
      ImageView batteryTopCenter, TextView batteryVol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryBottom = batteryBottom;
    this.batteryBottomCenter = batteryBottomCenter;
    this.batteryTop = batteryTop;
    this.batteryTopCenter = batteryTopCenter;
    this.batteryVol = batteryVol;
  }

  @NonNull
  public static DetailItemLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailItemLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates detail_item_li and returns its binding; attachToRoot decides whether the new root
    // is added to root.
    return ViewDataBinding.<DetailItemLiBinding>inflateInternal(inflater, R.layout.detail_item_li, root, attachToRoot, component);
  }

  @NonNull
  public static DetailItemLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailItemLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; the caller places the returned root view.
    return ViewDataBinding.<DetailItemLiBinding>inflateInternal(inflater, R.layout.detail_item_li, null, false, component);
  }

  public static DetailItemLiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailItemLiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from detail_item_li.
    return (DetailItemLiBinding)bind(component, view, R.layout.detail_item_li);
  }
}
