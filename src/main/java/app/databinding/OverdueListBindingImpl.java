/*
 * Binds an overdue-list screen that nests a load-error layout inside a FrameLayout. mapBindings
 * builds a six-slot array: slot 1 is that container, slot 2 is the nested ErrorScrollBinding
 * (includedToolbar), and slots 3 to 5 are found by id. Lifecycle calls on this binding are passed
 * down to the nested one: invalidateAll invalidates it, executeBindings runs it,
 * hasPendingBindings asks it, and setLifecycleOwner forwards the owner to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.BR;
import app.ui.binding.ErrorScrollBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OverdueListBindingImpl extends RefreshListBinding {
   private static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
   private static final SparseIntArray viewIndices;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;
   private final FrameLayout errorContainer;

   static {
      // Views inside slot 1 receive the included layout_load_error, and its binding is stored in
      // slot 2.
      includedLayouts.setIncludes(1, new String[]{"layout_load_error"}, new int[]{2}, new int[]{com.briretia.core.R.layout.layout_load_error});
      viewIndices = new SparseIntArray();
      viewIndices.put(R.id.toolbar_container, 3);
      viewIndices.put(R.id.srlLayout, 4);
      viewIndices.put(R.id.rvOverdueList, 5);
   }

   public OverdueListBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, includedLayouts, viewIndices));
   }

   private OverdueListBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      // The local field count is 1 because the nested binding is the only field this class
      // watches; onFieldChange routes it as id 0.
      super(dataBindingComponent, root, 1, (ErrorScrollBinding)bindings[2], (RecyclerView)bindings[5], (SmartRefreshLayout)bindings[4], (CustomizedToolbar)bindings[3]);
      this.dirtyFlags = -1L;
      // Marks the nested binding as contained, so its rebind requests go through this binding
      // instead of being scheduled on their own.
      this.setContainedBinding(this.includedToolbar);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.errorContainer = (FrameLayout)bindings[1];
      this.errorContainer.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeIncludedToolbar(ErrorScrollBinding binding, int fieldId) {
      // Only a BR._all notice, meaning all of the nested binding changed, sets bit 0. Returning
      // true lets ViewDataBinding request a rebind; any other field id returns false and changes
      // nothing.
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.includedToolbar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.includedToolbar);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.includedToolbar.hasPendingBindings() ? true : false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 1 is the full-rebind flag, and bit 0 is kept for the nested binding's change
         // notice.
         this.dirtyFlags = 2L;
      }

      this.includedToolbar.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeIncludedToolbar((ErrorScrollBinding)object, fieldId);
      default:
         return false;
      }
   }
}
