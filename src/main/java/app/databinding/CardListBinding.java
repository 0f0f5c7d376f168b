/*
 * Binds a list layout with a top bar. mapBindings fills a six-slot array from the ids below, and
 * the private constructor passes the root and five views to the parent. It then clears the tag on
 * rootLayout, registers on the root and requests a first rebind. One dirty bit, 0x1, marks pending
 * work: executeBindings resets it without binding values, and onFieldChange reports no change
 * because no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CardListBinding extends RecyclerBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    
    static {
        // Ids take slots 1 to 5 and the root takes slot 0, which gives the array size of 6 used in
        // the public constructor.
        viewIds = new SparseIntArray();
        viewIds.put(com.briretia.commonbiz.R.id.ll_top_bar, 1);
        viewIds.put(com.briretia.commonbiz.R.id.view_top_bar, 2);
        viewIds.put(com.briretia.commonbiz.R.id.tv_title, 3);
        viewIds.put(com.briretia.commonbiz.R.id.iv_back, 4);
        viewIds.put(com.briretia.commonbiz.R.id.rcy_cards, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public CardListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewIds));
    }
    private CardListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the parent's parameter order: root (0), then iv_back (4), ll_top_bar (1),
        // rcy_cards (5), tv_title (3) and view_top_bar (2). A slot change in viewIds must be
        // mirrored here.
        super(bindingComponent, view, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        // initialize components
        this.rootLayout.setTag(null);
        // Makes this binding retrievable from the root view.
        setRootTag(view);
        // Sets the flag to 0x1 and schedules the rebind that later clears it.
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
            // True from construction until the scheduled executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
