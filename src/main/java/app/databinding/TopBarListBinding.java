/*
 * Feeds SaveDialogBinding the views of a list layout rooted at a LinearLayout: a top bar View, a
 * title text, a RecyclerView and a LinearLayout from ll_empty. mapBindings fills five slots, with
 * slot 0 as the root and slots 1 to 4 taken from viewsWithIds. The constructor casts them in the
 * superclass's order, which runs from slot 4 down to slot 1. No values are bound and no fields are
 * observed, so the binding tracks only whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public class TopBarListBinding extends SaveDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.vTopBar, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.rv, 3);
        viewsWithIds.put(R.id.ll_empty, 4);
    }

    public TopBarListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private TopBarListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[4], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the field count passed up is 0, so there is never a
        // change to handle.
        return false;
    }
}
