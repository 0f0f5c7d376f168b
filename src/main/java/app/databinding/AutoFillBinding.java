/*
 * Wraps a layout rooted at a KeyBoardFrameLayout that holds two TextViews, and hands all three
 * views to KeyboardBinding. mapBindings fills a three-slot array: slot 0 is the root, and
 * viewsWithIds puts the two text views at slots 1 and 2. There are no bound expressions or
 * observed fields, so the binding tracks only one pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.paylater.widget.KeyBoardFrameLayout;

public class AutoFillBinding extends KeyboardBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.tvAutoFill, 1);
        viewsWithIds.put(R.id.tvAutoFillCard, 2);
    }

    public AutoFillBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private AutoFillBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (KeyBoardFrameLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // keyboardLayout is the root view taken from slot 0. Clearing its plain tag removes the
        // layout tag that data binding put there, while setRootTag stores this binding on the view
        // under a separate key.
        this.keyboardLayout.setTag((Object) null);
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
        return false;
    }
}
