/*
 * Binds the payment option layout. mapBindings collects ten views using the nine ids in
 * sViewsWithIds plus the root, and the private constructor forwards slots 1 to 9 to
 * PaymentOptionBinding and keeps slot 0 as rootLayout. One dirty bit drives invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class PaymentOptionBindingImpl extends PaymentOptionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_number, 3);
    sViewsWithIds.put(R.id.tv_promotion_tag, 4);
    sViewsWithIds.put(R.id.tv_other_info, 5);
    sViewsWithIds.put(R.id.tv_description, 6);
    sViewsWithIds.put(R.id.iv_check_status, 7);
    sViewsWithIds.put(R.id.iv_arrow, 8);
    sViewsWithIds.put(R.id.tv_tag_primary, 9);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public PaymentOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten covers slot 0 for the root and slots 1 to 9 for the mapped ids. With no includes,
    // sIncludes stays null.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private PaymentOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 7 and 8 fill the three ImageView parameters in that order. Slots 6, 3, 5, 4 and 9
    // fill the five TextViews.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's lookup tag and stores this binding on the root before the first
    // invalidation schedules a pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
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
    // localFieldCount is 0, so there are no observed fields and every notification is reported
    // unhandled.
    return false;
  }

  // bit mask of pending changes
  private long dirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The only work of a pass is to zero the mask, after which hasPendingBindings returns false.
      dirtyFlags = 0x0L;
    }
  }
}
