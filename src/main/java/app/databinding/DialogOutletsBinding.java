/*
 * Holds the outlets dialog's views: mapBindings fills four slots from the id map, the private
 * constructor gives slots 1 to 3 (list, message and bottom space) to the parent, and slot 0, the
 * root, has its tag cleared. Rebinds only reset the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.briretia.commonbiz.R;

/**
 * Binds dialog_outlets: the outlet list, its message and the bottom space. No variables are bound here.
 */
public class DialogOutletsBinding extends DialogOutletsBinding2 {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;

   static {
      viewIndices.put(R.id.list, 1);
      viewIndices.put(R.id.message, 2);
      // spaceBottom is taken as a plain View, so any view type in the layout passes its cast.
      viewIndices.put(R.id.spaceBottom, 3);
   }

   public DialogOutletsBinding(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includedLayouts, viewIndices));
   }

   private DialogOutletsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      super(dataBindingComponent, root, 0, (RecyclerView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[3]);
      // Starts at -1 and is set to 1 by invalidateAll next, so a rebind is pending after
      // construction; executeBindings sets it to 0.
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
