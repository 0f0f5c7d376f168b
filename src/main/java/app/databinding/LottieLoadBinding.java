/*
 * Binds a layout with a button, an AACField and an animation view inside a container, all under a
 * LinearLayout root. Views are mapped into five slots and passed to the base constructor in its
 * parameter order, not in slot order. No expressions are bound, so a pass only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;
import com.briretia.moudle.credit.ui.AACField;

public class LottieLoadBinding extends LottieLoadBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * For example, R.id.etLottieResUrl goes to slot 4, which the constructor passes third as
     * etLottieResUrl, while slot 3 goes fourth as lottieAnimationView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.btnLoadLottie, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.lottieAnimationView, 3);
        sViewsWithIds.put(R.id.etLottieResUrl, 4);
    }

    public LottieLoadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private LottieLoadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (AACField) bindings[4]
                , (LottieAnimationView) bindings[3]
        );
        // Starts with every bit set; invalidateAll at the end of the constructor replaces it with
        // 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
