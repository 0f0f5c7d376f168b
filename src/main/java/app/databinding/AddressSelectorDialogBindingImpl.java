/*
 * Binds the address selector dialog layout and drives its two included layouts, the running and
 * failed states. Construction maps the view tree into a seven-slot array using the static include
 * and id tables, hands the slots to the parent, registers both includes and calls invalidateAll().
 * Its own dirty flag only tracks whether either include changed. executeBindings() clears it and
 * then runs the includes' own bindings, and hasPendingBindings() also asks each include.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.BR;
import com.briretia.commonbiz.R;

public class AddressSelectorDialogBindingImpl extends AddressSelectorDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 the FrameLayout holding the includes, 2 and 3
        // the includes, and 4 to 6 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both includes sit inside slot 1. The running layout fills slot 2 and the failed layout
        // slot 3, matching the casts in the private constructor.
        sIncludes.setIncludes(1
            , new String[] {"layout_load_running", "layout_load_failed"}
            , new int[] {2, 3}
            , new int[] {com.briretia.core.R.layout.layout_load_running,
                R.layout.layout_load_failed});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTopBar, 4);
        sViewsWithIds.put(R.id.llSelectedLevels, 5);
        sViewsWithIds.put(R.id.rvLevelOptions, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public AddressSelectorDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array at the indices given by
        // sIncludes and sViewsWithIds, which the private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressSelectorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed field count. The failed layout is field 0 and the running layout
        // field 1, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (app.databinding.ScrollableButtonBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (app.ui.binding.ProgressBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Registering each include as a contained binding makes this binding its container, so a
        // rebind requested by either include is routed through this one.
        this.setContainedBinding(failedLayout);
        this.setContainedBinding(runningLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tags on the root and the include holder now that both are
        // bound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag, marks both includes and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets each include observe lifecycle-aware data with the same owner
        // as this binding.
        this.runningLayout.setLifecycleOwner(lifecycleOwner);
        this.failedLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears every bit, including 0x1 and 0x2, before running the includes, so a
                // change that arrives during their bindings sets a fresh bit for the next pass.
                mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(runningLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(failedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flag, running before failed; the first true result returns at
        // once.
        if (runningLayout.hasPendingBindings()) {
            return true;
        }
        if (failedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets 8 (0x8), a bit outside the 0x1 and 0x2 bits used for the includes. It then marks both
     * includes before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        runningLayout.invalidateAll();
        failedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Any localFieldId other than 0 or 1 returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onLoadFailedChanged((app.databinding.ScrollableButtonBinding) variable, fieldId);
            case 1 :
                return onLoadRunningChanged((app.ui.binding.ProgressBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId equal to BR._all sets bit 0x1. Other ids leave the flag unchanged.
     */
    private boolean onLoadFailedChanged(app.databinding.ScrollableButtonBinding LoadFailed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a fieldId equal to BR._all sets bit 0x2.
     */
    private boolean onLoadRunningChanged(app.ui.binding.ProgressBinding LoadRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): failedLayout
        flag 1 (0x2L): runningLayout
    flag mapping end*/
}
