/*
 * Builds a QrActionGroupBinding from an inflated layout whose root is a FrameLayout. The public
 * constructor collects eight views: the root at slot 0 and seven id-registered containers at slots
 * 1 to 7. The private constructor casts them into the base class's fields, keeps the root
 * privately and tags the root with this binding. With no data variables, dirtyFlags only tracks
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class QrActionGroupBindingImpl extends QrActionGroupBinding {
   private static final IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;
   private final FrameLayout rootFrame;

   static {
      viewIndices.put(R.id.ll_select_photo_only, 1);
      viewIndices.put(R.id.ll_select_photo_and_active_code, 2);
      viewIndices.put(R.id.fl_select_photo_and_active_code_photo, 3);
      viewIndices.put(R.id.ll_select_photo_and_active_code_code, 4);
      viewIndices.put(R.id.ll_select_photo_and_inactive_code, 5);
      viewIndices.put(R.id.fl_select_photo_and_inactive_code_photo, 6);
      viewIndices.put(R.id.ll_select_photo_and_inactive_code_code, 7);
   }

   public QrActionGroupBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, includedLayouts, viewIndices));
   }

   private QrActionGroupBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      // Order follows the base constructor: the two photo frames (slots 3 and 6) come first, and
      // the photo-only row (slot 1) comes last. mapBindings returns plain Objects, so each slot is
      // cast to the type of the field it fills.
      super(dataBindingComponent, root, 0, (FrameLayout)bindings[3], (FrameLayout)bindings[6], (LinearLayout)bindings[2], (LinearLayout)bindings[4], (LinearLayout)bindings[5], (FrameLayout)bindings[7], (LinearLayout)bindings[1]);
      this.dirtyFlags = -1L;
      this.rootFrame = (FrameLayout)bindings[0];
      this.rootFrame.setTag((Object)null);
      this.setRootTag(root);
      // Requests the first rebind; hasPendingBindings stays true until executeBindings runs.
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
