/*
 * Binds the ID-type layout's root and two TextViews from a three-slot array filled by mapBindings.
 * No variable is bound: setVariable rejects every id, and the dirty flag only records that
 * invalidateAll has scheduled a pass that executeBindings has not yet run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.paylater.R;

/**
 * Generated-style binding of layout_iqa_id_type: the selected ID type and the button that changes it.
 */
public class LayoutIqaIdTypeBinding extends androidx.databinding.ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match what the private constructor reads: 1 for the ID type text,
        // 2 for its button.
        sViewsWithIds.put(R.id.idTypeText, 1);
        sViewsWithIds.put(R.id.idTypeButton, 2);
    }

    public final android.widget.TextView subtitleText;
    public final android.widget.TextView submitButton;
    private long mDirtyFlags = -1L;

    public LayoutIqaIdTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root plus two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutIqaIdTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // subtitleText holds the view with id idTypeText from slot 1.
        this.subtitleText = (android.widget.TextView) bindings[1];
        // submitButton holds the view with id idTypeButton from slot 2, cast to TextView, not
        // Button.
        this.submitButton = (android.widget.TextView) bindings[2];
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
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists here, so every id is refused.
        return false;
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
    }
}
