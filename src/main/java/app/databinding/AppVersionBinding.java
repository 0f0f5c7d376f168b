/*
 * Connects a ConstraintLayout-rooted screen to BaseToolbarRecyclerBinding by handing it a toolbar,
 * a RecyclerView, a logo image, a version text and a Group. The public constructor has mapBindings
 * fill a six-slot array: slot 0 holds the root, and viewsWithIds sends each child id to a fixed
 * slot. The private constructor then casts each slot to its view type. No expressions are bound,
 * so dirtyFlags only marks whether a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

public class AppVersionBinding extends BaseToolbarRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here must match the casts in the private constructor; a view placed in the
     * wrong slot fails there with a ClassCastException.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.rv_options, 2);
        viewsWithIds.put(R.id.iv_logo, 3);
        viewsWithIds.put(R.id.tv_version, 4);
        viewsWithIds.put(R.id.group_logo_version, 5);
    }

    public AppVersionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private AppVersionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Group) bindings[5], (AppCompatImageView) bindings[3], (RecyclerView) bindings[2], (CustomizedToolbar) bindings[1], (AppCompatTextView) bindings[4]);
        // The -1 does not last, because invalidateAll at the end of this constructor overwrites it
        // with 1.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        return false;
    }
}
