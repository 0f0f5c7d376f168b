/*
 * Concrete binding for the voucher dialog layout. It resolves five views once through mapBindings
 * and hands three of them to the parent as public fields; the root LinearLayout and the
 * FrameLayout stay private. The layout binds no variables, so the dirty flag only tracks whether a
 * pass is pending. executeBindings just clears that flag, and onFieldChange never reports a
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class AvailableVoucherBindingImpl extends AvailableVoucherBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 2 to 4 of the bindings array. Slots 0 and 1 are filled without this
     * map, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.available_voucher_title, 2);
        sViewsWithIds.put(R.id.available_voucher_srl, 3);
        sViewsWithIds.put(R.id.available_voucher_list, 4);
    }

    private final FrameLayout frameContainer;
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public AvailableVoucherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Example: mapBindings returns an array of 5 entries, and R.id.available_voucher_srl lands
        // in slot 3, which the other constructor passes to the parent as refreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AvailableVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then sets the only dirty
        // bit and schedules the first pass, which does nothing but clear that bit.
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
