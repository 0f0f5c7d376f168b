package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a card list layout. Its root ConstraintLayout at slot 0 is handed to the superclass,
 * and rootLayout is an inherited field.
 */
public class CardListBinding extends RecyclerBindingBase {
    
    private static final p_2.i_2 includes = null;
    private static final SparseIntArray viewIds;
    
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.briretia.commonbiz.R.id.ll_top_bar, 1);
        viewIds.put(com.briretia.commonbiz.R.id.view_top_bar, 2);
        viewIds.put(com.briretia.commonbiz.R.id.tv_title, 3);
        viewIds.put(com.briretia.commonbiz.R.id.iv_back, 4);
        viewIds.put(com.briretia.commonbiz.R.id.rcy_cards, 5);
    }

    @Override
    protected boolean z(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public CardListBinding(f_2 bindingComponent, View view) {
        // 6 is slot 0 for the root plus the five slots in viewIds.
        this(bindingComponent, view, p_2.y(bindingComponent, view, 6, includes, viewIds));
    }
    private CardListBinding(f_2 bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast must match
        // the view type at that slot in viewIds.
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
        J(view);
        // Sets mDirtyFlags to 0x1, replacing its all-ones starting value.
        v();
    }

    @Override
    public void v() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        E();
    }
    @Override
    public boolean t() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void j() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
