/*
 * Binds a static layout with no variables. The constructor maps a three-slot view array and passes
 * the two views found by id to SimpleLayoutBinding. The dirty flag only tracks whether the pass
 * requested at construction has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class ContainerTopBarBinding extends SimpleLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final LinearLayout container;
    private long dirtyFlags = -1L;

    static {
        // Slot 1 is the view with id container and slot 2 is the top bar; slot 0, the root, is
        // kept in the private field named container.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.vTopBar, 2);
    }

    public ContainerTopBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ContainerTopBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed local fields, so nothing is ever registered for onFieldChange to handle.
        super(bindingComponent, view, 0
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate; clearing the flag makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the single flag; requestRebind then schedules executeBindings, which only
            // clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
