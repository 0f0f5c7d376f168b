/*
 * Drives a skeleton home layout whose one data-driven effect is showing or hiding placeholder13
 * from a NewHomeViewModel. mapBindings fills 26 slots: slot 0 is the root and slots 2 to 25 come
 * from the id map. Slot 1, placeholder13, has no entry in viewsWithIds, so it is located through
 * its binding tag. setViewModel or invalidateAll sets a dirty bit and requests a rebind;
 * executeBindings then reads isPlaceholderVisible once and applies it. Changes inside the view
 * model are not observed, so a new value appears only after another setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.utils.ViewExKt;
import com.briretia.core.view.RoundedCornerView;
import com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.BR;

public class HomeBinding2 extends HomeSkeletonBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.shimmer_layout, 2);
        viewsWithIds.put(R.id.guideline_vertical_middle, 3);
        viewsWithIds.put(R.id.search, 4);
        viewsWithIds.put(R.id.icon1, 5);
        viewsWithIds.put(R.id.icon2, 6);
        viewsWithIds.put(R.id.icon3, 7);
        viewsWithIds.put(R.id.icon4, 8);
        viewsWithIds.put(R.id.tv_1, 9);
        viewsWithIds.put(R.id.tv_2, 10);
        viewsWithIds.put(R.id.tv_3, 11);
        viewsWithIds.put(R.id.tv_4, 12);
        viewsWithIds.put(R.id.tv_title_1, 13);
        viewsWithIds.put(R.id.category_item_1, 14);
        viewsWithIds.put(R.id.category_item_2, 15);
        viewsWithIds.put(R.id.category_item_3, 16);
        viewsWithIds.put(R.id.category_item_4, 17);
        viewsWithIds.put(R.id.category_item_5, 18);
        viewsWithIds.put(R.id.category_item_6, 19);
        viewsWithIds.put(R.id.category_item_7, 20);
        viewsWithIds.put(R.id.category_item_8, 21);
        viewsWithIds.put(R.id.tv_title_2, 22);
        viewsWithIds.put(R.id.store_item_1, 23);
        viewsWithIds.put(R.id.store_item_2, 24);
        viewsWithIds.put(R.id.store_item_3, 25);
    }

    public HomeBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, includes, viewsWithIds));
    }

    private HomeBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow HomeSkeletonBinding's parameter order, not slot order: the eight
        // category items come first, and placeholder13 from slot 1 is passed fifteenth.
        super(bindingComponent, view, 0, (RoundedCornerView) bindings[14], (RoundedCornerView) bindings[15], (RoundedCornerView) bindings[16], (RoundedCornerView) bindings[17], (RoundedCornerView) bindings[18], (RoundedCornerView) bindings[19], (RoundedCornerView) bindings[20], (RoundedCornerView) bindings[21], (ConstraintLayout) bindings[0], (Guideline) bindings[3], (RoundedCornerView) bindings[5], (RoundedCornerView) bindings[6], (RoundedCornerView) bindings[7], (RoundedCornerView) bindings[8], (RoundedCornerView) bindings[1], (RoundedCornerView) bindings[4], (ShimmerFrameLayout) bindings[2], (RoundedCornerView) bindings[23], (RoundedCornerView) bindings[24], (RoundedCornerView) bindings[25], (RoundedCornerView) bindings[9], (RoundedCornerView) bindings[10], (RoundedCornerView) bindings[11], (RoundedCornerView) bindings[12], (RoundedCornerView) bindings[13], (RoundedCornerView) bindings[22]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.placeholder13.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // The flags are copied and zeroed under the lock, so a setViewModel that runs during this
        // pass sets a fresh bit instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewHomeViewModel vm = this.viewModel;
        boolean placeholderVisible = false;
        // A null view model leaves placeholderVisible false, which hides the placeholder.
        if ((dirty & 3) != 0 && vm != null) {
            placeholderVisible = vm.isPlaceholderVisible();
        }
        if ((dirty & 3) != 0) {
            ViewExKt.setVisible(this.placeholder13, placeholderVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 2 rather than OR-ing it, so any pending bit 1 is dropped. The
            // placeholder step still runs, because mask 3 also covers bit 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the count passed to the base class is 0 and nothing
        // is registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than BR.homeViewModel is refused with false, and the value is
        // ignored.
        if (BR.homeViewModel != variableId) {
            return false;
        }
        setViewModel((NewHomeViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(NewHomeViewModel newHomeViewModel) {
        this.viewModel = newHomeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Listeners on this binding are told that homeViewModel changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }
}
