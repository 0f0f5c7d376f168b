/*
 * Concrete binding for the voucher detail layout. mapBindings resolves eleven slots: the
 * ScrollView root in slot 0 and ten views found by id in slots 1 to 10. The constructor passes
 * those ten to the parent in its parameter order. The layout binds no variables, so each pass only
 * clears the dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class VoucherDetailBindingImpl extends VoucherDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id gets the slot the constructor reads. For example, R.id.bt_action maps to slot 10,
     * which becomes actionButton, and R.id.tv_title maps to slot 2, which becomes title.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_notice, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_desc_1, 3);
        sViewsWithIds.put(R.id.iv_desc_2, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.reasonHeader, 6);
        sViewsWithIds.put(R.id.reasonContent, 7);
        sViewsWithIds.put(R.id.action_header, 8);
        sViewsWithIds.put(R.id.action_content, 9);
        sViewsWithIds.put(R.id.bt_action, 10);
    }

    private long mDirtyFlags = -1L;
    private final ScrollView scrollRoot;

    public VoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. The action texts come from slots 9 and 8, the
        // button from slot 10 and the divider from slot 5, followed by slots 3, 4, 1, 7, 6 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root is kept privately, with its tag cleared. setRootTag then stores this
        // binding on the root view passed in.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
