/*
 * Data binding mapper for the com.belrito.base module, shaped like the app module's mapper but
 * depending only on the baseAdapters mapper. The app mapper lists that same mapper alongside this
 * one. With empty layout tables it builds no bindings: getDataBinder returns null unless the tag
 * check throws, and getLayoutId answers 0.
 */
package com.belrito.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray LAYOUT_TYPES = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return BrNames.NAMES.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (LAYOUT_TYPES.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer id = LayoutIds.IDS.get(tag);
    return id != null ? id.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked. A null or empty array skips the check and returns
    // null.
    if (views != null && views.length != 0 && LAYOUT_TYPES.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> IDS = new HashMap<>(0);
  }

  public static class BrNames {
    /**
     * Holds one entry, id 0 named "_all". convertBrIdToString returns null for any other id.
     */
    public static final SparseArray<String> NAMES = new SparseArray<>(1);

    static {
      NAMES.put(0, "_all");
    }
  }
}
