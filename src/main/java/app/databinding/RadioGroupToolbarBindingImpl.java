/*
 * Concrete binding for a ConstraintLayout-rooted screen with a toolbar and a radio group of two
 * buttons, exposed through RadioToolbarBinding. The public constructor has mapBindings gather five
 * slots by view id. The private one passes four of them to the parent in its parameter order and
 * keeps the root locally. Nothing is bound by expression, so invalidateAll and executeBindings
 * only set and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

public class RadioGroupToolbarBindingImpl extends RadioToolbarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar, group and two buttons take slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rg_check_locale, 2);
        sViewsWithIds.put(R.id.rb_check_first, 3);
        sViewsWithIds.put(R.id.rb_check_second, 4);
    }
    private long mDirtyFlags = -1L;
    /**
     * Held only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayoutLayout8;

    public RadioGroupToolbarBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root) {
        // The 5 is the root plus four id entries.
        this(androidxDatabindingComponent, root, mapBindings(androidxDatabindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RadioGroupToolbarBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: rb_check_first (slot 3) becomes firstRadio,
        // rb_check_second (slot 4) becomes secondRadio, then the group (slot 2) and the toolbar
        // (slot 1).
        super(androidxDatabindingComponent, root, 0
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[2]
            , (CustomizedToolbar) bindings[1]
            );
        this.rootLayoutLayout8 = (ConstraintLayout) bindings[0];
        // Clears the root's locating tag so setRootTag can register this binding.
        this.rootLayoutLayout8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit before the rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock as the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
