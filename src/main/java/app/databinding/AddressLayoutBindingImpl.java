/*
 * Binds the address layout by walking its view tree once and handing the found views to the parent
 * binding's fields. The public constructor maps the tree into a seven-slot array, and the private
 * one hands the slots out to the fields. A single dirty flag tracks whether a rebind is pending.
 * The layout binds no variables, so a rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class AddressLayoutBindingImpl
extends AddressLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the array that mapBindings fills. Slot 0 is reserved for
        // the root, so the ids start at 1, and the highest slot, 6, gives the array size of 7 used
        // below.
        sViewsWithIds.put(R.id.view_top_bar, 1);
        sViewsWithIds.put(R.id.tv_address_title, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.fl_modify, 4);
        sViewsWithIds.put(R.id.iv_modify, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public AddressLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, AddressLayoutBindingImpl.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[6], (FrameLayout)bindings[4], (ImageView)bindings[5], (AppCompatCheckedTextView)bindings[3], (AppCompatCheckedTextView)bindings[2], (View)bindings[1]);
        this.mRootLayout = (LinearLayoutCompat)bindings[0];
        // Clears the tag mapBindings used to locate the root. setRootTag then ties the root view
        // to this binding.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
