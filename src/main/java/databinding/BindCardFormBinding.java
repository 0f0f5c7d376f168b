/*
 * Fills LayoutBindCardFormV1Binding for layout_bind_card_form_v1. The card number, name, valid
 * date and CVV fields map to indices 1 to 4 of a five-slot array whose slot 0 is the root. There
 * are no variables, so the dirty flag only marks a requested rebind: invalidateAll sets it to 1
 * and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.moudle.credit.ui.AACField;
import com.briretia.payment.v1.R;

/**
 * Generated-style binding of layout_bind_card_form_v1.
 */
public class BindCardFormBinding extends LayoutBindCardFormV1Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_card_number, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_valid_date, 3);
        sViewsWithIds.put(R.id.et_cvv, 4);
    }
    private long mDirtyFlags = -1L;

    public BindCardFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BindCardFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the fields in the order card number, CVV, name, valid date, which are
        // indices 1, 4, 2 and 3. All four share the type AACField, so a wrong index would still
        // compile.
        super(bindingComponent, root, 0, (AACField) bindings[1], (AACField) bindings[4], (AACField) bindings[2], (AACField) bindings[3]);
        ((View) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
