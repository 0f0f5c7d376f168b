/*
 * Binds a barcode scanning layout. mapBindings fills eight slots from the ids below, seven views
 * go to the parent, and the root FrameLayout stays in a private field. The private constructor
 * clears the root's tag, registers on the root and calls invalidateAll, which sets dirty bit 0x1
 * and schedules a pass. executeBindings resets the bit without binding values, and onFieldChange
 * never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.scan.ViewfinderViewEx;
import com.journeyapps.barcodescanner.BarcodeView;

public class ScanActivityBinding extends ScanBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    
    static {
        // Slot 0 is the root and the ids take 1 to 7, so the array has 8 slots.
        viewIds = new SparseIntArray();
        viewIds.put(com.briretia.commonbiz.R.id.barcodeView, 1);
        viewIds.put(com.briretia.commonbiz.R.id.viewfinder_view, 2);
        viewIds.put(com.briretia.commonbiz.R.id.toolbar_container, 3);
        viewIds.put(com.briretia.commonbiz.R.id.qrResult, 4);
        viewIds.put(com.briretia.commonbiz.R.id.actionLayout, 5);
        viewIds.put(com.briretia.commonbiz.R.id.btOpenURL, 6);
        viewIds.put(com.briretia.commonbiz.R.id.btSaveAsOfflineDomain, 7);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // views

    private final FrameLayout rootFrame;


    public ScanActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIds));
    }
    private ScanActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent's first view argument is slot 5 (the actionLayout id) as a LinearLayout,
        // which ScanBinding keeps as rootLayout. Then come barcodeView (1), btOpenURL (6),
        // btSaveAsOfflineDomain (7), qrResult (4), toolbar_container (3) and viewfinder_view (2).
        // Each cast must match the view type at its slot.
        super(bindingComponent, view, 0
            , (LinearLayout) bindings[5]
            , (BarcodeView) bindings[1]
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[7]
            , (TextView) bindings[4]
            , (CustomizedToolbar) bindings[3]
            , (ViewfinderViewEx) bindings[2]
            );
        // initialize components
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootFrame.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are bound. Resetting to 0 lets hasPendingBindings return false.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
