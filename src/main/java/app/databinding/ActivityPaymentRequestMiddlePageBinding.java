/*
 * Holds the views of the payment request middle page: mapBindings fills six slots from the id map
 * and the private constructor hands slots 1 to 5 to the parent's constructor, while slot 0, the
 * root, only has its tag cleared. The dirty flag goes from -1 to 1 in the constructor and to 0 on
 * each rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.briretia.commonbiz.R;

/**
 * Binds activity_payment_request_middle_page: the retry button, the close button, the two icons and the title. No variables are bound here.
 */
public class ActivityPaymentRequestMiddlePageBinding extends ButtonBarBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;

   static {
      // Slot numbers must match the argument order in the super call below: 1 is the action
      // button, 2 the close button, 3 and 4 the icons, 5 the title.
      viewIndices.put(R.id.actionButton, 1);
      viewIndices.put(R.id.closeButton, 2);
      viewIndices.put(R.id.iconLeft, 3);
      viewIndices.put(R.id.iconRight, 4);
      viewIndices.put(R.id.titleTextView, 5);
   }

   public ActivityPaymentRequestMiddlePageBinding(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, includedLayouts, viewIndices));
   }

   private ActivityPaymentRequestMiddlePageBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      super(dataBindingComponent, root, 0, (Button) bindings[1], (ImageButton) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
      this.dirtyFlags = -1L;
      ((View) bindings[0]).setTag((Object) null);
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
         // Zero means the last rebind has run; any other value, -1 or 1, means one is still
         // pending.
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
