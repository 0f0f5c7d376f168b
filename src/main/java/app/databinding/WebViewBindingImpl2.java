/*
 * Binds a web page layout with a progress bar into LoadingPageBinding, with one load-error layout
 * included directly under the root at slot 1. The root is at slot 0, and the other views sit at
 * slots 2 to 7 by id. The nested binding is registered as contained, shares the lifecycle owner,
 * and is invalidated, executed and checked along with this binding. dirtyFlags uses bit 1 for a
 * full rebind and bit 0 for a change reported by the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.ui.binding.ErrorScrollBinding;

import com.briretia.commonbiz.R;

public class WebViewBindingImpl2 extends LoadingPageBinding {
   private static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
   private static final SparseIntArray viewIndices;
   private long dirtyFlags;

   static {
      // Slot 0 hosts the include, so the nested error layout's binding fills slot 1.
      includedLayouts.setIncludes(0, new String[]{"layout_load_error"}, new int[]{1}, new int[]{com.briretia.core.R.layout.layout_load_error});
      viewIndices = new SparseIntArray();
      viewIndices.put(R.id.toolbar, 2);
      viewIndices.put(R.id.back_button, 3);
      viewIndices.put(R.id.ctitle, 4);
      viewIndices.put(R.id.close_button, 5);
      viewIndices.put(R.id.webContainer, 6);
      viewIndices.put(R.id.progress_bar, 7);
   }

   public WebViewBindingImpl2(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, includedLayouts, viewIndices));
   }

   private WebViewBindingImpl2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      // One local field, the nested errorLayout, which onFieldChange handles as id 0.
      super(dataBindingComponent, root, 1, (ImageView)bindings[3], (ConstraintLayout)bindings[0], (ImageView)bindings[5], (TextView)bindings[4], (ErrorScrollBinding)bindings[1], (ProgressBar)bindings[7], (Toolbar)bindings[2], (ConstraintLayout)bindings[6]);
      this.dirtyFlags = -1L;
      this.contentLayout.setTag((Object)null);
      this.setContainedBinding(this.errorLayout);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeState(ErrorScrollBinding binding, int fieldId) {
      // Only BR._all from the nested binding sets bit 0 and asks for a rebind; other field ids are
      // ignored.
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
      this.errorLayout.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.errorLayout);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Returns true when this binding's flags are clear but the nested binding still has pending
      // work.
      return this.errorLayout.hasPendingBindings() ? true : false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Example: dirtyFlags becomes 2, the nested binding is invalidated as well, and one
         // rebind is requested that covers both.
         this.dirtyFlags = 2L;
      }

      this.errorLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeState((ErrorScrollBinding)object, fieldId);
      default:
         return false;
      }
   }
}
