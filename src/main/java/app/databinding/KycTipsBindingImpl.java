/*
 * Binds the KycTips layout to KycBinding. mapBindings collects eight views into an array using
 * sViewsWithIds, and the private constructor passes slots 1 to 7 to the superclass and keeps slot
 * 0 as rootLayout. invalidateAll, hasPendingBindings and executeBindings share one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class KycTipsBindingImpl extends KycBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolBar, 1);
    sViewsWithIds.put(R.id.tv_tip1, 2);
    sViewsWithIds.put(R.id.tv_tip2, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.ll_bottom_tip, 5);
    sViewsWithIds.put(R.id.v_divider, 6);
    sViewsWithIds.put(R.id.next, 7);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public KycTipsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private KycTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 0 means no observables are tracked, which is why onFieldChange
    // always returns false. The slot order here follows the KycBinding constructor, so slot 4
    // comes first and slot 1, the toolbar, comes fourth.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.briretia.core.view.KYCToolBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Non-zero only between invalidateAll and the next executeBindings pass.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
