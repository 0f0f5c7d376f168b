/*
 * Binds a KYC step layout that has no data expressions. It only captures the toolbar, container,
 * next button and bottom tip views and passes them to KycToolbarBinding2. Dirty tracking follows
 * the usual pattern, but nothing is read or applied, and executeBindings just clears the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.KYCToolBar;

public class KycStepBinding extends KycToolbarBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // These slots must match the casts in the private constructor. Slot 0 is the root, which
        // has no id entry and is found by tag.
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.next, 3);
        sViewsWithIds.put(R.id.ll_bottom_tip, 4);
    }

    public KycStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private KycStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing is observed and onFieldChange returns false for
        // every id.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (KYCToolBar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single 0x1 bit only makes hasPendingBindings report true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
