/*
 * Binds the search layout. The public constructor maps the root and six id-matched views into
 * seven slots. The private one casts them into the base fields and keeps the root in its own
 * field. Nothing observable is bound, and invalidateAll only sets the dirty flag that
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public class SearchBinding extends SearchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    /**
     * The root layout is kept here; the base has a clSearch field but none for the root.
     */
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // The search container is slot 1, not the root, which takes slot 0.
        sViewsWithIds.put(R.id.cl_search, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.rv_search, 6);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base: the list from slot 6 precedes the cancel text from
        // slot 5, and the line from slot 4 comes last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
