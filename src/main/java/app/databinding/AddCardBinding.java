/*
 * Binds the add-card layout. The static table maps six view ids to slots 1 to 6, the constructor
 * walks the inflated tree into a seven-slot array, and the views go to AbstractAddCardBinding.
 * There are no variables or observables, so invalidateAll(), hasPendingBindings() and
 * executeBindings() only set, test and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

public class AddCardBinding extends AbstractAddCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers are indexes into the array that mapBindings() fills, and slot 0 is the root
    // layout, so the ids start at 1. For example, btn_add_a_card goes to slot 5, which the
    // constructor casts to Button and passes as btnAddCard.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ctl_title, 1);
    sViewsWithIds.put(R.id.iv_pic, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.tv_hint, 4);
    sViewsWithIds.put(R.id.btn_add_a_card, 5);
    sViewsWithIds.put(R.id.btn_have_not_card, 6);
  }
  /**
   * Starts with all bits set so hasPendingBindings() is already true while the object is being
   * built.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public AddCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 covers slot 0 plus the six id slots; it must be at least one more than the
    // highest slot in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AddCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: the two buttons in slots 5
    // and 6 come first and the toolbar in slot 1 comes third.
    super(bindingComponent, root, 0, (Button) bindings[5]
        , (Button) bindings[6]
        , (CustomizedToolbar) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings() used to locate the root view, leaving the tag free
    // for other uses.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only bit this binding uses; a value other than 0 is enough for
        // hasPendingBindings() to report work.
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
      // No observable fields are registered (local field count 0), so no property change can mark
      // this binding dirty.
      return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound to the views, so a rebind only clears the flag.
        mDirtyFlags = 0;
    }
  }
}
