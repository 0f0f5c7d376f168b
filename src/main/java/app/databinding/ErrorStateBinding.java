/*
 * Binds an error-state layout. mapBindings fills six slots, a button, two images and two texts go
 * to the parent, and the root ConstraintLayout stays in a private field. Construction clears the
 * root's tag, registers on the root and sets dirty bit 0x1. executeBindings resets the bit without
 * binding values, and onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ErrorStateBinding extends PromotionItemBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    
    static {
        // Ids take slots 1 to 5 and slot 0 is the root, hence the array size of 6.
        viewIds = new SparseIntArray();
        viewIds.put(com.briretia.commonbiz.R.id.ivBack, 1);
        viewIds.put(com.briretia.commonbiz.R.id.ivError, 2);
        viewIds.put(com.briretia.commonbiz.R.id.tvTitle, 3);
        viewIds.put(com.briretia.commonbiz.R.id.tvContent, 4);
        viewIds.put(com.briretia.commonbiz.R.id.bt_retry, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // views

    private final ConstraintLayout rootLayout;


    public ErrorStateBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewIds));
    }
    private ErrorStateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the parent's parameter order: bt_retry (slot 5) cast to TextView first,
        // then ivBack (1), ivError (2), tvContent (4) and tvTitle (3). A slot change in viewIds
        // needs the same change here.
        super(bindingComponent, view, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Makes this binding retrievable from the root view.
        setRootTag(view);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are bound. Resetting to 0 is what hasPendingBindings reports against.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
