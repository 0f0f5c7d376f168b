/*
 * Binds the email-check screen layout. The static id table tells mapBindings which views to
 * collect into a five-slot array. The private constructor hands slots 1 to 4 to AacFieldBinding
 * and keeps slot 0, the root LinearLayout, for itself. The layout has no variables or observed
 * fields, so executeBindings only clears the dirty flag, and invalidateAll sets it and requests a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.briretia.commonbiz.R;

public class EmailCheckBindingImpl extends AacFieldBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, with slot 0 kept for the root, so four
    // ids plus the root give the size 5 passed to mapBindings. For example,
    // R.id.af_email_check_input maps to slot 2, which the constructor casts to AACField and passes
    // first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.af_email_check_input, 2);
    sViewsWithIds.put(R.id.tv_email_check_forgot, 3);
    sViewsWithIds.put(R.id.tv_email_check_next, 4);
  }
  // views
  private final LinearLayout mboundView0;

  public EmailCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private EmailCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.briretia.moudle.credit.ui.AACField) bindings[2]
        , (com.briretia.core.view.CustomizedToolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty, so the first scheduled pass after inflation runs executeBindings.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
