/*
 * Passes seven mapped views to ContainerBaseBinding: the root, toolbar title, subtitle and back
 * views, two placeholder layouts and a fragment container. It has no variables or observed fields,
 * so rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.briretia.commonbiz.R;
import com.google.android.material.internal.BaselineLayout;

public class ToolbarFragmentBinding2 extends ContainerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    // Slot 0 is the root; every other view is found by its id, in slots 1 to 6.
    sViewsWithIds.put(R.id.top_placeholder, 1);
    sViewsWithIds.put(R.id.tvToolbarTitle, 2);
    sViewsWithIds.put(R.id.tvToolbarSubTitle, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.overdue_placeholder, 5);
    sViewsWithIds.put(R.id.fragment_container, 6);
  }

  private long mDirtyFlags = -1L;

  public ToolbarFragmentBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ToolbarFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are positional: the two BaselineLayout slots, 5 and 1, share a type, as do the two
    // TextView slots, 3 and 2, so swapping either pair compiles but binds the wrong view.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (FragmentContainerView) bindings[6]
        , (ImageView) bindings[4]
        , (BaselineLayout) bindings[5]
        , (BaselineLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // The root has no id entry, so its tag is cleared here after mapBindings has found it; the
    // other views were found by id.
    this.rootContainer.setTag(null);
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
