/*
 * Binds the voucher layout. The id table places the shop-online button, the voucher text and the
 * voucher icon in slots 1 to 3, mapBindings() fills a four-slot array, and the constructor passes
 * the three views to AbstractVoucherBinding. The root LinearLayout in slot 0 is kept here. No
 * variables are bound, so the remaining methods only set, test and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.paylater.widget.LeftDrawableCenterTextView;

public class VoucherBinding extends AbstractVoucherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot order follows the layout: tvVoucher is slot 2 and ivVoucher slot 3, the reverse of the
    // superclass parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_shop_online, 1);
    sViewsWithIds.put(R.id.tvVoucher, 2);
    sViewsWithIds.put(R.id.ivVoucher, 3);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public VoucherBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 covers root slot 0 plus the three id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private VoucherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 (the icon) is passed before slot 2 (the text) to match the superclass order button,
    // icon, text; wrong casts would fail with a ClassCastException.
    super(bindingComponent, root, 0, (Button) bindings[1]
        , (ImageView) bindings[3]
        , (LeftDrawableCenterTextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the binding tag mapBindings() used to find the root, once the reference is stored.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit this binding uses so hasPendingBindings() reports work until
        // executeBindings() runs.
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
      // The local field count is 0, so nothing is observed and no change can mark this binding
      // dirty.
      return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
