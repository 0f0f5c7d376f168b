/*
 * Data binding mapper for four layouts. A layout id is turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, the view's tag is checked against the expected "layout/<name>_0"
 * string, and the matching generated binding class is built. getLayoutId does the reverse lookup
 * from tag to layout id. collectDependencies lists the mappers of four other modules. Layouts this
 * mapper does not know yield null, not an error.
 */
package com.briretia.biometrics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ActivityLivenessBindingImpl;
import databinding.FragmentGuideBindingImpl;
import databinding.FragmentLivenessBindingImpl;
import databinding.KycLivenessBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLIVENESS = 1;

  private static final int LAYOUT_FRAGMENTGUIDE = 2;

  private static final int LAYOUT_FRAGMENTLIVENESS = 3;

  private static final int LAYOUT_ACTIVITYLIVENESSNEW1 = 4;

  /**
   * Maps R layout ids to the local constants 1..4. SparseIntArray returns 0 for unknown ids, which
   * the > 0 checks treat as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liveness, LAYOUT_ACTIVITYLIVENESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liveness, LAYOUT_FRAGMENTLIVENESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liveness_new1, LAYOUT_ACTIVITYLIVENESSNEW1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag cannot be matched to its layout variant, so a known layout id with
        // a null tag fails before the switch runs.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag. For example, a fragment_guide view tagged
      // "layout/fragment_guide_1" throws IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIVENESS: {
          if ("layout/activity_liveness_0".equals(tag)) {
            return new ActivityLivenessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_liveness is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVENESS: {
          if ("layout/fragment_liveness_0".equals(tag)) {
            return new FragmentLivenessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liveness is invalid. Received: " + tag);
        }
        // Constant 4 maps activity_liveness_new1 to KycLivenessBindingImpl, whose class name does
        // not follow the layout name.
        case  LAYOUT_ACTIVITYLIVENESSNEW1: {
          if ("layout/activity_liveness_new1_0".equals(tag)) {
            return new KycLivenessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_liveness_new1 is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids missing from the lookup, since the lookup returns 0 for
    // those and every value from 1 to 4 has a case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The multi-view form never builds a binding here. It checks only the first view's tag and
    // throws if it is missing, and otherwise returns null for every layout id.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag check: "layout/fragment_guide_0" yields R.layout.fragment_guide, and
    // unknown tags give 0.
    Integer tmpVal = LayoutKeys.KEYS.get(tag);
    // Unknown tags give a null Integer, which maps to 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are mapped in this module, so every id gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, so a caller can change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briretia.commonbiz.DataBinderMapperImpl());
    result.add(new com.briretia.core.DataBinderMapperImpl());
    result.add(new com.briretia.flowengine.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class delays building KEYS until LayoutKeys is first used, such as the first
   * getLayoutId call with a non-null tag, rather than when DataBinderMapperImpl loads.
   */
  private abstract static class LayoutKeys {
    static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(4);

    static {
      KEYS.put("layout/activity_liveness_0", R.layout.activity_liveness);
      KEYS.put("layout/fragment_guide_0", R.layout.fragment_guide);
      KEYS.put("layout/fragment_liveness_0", R.layout.fragment_liveness);
      KEYS.put("layout/activity_liveness_new1_0", R.layout.activity_liveness_new1);
    }
  }
}
