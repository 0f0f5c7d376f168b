/*
 * Binds a collapsing app bar layout whose root includes a second layout, and keeps the contained
 * binding contentLayout in step with this one. mapBindings builds the include into slot 1 and the
 * bar views into slots 2 to 5, using the include table. The dirty bits split two ways: 0x2 means
 * invalidate everything, and 0x1 means local field 0, the included binding, sent a BR._all change.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each forward to
 * contentLayout, so the two refresh and observe together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.BR;

public class CollapsingToolbarBinding extends AppBarBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    
    static {
        // Six entries, one per slot in the bindings array.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The root at slot 0 holds one include, content_scrolling, whose binding is built into
        // slot 1 from the matching layout id.
        includes.setIncludes(0, new String[]{"content_scrolling"}, new int[]{1}, new int[]{com.briretia.commonbiz.R.layout.content_scrolling});
        viewIds = new SparseIntArray();
        // Ids start at 2 because slot 0 is the root and slot 1 is the included binding.
        viewIds.put(com.briretia.commonbiz.R.id.app_bar, 2);
        viewIds.put(com.briretia.commonbiz.R.id.toolbar_layout, 3);
        viewIds.put(com.briretia.commonbiz.R.id.toolbar, 4);
        viewIds.put(com.briretia.commonbiz.R.id.fab, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only one, matching the count of 1 passed to the parent
            // constructor.
            case 0 :
                return onChangeContentBinding((EddaFormBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change from the included binding sets bit 0x1 and returns true. Other field ids
     * return false.
     */
    private boolean onChangeContentBinding(EddaFormBinding ContentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // views

    private final CoordinatorLayout rootLayout;


    public CollapsingToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewIds));
    }
    private CollapsingToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Count 1 reserves one observed local field. The casts follow the parent's parameter
        // order, so the included binding at slot 1 comes second. The setContainedBinding call that
        // follows routes contentLayout's rebind requests through this binding, and it must run
        // before invalidateAll touches contentLayout.
        super(bindingComponent, view, 1
            , (AppBarLayout) bindings[2]
            , (EddaFormBinding) bindings[1]
            , (FloatingActionButton) bindings[5]
            , (Toolbar) bindings[4]
            , (CollapsingToolbarLayout) bindings[3]
            );
        // initialize components
        setContainedBinding(this.contentLayout);
        // rootLayout is kept here, not in the parent, and is the root view at slot 0.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so contentLayout observes the same lifecycle as this binding.
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // For example, this sets 0x2. If contentLayout then reports BR._all,
            // onChangeContentBinding ORs in 0x1 for 0x3, and executeBindings takes it back to 0.
            mDirtyFlags = 0x2L;
        }
        // Marks contentLayout dirty as well, so one call refreshes both.
        this.contentLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is checked under the lock, then contentLayout. A change pending only in
            // contentLayout still returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // Runs contentLayout's pending bindings in the same pass, after this binding's flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(this.contentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
