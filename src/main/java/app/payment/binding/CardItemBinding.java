package app.payment.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.commonbiz.R$layout;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.payment.R$id;

import app.databinding.SwitcherBaseBinding;
import app.payment.DataBindingIds;

/**
 * Dirty bits: 0x1 included card changed, 0x4 full rebind from v(). There are no own expressions.
 */
public class CardItemBinding extends CardPrimaryItemBinding {
    /**
     * Six slots, which must match the count passed to y() and the highest index read, 5.
     */
    private static final ViewDataBinding.i_2 includes = new ViewDataBinding.i_2(6);

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    private final RelativeLayout rootLayout;

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, y(bindingComponent, view, 6, includes, viewIdMap));
    }

    {
        // All bits set until the constructor's v() call.
        this.dirtyFlags = -1L;
    }

    static {
        // Slot 1, the item layout, holds the included layout, whose binding lands in slot 2.
        includes.a(1, new String[]{"layout_set_card_as_primary"}, new int[]{2}, new int[]{R$layout.layout_set_card_as_primary});

        viewIdMap.put(R$id.toolbar, 3);
        viewIdMap.put(R$id.divider, 4);
        viewIdMap.put(R$id.btnDel, 5);
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A localFieldCount of 1 matches the single case in z().
        super(bindingComponent, view, 1, (Button) bindings[5], (View) bindings[4], (SwitcherBaseBinding) bindings[2], (LinearLayout) bindings[1], (CustomizedToolbar) bindings[3]);

        H(this.includedCard);

        this.itemLayout.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        J(view);
        v();
    }

    public void I(LifecycleOwner lifecycleOwner) {
        super.I(lifecycleOwner);
        this.includedCard.I(lifecycleOwner);
    }

    /**
     * Only clears the flags and passes work on to the included card; no views of its own are set.
     */
    protected void j() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.l(this.includedCard);
    }

    /**
     * Dirty if this binding or the included card has pending changes.
     */
    public boolean t() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.includedCard.t();
    }

    public void v() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4.
            this.dirtyFlags = 0x4L;
        }

        this.includedCard.v();
        E();
    }

    protected boolean z(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCardChanged((SwitcherBaseBinding) observable, fieldId);
        }
        return false;
    }

    /**
     * Only the all-properties id sets 0x1; other ids return false.
     */
    private boolean onCardChanged(SwitcherBaseBinding Card, int Id) {
        if (Id == DataBindingIds.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }
}
