/*
 * Declares the views of a list screen: a pull-to-refresh layout, two included sub-bindings, a
 * recycler view and a toolbar, plus a slot for a FavoriteViewModel. Subclasses supply the views
 * through the protected constructor and implement setViewModel to fill that slot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briretia.paylater.moudle.favorites.FavoriteViewModel;

public abstract class FavoriteBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final LoadingStateBinding2 pointsLayout;
    @NonNull
    public final app.ui.binding.ErrorScrollBinding loadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.briretia.core.view.CustomizedToolbar toolbar;
    /**
     * Null until a subclass's setViewModel assigns it, so anything reading it has to allow for
     * null.
     */
    @Nullable
    protected FavoriteViewModel mFavoriteViewModel;

    protected FavoriteBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , LoadingStateBinding2 pointsLayout
        , app.ui.binding.ErrorScrollBinding loadingLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.briretia.core.view.CustomizedToolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.pointsLayout = pointsLayout;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable FavoriteViewModel FavoriteViewModel);

}
