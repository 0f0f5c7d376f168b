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

/**
 * Skeleton placeholder binding. Only placeholder13's visibility depends on the view model. Bits: 1
 * view model, 2 full invalidation.
 */
public class HomeBinding2 extends HomeSkeletonBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        // Index 1 has no id entry. mapBindings fills that slot from the view's binding tag
        // instead.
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
        // 26 slots: root at 0, the tagged view at 1, ids at 2–25.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, includes, viewsWithIds));
    }

    private HomeBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RoundedCornerView) objArr[14], (RoundedCornerView) objArr[15], (RoundedCornerView) objArr[16], (RoundedCornerView) objArr[17], (RoundedCornerView) objArr[18], (RoundedCornerView) objArr[19], (RoundedCornerView) objArr[20], (RoundedCornerView) objArr[21], (ConstraintLayout) objArr[0], (Guideline) objArr[3], (RoundedCornerView) objArr[5], (RoundedCornerView) objArr[6], (RoundedCornerView) objArr[7], (RoundedCornerView) objArr[8], (RoundedCornerView) objArr[1], (RoundedCornerView) objArr[4], (ShimmerFrameLayout) objArr[2], (RoundedCornerView) objArr[23], (RoundedCornerView) objArr[24], (RoundedCornerView) objArr[25], (RoundedCornerView) objArr[9], (RoundedCornerView) objArr[10], (RoundedCornerView) objArr[11], (RoundedCornerView) objArr[12], (RoundedCornerView) objArr[13], (RoundedCornerView) objArr[22]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        // Clears the binding tag once the view has been mapped.
        this.placeholder13.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewHomeViewModel vm = this.viewModel;
        boolean z = false;
        // A null view model leaves z false, which hides the placeholder.
        if ((j & 3) != 0 && vm != null) {
            z = vm.isPlaceholderVisible();
        }
        if ((j & 3) != 0) {
            // Mask 3 covers both a view model swap and full invalidation.
            ViewExKt.setVisible(this.placeholder13, z);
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
            // Replaces the -1 from the constructor; bit 2 alone is enough to pass mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed. A later change in isPlaceholderVisible shows only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.homeViewModel != i) {
            return false;
        }
        setViewModel((NewHomeViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(NewHomeViewModel newHomeViewModel) {
        this.viewModel = newHomeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The property id notified is homeViewModel, not viewModel.
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }
}
