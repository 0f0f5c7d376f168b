/*
 * Gives a home screen's code typed, final references to its views: a pull-to-refresh layout with
 * its custom header, a list, a loading animation, background and top images, a tip text and the
 * layouts around them. A subclass finds the views, passes them to the constructor and implements
 * setViewModel, which fills the bindable viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.core.view.SuperTextView;
import com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel;
import com.briretia.paylater.widget.HomePageRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HomePageRefreshHeader refreshHeader;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final SuperTextView textTip;
    @NonNull
    public final ImageView topImage;
    /**
     * Starts null and is assigned only through setViewModel in a subclass; protected access lets
     * only subclasses and this package write it directly.
     */
    @Bindable
    protected NewHomeViewModel viewModel;

    /**
     * Parameter order differs from field order, and several slots share a type (two
     * ConstraintLayouts, two ImageViews), so a subclass that swaps same-typed arguments still
     * compiles but binds the wrong views.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          LinearLayout root, ConstraintLayout contentLayout,
                          HomePageRefreshHeader refreshHeader, ImageView backgroundImage,
                          LottieAnimationView loadingAnimation, ConstraintLayout bottomLayout,
                          RecyclerView recyclerView, ImageView topImage, SuperTextView textTip,
                          SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.contentLayout = contentLayout;
        this.refreshHeader = refreshHeader;
        this.backgroundImage = backgroundImage;
        this.loadingAnimation = loadingAnimation;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.topImage = topImage;
        this.textTip = textTip;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable NewHomeViewModel viewModel);
}
