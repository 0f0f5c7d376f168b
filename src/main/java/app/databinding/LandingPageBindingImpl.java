/*
 * Binds a landing-page layout whose constraint-layout root holds a toolbar, a Lottie animation
 * view, two texts and a button, and feeds them to LottieDialogBinding. The public constructor maps
 * the tree into six slots. The private one passes slots 5, 2, 1, 4 and 3 as the button, animation,
 * CustomizedToolbar, tv_desc text and tv_title text, then tags the root and requests a first
 * rebind. Only a dirty flag is tracked, since no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

public class LandingPageBindingImpl
extends LottieDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_landing_page, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.btn_kyc, 5);
    }

    public LandingPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, LandingPageBindingImpl.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LandingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout. A mismatched view at any slot throws
        // a ClassCastException here, while the arguments are evaluated and before the superclass
        // constructor stores any field.
        super(bindingComponent, root, 0, (Button)bindings[5], (LottieAnimationView)bindings[2], (CustomizedToolbar)bindings[1], (TextView)bindings[4], (TextView)bindings[3]);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
