/*
 * Fills ActivityBinding for activity_base_add_payment_method_v1. It places the title bar, progress
 * header, content container and content list at indices 1 to 4 of a five-slot array whose slot 0
 * is the root. Two dirty bits are kept: 0x1 for a new view model and 0x2 for a full invalidation.
 * executeBindings clears both without writing to any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.core.view.ImproveInfoProgressIndicatorToolbar;
import com.briretia.payment.v1.R;
import com.briretia.payment.v1.bind.ui.viewModel.BaseAddPaymentMethodViewModel;

/**
 * Generated-style binding of activity_base_add_payment_method_v1.
 */
public class BaseAddPaymentMethodBinding extends ActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.progress_header, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
    }
    private long mDirtyFlags = -1L;

    public BaseAddPaymentMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BaseAddPaymentMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent's parameter order: container 3, list 4, header 2,
        // title bar 1.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (LinearLayout) bindings[4],
                (ImproveInfoProgressIndicatorToolbar) bindings[2], (CustomizedToolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BaseAddPaymentMethodViewModel viewModel) {
        // Example: right after construction the flags are 0x2; this call makes them 0x3, and the
        // next executeBindings clears both bits.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced; the flags stay non-zero
            // either way.
            mDirtyFlags = 0x2L;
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
        // Accepts a view model whatever variableId says; any other type returns false and changes
        // nothing.
        if (variable instanceof BaseAddPaymentMethodViewModel) {
            setViewModel((BaseAddPaymentMethodViewModel) variable);
            return true;
        }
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
