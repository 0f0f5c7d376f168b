/*
 * Binds a layout with a LinearLayout root that contains a top bar view and a RecyclerView. The
 * constructor maps three slots and gives the bar and the list to the parent class. No data is
 * observed, so the dirty flag only records whether a pass is pending, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public class TopBarRecyclerBinding extends RewardsPageBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =  null ;

    private static final SparseIntArray VIEWS_BY_ID;

    private final LinearLayout rootLayout;

    static {
        // vTopBar takes slot 1 and rv takes slot 2; slot 0 is the root LinearLayout.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.vTopBar, 1);
        VIEWS_BY_ID.put(R.id.rv, 2);
    }

    public TopBarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
    }

    private TopBarRecyclerBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView precedes the top bar in the parent's parameter list, so slot 2 is
        // passed first. The bar is passed as a plain View.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (View) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Sets the only bit in use, so hasPendingBindings reports true until executeBindings
            // resets it.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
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
    // dirty flag
    private long dirtyFlags = -1L;
}
