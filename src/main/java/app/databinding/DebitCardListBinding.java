/*
 * Binds a debit card list layout that has no expressions or observed fields. It only maps fourteen
 * ids to views and hands them, with the root, to the superclass's view fields. Its single dirty
 * bit 0x1 is set by invalidateAll and cleared by executeBindings, which does nothing else.
 * hasPendingBindings is therefore true only before the first executeBindings or after an
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public class DebitCardListBinding extends AbstractRecyclerBinding {

    /**
     * There are no includes, so mapBindings gets null here and fills the slots from ids and tags
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 follow the id order below; with the root at slot 0, that makes the 15
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctl_top, 1);
        sViewsWithIds.put(R.id.cl_db_card_unavailable, 2);
        sViewsWithIds.put(R.id.iv_prompt, 3);
        sViewsWithIds.put(R.id.tv_db_prompt_title, 4);
        sViewsWithIds.put(R.id.tv_db_prompt_content, 5);
        sViewsWithIds.put(R.id.rcy_cards, 6);
        sViewsWithIds.put(R.id.bottomLine, 7);
        sViewsWithIds.put(R.id.ll_top_bar, 8);
        sViewsWithIds.put(R.id.view_top_bar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.v_divider, 11);
        sViewsWithIds.put(R.id.llBtn, 12);
        sViewsWithIds.put(R.id.btnConfirm, 13);
        sViewsWithIds.put(R.id.btnAddPaymentMethod, 14);
    }
    private long mDirtyFlags = -1L;

    public DebitCardListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DebitCardListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the superclass as one of its view fields instead of a local
        // mRoot. That is why its tag is cleared through secondCardLayout. Each cast must match the slot
        // given for that id.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (Button) bindings[14]
            , (Button) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (View) bindings[9]
            );
        secondCardLayout.setTag(null);
        // Stores this binding on the root, so a later lookup from that view returns this binding.
        setRootTag(root);
        // Runs last, after every view field is set, so the pass it schedules sees all of them.
        invalidateAll();
    }

    /**
     * Nothing is bound, so running the bindings only marks them done.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * With zero local fields nothing is observed, so no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
