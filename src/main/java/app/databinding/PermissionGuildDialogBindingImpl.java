/*
 * Binds the permission guide dialog layout: a ConstraintLayout root with ten views found by id,
 * and no variables or observed fields. mapBindings fills eleven slots. The private constructor
 * passes slots 1 to 10 to PermissionGuildDialogBinding in its parameter order and keeps the root
 * in mboundView0. A single dirty bit records whether a rebind is owed: invalidateAll sets it and
 * requests one, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.commonbiz.R;

public class PermissionGuildDialogBindingImpl extends PermissionGuildDialogBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so ten ids give 11 slots. For example, R.id.tvAllow maps to 9, which the
    // constructor casts to the TextView stored as tvAllow.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_top_bar, 1);
    sViewsWithIds.put(R.id.fm_bg_icon, 2);
    sViewsWithIds.put(R.id.fm_bg_icon_from_res, 3);
    sViewsWithIds.put(R.id.iv_bg_icon, 4);
    sViewsWithIds.put(R.id.iv_icon, 5);
    sViewsWithIds.put(R.id.iv_bg_icon_from_byte, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.fm_desc, 8);
    sViewsWithIds.put(R.id.tvAllow, 9);
    sViewsWithIds.put(R.id.tvCancel, 10);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PermissionGuildDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PermissionGuildDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away, so the first scheduled pass runs after inflation.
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
    // Read under the same lock that invalidateAll and executeBindings use to write the flag.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so none can be set.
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
