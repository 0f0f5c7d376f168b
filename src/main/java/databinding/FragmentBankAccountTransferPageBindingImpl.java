/*
 * Binds fragment_bank_account_transfer_page as its root alone, through a one-slot mapped array.
 * The constructor sets the single dirty flag to -1. invalidateAll replaces it with 1 when it
 * requests a rebind, and executeBindings clears it without touching any views.
 */
package databinding;

import android.util.SparseIntArray;
import app.databinding.BankAccountTransferPageBinding;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.briretia.commonbiz.R;

/**
 * Binds fragment_bank_account_transfer_page, whose views the code reads only through its root. No variables are bound here.
 */
public class FragmentBankAccountTransferPageBindingImpl extends BankAccountTransferPageBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   /**
    * This is an empty id map rather than null, so no view below the root gets a slot.
    */
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;

   static {
   }

   public FragmentBankAccountTransferPageBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 1, includedLayouts, viewIndices));
   }

   private FragmentBankAccountTransferPageBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      super(dataBindingComponent, root, 0);
      // The field is assigned here rather than at its declaration, and the invalidateAll call
      // below overwrites it with 1 at once.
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
