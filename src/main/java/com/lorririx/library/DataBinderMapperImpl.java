/*
 * Connects this module's three data-binding layouts to their binding classes. getDataBinder turns
 * an Android layout resource id into a small local constant, checks the root view's tag against
 * the expected layout tag and builds the matching Impl. getLayoutId maps such a tag back to the
 * resource id. collectDependencies adds the base adapters mapper so the framework can consult it
 * as well.
 */
package com.lorririx.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.library.databinding.DialogCustomBlackBottomBindingImpl;
import com.lorririx.library.databinding.DialogCustomBlackCenterBindingImpl;
import com.lorririx.library.databinding.LayoutBlackTextBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGCUSTOMBLACKBOTTOM = 1;

  private static final int LAYOUT_DIALOGCUSTOMBLACKCENTER = 2;

  private static final int LAYOUT_LAYOUTBLACKTEXT = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorririx.library.R.layout.dialog_custom_black_bottom, LAYOUT_DIALOGCUSTOMBLACKBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorririx.library.R.layout.dialog_custom_black_center, LAYOUT_DIALOGCUSTOMBLACKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorririx.library.R.layout.layout_black_text, LAYOUT_LAYOUTBLACKTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCUSTOMBLACKBOTTOM: {
          // Only this exact tag string passes; any other tag throws.
          if ("layout/dialog_custom_black_bottom_0".equals(tag)) {
            return new DialogCustomBlackBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_black_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMBLACKCENTER: {
          if ("layout/dialog_custom_black_center_0".equals(tag)) {
            return new DialogCustomBlackCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_black_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLACKTEXT: {
          if ("layout/layout_black_text_0".equals(tag)) {
            return new LayoutBlackTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_black_text is invalid. Received: " + tag);
        }
      }
    }
    // Null for a layout id this module does not know, so another mapper can handle it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: none of the three layouts is handled here, so for a known id it only
    // checks the first view's tag and returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown or null tag gives 0, the same no-layout value as the lookup above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 (_all) is known; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets bindings from the androidx base adapters library resolve through this mapper's
    // dependency list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_custom_black_bottom_0", com.lorririx.library.R.layout.dialog_custom_black_bottom);
      sKeys.put("layout/dialog_custom_black_center_0", com.lorririx.library.R.layout.dialog_custom_black_center);
      sKeys.put("layout/layout_black_text_0", com.lorririx.library.R.layout.layout_black_text);
    }
  }
}
