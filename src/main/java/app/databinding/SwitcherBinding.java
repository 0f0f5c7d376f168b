/*
 * Concrete binding for the switch layout, whose root is a LinearLayout. The public constructor
 * maps the tree into three slots. The private one passes slots 1 and 2 to the base class as mask
 * and switch, keeps slot 0 as the root, tags it and requests a first pass. That pass only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class SwitcherBinding extends SwitcherBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * R.id.rlSwitcherMask takes slot 1 and R.id.sSetPrimary takes slot 2; the count of 3 passed to
     * mapBindings covers these two plus the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.rlSwitcherMask, 1);
        sViewsWithIds.put(R.id.sSetPrimary, 2);
    }

    public SwitcherBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private SwitcherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (SwitchCompat) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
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
        // True from construction until the first executeBindings, because invalidateAll sets the
        // flag to 1.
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
