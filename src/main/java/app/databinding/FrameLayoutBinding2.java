/*
 * Binds a layout whose only bound view is its FrameLayout root. With no id table, mapBindings()
 * fills a one-slot array, and slot 0 goes to the FrameLayoutBinding superclass. There are no
 * variables, so the dirty-flag methods only mark, report and clear one bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding2 extends FrameLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * All bits start set, so hasPendingBindings() is true until executeBindings() clears them.
   */
  private long mDirtyFlags = -1L;

  public FrameLayoutBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 1 covers just the root slot; with a null id table, no other views are collected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FrameLayoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The FrameLayout is handed to the superclass, so no private root field is kept here.
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]
        );
    // root is the field set by the superclass from slot 0.
    root.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and schedules a rebind, replacing the initial all-bits value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId
  ) {
      // Always false: nothing is observed, so no field change can mark this binding dirty.
      return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions are bound, so executing bindings only resets the flag to 0, after which
        // hasPendingBindings() returns false.
        mDirtyFlags = 0;
    }
  }
}
