/*
 * Binds a form layout of twelve id'd views that has no data expressions. The constructor maps
 * thirteen slots and hands every one, including the root in slot 0, to the FormBinding superclass;
 * it keeps no root field of its own. It then marks the binding dirty. A binding pass only resets
 * mDirtyFlags, which hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;

public class PromoCodeBindingImpl extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // The map is built through a local and then assigned to the static field; both names refer
        // to the same SparseIntArray, so every later put lands in it.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content, 1);
        sViewsWithIds.put(R.id.promotionCode, 2);
        sViewsWithIds.put(R.id.clearButton, 3);
        sViewsWithIds.put(R.id.cancelButton, 4);
        sViewsWithIds.put(R.id.voucherLayout, 5);
        sViewsWithIds.put(R.id.vouchersRecyclerView, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
        sViewsWithIds.put(R.id.emptyImage, 9);
        sViewsWithIds.put(R.id.promotionCodeInputOverlay, 10);
        sViewsWithIds.put(R.id.applyPromoCode, 11);
        sViewsWithIds.put(R.id.view_promotion_place, 12);
    }

    public PromoCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not slot order. Slot 0 is cast to
        // FrameLayout, so the layout root must be one or the cast fails.
        super(bindingComponent, root, 0, (Button) bindings[11], (TextView) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[1], (LottieAnimationView) bindings[9], (TextView) bindings[8], (ConstraintLayout) bindings[7], (EditText) bindings[2], (RelativeLayout) bindings[10], (FrameLayout) bindings[0], (View) bindings[12], (LinearLayout) bindings[5], (RecyclerView) bindings[6]);
        // All bits stay set until invalidateAll() at the end replaces them with 1.
        this.mDirtyFlags = -1;
        // Clears the tag on the superclass's payLaterGraduView before the root tag is set.
        this.payLaterGraduView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
