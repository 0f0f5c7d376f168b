/*
 * Maps data-binding layouts to binding classes for five loading-state layouts. layoutIndexById
 * first turns a layout resource id into an index from 1 to 5. getDataBinder then checks the root
 * view's tag against the expected layout/<name>_0 string and constructs the matching binding.
 * getLayoutId does the reverse lookup, from tag to resource id, through LayoutTagMapper.
 * collectDependencies lists the androidx base-adapters mapper as its single dependency.
 */
package com.briretia.core;

import app.ui.binding.ErrorBindingImpl;
import app.ui.binding.EmptyBindingImpl;
import app.ui.binding.ErrorScrollBindingImpl;
import app.ui.binding.LoadingBindingImpl;
import app.ui.binding.ProgressBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SparseIntArray.get returns 0 for an unknown id, so the > 0 test makes getDataBinder return null
 * for layouts outside this set. For a known layout, a view without a tag throws RuntimeException
 * and a mismatched tag throws IllegalArgumentException. For example, R.layout.layout_load_error
 * maps to index 3, needs tag "layout/layout_load_error_0" and yields ErrorScrollBindingImpl. The
 * View[] overload only runs the tag-null check and otherwise returns null, as it also does for
 * null or empty arrays. getLayoutId returns 0 for a null or unknown tag. LayoutTagMapper fills its
 * map in a static initializer on first use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {  private static final SparseIntArray layoutIndexById = new SparseIntArray(5); static {  layoutIndexById.put(R.layout.item_load_error, 1);   layoutIndexById.put(R.layout.layout_load_empty, 2);    layoutIndexById.put(R.layout.layout_load_error, 3);    layoutIndexById.put(R.layout.layout_load_loading, 4);  layoutIndexById.put(R.layout.layout_load_running, 5);   }   @Override   public List collectDependencies() {    ArrayList result = new ArrayList(1);    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());        return result;    }  @Override public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {    int localizedLayoutId = layoutIndexById.get(layoutId); if (localizedLayoutId > 0) { final Object tag = view.getTag();      if (tag == null) {        throw new RuntimeException("view must have a tag");       } switch(localizedLayoutId) { case  (1): { if ("layout/item_load_error_0".equals(tag)) {          return new ErrorBindingImpl(bindingComponent, view);   }  throw new IllegalArgumentException("The tag for item_load_error is invalid. Received: " + tag);  } case  (2): { if ("layout/layout_load_empty_0".equals(tag)) {          return new EmptyBindingImpl(bindingComponent, view);   }  throw new IllegalArgumentException("The tag for layout_load_empty is invalid. Received: " + tag);  } case  (3): { if ("layout/layout_load_error_0".equals(tag)) {         return new ErrorScrollBindingImpl(bindingComponent, view);    }     throw new IllegalArgumentException("The tag for layout_load_error is invalid. Received: " + tag);   } case  (4): { if ("layout/layout_load_loading_0".equals(tag)) {         return new LoadingBindingImpl(bindingComponent, view);    }     throw new IllegalArgumentException("The tag for layout_load_loading is invalid. Received: " + tag);   } case  (5): { if ("layout/layout_load_running_0".equals(tag)) {         return new ProgressBindingImpl(bindingComponent, view);   }     throw new IllegalArgumentException("The tag for layout_load_running is invalid. Received: " + tag);   } }} return null; }    @Override    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {   if (views == null || views.length == 0) {      return null;    }    int localizedLayoutId = layoutIndexById.get(layoutId);         if (localizedLayoutId > 0) {        final Object tag = views[0].getTag();          if (tag == null) {              throw new RuntimeException("view must have a tag");         }  }    return null;   }    @Override public int getLayoutId(String tag) {   if (tag == null) {        return 0;   }   Integer tmpVal = LayoutTagMapper.idsByTag.get(tag);     return tmpVal == null ? 0 : tmpVal;    }    private static abstract class LayoutTagMapper {  static final HashMap<String, Integer> idsByTag;    static { idsByTag = new HashMap<String, Integer>(5);    idsByTag.put("layout/item_load_error_0", R.layout.item_load_error); idsByTag.put("layout/layout_load_empty_0", R.layout.layout_load_empty); idsByTag.put("layout/layout_load_error_0", R.layout.layout_load_error);  idsByTag.put("layout/layout_load_loading_0", R.layout.layout_load_loading);    idsByTag.put("layout/layout_load_running_0", R.layout.layout_load_running); }   }}
