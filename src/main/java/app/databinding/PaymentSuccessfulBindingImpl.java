/*
 * Binds a payment-success layout with a LinearLayoutCompat root, one included layout and four
 * id-mapped views; mapBindings fills six slots (root 0, included binding 1, views 2 to 5). The
 * included binding is linked as a contained child, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on it. onFieldChange sends local field 0 to
 * onChangePoints, which sets dirty bit 0x1 when the reported property is points.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.commonbiz.R;

import app.BR;

public class PaymentSuccessfulBindingImpl extends RowActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_ID_MAP;
    static {
        // Slot 0 (the root) includes one layout, whose binding goes into slot 1; the size 6
        // matches the array size passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, 
            new String[] {"layout_payment_successful_simple_points"},
            new int[] {1},
            new int[] {R.layout.layout_payment_successful_simple_points});
        VIEWS_ID_MAP = new SparseIntArray();
        VIEWS_ID_MAP.put(R.id.successfulIcon, 2);
        VIEWS_ID_MAP.put(R.id.paymentState, 3);
        VIEWS_ID_MAP.put(R.id.orders_state_container, 4);
        VIEWS_ID_MAP.put(R.id.tvWhatHappenNext, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public PaymentSuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_ID_MAP));
    }
    private PaymentSuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (AtomePlusBindingBase) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // includedContent is the parent's field, set by the super call from slot 1; linking it
        // here makes this binding its container.
        this.setContainedBinding(this.includedContent);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Forwarded so the child is marked dirty too; invalidating only this binding would leave
        // the child's flags untouched.
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's executeBindings
        // is what runs the child.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePoints((AtomePlusBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoints(AtomePlusBindingBase Points, int fieldId) {
        // Only the points property counts; any other property id returns false and leaves the
        // flags alone.
        if (fieldId == BR.points) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedContent);
    }
}
