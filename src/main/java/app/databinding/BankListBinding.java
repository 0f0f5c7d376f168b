/*
 * Binds a layout with a LinearLayout root, a FrameLayout holding two included layouts, and a top
 * bar view and RecyclerView found by id. It binds no values of its own. The dirty mask records
 * which included binding reported a viewModel change, and executeBindings clears the mask and then
 * runs both included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

import app.BR;
import app.ui.binding.ProgressBinding;

public class BankListBinding extends BankSelectorDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: 0 is the root, 1 the frame, 2 and 3 the includes, and 4 and 5 the
        // views mapped by id. This size must equal the 6 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit inside the view at slot 1; by position, layout_load_running fills slot
        // 2 and layout_load_failed fills slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_load_running", "layout_load_failed"},
            new int[] {2, 3},
            new int[] {com.briretia.core.R.layout.layout_load_running, R.layout.layout_load_failed});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vTopBar, 4);
        sViewsWithIds.put(R.id.rvBanks, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final FrameLayout mFrame;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BankListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BankListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields, one per case in onFieldChange. bindings[3] comes
        // from the layout_load_failed include and bindings[2] from layout_load_running.
        super(bindingComponent, root, 2
            , (ScrollableButtonBinding) bindings[3]
            , (ProgressBinding) bindings[2]
            , (RecyclerView) bindings[5]
            , (View) bindings[4]
            );
        // Links each included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.listState);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mFrame = (FrameLayout) bindings[1];
        this.mFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two field bits 0x1 and 0x2, so a full invalidation is kept
                // distinct from either field change.
                mDirtyFlags = 0x4L;
        }
        listState.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (listState.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingModel((ScrollableButtonBinding) object, fieldId);
            case 1 :
                return onChangeFailedModel((ProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingModel(ScrollableButtonBinding LoadingModel, int fieldId) {
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFailedModel(ProgressBinding FailedModel, int fieldId) {
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listState.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the children run, so a change reported while they execute
            // sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(listState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyState);
    }
}
