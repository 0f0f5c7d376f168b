/*
 * Data binding for the card-entry form. It maps six view ids to the parent binding's fields and
 * tracks pending work in a dirty bit mask. Building the binding calls invalidateAll, which leaves
 * the full-rebind bit set. setViewModel adds the view-model bit and requests a rebind.
 * executeBindings clears all bits. Until executeBindings runs, hasPendingBindings reports true.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.moudle.credit.ui.AACField;
import com.briretia.payment.R;
import com.briretia.payment.bind.ui.viewModel.BindCardViewModel;

import app.BR;
import app.payment.binding.BindCardBinding;

/**
 * Binds layout_bind_card_form, the card-entry form. Dirty bits: 0x1 view model, 0x2 full rebind from invalidateAll().
 */
public class CardFormBinding extends BindCardBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public CardFormBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers seven views: the root at index 0 and the six ids in viewIdMap at
        // indexes 1 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIdMap));
    }

    {
        // Starts with every bit set, so the binding counts as dirty until the constructor resets
        // the mask.
        this.dirtyFlags = -1L;
    }

    static {
        // The index given to each id is the slot in bindings from which the private constructor
        // reads and casts that view.
        viewIdMap.put(R.id.cardNumberField, 1);
        viewIdMap.put(R.id.expiryField, 2);
        viewIdMap.put(R.id.cvvField, 3);
        viewIdMap.put(R.id.nameField, 4);
        viewIdMap.put(R.id.cardIcon, 5);
        viewIdMap.put(R.id.tipsLayout, 6);
    }

    private CardFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AACField) bindings[1], (AACField) bindings[2], (AACField) bindings[3], (AACField) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6]);

        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BindCardViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // The view-model bit is added under the lock, so a concurrent invalidateAll or
            // executeBindings cannot lose it.
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-rebind bit, instead of adding to them.
            this.dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
