/*
 * Connects the web container layout to the fields of WebContainerBinding. The three-slot array
 * from mapBindings holds the root at slot 0, the web container at slot 1 and the button at slot 2.
 * No expressions or observed fields exist, so the dirty flag only records that a pass is due, and
 * that pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.commonbiz.R;

public class WebContainerBindingImpl extends WebContainerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.web_container, 1);
        viewIds.put(R.id.btn, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private WebContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 2 is passed before the web view layout from slot 1, because the
        // superclass constructor declares them in that order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.briretia.paylater.widget.webview2.WebViewLayout) bindings[1]
            );
        // The root is kept only to clear its lookup tag, since the superclass has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
