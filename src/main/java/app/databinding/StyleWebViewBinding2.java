/*
 * Binds a layout of six views found by id, among them text views, images and a StyleWebView, under
 * a root LinearLayout. mapBindings fills a seven-slot array from the six-entry id table. The
 * constructor passes slots 1 to 6 to the superclass in that class's own parameter order and keeps
 * slot 0 as the root. With no observed fields, the binding methods only manage a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class StyleWebViewBinding2 extends StyleWebViewBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.caction, 1);
        viewsWithIds.put(R.id.atome, 2);
        viewsWithIds.put(R.id.tag, 3);
        viewsWithIds.put(R.id.title, 4);
        viewsWithIds.put(R.id.web_view, 5);
        viewsWithIds.put(R.id.btn_used, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public StyleWebViewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private StyleWebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass constructor, not the slot numbers: slot 2 comes
        // first and slot 5 is the StyleWebView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.briretia.paylater.moudle.stylewebview.StyleWebView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step: turns the initial all-ones flags into 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this is true only between invalidateAll and the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
