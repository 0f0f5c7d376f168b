/*
 * Finds the form layout's views in the inflated tree and hands them to EddaFormBinding. It
 * declares no variables and observes nothing, so its rebind cycle only clears the dirty flag that
 * invalidateAll sets; after that, callers drive the views through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class EddaFormBindingImpl extends EddaFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    // Slot 0 is left for the root view, and the four views with ids take slots 1 to 4, which the
    // private constructor reads back by index.
    sViewsWithIds.put(R.id.itemContainer, 1);
    sViewsWithIds.put(R.id.etEdda, 2);
    sViewsWithIds.put(R.id.tvDdda, 3);
    sViewsWithIds.put(R.id.eddaSwitch, 4);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll call at once narrows it to the
   * single bit this class uses.
   */
  private long mDirtyFlags = -1L;

  private final NestedScrollView scrollRoot;

  public EddaFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private EddaFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwitchCompat) bindings[4]
        , (EditText) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.scrollRoot = (NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    setRootTag(root);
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
