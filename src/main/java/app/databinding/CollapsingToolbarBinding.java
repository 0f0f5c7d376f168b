package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.f_2;
import androidx.databinding.p_2;
import androidx.lifecycle.t_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.BR;

/**
 * Binding for a coordinator layout with an app bar, a toolbar, a floating button and an included
 * content_scrolling layout, which is bound as EddaFormBinding at slot 1.
 */
public class CollapsingToolbarBinding extends AppBarBindingBase {
    
    private static final p_2.i_2 includes;
    private static final SparseIntArray viewIds;
    
    static {
        includes = new p_2.i_2(6);
        // Slot 1 belongs to the included layout, so viewIds starts at 2.
        includes.a(0, new String[]{"content_scrolling"}, new int[]{1}, new int[]{com.briretia.commonbiz.R.layout.content_scrolling});
        viewIds = new SparseIntArray();
        viewIds.put(com.briretia.commonbiz.R.id.app_bar, 2);
        viewIds.put(com.briretia.commonbiz.R.id.toolbar_layout, 3);
        viewIds.put(com.briretia.commonbiz.R.id.toolbar, 4);
        viewIds.put(com.briretia.commonbiz.R.id.fab, 5);
    }

    @Override
    protected boolean z(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((EddaFormBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR.all change from the included binding sets bit 0x1 and returns true. Other field ids
     * return false.
     */
    private boolean onChangeContentBinding(EddaFormBinding ContentBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // views

    private final CoordinatorLayout rootLayout;


    public CollapsingToolbarBinding(f_2 bindingComponent, View view) {
        this(bindingComponent, view, p_2.y(bindingComponent, view, 6, includes, viewIds));
    }
    private CollapsingToolbarBinding(f_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
            , (AppBarLayout) bindings[2]
            , (EddaFormBinding) bindings[1]
            , (FloatingActionButton) bindings[5]
            , (Toolbar) bindings[4]
            , (CollapsingToolbarLayout) bindings[3]
            );
        // initialize components
        H(this.contentLayout);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        J(view);
        v();
    }

    /**
     * Passes the lifecycle owner on to the included binding after this one.
     */
    @Override
    public void I(t_2 lifecycleOwner) {
        super.I(lifecycleOwner);
        this.contentLayout.I(lifecycleOwner);
    }

    /**
     * 0x2 records a full rebind, kept apart from 0x1, the bit set when the included binding
     * reports a change. The included binding is then told to rebind too.
     */
    @Override
    public void v() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        this.contentLayout.v();
        E();
    }
    @Override
    public boolean t() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentLayout.t()) {
            return true;
        }
        return false;
    }

    @Override
    protected void j() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        p_2.l(this.contentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
