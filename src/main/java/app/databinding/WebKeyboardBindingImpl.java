/*
 * Binds a web screen layout that includes two nested layouts directly under its root: a load-error
 * layout at slot 1 and a keyboard frame at slot 2. Seven more views are found by id at slots 3 to
 * 9. Both nested bindings are registered as contained and receive the lifecycle owner, and they
 * are invalidated, executed and polled along with this binding. dirtyFlags combines a full-rebind
 * bit with one bit per nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.ui.binding.ErrorScrollBinding;

import com.briretia.commonbiz.R;

public class WebKeyboardBindingImpl extends WebKeyboardBinding {
   private static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
   private static final SparseIntArray viewIndices = new SparseIntArray();
   // bit 0: keyboard frame, bit 1: load error layout, bit 2: full rebind
   private long dirtyFlags;

   static {
      // Slot 0 is the parent of both includes, so the two nested bindings are children of the root
      // itself.
      includedLayouts.setIncludes(0, new String[]{"layout_load_error", "layout_keyboard_frame"}, new int[]{1, 2}, new int[]{com.briretia.core.R.layout.layout_load_error, R.layout.layout_keyboard_frame});
      viewIndices.put(R.id.toolbar, 3);
      viewIndices.put(R.id.close_button, 4);
      viewIndices.put(R.id.ctitle, 5);
      viewIndices.put(R.id.topDivider, 6);
      viewIndices.put(R.id.topContainer, 7);
      viewIndices.put(R.id.webContainer, 8);
      viewIndices.put(R.id.flLoading, 9);
   }

   public WebKeyboardBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, includedLayouts, viewIndices));
   }

   private WebKeyboardBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      super(dataBindingComponent, root, 2, (ConstraintLayout)bindings[0], (ImageView)bindings[4], (TextView)bindings[5], (ErrorScrollBinding)bindings[1], (FrameLayout)bindings[9], (KeyboardBinding)bindings[2], (Toolbar)bindings[3], (FrameLayout)bindings[7], (View)bindings[6], (ConstraintLayout)bindings[8]);
      this.dirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      // Contained bindings forward their rebind requests to this binding, so both are refreshed in
      // this binding's pass.
      this.setContainedBinding(this.loadErrorLayout);
      this.setContainedBinding(this.keyboardFrame);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeLoadErrorLayout(ErrorScrollBinding binding, int fieldId) {
      // A BR._all notice from the load-error binding sets bit 1, and returning true lets
      // ViewDataBinding request a rebind; any other field id is ignored.
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeKeyboardFrame(KeyboardBinding binding, int fieldId) {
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
      this.loadErrorLayout.setLifecycleOwner(lifecycleOwner);
      this.keyboardFrame.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // Flags are cleared under the lock, and then each nested binding runs its own pending
         // work outside it.
         this.dirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.loadErrorLayout);
      ViewDataBinding.executeBindingsOn(this.keyboardFrame);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in either nested binding counts as pending here, but it is checked only after
      // this binding's own flags are found clear.
      if (this.loadErrorLayout.hasPendingBindings()) {
         return true;
      } else if (this.keyboardFrame.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Example: after this call dirtyFlags is 4, so hasPendingBindings returns true before it
         // even asks the nested bindings.
         this.dirtyFlags = 4L;
      }

      this.loadErrorLayout.invalidateAll();
      this.keyboardFrame.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field id 0 goes to keyboardFrame (bit 0), id 1 goes to loadErrorLayout (bit 1), and
      // any other id returns false.
      switch(localFieldId) {
      case 0:
         return this.onChangeKeyboardFrame((KeyboardBinding)object, fieldId);
      case 1:
         return this.onChangeLoadErrorLayout((ErrorScrollBinding)object, fieldId);
      default:
         return false;
      }
   }
}
