/*
 * Binds a layout whose ConstraintLayout root holds an icon, two text views (tv_or and
 * tv_verification_name) and the layout_other_verification container. The constructor maps five
 * slots and hands four views to the parent class. With no observed data, dirtyFlags only marks
 * whether a pass is pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class VerificationItemBinding extends ListItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =  null ;

    private static final SparseIntArray VIEWS_BY_ID;

    private final ConstraintLayout rootLayout;

    static {
        // The four views found by id take slots 1 to 4; slot 0 is the root.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.tv_or, 1);
        VIEWS_BY_ID.put(R.id.layout_other_verification, 2);
        VIEWS_BY_ID.put(R.id.iv_icon, 3);
        VIEWS_BY_ID.put(R.id.tv_verification_name, 4);
    }

    public VerificationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_BY_ID));
    }

    private VerificationItemBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: iv_icon (3), layout_other_verification (2),
        // tv_or (1), tv_verification_name (4). Both TextViews share a type, so swapping indices 1
        // and 4 still compiles.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (LinearLayout) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a pending pass. The field's initial -1L is replaced here when the
            // constructor calls this method.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observable slots to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;
}
