/*
 * Binds the retrieve-info layout. The public constructor maps eleven slots: the frame root at 0
 * and ten id-matched views at 1 to 10. The private constructor casts them into the base fields and
 * keeps the root privately. With no observed fields, the dirty flag only marks a pending rebind,
 * and setVariable accepts any id without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

public class RetrieveInfoBinding extends RetrieveInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    /**
     * The root frame is held here because the base keeps no field for it.
     */
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two ids fill fields of other names: toolbar_container fills toolbar, and retrieveinfo
        // fills manualButton.
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.top_img, 2);
        sViewsWithIds.put(R.id.des_2, 3);
        sViewsWithIds.put(R.id.fill_in_container, 4);
        sViewsWithIds.put(R.id.retrieveinfo, 5);
        sViewsWithIds.put(R.id.bg_line_left, 6);
        sViewsWithIds.put(R.id.bg_line_right, 7);
        sViewsWithIds.put(R.id.or, 8);
        sViewsWithIds.put(R.id.fill_in_manually, 9);
        sViewsWithIds.put(R.id.iv_trust_mark, 10);
    }

    public RetrieveInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RetrieveInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order; e.g. the two lines from slots 6 and 7 come first.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (ImageButton) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (CustomizedToolbar) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
            // A value of 1 keeps hasPendingBindings true until executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and value; nothing is stored and no rebind is
        // requested.
        boolean variableSet = true;
        return variableSet;
    }

}
