/*
 * Binds the merchant card layout by mapping its tree into a thirteen-slot array and passing twelve
 * of the slots to MerchantCardBinding. Slot 0 is the root and becomes mRootLayout. Slot 1 has no
 * entry in sViewsWithIds and is filled from the view's tag, which is why the constructor clears
 * clContent's tag as well. After the views are stored, the root is tied to this binding and a
 * first rebind is requested. executeBindings then only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class MerchantCardBindingImpl
extends MerchantCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 2 because slots 0 and 1 are taken by the root and the tagged
        // content layout. The highest slot, 12, sets the array size of 13 used below.
        sViewsWithIds.put(R.id.ll_brands, 2);
        sViewsWithIds.put(R.id.aciv_logo, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.baseline_add, 6);
        sViewsWithIds.put(R.id.tvAdd, 7);
        sViewsWithIds.put(R.id.llTypeUnusable, 8);
        sViewsWithIds.put(R.id.tvUnusable, 9);
        sViewsWithIds.put(R.id.cl_promotion, 10);
        sViewsWithIds.put(R.id.iv_promotion_icon, 11);
        sViewsWithIds.put(R.id.tv_promotion_text, 12);
    }

    public MerchantCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, MerchantCardBindingImpl.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MerchantCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[3], (AppCompatTextView)bindings[6], (ConstraintLayout)bindings[10], (ConstraintLayout)bindings[1], (ImageView)bindings[11], (View)bindings[2], (LinearLayout)bindings[8], (AppCompatTextView)bindings[7], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[12], (AppCompatTextView)bindings[9]);
        // clContent is read back from the inherited field, so this line must come after the super
        // call. Its tag is cleared just like the root's.
        this.clContent.setTag(null);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
