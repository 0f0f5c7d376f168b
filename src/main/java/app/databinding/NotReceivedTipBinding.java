/*
 * Concrete binding for a layout with a not-received text and a resend text. It is built as a
 * subclass of LayoutResendTextBinding, the type VerifyOtpBaseBinding uses for its resend area. The
 * three mapped slots go to the superclass constructor, the inherited root has its tag cleared, and
 * a first pass is requested. No expressions are bound, so passes only reset the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class NotReceivedTipBinding extends LayoutResendTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * R.id.tvNotReceived fills slot 1 and R.id.tv_resend fills slot 2; slot 0, the root, is cast
     * to ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvNotReceived, 1);
        sViewsWithIds.put(R.id.tv_resend, 2);
    }

    public NotReceivedTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private NotReceivedTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.dirtyFlags = -1L;
        // rootLayout here is inherited, not declared in this class.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
