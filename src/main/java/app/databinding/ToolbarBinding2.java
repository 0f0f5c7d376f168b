/*
 * Binds a header layout with a toolbar, a top image, a description text, an image button and a
 * second text, each found by id under a root constraint layout. mapBindings fills a six-slot
 * array; slots 1 to 5 go to the superclass in its parameter order and slot 0 stays here as the
 * root. There are no observed fields or binding expressions, so executeBindings only clears the
 * single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class ToolbarBinding2 extends ToolbarBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_container, 1);
        viewsWithIds.put(R.id.top_img, 2);
        viewsWithIds.put(R.id.des_2, 3);
        viewsWithIds.put(R.id.fill_in_container, 4);
        // Slots 1 to 5 are taken. A new id would use slot 6 and need the array size of 6 below
        // raised.
        viewsWithIds.put(R.id.retrieveinfo, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ToolbarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.briretia.core.view.CustomizedToolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR keeps the flags at exactly 0x1, whatever their earlier
                // value.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
