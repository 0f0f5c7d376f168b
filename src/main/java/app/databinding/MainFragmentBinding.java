/*
 * Binds the main screen layout, which has no data expressions. It captures thirteen views by id,
 * plus the root, and hands them to MainBinding. A MainViewModel can be stored, but executeBindings
 * neither reads it nor touches any view; it only clears the dirty bits set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel;

public class MainFragmentBinding extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Each id maps to a slot in the fourteen-entry bindings array. Slot 0 is the root, found
        // by tag, and the other slots must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.zeroInterest, 2);
        sViewsWithIds.put(R.id.zeroInterestExplain, 3);
        sViewsWithIds.put(R.id.basic_info_check, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.card_payment_check, 6);
        sViewsWithIds.put(R.id.basic_info_icon, 7);
        sViewsWithIds.put(R.id.basic_info_title, 8);
        sViewsWithIds.put(R.id.basic_info_des, 9);
        sViewsWithIds.put(R.id.card_payment_icon, 10);
        sViewsWithIds.put(R.id.card_payment_title, 11);
        sViewsWithIds.put(R.id.card_payment_des, 12);
        sViewsWithIds.put(R.id.get_me_ready, 13);
    }

    public MainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow MainBinding's parameter order, not slot order. For example, slot 4
        // (basic_info_check) comes first and slot 1 (toolbar_container) comes third from last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (ImageView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (ImageView) bindings[6]
                , (AppCompatTextView) bindings[12]
                , (ImageView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (Button) bindings[13]
                , (ImageView) bindings[5]
                , (CustomizedToolbar) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used. It keeps hasPendingBindings true until executeBindings
            // resets the flags to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(MainViewModel variable) {
        // This only stores the reference. No dirty bit is set and no rebind is requested, since
        // executeBindings uses no view model value.
        this.viewModel = variable;
    }
}
