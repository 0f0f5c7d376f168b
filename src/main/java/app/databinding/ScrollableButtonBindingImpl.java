package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briretia.commonbiz.R;

/**
 * Slot 0, the scroll view, is itself one of the superclass views, so this class keeps no separate
 * root field.
 */
public class ScrollableButtonBindingImpl extends ScrollableButtonBinding  {

    @Nullable
    private static final androidx.databinding.p_2.i_2 sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.btnRetry, 2);
    }

    public ScrollableButtonBindingImpl(@Nullable androidx.databinding.f_2 bindingComponent, @NonNull View root) {
        // 3 slots: the root, the title and the retry button.
        this(bindingComponent, root, y(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScrollableButtonBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root was handed to the superclass, so it is tagged through the superclass field.
        this.scrollView.setTag(null);
        J(root);
        v();
    }

    @Override
    protected void j() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean t() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void v() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        E();
    }

    @Override
    protected boolean z(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
