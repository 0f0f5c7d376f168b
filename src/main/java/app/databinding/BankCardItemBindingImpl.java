/*
 * Builds a BankCardItemBinding from an inflated card layout. The public constructor asks
 * ViewDataBinding.mapBindings to collect seventeen views into an array: slot 0 is the root, and
 * slots 1 to 16 are found by the ids registered in the static block. The private constructor then
 * casts each slot to the type its field needs. The layout has no variables, so the binding cycle
 * only moves dirtyFlags between pending and clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class BankCardItemBindingImpl extends BankCardItemBinding {
   private static final IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;
   /**
    * The root has no field in the base class, so it is kept here.
    */
   private final ConstraintLayout rootLayout;

   static {
      viewIndices.put(R.id.container, 1);
      viewIndices.put(R.id.aciv_logo, 2);
      viewIndices.put(R.id.tv_name, 3);
      viewIndices.put(R.id.tv_description, 4);
      viewIndices.put(R.id.ll_brands, 5);
      viewIndices.put(R.id.iv_brand_icon1, 6);
      viewIndices.put(R.id.iv_brand_icon2, 7);
      viewIndices.put(R.id.iv_brand_icon3, 8);
      viewIndices.put(R.id.ll_more_icon, 9);
      viewIndices.put(R.id.tvAdd, 10);
      viewIndices.put(R.id.llTypeUnusable, 11);
      viewIndices.put(R.id.tvUnusable, 12);
      viewIndices.put(R.id.space, 13);
      viewIndices.put(R.id.cl_promotion, 14);
      viewIndices.put(R.id.iv_promotion_icon, 15);
      viewIndices.put(R.id.tv_promotion_text, 16);
   }

   public BankCardItemBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 17, includedLayouts, viewIndices));
   }

   private BankCardItemBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's order, not slot order. For example, slot 14
      // (cl_promotion) becomes promotionLayout, and slot 1 (container) becomes containerLayout.
      super(dataBindingComponent, root, 0, (ImageView)bindings[2], (ConstraintLayout)bindings[14], (ConstraintLayout)bindings[1], (ImageView)bindings[6], (ImageView)bindings[7], (ImageView)bindings[8], (ImageView)bindings[15], (LinearLayout)bindings[5], (LinearLayout)bindings[9], (LinearLayout)bindings[11], (Space)bindings[13], (AppCompatTextView)bindings[10], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[16], (AppCompatTextView)bindings[12]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      // Clears the root's layout tag so that setRootTag can then store this binding on the view.
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // There are no expressions to evaluate, so executing a rebind just marks the binding
         // clean.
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
