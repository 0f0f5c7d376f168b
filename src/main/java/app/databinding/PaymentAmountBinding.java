/*
 * Binds a payment-amount card layout that has no variables. mapBindings fills six slots, the root
 * ConstraintLayout at 0 and five views found by id at 1 to 5. The constructor passes the five to
 * GuidelineCardBinding in its parameter order. The dirty flag only records the rebind requested at
 * construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class PaymentAmountBinding extends GuidelineCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Slot numbers here must match the indices read in the constructor, where they appear in
        // the order 5, 3, 1, 2, 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideLine, 1);
        viewsWithIds.put(R.id.paymentAmount, 2);
        viewsWithIds.put(R.id.earnPoints, 3);
        viewsWithIds.put(R.id.tvExtraTag, 4);
        viewsWithIds.put(R.id.cap, 5);
    }

    public PaymentAmountBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private PaymentAmountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields, so onFieldChange below has nothing to dispatch.
        super(bindingComponent, view, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (Guideline) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag on the root at slot 0 before storing this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the single flag; requestRebind then schedules executeBindings, which only
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
