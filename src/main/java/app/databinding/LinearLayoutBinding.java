/*
 * Binds a layout whose only bound view is its LinearLayout root. mapBindings() fills a one-slot
 * array and the root is kept in a private field, because the AbstractLinearLayoutBinding
 * superclass takes no views. With no variables, the dirty-flag methods only set, report and clear
 * one bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBinding extends AbstractLinearLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * All bits start set, so pending work is reported until executeBindings() runs.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout linearLayout;

  public LinearLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 1 covers the root slot; with a null id table, no other views are collected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LinearLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only the base arguments are passed, with local field count 0, since the superclass stores no
    // views.
    super(bindingComponent, root, 0);
    this.linearLayout = (LinearLayout) bindings[0];
    // Removes the binding tag that mapBindings() used to find the root, after the reference is
    // taken.
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-bits start value with the single bit 0x1, then schedules the rebind
        // that clears it.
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
      // Always false, because there are no observed fields that could change.
      return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
