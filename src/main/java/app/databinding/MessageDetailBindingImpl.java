/*
 * Binds the message detail layout: the public constructor has ViewDataBinding.mapBindings collect
 * the root and seven id-mapped views into an eight-slot array, and the private constructor casts
 * those slots into the parent's view parameters. The layout has no binding expressions, so the
 * dirty flag only records that a rebind was requested. invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class MessageDetailBindingImpl extends MessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_ID_MAP;
    static {
        INCLUDES = null;
        // Each layout id maps to its slot in the bindings array; slot 0 is left for the root,
        // which is why the array has eight entries.
        VIEWS_ID_MAP = new SparseIntArray();
        VIEWS_ID_MAP.put(R.id.toolbar_container, 1);
        VIEWS_ID_MAP.put(R.id.scro, 2);
        VIEWS_ID_MAP.put(R.id.title, 3);
        VIEWS_ID_MAP.put(R.id.time, 4);
        VIEWS_ID_MAP.put(R.id.line, 5);
        VIEWS_ID_MAP.put(R.id.body, 6);
        VIEWS_ID_MAP.put(R.id.action, 7);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with the single flag 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public MessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_ID_MAP));
    }
    private MessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.briretia.core.view.CustomizedToolbar) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable com.briretia.paylater.moudle.me.message.MessagesViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change is not
        // handled and does not mark this binding dirty.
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
