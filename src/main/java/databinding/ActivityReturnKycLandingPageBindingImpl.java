/*
 * Maps the title bar to index 1 and the next button to index 2 of a three-slot array whose slot 0
 * is the root LinearLayout, and hands both views to the parent. The dirty flag starts at -1 from
 * its initializer. invalidateAll sets it to 1 and executeBindings clears it, and
 * hasPendingBindings is true whenever it is non-zero.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

/**
 * Binds activity_return_kyc_landing_page: no variables, only the two views the screen reads.
 */
public class ActivityReturnKycLandingPageBindingImpl extends ActivityReturnKycLandingPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.btn_next, 2);
  }

  private long mDirtyFlags = -1L;

  public ActivityReturnKycLandingPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityReturnKycLandingPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the button before the title bar, which is the reverse of their indices
    // here.
    super(bindingComponent, root, 0, (Button) bindings[2], (CustomizedToolbar) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
