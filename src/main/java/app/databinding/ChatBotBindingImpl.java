/*
 * Binds a chat screen layout to the WebViewBinding base. mapBindings fills a 10-slot array from
 * sViewsWithIds, and the private constructor passes all ten views, including the root at slot 0,
 * to the superclass. One bit of dirtyFlags records whether a rebind is pending, and
 * executeBindings writes nothing to the views and only resets that mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class ChatBotBindingImpl extends WebViewBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_chat_bot_toolbar, 1);
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.cl_chat_bot_title_center_container, 3);
        sViewsWithIds.put(R.id.iv_chat_avatar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_right_icon_container, 6);
        sViewsWithIds.put(R.id.view_chat_bot_bg, 7);
        sViewsWithIds.put(R.id.iv_chat_bot_center, 8);
        sViewsWithIds.put(R.id.web_container, 9);
    }

    public ChatBotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChatBotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is handed to the superclass as its first ConstraintLayout rather than
        // kept in a field of this class. Slots 1 to 9 follow the superclass parameter order, not
        // slot order, so slot 3 comes before slot 1.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[7]
                , (com.briretia.paylater.widget.webview2.WebViewLayout) bindings[9]
        );
        // webRoot is inherited from WebViewBinding. Its tag is cleared before setRootTag marks the
        // root with this binding, and invalidateAll then schedules the first pass.
        this.webRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit mask of pending changes
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * The mask starts as all ones, but the constructor's invalidateAll sets it to 0x1 once field
     * initialisers have run. This pass writes nothing to the views and just zeroes the mask.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
