/*
 * Fills LayoutBindCardBinding for layout_bind_card. The two includes, the card form and the
 * set-primary switch, become nested bindings at indices 1 and 2. The announcement, tips and save
 * button sit at indices 3 to 5, and slot 0 is the root. The outer binding keeps the view-model
 * dirty bit 0x1 and the invalidation bit 0x2. It forwards invalidation, pending checks, the
 * lifecycle owner and execution to both nested bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretia.payment.v1.R;
import com.briretia.payment.v1.bind.ui.viewModel.BindCardViewModel;

import app.databinding.SwitcherBaseBinding;

/**
 * Generated-style binding of layout_bind_card, with the card form and the set-primary switch
 * included.
 */
public class BindCardBinding extends LayoutBindCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes on index 0 records that the root holds both includes, named by their layouts
        // and assigned to indices 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_bind_card_form_v1", "layout_set_card_as_primary"},
            new int[] {1, 2},
            new int[] {R.layout.layout_bind_card_form_v1, R.layout.layout_set_card_as_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_announcement, 3);
        sViewsWithIds.put(R.id.bind_card_tips, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }
    private long mDirtyFlags = -1L;

    public BindCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BindCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LayoutBindCardFormV1Binding) bindings[1], (TextView) bindings[4],
                (Button) bindings[5], (SwitcherBaseBinding) bindings[2], (LinearLayout) bindings[3]);
        setContainedBinding(this.bindCardForm);
        setContainedBinding(this.layoutSetPrimary);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BindCardViewModel viewModel) {
        // Example: after construction the flags are 0x2; this call makes them 0x3, and the next
        // executeBindings clears them and runs both nested bindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        if (bindCardForm != null) {
            // Both nested bindings are invalidated too, so a full rebind reaches their views.
            bindCardForm.invalidateAll();
        }
        if (layoutSetPrimary != null) {
            layoutSetPrimary.invalidateAll();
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
        // Reports pending work when the outer flags are set or when either nested binding still
        // has work; a null nested binding counts as nothing pending.
        return (bindCardForm != null && bindCardForm.hasPendingBindings())
                || (layoutSetPrimary != null && layoutSetPrimary.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof BindCardViewModel) {
            setViewModel((BindCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested bindings observe with the same lifecycle as the outer one.
        bindCardForm.setLifecycleOwner(lifecycleOwner);
        layoutSetPrimary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // These run after the outer flags are cleared: first the form, then the set-primary
        // switch.
        executeBindingsOn(bindCardForm);
        executeBindingsOn(layoutSetPrimary);
    }
}
