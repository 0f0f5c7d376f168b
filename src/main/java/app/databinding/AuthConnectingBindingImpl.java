/*
 * Binds a seven-view layout to the fields of IconGridBinding, and the layout has no data
 * variables. The constructor collects the views into an array by slot, hands them to the
 * superclass, tags the root with this binding and marks it dirty. Because there are no expressions
 * or observed fields, dirtyFlags only records whether a rebind is pending: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class AuthConnectingBindingImpl extends IconGridBinding {
   private static final IncludedLayouts includedLayouts = null;
   /**
    * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so these
    * ids take slots 1 to 6.
    */
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;

   static {
      viewIndices.put(R.id.iv_close, 1);
      viewIndices.put(R.id.iv_auth_atome, 2);
      viewIndices.put(R.id.iv_auth_arrow, 3);
      viewIndices.put(R.id.iv_auth_jolibox, 4);
      viewIndices.put(R.id.tv_auth_connecting, 5);
      viewIndices.put(R.id.tv_auth_desc, 6);
   }

   public AuthConnectingBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      // Seven slots are needed: the root plus the six ids registered above.
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, includedLayouts, viewIndices));
   }

   private AuthConnectingBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      // Index 0 is the root ConstraintLayout and becomes iconsLayout. Its tag is cleared below
      // before setRootTag stores this binding on root.
      super(dataBindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[2], (ImageView)bindings[4], (ImageView)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[5], (TextView)bindings[6]);
      // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
      // with 1.
      this.dirtyFlags = -1L;
      this.iconsLayout.setTag((Object)null);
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
