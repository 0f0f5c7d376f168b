/*
 * Binds a QR scan layout whose eleven id-mapped views, among them a BarcodeView, a
 * ViewfinderViewEx, a toolbar and a LottieAnimationView, go to the superclass, while the
 * ConstraintLayout root stays private. There are no expressions or observed fields. The dirty mask
 * is set by invalidateAll and cleared by executeBindings, which does nothing more.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.scan.ViewfinderViewEx;
import com.journeyapps.barcodescanner.BarcodeView;

public class QrScanBinding extends AbstractScanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 come from this table and slot 0 is the root, so mapBindings gets 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barcodeView, 1);
        sViewsWithIds.put(R.id.viewfinder_view, 2);
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.tv_qr_title_one, 4);
        sViewsWithIds.put(R.id.tv_qr_title_two, 5);
        sViewsWithIds.put(R.id.cl_card_qr_get_help, 6);
        sViewsWithIds.put(R.id.tv_card_qr_get_help, 7);
        sViewsWithIds.put(R.id.llPaymentCode, 8);
        sViewsWithIds.put(R.id.ivPaymentCode, 9);
        sViewsWithIds.put(R.id.tvPaymentCode, 10);
        sViewsWithIds.put(R.id.lottieView, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public QrScanBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QrScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class. bindings[1] must be the BarcodeView and
        // bindings[2] the ViewfinderViewEx, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (BarcodeView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (LottieAnimationView) bindings[11]
            , (CustomizedToolbar) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ViewfinderViewEx) bindings[2]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root.
        this.mRoot.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask, since nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, since no fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
