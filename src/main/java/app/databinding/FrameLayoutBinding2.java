package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.p_2;

/**
 * Binding whose only view is the root FrameLayout. It has no includes and no ids, so both static
 * tables are null.
 */
public class FrameLayoutBinding2 extends FrameLayoutBinding {

  @Nullable
  private static final p_2.i_2 sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * All bits start set, so t() is true until j() clears them.
   */
  private long mDirtyFlags = -1L;

  public FrameLayoutBinding2(@NonNull androidx.databinding.f_2 bindingComponent,
      @NonNull View root) {
    // 1 slot: only the root, at index 0.
    this(bindingComponent, root, p_2.y(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FrameLayoutBinding2(androidx.databinding.f_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]
        );
    // frameLayout is the field set by the superclass from slot 0.
    frameLayout.setTag(null);
    J(root);
    v();
  }

  @Override
  public void v() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    E();
  }
  
  @Override
  public boolean t() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean z(int localFieldId, Object variable, int fieldId
  ) {
      return false;
  }

  @Override
  protected void j() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
