/*
 * Binds the card information dialog layout, whose views have ids but no binding expressions. The
 * constructor maps the tree into 24 slots, passes slots 1 to 23 to the parent in the order the
 * parent expects and keeps slot 0, the root ConstraintLayout, itself. The dirty flag only records
 * that a rebind is pending: invalidateAll() sets it and executeBindings() clears it without
 * writing to any view. onFieldChange() never reports a change, because no field is observed (count
 * 0).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briretia.commonbiz.R;

public class CardInfoBindingImpl extends DialogCardInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot its view occupies in the bindings array. Slots run from 1 to
        // 23, with 0 left for the root, which is why mapBindings is asked for 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_card_info, 3);
        sViewsWithIds.put(R.id.card_name, 4);
        sViewsWithIds.put(R.id.card_number, 5);
        sViewsWithIds.put(R.id.card_exp, 6);
        sViewsWithIds.put(R.id.card_cvv, 7);
        sViewsWithIds.put(R.id.ll_card_status, 8);
        sViewsWithIds.put(R.id.tv_card_status_name, 9);
        sViewsWithIds.put(R.id.tv_card_status, 10);
        sViewsWithIds.put(R.id.tv_card_type, 11);
        sViewsWithIds.put(R.id.cl_guide, 12);
        sViewsWithIds.put(R.id.tv_guide_title, 13);
        sViewsWithIds.put(R.id.tv_guide_desc1, 14);
        sViewsWithIds.put(R.id.tv_guide_icon1, 15);
        sViewsWithIds.put(R.id.tv_guide_desc2, 16);
        sViewsWithIds.put(R.id.tv_guide_icon2, 17);
        sViewsWithIds.put(R.id.tv_guide_desc3, 18);
        sViewsWithIds.put(R.id.tv_guide_icon3, 19);
        sViewsWithIds.put(R.id.fl_bottom_layout, 20);
        sViewsWithIds.put(R.id.tv_ok, 21);
        sViewsWithIds.put(R.id.fl_loading, 22);
        sViewsWithIds.put(R.id.lav_loading, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is not slot order: slot 7 (card_cvv) comes first and slot 1
        // (the top bar) last. Changing the id table therefore needs matching edits here.
        super(bindingComponent, root, 0
            , (com.briretia.paylater.widget.webview.ui.view.CardInfoColumnView) bindings[7]
            , (com.briretia.paylater.widget.webview.ui.view.CardInfoColumnView) bindings[6]
            , (com.briretia.paylater.widget.webview.ui.view.CardInfoColumnView) bindings[4]
            , (com.briretia.paylater.widget.webview.ui.view.CardInfoColumnView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag now that the root is bound.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Moves the flag from its all-ones start to 1 and schedules the first executeBindings().
        invalidateAll();
    }

    /**
     * The flag is written here under the same lock as in invalidateAll(), which keeps writes from different
     * threads in order.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    /**
     * Reports pending work while any bit is set. Only executeBindings() and invalidateAll() write the flag.
     */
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
            // Any nonzero value would do, since hasPendingBindings() only tests for zero.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With zero observed fields there is nothing to mark, so every notification is ignored.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
