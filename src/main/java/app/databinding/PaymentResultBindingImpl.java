/*
 * Binds the payment result layout, which declares no variables and observes no fields. mapBindings
 * fills twelve slots: the root LinearLayout at 0 and eleven views found by id. The private
 * constructor hands slots 1 to 11 to PaymentResultBinding and keeps the root in mboundView0. The
 * dirty flag only records whether a rebind is owed: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.briretia.commonbiz.R;

public class PaymentResultBindingImpl extends PaymentResultBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers match the casts in the constructor. For example, R.id.amount maps to 5, which
    // becomes amountText, and R.id.payment_state maps to 4, which becomes paymentStateText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.headerLayout, 2);
    sViewsWithIds.put(R.id.successfulIcon, 3);
    sViewsWithIds.put(R.id.payment_state, 4);
    sViewsWithIds.put(R.id.amount, 5);
    sViewsWithIds.put(R.id.merchantLogo, 6);
    sViewsWithIds.put(R.id.merchantName, 7);
    sViewsWithIds.put(R.id.orderId, 8);
    sViewsWithIds.put(R.id.orders_state_container, 9);
    sViewsWithIds.put(R.id.buttonLayout, 10);
    sViewsWithIds.put(R.id.confirmButton, 11);
  }
  // views
  private final LinearLayout mboundView0;

  public PaymentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PaymentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.Button) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (com.briretia.core.view.CustomizedToolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a pass only resets the flag under the same lock that invalidateAll
    // takes.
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
        // Bit 0x1 is the only flag, labeled null in the mapping. Setting it makes
        // hasPendingBindings return true until the next pass.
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
