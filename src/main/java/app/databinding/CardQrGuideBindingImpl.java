/*
 * Binds the card QR guide layout, which has only id-mapped views and no expressions. The
 * constructor maps 17 slots and passes all of them to the parent, including slot 0, the root
 * ConstraintLayout that the parent stores as rootLayout; it then tags the root and invalidates.
 * The dirty flag goes from all ones to 1 on invalidateAll() and to 0 in executeBindings(), which
 * touches no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briretia.commonbiz.R;

public class CardQrGuideBindingImpl extends CardQrGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 come from these ids and slot 0 is the root, giving the 17 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bar_container, 1);
        sViewsWithIds.put(R.id.view_top_bar, 2);
        sViewsWithIds.put(R.id.iv_card_qr_guide_logo, 3);
        sViewsWithIds.put(R.id.tv_card_qr_guide_title, 4);
        sViewsWithIds.put(R.id.view_line_one, 5);
        sViewsWithIds.put(R.id.iv_card_qr_camera_guide, 6);
        sViewsWithIds.put(R.id.tv_card_qr_camera_guide_title, 7);
        sViewsWithIds.put(R.id.tv_card_qr_camera_guide_desc, 8);
        sViewsWithIds.put(R.id.iv_card_qr_gallery_guide, 9);
        sViewsWithIds.put(R.id.tv_card_qr_gallery_guide_title, 10);
        sViewsWithIds.put(R.id.tv_card_qr_gallery_guide_desc, 11);
        sViewsWithIds.put(R.id.view_line_two, 12);
        sViewsWithIds.put(R.id.tv_card_qr_guide_bottom_desc, 13);
        sViewsWithIds.put(R.id.group_desc, 14);
        sViewsWithIds.put(R.id.tv_card_qr_guide_got_it, 15);
        sViewsWithIds.put(R.id.tv_card_qr_guide_lean_more, 16);
    }

    public CardQrGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CardQrGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is handed to the parent here rather than kept in a private field. The parent's
        // order also differs from slot order: slot 14, the group, comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // rootLayout is the parent's field holding slot 0; its layout marker tag is cleared once
        // it is bound.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings(), which only resets the flag because nothing is bound.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No field is observed (count 0), so this always returns false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
