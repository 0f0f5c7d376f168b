/*
 * Concrete PaymentDetailBinding for a merchant store layout. Seventeen view ids get slots 1 to 17,
 * mapBindings collects them together with the root into an 18-entry array, and the private
 * constructor casts each slot into the superclass fields. Nothing in the layout is bound to data,
 * so invalidation only sets flag 0x1 and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briretia.commonbiz.R;

public class MerchantStoreBindingImpl extends PaymentDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.view_top_bg takes slot 1 because slot 0 belongs to the root. For example, iv_logo
        // is slot 5, which the constructor casts to ImageFilterView.
        sViewsWithIds.put(R.id.view_top_bg, 1);
        sViewsWithIds.put(R.id.bl_top_container, 2);
        sViewsWithIds.put(R.id.col_top_container, 3);
        sViewsWithIds.put(R.id.view_top_content_bg, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.tv_merchant_store_name, 6);
        sViewsWithIds.put(R.id.tv_show_less, 7);
        sViewsWithIds.put(R.id.layout_follow, 8);
        sViewsWithIds.put(R.id.tv_follow, 9);
        sViewsWithIds.put(R.id.col_in_store, 10);
        sViewsWithIds.put(R.id.iv_in_store_icon, 11);
        sViewsWithIds.put(R.id.tv_in_store, 12);
        sViewsWithIds.put(R.id.tv_distance, 13);
        sViewsWithIds.put(R.id.fl_tags, 14);
        sViewsWithIds.put(R.id.tv_merchant_store_description, 15);
        sViewsWithIds.put(R.id.tv_follow_cnt, 16);
        sViewsWithIds.put(R.id.iv_show_more, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public MerchantStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MerchantStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass parameter order rather than slot order. Slot 2
        // (bl_top_container) is passed first as a BaselineLayout, slot 14 (fl_tags) as the
        // FlexboxLayout, and the two plain Views at the end are slots 1 and 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.internal.BaselineLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.briretia.paylater.moudle.payment.widget.FlexboxLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            );
        // mboundView5 holds slot 0, the root ConstraintLayout, not slot 5. Its tag is cleared once
        // mapping is done, and setRootTag then ties the root to this binding.
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView5.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable is registered and
        // this callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
