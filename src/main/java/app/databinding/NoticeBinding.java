/*
 * Binds a notice layout whose root is a ConstraintLayout with four id-mapped children. The public
 * constructor has mapBindings fill a five-slot array (root at 0, then icon, title, prompt and
 * button at 1 to 4), and the private one hands those slots to NoticeBaseBinding. With no
 * expressions and no observed fields, the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class NoticeBinding extends NoticeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_ID_MAP;
    static {
        INCLUDES = null;
        VIEWS_ID_MAP = new SparseIntArray();
        VIEWS_ID_MAP.put(R.id.iv_notice, 1);
        VIEWS_ID_MAP.put(R.id.tv_title, 2);
        VIEWS_ID_MAP.put(R.id.tv_prompt, 3);
        VIEWS_ID_MAP.put(R.id.bt_action, 4);
    }
    /**
     * All bits are set at creation; the constructor's invalidateAll narrows this to 0x1, and
     * executeBindings sets it back to zero.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NoticeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_ID_MAP));
    }
    private NoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's parameter order: button (4), icon (1), title (2), prompt (3).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind once the views are in place.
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
        // The switch is empty because nothing is observed, so a field change does not dirty this
        // binding.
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
