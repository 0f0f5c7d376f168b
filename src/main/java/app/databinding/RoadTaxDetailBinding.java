/*
 * Binds a road tax detail layout with sixteen views found by id, passed to the superclass with no
 * observed fields; the ConstraintLayout root is kept in the private mRoot. Nothing is bound by
 * expression, so the binding's state is a single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briretia.commonbiz.R;

public class RoadTaxDetailBinding extends AbstractTextGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen ids fill slots 1 to 16 and the root fills slot 0, so the array built by
        // mapBindings has 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_payment_details, 1);
        sViewsWithIds.put(R.id.tv_gross_amount_title, 2);
        sViewsWithIds.put(R.id.imageView10, 3);
        sViewsWithIds.put(R.id.tv_gross_amount_subtitle, 4);
        sViewsWithIds.put(R.id.textView14, 5);
        sViewsWithIds.put(R.id.iv_remarker_icon, 6);
        sViewsWithIds.put(R.id.tv_remarker_text, 7);
        sViewsWithIds.put(R.id.tv_gross_amount_text, 8);
        sViewsWithIds.put(R.id.ic_dot, 9);
        sViewsWithIds.put(R.id.tv_road_tax_title, 10);
        sViewsWithIds.put(R.id.tv_road_tax_amount, 11);
        sViewsWithIds.put(R.id.tv_road_tax_subtitle, 12);
        sViewsWithIds.put(R.id.tv_total_amount, 13);
        sViewsWithIds.put(R.id.tv_road_tax_content, 14);
        sViewsWithIds.put(R.id.bottom_line, 15);
        sViewsWithIds.put(R.id.tv_footer_text, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * All bits are set, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RoadTaxDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RoadTaxDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: bindings[15] is first and bindings[13] last. Each
        // cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (View) bindings[15]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // mapBindings used this tag to find the root; it is cleared once the view is held.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
     * No local fields are registered, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
