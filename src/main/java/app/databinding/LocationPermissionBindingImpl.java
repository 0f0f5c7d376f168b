/*
 * Binds the location-permission layout to RequestLocationPermissionBinding. mapBindings fills a
 * 7-slot array from the six ids in sViewsWithIds plus the root. The private constructor forwards
 * slots 1 to 6 and keeps slot 0 as rootLayout, and a one-bit dirty mask records whether a rebind
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class LocationPermissionBindingImpl extends RequestLocationPermissionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_top_bar, 1);
    sViewsWithIds.put(R.id.ivLocation, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvDesc, 4);
    sViewsWithIds.put(R.id.tvAllow, 5);
    sViewsWithIds.put(R.id.tvCancel, 6);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public LocationPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LocationPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in the superclass parameter order rather than slot order: slot 2, the ivLocation
    // image, comes first and slot 1, the top bar View, comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[1]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // requestRebind only schedules executeBindings, which then clears the mask. Until it runs,
    // hasPendingBindings stays true.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so every change notification is reported
    // as not handled.
    return false;
  }

  // bit mask of pending changes
  private long dirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
  }
}
