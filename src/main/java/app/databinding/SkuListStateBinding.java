/*
 * Abstract binding for an SKU list screen that holds a refresh container and the bindings of four
 * included layouts, named for the empty, error, normal and skeleton states. The constructor stores
 * all five as final fields. This class has no code that shows or hides any state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SkuListStateBinding extends ViewDataBinding {

    public final SmartRefreshLayout refreshLayout;

    /**
     * These four fields hold child bindings, not views. Reach a child's views through that
     * binding's own fields.
     */
    public final IconTextBinding2 emptySkuBinding;

    public final SecondaryActionButtonBinding errorSkuBinding;

    public final ListBinding stateNormalBinding;

    public final ShimmerSkeletonBinding skeletonScreenBinding;

    protected SkuListStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , IconTextBinding2 emptySkuBinding
        , SecondaryActionButtonBinding errorSkuBinding
        , ListBinding stateNormalBinding
        , ShimmerSkeletonBinding skeletonScreenBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.emptySkuBinding = emptySkuBinding;
        this.errorSkuBinding = errorSkuBinding;
        this.stateNormalBinding = stateNormalBinding;
        this.skeletonScreenBinding = skeletonScreenBinding;
    }

}
