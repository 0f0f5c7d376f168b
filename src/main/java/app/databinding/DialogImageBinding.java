/*
 * Binds an image dialog layout with a main image, two image buttons and a close image. The id
 * table assigns them slots 1 to 4, mapBindings() fills a five-slot array, and the constructor
 * passes the four ImageViews to FourImageBinding. No variables are bound, so the remaining methods
 * only set, test and clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class DialogImageBinding extends FourImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the layout, not the names: ivBtn2 is slot 2 and ivBtn1 is slot 3.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.ivBtn2, 2);
    sViewsWithIds.put(R.id.ivBtn1, 3);
    sViewsWithIds.put(R.id.ivClose, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public DialogImageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 covers root slot 0 plus the four id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, so slot 3 (ivBtn1) is passed before slot 2
    // (ivBtn2); swapping them would silently exchange the two buttons.
    super(bindingComponent, root, 0, (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        );
    // The root view in slot 0 is not given to the superclass and is kept here as a LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a first bind pass; executeBindings() then clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // The local field count is 0, so no observable change reaches this binding.
      return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
