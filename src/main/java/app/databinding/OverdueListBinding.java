/*
 * Maps the inflated views of a list layout with a toolbar onto RecyclerToolbarBaseBinding. It has
 * no variables and observes nothing, so a rebind only clears the dirty flag; the list and toolbar
 * are driven through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

public class OverdueListBinding extends RecyclerToolbarBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    // Slot 0 is the root layout, and the toolbar container and list are found by id in slots 1 and
    // 2.
    sViewsWithIds.put(R.id.toolbar_container, 1);
    sViewsWithIds.put(R.id.rvOverdueList, 2);
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public OverdueListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OverdueListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes the RecyclerView before the toolbar, the reverse of their slot order, so the
    // casts must stay in this order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (CustomizedToolbar) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and requests a first pass, which then clears it.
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
