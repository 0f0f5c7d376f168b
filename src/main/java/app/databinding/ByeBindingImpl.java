/*
 * Holds the views of the account-deleted screen: mapBindings fills five slots from the id map, and
 * the private constructor passes slots 1 to 4 to the parent in the order icon, title, subtitle,
 * caption, and clears the root's tag in slot 0. Nothing is bound, so each rebind only resets the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.briretia.commonbiz.R;

/**
 * Binds activity_account_deleted: the icon, title, subtitle and the caption button. No variables are bound here.
 */
public class ByeBindingImpl extends ImageTextsBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;

   static {
      viewIndices.put(R.id.icon, 1);
      viewIndices.put(R.id.title, 2);
      viewIndices.put(R.id.subtitle, 3);
      viewIndices.put(R.id.caption, 4);
   }

   public ByeBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      // Five slots: the root plus the four mapped ids; the count has to exceed the largest slot
      // index.
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, includedLayouts, viewIndices));
   }

   private ByeBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      super(dataBindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
      // Set to -1 first and narrowed to 1 by invalidateAll just after, so a rebind is pending once
      // the constructor ends; executeBindings then sets it to 0.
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
