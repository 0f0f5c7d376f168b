/*
 * Binds a layout with a ConstraintLayout root, a FrameLayout holding three included layouts, and a
 * toolbar found by id. It binds no values itself. Each included binding's viewModel change sets
 * its own bit in the dirty mask, and executeBindings clears the mask and then runs the three
 * included bindings in turn. invalidateAll, hasPendingBindings and setLifecycleOwner also forward
 * to all three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

import app.BR;
import app.ui.binding.ErrorScrollBinding;

public class BindEmailBinding extends AbstractToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the frame, 2 to 4 the includes and 5 the toolbar, matching
        // the 6 given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The includes live inside the view at slot 1. By position, layout_bind_email_empty fills
        // slot 2, layout_bind_email slot 3 and layout_load_error slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_bind_email_empty", "layout_bind_email", "layout_load_error"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_bind_email_empty, R.layout.layout_bind_email, com.briretia.core.R.layout.layout_load_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final FrameLayout mFrame;
    private long mDirtyFlags = -1L;

    public BindEmailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BindEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per onFieldChange case. The include casts are TrackOrderBinding
        // for slot 3, ContentIconsBinding for slot 2 and ErrorScrollBinding for slot 4, so
        // reordering the includes above means changing these casts.
        super(bindingComponent, root, 3
            , (TrackOrderBinding) bindings[3]
            , (ContentIconsBinding) bindings[2]
            , (ErrorScrollBinding) bindings[4]
            , (CustomizedToolbar) bindings[5]
            );
        // Each included binding is linked to this one, so a rebind it requests is routed here.
        setContainedBinding(this.headerView);
        setContainedBinding(this.contentView);
        setContainedBinding(this.footerView);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mFrame = (FrameLayout) bindings[1];
        this.mFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is above the three field bits 0x1, 0x2 and 0x4, which marks a full
                // invalidation.
                mDirtyFlags = 0x8L;
        }
        contentView.invalidateAll();
        headerView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to mask bits as 0 to 0x1, 1 to 0x2 and 2 to 0x4. For example, a
        // viewModel change on local field 1 turns a clean mask of 0 into 0x2, and any id outside 0
        // to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorModel((ErrorScrollBinding) object, fieldId);
            case 1 :
                return onChangeEmptyStateModel((TrackOrderBinding) object, fieldId);
            case 2 :
                return onChangeContentIconsModel((ContentIconsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorModel(ErrorScrollBinding ErrorModel, int fieldId) {
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateModel(TrackOrderBinding EmptyStateModel, int fieldId) {
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentIconsModel(ContentIconsBinding ContentIconsModel, int fieldId) {
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is reset before the children execute, so a change they report during that
            // run leaves a new bit set.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(contentView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerView);
    }
}
