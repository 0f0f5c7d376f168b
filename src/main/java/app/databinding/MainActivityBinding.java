/*
 * Binds the main tab screen, which embeds a reusable load-error layout. The public constructor
 * maps seven slots: the root at 0, the included error binding at 1, and five id-matched views at 2
 * to 6. The private constructor hands these to the base and registers the included binding as a
 * child. Lifecycle owner, invalidation, pending checks and execution are each forwarded to that
 * child, so parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.BR;
import app.ui.binding.ErrorScrollBinding;

public class MainActivityBinding extends MainTabBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    static {
        // Declares one include under the root view (index 0); the error layout's binding goes to
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_load_error"}, new int[]{1},
            new int[]{com.briretia.core.R.layout.layout_load_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bnv_background, 2);
        sViewsWithIds.put(R.id.newBottomNavigation, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.iv_qr_tab_background, 5);
        sViewsWithIds.put(R.id.lav_qr_tab, 6);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: the included binding is observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (LottieAnimationView) bindings[6]
            , (ErrorScrollBinding) bindings[1]
            , (BottomNavigationView) bindings[3]
            );
        // Registers the included binding as contained so this parent drives it.
        setContainedBinding(includedLayouts);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included layout too, so its live data is observed with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        // Only stores the view model. No dirty bit is set and no rebind is requested by this call.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(includedLayouts);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding as well.
        if (includedLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x4 for a full refresh, separate from bit 0x1, which onChangeErrorLayout
            // sets.
            this.mDirtyFlags = 4;
        }
        includedLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((ErrorScrollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorScrollBinding ErrorLayout, int fieldId) {
        // Only a change to the included layout's viewModel property marks this binding dirty; any
        // other field id returns false.
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
