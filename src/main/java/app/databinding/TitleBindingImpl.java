/*
 * Fills the title view into TitleBinding and keeps one dirty bit. mapBindings puts the root in
 * slot 0, the title in 1 and the container in 2. Only the title is passed on, and rebinds write
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.briretia.commonbiz.R;

/**
 * Binds activity_offline_debug_list_item, a version row of the offline debug screen: its title is the text view; the rows fill the container, which the adapter finds by id. No variables are bound here.
 */
public class TitleBindingImpl extends TitleBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;

   static {
      viewIndices.put(R.id.title, 1);
      viewIndices.put(R.id.container, 2);
   }

   public TitleBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      // Three slots: the root plus the two mapped ids.
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, includedLayouts, viewIndices));
   }

   private TitleBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      // This binding keeps no field for the container in slot 2.
      super(dataBindingComponent, root, 0, (TextView) bindings[1]);
      // A nonzero value marks a rebind as pending; invalidateAll below sets it to 1.
      this.dirtyFlags = -1L;
      ((View) bindings[0]).setTag((Object) null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // Clearing the flag completes a rebind.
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
