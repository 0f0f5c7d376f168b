/*
 * Wires a seven-view guide layout into LinkAtomeCardDialogBinding, and the layout has no data
 * variables. mapBindings places the root at slot 0 and the six id-registered views at slots 1 to
 * 6. The root is kept privately, and the other views go to the base constructor. dirtyFlags only
 * marks whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class GuideBindingImpl extends LinkAtomeCardDialogBinding {
   private static final IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      viewIndices.put(R.id.view_top_bar, 1);
      viewIndices.put(R.id.tv_title, 2);
      viewIndices.put(R.id.tv_guide_desc1, 3);
      viewIndices.put(R.id.tv_guide_desc2, 4);
      viewIndices.put(R.id.tv_guide_desc3, 5);
      viewIndices.put(R.id.tv_ok, 6);
   }

   public GuideBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, includedLayouts, viewIndices));
   }

   private GuideBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      // Slots are passed in the base constructor's order. The three description texts (slots 3 to
      // 5) come first, and the top bar view (slot 1) comes last.
      super(dataBindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[2], (View)bindings[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Runs last, so the first rebind is requested only after every field and the root tag are in
      // place.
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
