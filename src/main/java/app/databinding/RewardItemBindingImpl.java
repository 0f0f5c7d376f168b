/*
 * Binds a reward item layout: mapBindings collects the ConstraintLayout root and nine id-mapped
 * views into a ten-slot array, and the private constructor passes the nine views to
 * InfoCardBinding in its parameter order. There are no expressions, included layouts or observed
 * fields, so the dirty flag only records that a rebind was requested, and executeBindings merely
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class RewardItemBindingImpl extends InfoCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_ID_MAP;
    static {
        INCLUDES = null;
        // Slots 1 to 9 follow the ids below; slot 0 is the root, which gives the array size of 10
        // used in the constructor.
        VIEWS_ID_MAP = new SparseIntArray();
        VIEWS_ID_MAP.put(R.id.container, 1);
        VIEWS_ID_MAP.put(R.id.iv_icon, 2);
        VIEWS_ID_MAP.put(R.id.tv_number, 3);
        VIEWS_ID_MAP.put(R.id.tv_promotion_tag, 4);
        VIEWS_ID_MAP.put(R.id.tv_other_info, 5);
        VIEWS_ID_MAP.put(R.id.tv_description, 6);
        VIEWS_ID_MAP.put(R.id.iv_check_status, 7);
        VIEWS_ID_MAP.put(R.id.iv_arrow, 8);
        VIEWS_ID_MAP.put(R.id.tv_tag_primary, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    public RewardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_ID_MAP));
    }
    private RewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (1, 8, 7, 2, 6, 3, 5, 4, 9), and several share a
        // type, so only their positions tie each slot to the right parent parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // The root ConstraintLayout comes from slot 0 and is kept private; the separate container
        // view in slot 1 goes to the parent.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
