/*
 * Resolves layout resources and view tags to data-binding objects for this module, which registers
 * a single layout, s_dialog. getDataBinder translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant, then checks the root view's tag before it
 * constructs SDialogBindingImpl. getLayoutId runs the other way, from tag string to resource id,
 * via InnerLayoutIdLookup. convertBrIdToString names BR ids through InnerBrLookup, and
 * collectDependencies returns the two further mappers this one hands off to. All lookup tables are
 * static and filled once in static initializers.
 */
package com.lorririx.module_base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.databinding.SDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 can mean "not
   * a layout of this module".
   */
  private static final int LAYOUT_SDIALOG = 1;

  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s_dialog, LAYOUT_SDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module maps to 0, skips the tag checks and returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SDIALOG: {
          // The tag must be exactly "layout/s_dialog_0". Any other tag on an s_dialog view throws,
          // while an unknown layout only returns null.
          if ("layout/s_dialog_0".equals(tag)) {
            return new SDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unknown layouts and known layouts with a tagged first view both reach this null. Only a
    // missing tag throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Uses the same tag string that getDataBinder checks, so "layout/s_dialog_0" yields
    // R.layout.s_dialog, and any unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only key 0 is registered, so any other id, for example BR.announceLaps (1), yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, and a new list and new mapper instances are
    // built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorririx.ble.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/s_dialog_0", R.layout.s_dialog);
    }
  }
}
