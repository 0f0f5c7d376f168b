package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.paylater.moudle.deals.ui.viewModel.DealsViewModel;

import app.databinding.ScrollContentBinding;
import app.databinding.ShimmerPlaceholderBaseBinding;
import app.ui.binding.ErrorScrollBinding;

/**
 * Views of one deals tab (fragment_deals_list): the deals grid, and the skeleton, error and empty
 * includes that stand in for it while loading, after a failure and when there are no deals.
 * Variable: the tab's view model.
 */
public abstract class FragmentDealsListBinding extends ViewDataBinding {
  public final ScrollContentBinding emptyView;

  public final ErrorScrollBinding errorView;

  public final FrameLayout layoutRoot;

  public final RecyclerView rvDeals;

  public final ShimmerPlaceholderBaseBinding skeletonView;

  @Bindable
  protected DealsViewModel mViewModel;

  protected FragmentDealsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollContentBinding emptyView, ErrorScrollBinding errorView, FrameLayout layoutRoot,
      RecyclerView rvDeals, ShimmerPlaceholderBaseBinding skeletonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.layoutRoot = layoutRoot;
    this.rvDeals = rvDeals;
    this.skeletonView = skeletonView;
  }

  public abstract void setViewModel(DealsViewModel viewModel);

  public DealsViewModel getViewModel() {
    return mViewModel;
  }
}
