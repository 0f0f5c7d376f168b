/*
 * Maps the category layout's views into OpsCategoryBinding and keeps an OpsCategoryViewModel
 * without binding any of its values to views. The constructor finds the toolbar, brand list and
 * scroll-to-top image by id, clears the root tag and requests a first rebind. executeBindings then
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.merchant.ui.viewModel.OpsCategoryViewModel;

public class OpsCategoryBindingImpl extends OpsCategoryBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    static {
        // Slot 0 holds the root FrameLayout, so the id'd views take slots 1 to 3, matching the
        // casts in the private constructor.
        viewsWithIds.put(R.id.toolbar_container, 1);
        viewsWithIds.put(R.id.merchantBrands, 2);
        viewsWithIds.put(R.id.ivScrollToTop, 3);
    }

    public OpsCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private OpsCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RecyclerView) bindings[2],
                (CustomizedToolbar) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(OpsCategoryViewModel model) {
        // No dirty bit is set and no rebind is requested, since nothing reads the model during
        // executeBindings.
        viewModel = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked. Any id paired with an OpsCategoryViewModel is accepted,
        // and any other value, including null, returns false.
        if (variable instanceof OpsCategoryViewModel) {
            setViewModel((OpsCategoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind. Afterwards hasPendingBindings reports false.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. Any nonzero value counts as pending.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
