/*
 * Binds the home page layout: a SmartRefreshLayout root holding a refresh header, an inner
 * container, a RecyclerView and a search bar with scan icons. The constructor maps ten view slots
 * and passes them to the parent, and a single dirty bit tracks whether a rebind is pending. A view
 * model can be set, but nothing here reads it, so no view is updated from it in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;
import com.briretia.core.view.SuperTextView;
import com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel;
import com.briretia.paylater.widget.HomePageRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomePageBinding extends HomeBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =  null ;

    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // Slots 1 to 9 come from these ids. Slot 0 is the root, cast to SmartRefreshLayout below.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.home_page_refresh_header, 1);
        VIEWS_BY_ID.put(R.id.mol_inner, 2);
        VIEWS_BY_ID.put(R.id.recyclerView, 3);
        VIEWS_BY_ID.put(R.id.col_search_top_container, 4);
        VIEWS_BY_ID.put(R.id.col_search_top, 5);
        VIEWS_BY_ID.put(R.id.search_icon2, 6);
        VIEWS_BY_ID.put(R.id.super_text_view2, 7);
        VIEWS_BY_ID.put(R.id.lavScan, 8);
        VIEWS_BY_ID.put(R.id.ivScan, 9);
    }

    public HomePageBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_BY_ID));
    }

    private HomePageBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not slot order. For
        // example, slot 5 (col_search_top) comes first as a LinearLayout, followed by slot 4 as a
        // ConstraintLayout.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[4],
                (HomePageRefreshHeader) bindings[1],
                (ImageView) bindings[9],
                (LottieAnimationView) bindings[8],
                (ConstraintLayout) bindings[2],
                (RecyclerView) bindings[3],
                (ImageView) bindings[6],
                (SuperTextView) bindings[7],
                (SmartRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, and executeBindings clears every bit regardless of
            // which was set.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(NewHomeViewModel ViewModel) {
        // Stores the model without setting a dirty bit or calling requestRebind, so assigning it
        // alone schedules no binding pass.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;
}
