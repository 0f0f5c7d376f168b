/*
 * Fills the views of the QR scan screen into ScanBinding2 and tracks one dirty bit. mapBindings
 * finds each id in a 7-slot array, and the constructor casts the slots into the superclass's view
 * fields. Rebinds write nothing, so the flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.scan.ViewfinderViewEx;
import com.briretia.paylater.moudle.scan.newScan.widget.HeaderGroup;
import com.briretia.paylater.moudle.scan.newScan.widget.QrActionGroup;
import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Binds activity_default_qr_capture: the scanner, its viewfinder, the header and action groups, the toolbar and the hint; the root is the container. No variables are bound here.
 */
public class ScanBindingImpl extends ScanBinding2 {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   /**
    * Id to slot: the scanner, action group, header group, toolbar, hint and viewfinder take 1 to
    * 6, and slot 0 is the root.
    */
   private static final SparseIntArray viewIndices = new SparseIntArray();
   private long dirtyFlags;

   static {
      viewIndices.put(R.id.barcodeView, 1);
      viewIndices.put(R.id.actionGroup, 2);
      viewIndices.put(R.id.headerGroup, 3);
      viewIndices.put(R.id.toolbar, 4);
      viewIndices.put(R.id.hintText, 5);
      viewIndices.put(R.id.viewfinder, 6);
   }

   public ScanBindingImpl(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, includedLayouts, viewIndices));
   }

   private ScanBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      // The superclass's parameter order differs from the slot order: the root from slot 0 is the
      // third argument, after the action group, so the two orders must be changed together.
      super(dataBindingComponent, root, 0, (BarcodeView) bindings[1], (QrActionGroup) bindings[2], (ConstraintLayout) bindings[0], (HeaderGroup) bindings[3], (CustomizedToolbar) bindings[4], (TextView) bindings[5], (ViewfinderViewEx) bindings[6]);
      // A nonzero value means a rebind is pending; invalidateAll below sets it to 1 and requests
      // the first rebind.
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
