/*
 * Fills the FooterActionBinding fields from an eight-slot view array for a dialog layout with no
 * data variables. Slots 0 and 1 are two ConstraintLayouts with no entry in viewIndices, so
 * mapBindings finds them through their layout tags; slots 2 to 7 are found by id. After
 * construction, invalidateAll, executeBindings and hasPendingBindings only set, clear and test
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class BiometricDialogBindingImpl extends FooterActionBinding {
   private static final IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;

   static {
      viewIndices.put(R.id.bt_other_method, 2);
      viewIndices.put(R.id.view_drag, 3);
      viewIndices.put(R.id.iv_biometics, 4);
      viewIndices.put(R.id.tv_title, 5);
      viewIndices.put(R.id.tv_prompt, 6);
      viewIndices.put(R.id.bt_confirm, 7);
   }

   public BiometricDialogBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, includedLayouts, viewIndices));
   }

   private BiometricDialogBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's order. Slot 7 (bt_confirm) goes first, and slot 2
      // (bt_other_method) goes second, passed as a plain View.
      super(dataBindingComponent, root, 0, (AppCompatButton)bindings[7], (View)bindings[2], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[1], (AppCompatImageView)bindings[4], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[5], (View)bindings[3]);
      this.dirtyFlags = -1L;
      this.contentLayout.setTag((Object)null);
      // Layout tags are cleared on both container fields before setRootTag takes over the root's
      // tag for this binding.
      this.footerLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
