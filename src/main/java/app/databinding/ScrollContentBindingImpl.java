/*
 * Maps a layout whose root is a NestedScrollView, holding an image and an empty-state text, into
 * ScrollContentBinding. No data is bound. The single dirty bit only tracks whether the first
 * rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class ScrollContentBindingImpl extends ScrollContentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.iv, 1);
        viewsWithIds.put(R.id.emptyText, 2);
    }

    public ScrollContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ScrollContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself, slot 0, is passed as the scroll view, so no separate root field is
        // kept. The text is slot 2 and the image slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1],
                (NestedScrollView) bindings[0]);
        // scrollContent is the superclass field filled from that root argument. Its tag is cleared
        // before setRootTag attaches this binding to the same view.
        scrollContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
