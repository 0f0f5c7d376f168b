/*
 * Data binding for a card list item that has no expressions of its own and only hosts one included
 * layout. Its dirty bits drive hasPendingBindings and rebind requests: any set bit leads to a pass
 * that clears them and runs the include's bindings. invalidateAll and setLifecycleOwner are
 * forwarded to the include so that parent and child stay in step.
 */
package app.payment.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.payment.R;

import app.databinding.SwitcherBaseBinding;
import app.BR;

/**
 * Dirty bits: 0x1 included card changed, 0x4 full rebind from invalidateAll(). There are no own expressions.
 */
public class CardItemBinding extends CardPrimaryItemBinding {
    /**
     * Six slots, which must match the count passed to mapBindings() and the highest index read, 5.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);

    /**
     * Maps toolbar, divider and btnDel to slots 3 to 5. Slot 0 is the root, slot 1 the tagged item
     * layout and slot 2 the include.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Only checked as zero versus nonzero; executeBindings clears it without looking at which bits
     * were set.
     */
    private long dirtyFlags;

    private final RelativeLayout rootLayout;

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewIdMap));
    }

    {
        // All bits set until the constructor's invalidateAll() call.
        this.dirtyFlags = -1L;
    }

    static {
        // The include layout_set_card_as_primary sits inside slot 1, the item layout, and its
        // binding goes to slot 2.
        includes.setIncludes(1, new String[]{"layout_set_card_as_primary"}, new int[]{2}, new int[]{R.layout.layout_set_card_as_primary});

        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.divider, 4);
        viewIdMap.put(R.id.btnDel, 5);
    }

    /**
     * Slot 5 (btnDel) becomes primaryButton, slot 4 divider, slot 2 the include, slot 1 itemLayout
     * and slot 3 toolbar.
     */
    private CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A localFieldCount of 1 matches the single case in onFieldChange().
        super(bindingComponent, view, 1, (Button) bindings[5], (View) bindings[4], (SwitcherBaseBinding) bindings[2], (LinearLayout) bindings[1], (CustomizedToolbar) bindings[3]);

        // Makes this binding the container of the included card binding.
        setContainedBinding(this.includedCard);

        // Clears the layout tag that mapBindings used to find the item layout, as is done for the
        // root below.
        this.itemLayout.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Called last, after all views are assigned, because it touches includedCard and requests
        // the first pass.
        invalidateAll();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so its LiveData observations share this lifecycle.
        this.includedCard.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        synchronized (this) {
            // The bits are discarded unread: with no own expressions, a pass has nothing to apply
            // except the include.
            this.dirtyFlags = 0L;
        }

        // executeBindingsOn runs the include's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(this.includedCard);
    }

    /**
     * True while this binding or its include has work; the include is only asked when own bits are
     * zero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.includedCard.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 replaces any bits, including the initial -1, and the include is invalidated as
            // well so both rebind.
            this.dirtyFlags = 0x4L;
        }

        this.includedCard.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local id 0 is the include; true asks the base class to rebind, and other ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onCardChanged((SwitcherBaseBinding) observable, fieldId);
        }
        return false;
    }

    private boolean onCardChanged(SwitcherBaseBinding Card, int Id) {
        // Only the whole-object signal BR._all counts; single-property changes are ignored.
        if (Id == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }
}
