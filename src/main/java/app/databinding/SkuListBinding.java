/*
 * Abstract data-binding base for a list screen, holding eight view references and three include
 * bindings, all set once by the constructor. SkuListBindingImpl supplies them and forwards
 * invalidation, pending checks, the lifecycle owner and execution to the three includes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SkuListBinding extends androidx.databinding.ViewDataBinding {

    public final NestedScrollView nestedScrollView;
    public final ConstraintLayout headerLayout;
    public final ImageView priceOrderIcon;
    public final ImageView scrollToTopIcon;
    public final IconTextBinding2 skeletonLayout;
    public final SecondaryActionButtonBinding errorLayout;
    public final ShimmerSkeletonBinding emptyLayout;
    public final LinearLayout priceContainer;
    public final RecyclerView recyclerView;
    public final TextView newestTab;
    public final TextView popularTab;

    /**
     * Stored by position. SkuListBindingImpl passes slot 3, registered as layout_empty_sku, as
     * skeletonLayout, and slot 2, layout_error_sku, as errorLayout. It passes slot 1, the
     * skeleton-screen layout, as emptyLayout.
     */
    protected SkuListBinding(Object bindingComponent, View view, int localFieldCount,
            NestedScrollView nestedScrollView, ConstraintLayout constraintLayout, ImageView imageView,
            ImageView imageView2, IconTextBinding2 iconTextBinding2,
            SecondaryActionButtonBinding secondaryActionButtonBinding,
            ShimmerSkeletonBinding shimmerSkeletonBinding, LinearLayout linearLayout,
            RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.headerLayout = constraintLayout;
        this.priceOrderIcon = imageView;
        this.scrollToTopIcon = imageView2;
        this.skeletonLayout = iconTextBinding2;
        this.errorLayout = secondaryActionButtonBinding;
        this.emptyLayout = shimmerSkeletonBinding;
        this.priceContainer = linearLayout;
        this.recyclerView = recyclerView;
        this.newestTab = textView;
        this.popularTab = textView2;
    }
}
