/*
 * Abstract base holding the outlet page's views, found by a subclass, and the view model that its
 * setViewModel stores. errorLayout is the binding of the included error layout, not a plain view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.ErrorScrollBinding;

/**
 * The offline outlets page: a toolbar over a pull-to-refresh outlet list, with the included load-error layout,
 * bound to its view model.
 */
public abstract class OfflineOutletsBinding extends ViewDataBinding {
  public final ErrorScrollBinding errorLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final CustomizedToolbar toolbar;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel.
   */
  protected OfflineOutletsViewModel viewModel;

  protected OfflineOutletsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorScrollBinding errorLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      CustomizedToolbar toolbar) {
    // The local field count goes to ViewDataBinding, and the other arguments are kept unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the subclass decides what the model drives.
   */
  public abstract void setViewModel(OfflineOutletsViewModel viewModel);

  public OfflineOutletsViewModel getViewModel() {
    return viewModel;
  }
}
